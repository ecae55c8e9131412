package com.pelnodex.tabs.adapters

/**
 * File-private log tag, so each adapter file can declare its own.
 */
private const val TAG = "ViewsAdapter"
