package com.pelnodex.api.cookies

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.google.gson.reflect.TypeToken
import com.pelnodex.helpers.PREF_COOKIES
import com.pelnodex.helpers.SettingsController
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Saves every Set-Cookie header of each response under "cookies", the same key
 * AddCookiesInterceptor loads, merged into the cookies saved before.
 */
class ReceivedCookiesInterceptor (private val context: Context?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // Only responses that carry Set-Cookie headers are saved. Other responses leave the saved
        // cookies untouched; a cookie set again replaces the saved one of its name, and the others
        // stay.
        if (response.headers("Set-Cookie").isNotEmpty() && context != null) {
            // One merge at a time, so parallel responses do not drop each other's cookies.
            synchronized(ReceivedCookiesInterceptor::class.java) {
                val type = object : TypeToken<ArrayList<String>>() {}.type
                val cookies = SettingsController.loadArray(PREF_COOKIES, arrayListOf<String>(), type, context)
                for (header in response.headers("Set-Cookie")) {
                    cookies.removeAll { it.substringBefore('=') == header.substringBefore('=') }
                    cookies.add(header)
                }

                SettingsController.save(PREF_COOKIES, cookies, context)
            }
        }
        return response
    }

    private fun clearAppData() {
        try {
            // API 19 and above wipe app data through ActivityManager. Older versions run the
            // package manager clear command.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) // (API 19)
                (context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
            else
                Runtime.getRuntime().exec("pm clear ${context?.packageName}")
        } catch (e: Exception) {
            // Failures are only printed and never rethrown.
            e.printStackTrace()
        }
    }
}
