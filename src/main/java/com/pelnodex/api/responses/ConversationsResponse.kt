/*
 * Describes a page of conversation entries, a flag for further pages and an optional trips-match
 * summary. Each Users entry pairs a user with conversation data. Its content, timeAgo and isUnread
 * fields are var, so they can be changed in place after parsing. Users builds equals and hashCode
 * from all ten fields, so an entry kept in a hash-based collection must not have those fields
 * changed while it is stored there.
 */
package com.pelnodex.api.responses

class ConversationsResponse(
    val list: List<Users>,
    val hasMore: Boolean?,
    val tripsMatch: TripsMatch?
){
    /**
     * Trip-match summary; photo may be null, but names is always present, though it may be empty.
     */
    class TripsMatch(
        val createdAt: Long,
        val photo: Photo?,
        val names: List<String>,
        val hasMoreMatches: Boolean,
        val isUnread: Boolean
    )

    class Users(
        val user: GalleryResponse.User,
        val id: Int,
        var content: String,
        var timeAgo: Long,
        val isReplied: Boolean,
        val isFavorited: Boolean,
        val isAttached: Boolean,
        var isUnread: Boolean,
        val tripText: String?,
        val callToAction: CallToAction?
    ){
        /**
         * Lists every field, with content in quotes; callToAction prints as
         * CallToAction(canRead=...) or as null.
         */
        override fun toString(): String {
            return "Users(user=$user, id=$id, content='$content', " +
                    "timeAgo=$timeAgo, isReplied=$isReplied, " +
                    "isFavorited=$isFavorited, isAttached=$isAttached, " +
                    "isUnread=$isUnread, tripText=$tripText, callToAction=$callToAction)"
        }

        /**
         * Entries are equal only if their class and all ten fields match. CallToAction does not
         * override equals, so two separate CallToAction objects with the same canRead make the
         * entries unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Users

            if (user != other.user) return false
            if (id != other.id) return false
            if (content != other.content) return false
            if (timeAgo != other.timeAgo) return false
            if (isReplied != other.isReplied) return false
            if (isFavorited != other.isFavorited) return false
            if (isAttached != other.isAttached) return false
            if (isUnread != other.isUnread) return false
            if (tripText != other.tripText) return false
            if (callToAction != other.callToAction) return false

            return true
        }

        /**
         * Folds the fields in the same order as equals, multiplying by 31 at each step; a null
         * tripText or callToAction adds 0, leaving 31 times the running value.
         */
        override fun hashCode(): Int {
            var result = user.hashCode()
            result = 31 * result + id
            result = 31 * result + content.hashCode()
            result = 31 * result + timeAgo.hashCode()
            result = 31 * result + isReplied.hashCode()
            result = 31 * result + isFavorited.hashCode()
            result = 31 * result + isAttached.hashCode()
            result = 31 * result + isUnread.hashCode()
            result = 31 * result + (tripText?.hashCode() ?: 0)
            result = 31 * result + (callToAction?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Only toString is overridden, so equality and hashing go by identity.
     */
    class CallToAction(
        val canRead: Boolean
    ){
        override fun toString(): String {
            return "CallToAction(canRead=$canRead)"
        }
    }
    
}
