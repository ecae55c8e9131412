/*
 * Holds the hiddenId value sent to block a user.
 */
package com.pelnodex.api.requests

class BlockUserRequest(
    val hiddenId: Int
)
