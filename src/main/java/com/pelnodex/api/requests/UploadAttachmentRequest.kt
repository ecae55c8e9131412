/*
 * Content text with an optional list of attachment ids as strings.
 */
package com.pelnodex.api.requests

class UploadAttachmentRequest(
    val content: String,
    val attachmentIds: List<String>?
)
