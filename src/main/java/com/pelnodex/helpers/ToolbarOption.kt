/*
 * Names the toolbar elements that setupNavigationBar can show.
 */
package com.pelnodex.helpers

enum class ToolbarOption {
    SEARCHING,
    CANCEL,
    SAVE_LANGUAGES,
    BACK
}
