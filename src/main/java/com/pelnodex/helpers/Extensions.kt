/*
 * Turns a past timestamp into a short relative phrase, with an optional seen suffix, and shows a
 * one-button warning dialog from a fragment. The top-level convertToWords forwards to the Long
 * extension, and the resource-id showWarning resolves its string and forwards to the String
 * version.
 */
package com.pelnodex.helpers

import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pelnodex.R

/**
 * These are Int millisecond units, used as both thresholds and divisors in convertToWords.
 */
const val SECOND_MILLIS = 1000
const val MINUTE_MILLIS = 60 * SECOND_MILLIS
const val HOUR_MILLIS = 60 * MINUTE_MILLIS
const val DAY_MILLIS = 24 * HOUR_MILLIS
const val WEEK_MILLIS = DAY_MILLIS * 7


/**
 * Without this JVM name, the top-level function and the Long extension would both compile to the
 * same static signature and clash.
 */
@JvmName("convertTimeToWords")
fun convertToWords(time: Long, isSeen: Boolean?): String = time.convertToWords(isSeen)

fun Long.convertToWords(isSeen: Boolean?): String {

    // A null isSeen counts as not seen.
    val seen = isSeen == true
    var times = this

    // For example, 1,700,000,000 is read as seconds and becomes 1,700,000,000,000.
    if (times < 1000000000000L) {
        // if timestamp given in seconds, convert to millis
        times *= 1000
    }

    val now = System.currentTimeMillis()
    // Future or non-positive timestamps give an empty string.
    if (times > now || times <= 0) {
        return ""
    }

    val diff = now - times

    // The branches are tested from youngest to oldest, and integer division truncates. A
    // 150-minute diff of 9,000,000 ms passes the 90-minute test, stays under 24 hours, and gives
    // 9,000,000 / 3,600,000 = 2, shown as "2h ago".
    return if (diff < MINUTE_MILLIS) {
        if (seen) "just now - Seen" else "just now"
    } else if (diff < 2 * MINUTE_MILLIS) {
        if (seen) "a minute ago - Seen" else "a minute ago"
    } else if (diff < 50 * MINUTE_MILLIS) {
        val seenText = if (seen) " minutes ago - Seen" else " minutes ago"
        "${diff / MINUTE_MILLIS}${seenText}"
    } else if (diff < 90 * MINUTE_MILLIS) {
        if (seen) "an hour ago - Seen" else "an hour ago"
    } else if (diff < 24 * HOUR_MILLIS) {
        val seenText = if (seen) "h ago - Seen" else "h ago"
        "${diff / HOUR_MILLIS}${seenText}"
    } else if (diff < 48 * HOUR_MILLIS) {
        if (seen) "yesterday - Seen" else "yesterday"
    } else if (diff < 7 * DAY_MILLIS) {
        val seenText = if (seen) "d ago - Seen" else "d ago"
        "${diff / DAY_MILLIS}${seenText}"
    } else if (diff > WEEK_MILLIS) {
        val seenText = if (seen) "w ago - Seen" else "w ago"
        "${diff / WEEK_MILLIS}${seenText}"
    }  else {
        ""
    }
}

/**
 * Every builder step is null-safe, so nothing shows when the fragment has no context. Closing the
 * dialog by OK, back or an outside tap runs onDismiss.
 */
fun Fragment.showWarning(message: String, onDismiss: (() -> Unit)? = null) {
    val alertDialogBuilder = context?.let { AlertDialog.Builder(it) }
    alertDialogBuilder?.setTitle(getString(R.string.attention_alert_dialog))
    alertDialogBuilder?.setMessage(message)
    alertDialogBuilder?.setCancelable(true)
    alertDialogBuilder?.setNeutralButton(android.R.string.ok) { dialog, _ -> dialog.cancel() }
    alertDialogBuilder?.setOnDismissListener { onDismiss?.invoke() }
    val alert = alertDialogBuilder?.create()
    // The buttons are styled in the show listener because getButton returns them only once the
    // dialog exists.
    alert?.setOnShowListener {
        val okButton: Button = alert.getButton(AlertDialog.BUTTON_NEUTRAL)
        okButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        okButton.setBackgroundResource(R.color.transparent)

        val cancel: Button = alert.getButton(AlertDialog.BUTTON_NEGATIVE)
        cancel.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        cancel.setBackgroundResource(R.color.transparent)
    }
    alert?.show()
}

fun Fragment.showWarning(messageId: Int, onDismiss: (() -> Unit)? = null) {
    showWarning(getString(messageId), onDismiss)
}
