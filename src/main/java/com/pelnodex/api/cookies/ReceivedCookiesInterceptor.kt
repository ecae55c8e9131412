package com.pelnodex.api.cookies

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.pelnodex.helpers.SettingsController
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Saves every Set-Cookie header of each response under "cookies", the same key
 * AddCookiesInterceptor loads.
 */
class ReceivedCookiesInterceptor (private val context: Context?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // Only responses that carry Set-Cookie headers are saved. Other responses leave the saved
        // cookies untouched.
        if (response.headers("Set-Cookie").isNotEmpty()) {
            val cookies = arrayListOf<String>()
            for (header in response.headers("Set-Cookie"))
                cookies.add(header)

            if (context != null) SettingsController.save("cookies", cookies, context)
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
