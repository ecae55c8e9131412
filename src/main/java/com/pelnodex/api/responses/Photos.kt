/*
 * Wraps a list of Photo values; a plain holder with no logic.
 */
package com.pelnodex.api.responses

class Photos(
        val list: List<Photo>
)
