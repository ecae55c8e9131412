package com.pelnodex.tabs.profile.adapters

/**
 * Tag that labels log output written from this file.
 */
private const val TAG = "MyPhotosAdapter"
