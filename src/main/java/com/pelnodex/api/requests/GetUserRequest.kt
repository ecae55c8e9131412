/*
 * Holds an optional currentUserId, null by default, for fetching a user.
 */
package com.pelnodex.api.requests

class GetUserRequest(
    val currentUserId: Int? = null
)
