/*
 * Declares a package-internal integer constant for the conversations code.
 */
package com.pelnodex.tabs.conversations

internal const val DISTANCE = 5
