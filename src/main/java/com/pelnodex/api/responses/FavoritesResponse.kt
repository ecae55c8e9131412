/*
 * Wraps a list of favorite users, each held in Users around a gallery User, with hasMore kept as
 * an integer.
 */
package com.pelnodex.api.responses

class FavoritesResponse(
    val userList: List<Users>,
    val hasMore: Int
) {

    class Users(
        val user: GalleryResponse.User
    ) {

        /**
         * Two Users are equal when their wrapped gallery users are equal, and hashCode delegates
         * to that same user, so the two stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Users

            if (user != other.user) return false

            return true
        }

        override fun hashCode(): Int {
            return user.hashCode()
        }
    }

}
