/*
 * Pairs an int id with a name string; equality is by identity, not value.
 */
package com.pelnodex.api.responses

class Nationalities(
    val id: Int,
    val name: String
)
