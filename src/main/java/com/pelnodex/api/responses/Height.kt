/*
 * Holds a lower and an upper int; instances compare by identity, not value.
 */
package com.pelnodex.api.responses

class Height(
    val lower: Int,
    val upper: Int
)
