/*
 * Holds unread and request counts, and each of them may be null.
 */
package com.pelnodex.api.responses

class CountersResponse(
        val unreadViews: Int?,
        val unreadTrips: Int?,
        val unreadConversations: Int?,
        val photoRequests: Int?,
    )
