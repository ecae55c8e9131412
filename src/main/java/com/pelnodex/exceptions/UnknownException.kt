/*
 * Thrown by ExceptionRecognizer for any unmatched non-200 status.
 */
package com.pelnodex.exceptions

class UnknownException : Exception()
