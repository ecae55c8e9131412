/*
 * Groups stateless helpers that turn text smiley codes into emoji characters, build a thumb bitmap
 * scaled to 30 dp, convert dp to pixels, label ages capped at 65+, and format a device name from
 * Build fields. It also holds a set of fixed string identifiers. The bitmap helpers take their
 * size from dpToPx, and getDeviceName relies on capitalize.
 */
package com.pelnodex.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.core.content.ContextCompat
import com.pelnodex.R
import kotlin.math.roundToInt

object Utils {

    /**
     * Replacements run one after another on the previous result, each replacing every occurrence
     * with exact case, so ":P" or "(Cool)" stay unchanged; "(laugh)" gives the same result as
     * ":D".
     */
    fun String.toEmoji(): String {
        return this
                .replace(":)", "\uD83D\uDE42")
                .replace(";)", "\uD83D\uDE09")
                .replace("(blush)", "\uD83D\uDE0A")
                .replace(":D", "\uD83D\uDE00")
                .replace("(cool)", "\uD83D\uDE0E")
                .replace("(laugh)", "\uD83D\uDE00")
                .replace("(kiss)", "\uD83D\uDE18")
                .replace("(love)", "\uD83D\uDE0D")
                .replace("(rolleyes)", "\uD83D\uDE44")
                .replace(":p", "\uD83D\uDE1B")
                .replace("(angel)", "\uD83D\uDE07")
                .replace("(amazed)", "\uD83D\uDE28")
                .replace("(angry)", "\uD83D\uDE21")
                .replace(":(", "\uD83D\uDE41")
                .replace("(dazed)", "\uD83E\uDD2A")
                .replace("(wave)", "\uD83D\uDC4B")
                .replace("(clap)", "\uD83D\uDC4F")
                .replace("(chuckle)", "\uD83D\uDE0A")
                .replace("(rofl)", "\uD83E\uDD23")
    }

    /**
     * The drawable must be a BitmapDrawable or the cast throws; the result is square whatever the
     * source's proportions, so at density 3.0 it is 90 by 90 px.
     */
    fun getStyledThumbBitmap(context: Context): Bitmap {
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_dot_n2)
        val size = dpToPx(context, 30)
        var bitmap: Bitmap = (drawable as BitmapDrawable).bitmap
        bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true)
        return bitmap
    }

    fun getStyledThumbRoundBitmap(context: Context): Bitmap {
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_dot_n2)
        val size = dpToPx(context, 30)
        var bitmap: Bitmap = (drawable as BitmapDrawable).bitmap
        bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true)
        return bitmap
    }

    /**
     * Density is the display's logical density (its dpi bucket over 160). Example: 320 dpi gives
     * 2.0, so 30 dp becomes 60 px.
     */
    fun dpToPx(context: Context, dp: Int): Int {
        val density: Float = context.resources.displayMetrics.density
        // roundToInt rounds halves up, so at density 1.5, 15 dp is 22.5 and becomes 23 px.
        return (dp * density).roundToInt()
    }

    /**
     * Ages of 65 and above share one label: 70 gives "65+", 64 gives "64", and negative input is
     * printed as is.
     */
    fun getStringAgeFromValue(age: Int): String {
        return if (age >= 65) "65+"
        else "$age"
    }

    private fun getAndroidVersion(): String {
        return Build.VERSION.RELEASE
    }

    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The case-insensitive prefix test avoids repeating the maker: "maker" with model "Maker
        // Z1" gives "Maker Z1", and with model "Z1" the joined form also gives "Maker Z1".
        return if (model.lowercase().startsWith(manufacturer.lowercase())) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    /**
     * Only the first character changes: "abc" becomes "Abc", "aBC" becomes "ABC", and null or
     * empty input gives an empty string.
     */
    private fun capitalize(s: String?): String {
        if (s == null || s.isEmpty()) {
            return ""
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            first.uppercaseChar().toString() + s.substring(1)
        }
    }

    const val ADJUST_LOGIN = "d6ltyb"
    const val ADJUST_SIGN_UP = "jeiqmg"
    const val ADJUST_LIKE_USER = "1gl55m"
    const val ADJUST_UNLIKE_USER = "7xzexs"
    const val ADJUST_FAVORITE_USER = "7nxwcg"
    const val ADJUST_UNFAVORITE_USER = "2kmkl6"
    const val ADJUST_BUY_SUBSCRIPTION = "jn6lbh"
    const val ADJUST_SEND_MESSAGE = "nuwd5q"
    const val ADJUST_VIEW_PROFILE = "evhyer"
    const val ADJUST_VIEW_PROFILE_30_SEC = "menqm6"
    const val ADJUST_VIEW_SUBSCRIBE_PAGE = "me3k9z"

    const val ADJUST_START_BUYING_SUBSCRIPTION = "ns21hc"
    const val ADJUST_ALLOW_PUSH = "zg243r"
    const val ADJUST_NOT_ALLOW_PUSH = "g7rd44"
    const val ADJUST_ENABLE_PUSH = "72uz6e"
    const val ADJUST_NOT_ENABLE_PUSH = "twayt0"
}
