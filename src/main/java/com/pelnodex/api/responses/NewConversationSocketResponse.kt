/*
 * Holds one conversation entry with its user, content and read/reply flags.
 */
package com.pelnodex.api.responses

class NewConversationSocketResponse(
        val user: GalleryResponse.User,
        val id: Int,
        val content: String,
        val timeAgo: Long,
        val isReplied: Boolean,
        val isFavorited: Boolean,
        val isAttached: Boolean,
        val isUnread: Boolean,
        val callToAction: CallToAction?) {

    /**
     * Optional nested value; canRead is absent when callToAction is null.
     */
    class CallToAction(
            val canRead: Boolean)
}
