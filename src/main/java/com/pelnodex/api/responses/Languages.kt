/*
 * Pairs an int id with a name string; instances compare by identity, not value.
 */
package com.pelnodex.api.responses

class Languages(
    val id: Int,
    val name: String
)
