package com.pelnodex.tabs.models

/**
 * Tag passed to LoggerLocal so log lines can be filtered by this view model's name.
 */
private const val TAG = "ConversationsViewModel"
