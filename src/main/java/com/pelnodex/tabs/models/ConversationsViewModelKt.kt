package com.pelnodex.tabs.models

/**
 * Tag passed to LoggerLocal so log lines can be filtered by this view model's name.
 */
internal const val TAG = "ConversationsViewModel"
