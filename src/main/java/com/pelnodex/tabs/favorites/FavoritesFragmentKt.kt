package com.pelnodex.tabs.favorites

// Remaining items below which the next page is loaded
internal const val DISTANCE = 2
