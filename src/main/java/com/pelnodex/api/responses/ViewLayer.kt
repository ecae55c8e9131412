/*
 * Holds profile display settings: online text, which buttons to show, a message call-to-action, an
 * optional lastContacted value and a warning flag.
 */
package com.pelnodex.api.responses

class ViewLayer (
    val textOnline: String,
    val showPhoneButton: Boolean,
    val showPrivatePhotosButton: Boolean,
    val showReportButton: Boolean,
    val sendMessageCallToAction: String,
    val lastContacted: Long?,
    val notConfirmedWarning: Boolean
)
