package com.pelnodex.login

/**
 * Log tag visible only inside this file.
 */
private const val TAG = "ForgotViewModel"
