package com.pelnodex.tabs.conversations.models

/**
 * Private to this file, so other files can declare their own TAG.
 */
private const val TAG = "ConversationViewModel"
