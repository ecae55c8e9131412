package com.pelnodex.helpers

import android.content.Context

import androidx.preference.PreferenceManager

import java.util.HashSet

import okhttp3.Interceptor
import okhttp3.Response

class SaveReceivedCookiesInterceptor(private val context: Context): Interceptor {
    @JvmField
    val setCookieHeader = "Set-Cookie"
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        // One read-modify-write at a time, so parallel responses do not drop each other's cookies.
        if (originalResponse.headers(setCookieHeader).isNotEmpty()) synchronized(SaveReceivedCookiesInterceptor::class.java) {
            var cookies = PreferenceManager.getDefaultSharedPreferences(context).getStringSet("appCookies", HashSet<String>()) as HashSet<String>
            // The set returned by getStringSet must not be modified, so a fresh copy is changed
            // and written back.
            val cookieToSave = HashSet(cookies)
            for (header in originalResponse.headers(setCookieHeader)) {
                // Whole header values are stored, attributes included. A renewed cookie replaces
                // the stored one of its name.
                cookieToSave.removeAll { it.substringBefore('=') == header.substringBefore('=') }
                cookieToSave.add(header)
            }
            PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putStringSet("appCookies", cookieToSave)
                .apply()
        }
        return originalResponse
    }
}
