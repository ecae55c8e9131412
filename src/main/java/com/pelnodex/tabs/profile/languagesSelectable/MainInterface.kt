/*
 * Callback contract: turn on multi-selection mode, and receive an integer size.
 */
package com.pelnodex.tabs.profile.languagesSelectable

interface MainInterface {
    fun enableMultiSelectionMode()
    fun mainInterface(size:Int)
}
