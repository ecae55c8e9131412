/*
 * Carries the string resource id of the message to show.
 */
package com.pelnodex.exceptions

class WarningException(val errorMessageId: Int) : Exception()
