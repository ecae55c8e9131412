/*
 * Describes one conversation: its state flags, the other user, its messages and whether more
 * exist. Every Boolean flag is nullable, while user and messages are not.
 */
package com.pelnodex.api.responses

class ConversationResponse(
    val id: Int,
    val content: String?,
    val timeAgo: Long?,
    val isReplied: Boolean?,
    val isFavorited: Boolean?,
    val isDeleted: Boolean?,
    val isUnread: Boolean?,
    val isIgnored: Boolean?,
    val privatePhotosButton: Boolean?,
    val user: GalleryResponse.User,
    val messages: List<Messages>,
    val hasMore: Boolean?
){
    /**
     * A single message; attachments may be null rather than empty, and isSeen may be absent.
     */
    class Messages(
            val id: Int,
            val senderId: Int,
            val content: String,
            val sentAt: Long,
            val attachments: List<AttachmentsResponse>?,
            val isSeen: Boolean?,
    )
}
