/*
 * Lets the user build a new trip from a location and a from/to date pair, then submit it through
 * AddNewTripViewModel. The chosen place and both formatted dates are kept in MainActivity's view
 * model, not in this fragment. dataBind reads them back into the labels each time the view is
 * created. createTrip checks all three before sending. Two observers react to the view model's
 * one-shot events: an error shows a dialog, and a successful creation clears the shared values and
 * leaves the screen. onCreateView must assign binding and viewModel before onViewCreated uses
 * them.
 */
package com.pelnodex.tabs.trips

import android.app.DatePickerDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.api.requests.CreateTripRequest
import com.pelnodex.api.responses.TripsResponse
import com.pelnodex.databinding.FragmentAddNewTripBinding
import com.pelnodex.tabs.trips.models.AddNewTripViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AddNewTripFragment : Fragment() {

    companion object {
        const val TAG = "AddNewTripFragment"
    }

    lateinit var binding : FragmentAddNewTripBinding
    private lateinit var viewModel: AddNewTripViewModel

    /**
     * Both date pickers share this calendar and write into it, so whichever dialog opens next
     * starts on the day picked last in either one. Before any pick it holds the current date.
     */
    private val myCalendar: Calendar = Calendar.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
            binding = FragmentAddNewTripBinding.inflate(inflater, container, false)
            // The provider is scoped to this fragment, so the trip request state lives as long as
            // this screen, unlike the shared values kept in MainActivity's view model.
            viewModel =  ViewModelProvider(this).get(AddNewTripViewModel::class.java)
            // The location is chosen on a separate destination, and its result comes back through
            // MainActivity's view model as tripsFilterPlace.
            binding.locationPickerConstraintLayout.setOnClickListener(
                Navigation.createNavigateOnClickListener(R.id.action_addNewTripFragment_to_addNewTripLocationFragment))
        hideKeyboard(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBind()
        observeData()
        observeTripCreated()
    }

    private fun observeData() {
       // When eventNotHandled yields null, the observer returns early and no dialog is built.
       // Otherwise its value is a string resource id used as the message.
       viewModel.errorMessageId.observe(viewLifecycleOwner, { event ->
            val messageResId = event.eventNotHandled ?: return@observe
            activity?.let {
                AlertDialog.Builder(it).apply {
                    setTitle(getString(R.string.attention_alert_dialog))
                    setMessage(getString(messageResId))
                    setCancelable(true)
                    setNeutralButton(android.R.string.ok) { dialog, _ ->
                        dialog.cancel()
                    }
                }.create().apply {
                    // The buttons are restyled in the show listener rather than right after
                    // create, so the styling runs once the dialog is being displayed.
                    setOnShowListener {
                        getButton(AlertDialog.BUTTON_NEUTRAL).apply {
                            setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            setBackgroundResource(R.color.transparent)
                        }
                        getButton(AlertDialog.BUTTON_NEGATIVE).apply {
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                            setBackgroundResource(R.color.transparent)
                        }
                    }
                    show()
                }
            }
        })
    }

    /**
     * Bind the views and their click listeners
     */
    private fun dataBind() {
        // The location label is only overwritten when a description exists, so the layout's own
        // text stays until a place is picked.
        if ((activity as? MainActivity)?.viewModel?.tripsFilterPlace?.value?.description != null) {
            binding.locationTextView.text = (activity as? MainActivity)?.viewModel?.tripsFilterPlace?.value?.description
        }
        (activity as? MainActivity)?.viewModel?.tripFrom?.value?.let { binding.dateFromPickTextView.text = it }
        (activity as? MainActivity)?.viewModel?.tripTo?.value?.let { binding.dateToPickerTextView.text = it }

        // The two listeners are identical except for the flag passed to updateLabel, which decides
        // whether the picked day becomes the start or the end date.
        val fromDate =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                myCalendar.set(Calendar.YEAR, year)
                // The dialog reports months from 0, just like Calendar.MONTH, so the value is
                // stored without conversion.
                myCalendar.set(Calendar.MONTH, monthOfYear)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                updateLabel(true)
            }
        val toDate =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, monthOfYear)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                updateLabel(false)
            }


        binding.dateFromPickerConstraintLayout.setOnClickListener {
            DatePickerDialog(
                requireContext(),
                fromDate, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        binding.dateToPickerConstraintLayout.setOnClickListener {
            DatePickerDialog(
                requireContext(),
                toDate, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        // Cancelling clears the shared place and dates, so the next visit to this screen starts
        // with empty fields.
        binding.toolbarCancelHolder.setOnClickListener {
            (activity as? MainActivity)?.viewModel?.tripsFilterPlace?.value = null
            (activity as? MainActivity)?.viewModel?.tripFrom?.value = null
            (activity as? MainActivity)?.viewModel?.tripTo?.value = null
            activity?.onBackPressed()
        }

        binding.toolbarSaveHolder.setOnClickListener { createTrip() }
    }

    /**
     * Add new trip
     */
    private fun createTrip() {
        // All three shared values must be set. The check uses the place description, but the
        // request sends placeId, and an empty string goes out if that id is null.
        if ((activity as? MainActivity)?.viewModel?.tripsFilterPlace?.value?.description != null &&
            (activity as? MainActivity)?.viewModel?.tripFrom?.value != null &&
            (activity as? MainActivity)?.viewModel?.tripTo?.value != null) {
            val request = CreateTripRequest(
                CreateTripRequest.Location(
                    (activity as? MainActivity)?.viewModel?.tripsFilterPlace?.value?.placeId ?:"",
                ),
                TripsResponse.Date(
                    (activity as? MainActivity)?.viewModel?.tripFrom?.value ?:"",
                (activity as? MainActivity)?.viewModel?.tripTo?.value ?:"")
            )
            // Without a current user, the trip is submitted for id 0.
            val id =  (activity as? MainActivity)?.viewModel?.currentUser?.value?.id ?: 0
            viewModel.addNewTrip(id,request)
        } else {
            Toast.makeText(activity,"Please fill all fields! ",Toast.LENGTH_LONG).show()
        }

    }


    private fun observeTripCreated() {
        viewModel.tripCreated.observe(viewLifecycleOwner, { event ->
            val created = event.eventNotHandled ?: return@observe
            // A false payload does nothing, so the form stays open with its values.
            if (created) {
                (activity as? MainActivity)?.viewModel?.tripsFilterPlace?.value = null
                (activity as? MainActivity)?.viewModel?.tripFrom?.value = null
                (activity as? MainActivity)?.viewModel?.tripTo?.value = null
                Toast.makeText(activity,"Trip created!",Toast.LENGTH_LONG).show()
                activity?.onBackPressed()
            }
        })
    }
    /**
     * Update to and from date fields
     */
    private fun updateLabel(from: Boolean) {
        // Locale.US keeps ASCII digits whatever the device locale is. The zero-based month is
        // printed one higher and zero-padded, so month index 0 with day 7 gives "-01-07" after the
        // year.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        if (from) {
            (activity as? MainActivity)?.viewModel?.tripFrom?.value = dateFormat.format(myCalendar.time)
            // The same formatted string goes both to the shared value used by createTrip and to
            // the label, so the two stay in step.
            binding.dateFromPickTextView.text = dateFormat.format(myCalendar.time)
        } else {
            (activity as? MainActivity)?.viewModel?.tripTo?.value = dateFormat.format(myCalendar.time)
            binding.dateToPickerTextView.text = dateFormat.format(myCalendar.time)
        }
    }

    /**
     * Hide the keyboard
     */
    private fun hideKeyboard(view: View) {
        // The window token comes from the given view. The flag 0 passes no extra hide options.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * This runs on every resume, including a return from the location picker, so the full-screen
     * state is applied again each time.
     */
    override fun onResume() {
        super.onResume()

        // Hide the status bar and toolbar
        activity?.window?.let {
            // From API 30 the status bar is hidden through the window's insets controller. Older
            // versions use the fullscreen window flags instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                it.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                it.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                it.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }

        }
        (activity as? MainActivity)?.hideToolbar()
    }
}
