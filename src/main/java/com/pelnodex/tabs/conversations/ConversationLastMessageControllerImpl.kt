/*
 * Holds the open conversation's last message; it is null until something sets it.
 */
package com.pelnodex.tabs.conversations

import com.pelnodex.tabs.adapters.ConversationAdapter

class ConversationLastMessageControllerImpl {
    var lastMessage: ConversationAdapter.Item? = null
}
