/*
 * Message content and attachment ids, where either one may be null.
 */
package com.pelnodex.api.requests

class SendMessageRequest (
    val content: String?,
    val attachmentIds: List<Int>?
)
