/*
 * Drives a custom toolbar layout by looking up its title, search field and button holders inside
 * the given view once, wiring their listeners, then showing a chosen set of them for each screen.
 * Callers use setupNavigationBar, which hides every element, shows the title if it is non-null,
 * and shows the holder matched to each ToolbarOption. Search text and button taps reach the
 * activity only through a weak reference.
 */
package com.pelnodex.helpers

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import com.pelnodex.MainActivity
import com.pelnodex.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ToolbarController(activity: MainActivity, toolbarView: View, val toolbar: Toolbar) {

    companion object {
        private const val TAG = "ToolbarController"
    }

    /**
     * Each callback reads this with get() and does nothing on null, so the controller holds no
     * strong reference to the activity.
     */
    val weakActivity = WeakReference(activity)

    private var toolbarSearchingHolder: View? = null
    private var toolbarSearchingView: AppCompatEditText? = null
    private var toolbarSaveLanguagesTextView: TextView? = null
    private var toolbarMapHolder: View? = null
    private var toolbarBackButtonHolder: View? = null
    private var toolbarBackButtonView: AppCompatImageView? = null
    private var toolbarSaveLanguagesHolder: View? = null

    var toolbarTitleTextView: TextView? = null
    var toolbarCancelHolder: View? = null
    var toolbarCancelTextView: TextView? = null

    /**
     * Clearing the field also goes through the TextWatcher, so it schedules a search with the
     * emptied text.
     */
    fun removeText() {
        toolbarSearchingView?.setText("")
    }

    /**
     * The action bar's own title is turned off so only toolbarTitleTextView shows a title.
     */
    init {
        findToolbarViews(toolbarView)
        activity.supportActionBar?.setDisplayShowTitleEnabled(false)
        setup()
    }

    private fun findToolbarViews(parent: View) {
        toolbarSearchingHolder = parent.findViewById(R.id.toolbarSearchingHolder)
        toolbarSearchingView = parent.findViewById(R.id.searchingEditText)
        toolbarTitleTextView = parent.findViewById(R.id.toolbarTitleTextView)
        toolbarCancelHolder = parent.findViewById(R.id.toolbarCancelHolder)
        toolbarCancelTextView = parent.findViewById(R.id.toolbarCancelTextView)
        toolbarSaveLanguagesHolder = parent.findViewById(R.id.toolbarSaveLanguagesHolder)
        toolbarSaveLanguagesTextView = parent.findViewById(R.id.toolbarSaveLanguagesTextView)
        toolbarBackButtonHolder = parent.findViewById(R.id.toolbarBackButtonHolder)
        toolbarBackButtonView = parent.findViewById(R.id.toolbarBackButtonImageView)

        toolbarSearchingView?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Searches with the typed text after a short pause
                CoroutineScope(Dispatchers.Main).launch {
                    delay(500)
                    // If the activity was collected during the delay, get() returns null and the
                    // search is skipped.
                    weakActivity.get()?.searchingTravelers(s?.toString())
                }
            }

        })

        toolbarBackButtonHolder?.setOnClickListener {
            weakActivity.get()?.onBackPressed()
        }

        // The cancel and save-languages holders behave like the back holder and hand over to the
        // activity's back handling.
        toolbarCancelHolder?.setOnClickListener {
            weakActivity.get()?.onBackPressed()
        }

        toolbarSaveLanguagesHolder?.setOnClickListener {
            weakActivity.get()?.onBackPressed()
        }
    }

    private fun setup() {
        toolbar.title = ""
    }

    /**
     * Only the toolbar and title are hidden; the next setupNavigationBar call makes the toolbar
     * visible again.
     */
    fun hideToolbar() {
        toolbar.isVisible = false
        toolbarTitleTextView?.isVisible = false
    }


    /**
     * Hiding first makes each call replace the previous layout rather than add to it;
     * setupNavigationBar("Profile", ToolbarOption.BACK) after a search screen shows only the title
     * and back holder.
     */
    fun setupNavigationBar(title: String?, vararg options: ToolbarOption) {
        hideAllToolbarElements()
        showTitle(title)
        showToolbarElements(*options)
    }

    private fun showToolbarElements(vararg options: ToolbarOption) {
        toolbar.isVisible = true
        // The when picks the holder for each option and the trailing ?.isVisible shows it; a view
        // missing from the layout is skipped and repeated options are harmless.
        options.forEach {
            when (it) {
                ToolbarOption.SEARCHING -> {
                    toolbarSearchingHolder
                }
                ToolbarOption.BACK -> {
                    toolbarBackButtonHolder
                }
                ToolbarOption.CANCEL -> {
                    toolbarCancelHolder
                }
                ToolbarOption.SAVE_LANGUAGES -> {
                    toolbarSaveLanguagesHolder
                }
            }?.isVisible = true
        }
    }

    private fun hideAllToolbarElements() {
        toolbarTitleTextView?.isVisible = false
        toolbarSearchingHolder?.isVisible = false
        toolbarSaveLanguagesHolder?.isVisible = false
        toolbarMapHolder?.isVisible = false
        toolbarBackButtonHolder?.isVisible = false
        toolbarCancelHolder?.isVisible = false
    }

    private fun showTitle(title: String?) {
        // A null title hides the view and clears its text, while an empty string still shows a
        // blank view.
        toolbarTitleTextView?.isVisible = title != null
        toolbarTitleTextView?.text = title
    }
}
