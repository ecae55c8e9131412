/*
 * Shows a date picker dialog seeded from fragment arguments and hands the chosen date to a
 * registered listener as a yyyy-MM-dd string. onCreateDialog reads the style and date arguments,
 * uses the current date for any field that is zero, and builds the dialog with this fragment as
 * its OnDateSetListener. onDateSet then writes the pick into the shared Calendar and formats it.
 * setDatePickerListener has to be called before the user confirms, or the pick is dropped.
 */
package com.pelnodex.tabs.profile

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.pelnodex.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    private var year = 0
    private var month = 0
    private var day = 0
    private var yyyy = 0
    private var mm = 0
    private var dd = 0
    private val c: Calendar = Calendar.getInstance()
    private var listener: DatePickerListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var customStyle = -1
        // If arguments exist but a key is missing, the getInt defaults apply, so a missing yyyy
        // gives year 1 rather than the current year. Only an explicit 0, or no arguments at all,
        // leads to the current-date fallback below.
        arguments?.let {
            customStyle = it.getInt("customStyle", -1)
            yyyy = it.getInt("yyyy", 1)
            mm = it.getInt("MM", 2)
            dd = it.getInt("dd", 5)
        }
        year = if (yyyy == 0) c.get(Calendar.YEAR) else yyyy
        // month is kept 1-based here, the dialog gets month - 1
        month = if (mm == 0) c.get(Calendar.MONTH) + 1 else mm
        day = if (dd == 0) c.get(Calendar.DAY_OF_MONTH) else dd

        // A style of -1 means no style was passed. The tint is applied in the show listener
        // because getButton only returns the buttons once the dialog has been created.
        if (customStyle != -1) {
            return DatePickerDialog(requireActivity(), customStyle, this, year, month - 1, day).apply {
                setOnShowListener {
                    this.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary)) // set the color
                    this.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                }
            }
        }
        return DatePickerDialog(requireActivity(), this, year, month - 1, day)
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        listener?.let {
            // month arrives 0-based from the picker, matching Calendar.MONTH, so month 2 and day 7
            // format as -03-07.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            c.set(Calendar.YEAR, year)
            c.set(Calendar.MONTH, month)
            c.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val date = dateFormat.format(c.time)
            it.onDatePicked(date)
        }
    }

    fun setDatePickerListener(listener: DatePickerListener) {
        this.listener = listener
    }

    interface DatePickerListener {
        fun onDatePicked(date: String)
    }
}
