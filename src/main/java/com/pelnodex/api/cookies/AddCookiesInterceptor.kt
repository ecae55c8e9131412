/*
 * Attaches the saved cookies and a set of device headers to every outgoing request. intercept
 * loads the cookie strings stored under PREF_COOKIES through SettingsController, adds each as its
 * own Cookie header, then adds app version, Android version, device name and GMT offset headers
 * built by the private helpers. With a null context nothing is loaded and the request goes on
 * unchanged.
 */
package com.pelnodex.api.cookies

import android.content.Context
import android.os.Build
import com.google.gson.reflect.TypeToken
import com.pelnodex.helpers.PREF_COOKIES
import com.pelnodex.helpers.SettingsController
import okhttp3.Interceptor
import okhttp3.Response
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit

private const val TAG = "AddCookiesInterceptor"

class AddCookiesInterceptor (private val context: Context?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        if (context != null) {
            val tgc = "tgc"
            var tgcValue = ""

            val savedCookies: ArrayList<String> = ArrayList()
            val type = object : TypeToken<ArrayList<String>>() {}.type

            val cookies = SettingsController.loadArray(PREF_COOKIES, savedCookies, type, context)

            // Cookies starting with "tgc" are held back so that one is added last, after every
            // other Cookie header. Only each cookie's name=value goes out, not its attributes.
            for (cookie: String in cookies) {
                if (cookie.startsWith(tgc)) {
                    // If several saved cookies start with "tgc", each one overwrites the last, so
                    // only the final one is sent; "tgc=abc; Path=/" becomes "tgc=abc".
                    tgcValue = cookie.substringBefore(';')
                } else {
                    builder.addHeader("Cookie", cookie.substringBefore(';'))
                }
            }

            // Empty means no tgc cookie was saved, so no extra header is added.
            if (tgcValue.isNotEmpty()) builder.addHeader("Cookie", tgcValue)
            // The version values are fixed literals here and must be edited by hand alongside the
            // next header.
            builder.addHeader("tm-android-dev-info", "appVer=1.0.42, versionCode=42, androidVersion=${getAndroidVersion()}, device=${getDeviceName()}")
            builder.addHeader("tm-android-app-version", "1.0.42")
            builder.addHeader("tm-android-time-zone-gmt", getCurrentTimezoneOffset())
        }

        return chain.proceed(builder.build())
    }

    private fun getAndroidVersion(): String {
        return Build.VERSION.RELEASE
    }

    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // A model that already begins with the maker's name, compared case-insensitively, is used
        // alone so the maker is not repeated; otherwise the maker is prefixed.
        return if (model.lowercase(Locale.ROOT).startsWith(manufacturer.lowercase(Locale.getDefault()))) {
            model.capitalize()
        } else {
            manufacturer.capitalize() + " " + model
        }
    }

    /**
     * Uppercases only the first character; null or empty gives an empty string, and a string
     * already starting uppercase comes back unchanged.
     */
    private fun String?.capitalize(): String {
        if (this.isNullOrEmpty()) return ""
        val first = this[0]
        return if (Character.isUpperCase(first)) this
        else Character.toUpperCase(first).toString() + substring(1)
    }

    // Whole hours of the current offset, daylight saving included, e.g. "GMT+2" or "GMT-5"
    private fun getCurrentTimezoneOffset(): String {
        val tz = GregorianCalendar().timeZone
        val tzMiliSec = tz.getOffset(System.currentTimeMillis())
        // Milliseconds to hours truncates. For example, -18,000,000 ms gives "GMT-5", and
        // 19,800,000 ms (5.5 h) gives "GMT+5".
        val tzHours = TimeUnit.HOURS.convert(tzMiliSec.toLong(), TimeUnit.MILLISECONDS)
        // The sign comes from the raw milliseconds, not the truncated hours, so -1,800,000 ms
        // gives 0 hours but still "GMT-0".
        return "GMT" + (if (tzMiliSec >= 0) "+" else "-") + Math.abs(tzHours)
    }

}
