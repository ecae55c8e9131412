package com.pelnodex.api.cookies

/**
 * Log tag string, visible only within this file.
 */
private const val TAG = "AddCookiesInterceptor"
