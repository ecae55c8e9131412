package com.pelnodex.tabs.favorites

/**
 * Package-wide log tag used by FavoritesViewModel.
 */
internal const val TAG = "FavoriteViewModel"
