/*
 * Adds two OkHttp interceptors, one that sends saved cookies and one that saves received cookies,
 * in that order.
 */
package com.pelnodex.helpers

import android.content.Context
import okhttp3.OkHttpClient

private const val cookiesKey = "appCookies"

fun OkHttpClient.Builder.setCookieStore(context: Context): OkHttpClient.Builder {
    return addInterceptor(SendSavedCookiesInterceptor(context)).addInterceptor(SaveReceivedCookiesInterceptor(context))
}
