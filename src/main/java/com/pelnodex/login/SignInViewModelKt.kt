package com.pelnodex.login

/**
 * File-private log tag, separate from the internal TAG used by LoginFragmentViewModel.
 */
private const val TAG = "ForgotViewModel"
