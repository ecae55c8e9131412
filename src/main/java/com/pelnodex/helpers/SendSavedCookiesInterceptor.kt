package com.pelnodex.helpers

import android.content.Context

import androidx.preference.PreferenceManager

import java.util.HashSet

import okhttp3.Interceptor
import okhttp3.Response

class SendSavedCookiesInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val cookies = PreferenceManager.getDefaultSharedPreferences(context).getStringSet("appCookies", HashSet<String>()) as HashSet<String>
        for (cookie in cookies) {
            // Each stored Set-Cookie value is sent as its own Cookie header, its name=value only,
            // without attributes. An empty set adds none.
            builder.addHeader("Cookie", cookie.substringBefore(';'))
        }
        return chain.proceed(builder.build())
    }
}
