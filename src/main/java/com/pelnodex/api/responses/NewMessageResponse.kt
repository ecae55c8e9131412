/*
 * Holds one message with sender, send time and a nullable attachment list.
 */
package com.pelnodex.api.responses

class NewMessageResponse(
        val id: Int,
        val senderId: Int,
        val content: String,
        val sentAt: Long,
        val attachments: List<AttachmentsResponse>?
)
