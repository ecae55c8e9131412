/*
 * Holds an age range whose lower bound is a number and upper bound is text.
 */
package com.pelnodex.api.responses

class Age(
    val lower: Int,
    val upper: String,
)
