package com.pelnodex.login

/**
 * Package-level tag used by LoginActivity for LoggerLocal calls.
 */
internal const val TAG = "LoginActivity"
