package com.pelnodex.tabs.conversations;

import com.pelnodex.tabs.adapters.ConversationAdapter;

/**
 * Keeps the last message of the open conversation, so the conversations list can show it on
 * return. A Java interface, so that its callers' accessor and property forms both resolve.
 */
public interface ConversationLastMessageController {
    ConversationAdapter.Item getLastMessage();

    void setLastMessage(ConversationAdapter.Item message);
}
