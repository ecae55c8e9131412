package com.pelnodex.tabs.trips.models

/**
 * Private to this file; the class's log calls pass their own literal tags.
 */
private const val TAG = "TripsViewModel"
