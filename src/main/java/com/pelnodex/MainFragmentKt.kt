package com.pelnodex

/**
 * This log tag is private to the file, so it cannot clash with other files' TAG.
 */
private const val TAG = "MainFragment"
