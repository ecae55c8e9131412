/*
 * Pairs a list of conversation messages with a nullable hasMore flag; a plain holder with no
 * logic.
 */
package com.pelnodex.api.responses

class MessagesResponse(
    val messages: List<ConversationResponse.Messages>,
    val hasMore: Boolean?
)
