/*
 * Holds a list of profile views and an integer hasMore value.
 */
package com.pelnodex.api.responses

class ProfileVisitorsResponse(
    val views: List<Users>,
    val hasMore: Int
) {
    class Users(
        val viewCount: Int?,
        val viewedAt: Long?,
        val user: GalleryResponse.User
    ) {
        /**
         * Equality is by value over viewCount, viewedAt and user, and the javaClass check rejects
         * null and subclasses.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (this.javaClass != other?.javaClass) return false

            other as Users

            if (viewCount != other.viewCount) return false
            if (viewedAt != other.viewedAt) return false
            if (user != other.user) return false

            return true
        }

        override fun hashCode(): Int {
            // A null viewCount hashes like 0, e.g. viewCount 2 with viewedAt null gives 31 * 2 + 0
            // = 62 before user is mixed in.
            var result = (viewCount ?: 0)
            result = 31 * result + (viewedAt?.hashCode() ?: 0)
            result = 31 * result + user.hashCode()
            return result
        }
    }
}
