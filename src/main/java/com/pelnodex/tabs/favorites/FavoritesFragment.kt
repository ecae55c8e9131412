/*
 * Shows the current user's favorites as a two-column grid that loads more entries as the user
 * scrolls, backed by a FavoritesViewModel shared across the activity. onCreateView gives the view
 * model the user id from MainActivity and requests the first page only when nothing is cached yet.
 * onViewCreated builds the adapter and scroll listener before it starts observing, so list updates
 * always reach an attached adapter. An empty result sends the user to the no-users screen, and
 * onResume reloads from scratch when the favorites were flagged as changed.
 */
package com.pelnodex.tabs.favorites

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.databinding.FragmentFavoritesBinding
import com.pelnodex.tabs.adapters.FavoritesAdapter

// Remaining items below which the next page is loaded
internal const val DISTANCE = 2

class FavoritesFragment : Fragment() {
    private lateinit var binding: FragmentFavoritesBinding
    private var favoritesAdapter: FavoritesAdapter? = null
    var currentUserId: Int = 0
    internal lateinit var viewModel: FavoritesViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFavoritesBinding.inflate(inflater, container, false)

        // Scoped to the activity, so the loaded list and paging state outlive this fragment's view
        // and are reused when it comes back.
        viewModel = ViewModelProvider(requireActivity()).get(FavoritesViewModel::class.java)

        // Falls back to 0 when the host is not MainActivity or no current user is set.
        currentUserId = (activity as? MainActivity)?.viewModel?.currentUser?.value?.id ?: 0
        viewModel.setUserId(currentUserId)

        // Skips the request when an earlier visit already filled the list; getData would also
        // ignore the call while a page is still loading.
        if(viewModel.allUsers.isEmpty()) {
            viewModel.getData()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.favoritesMainProgressBar.visibility = ProgressBar.VISIBLE

        getFavorites()
        observeData()
    }

    private fun observeData(){
        viewModel.users.observe(viewLifecycleOwner){
            // Each update carries the whole accumulated list, not just the newest page.
            favoritesAdapter?.setUsers(it)
            binding.favoritesMainProgressBar.visibility = ProgressBar.GONE
        }
        viewModel.counter.observe(viewLifecycleOwner){
            // A count of 0 is published only after a response with no favorites at all. Navigation
            // happens only while this fragment is the current destination, because the action
            // starts from it.
            if (it == 0) {
                val currentDestination = binding.root.findNavController().currentDestination
                if(currentDestination != null && currentDestination.id == R.id.favoritesFragment) {
                    binding.root.findNavController().navigate(
                        R.id.action_favoritesFragment_to_noUsersFragment
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The status bar is hidden with the insets API from Android R onward and with window flags
        // on older versions.
        activity?.window?.let { window: Window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
        }

        hideKeyboard(binding.root)
        (activity as? MainActivity)?.showBottomNav()
        (activity as? MainActivity)?.hideToolbar()

        // The flag is reset before reloading, so each change triggers one reload. clearData
        // cancels any page in flight and empties the list, so getData starts again from offset 0.
        if (viewModel.favoritesChanged) {
            binding.favoritesMainProgressBar.visibility = ProgressBar.VISIBLE
            viewModel.favoritesChanged = false
            viewModel.clearData()
            viewModel.getData()
        }
    }

    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun getFavorites() {
        // A tap stores the user in the activity's view model and then opens the profile screen.
        favoritesAdapter = FavoritesAdapter { user ->
            (activity as? MainActivity)?.viewModel?.setUserData(user)
            binding.root.findNavController().navigate(
                R.id.action_favoritesFragment_to_userProfileFragment
            )
        }

        val recyclerView = binding.favoritesRecyclerView
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
        recyclerView.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                //Get last visible item
                val totalCount = recyclerView.layoutManager?.itemCount ?: 0
                val lastItem = (recyclerView.layoutManager as GridLayoutManager)
                    .findLastVisibleItemPosition()

                // Example: with 20 items and last visible position 18, the gap is 2, so nothing
                // loads. At position 19 the gap is 1, so the next page is requested. Repeated
                // scroll events are harmless because getData returns early while loading or when
                // no pages remain.
                if(totalCount - lastItem < DISTANCE) {
                    viewModel.getData()
                }
            }
        })
        binding.favoritesRecyclerView.adapter = favoritesAdapter
        // Seeds the adapter with the list the view model already holds, or an empty list, so a
        // returning view shows cached data straight away.
        favoritesAdapter?.setUsers(viewModel.users.value ?: emptyList())
    }
}
