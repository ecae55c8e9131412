package com.pelnodex.api

private const val TAG = "Api"
/**
 * The trailing slash matters, because Retrofit resolves relative paths like auth/login under
 * apiv1.
 */
private const val BASE_URL = "https://api.example/apiv1/"
