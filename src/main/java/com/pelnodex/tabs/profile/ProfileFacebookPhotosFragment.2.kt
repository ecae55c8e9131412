package com.pelnodex.tabs.profile

/**
 * File-private, so it never clashes with ProfileFragment's own companion TAG.
 */
private const val TAG = "FacebookPhotosFragment"
