/*
 * Contract for components that can show or hide their search.
 */
package com.pelnodex.helpers

interface Searchable {
    fun toggleSearch()
}
