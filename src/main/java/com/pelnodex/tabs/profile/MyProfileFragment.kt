package com.pelnodex.tabs.profile

/**
 * Tag for this file; the listeners above log under "MyProfileFragment" instead.
 */
private const val TAG = "MyProfile"
