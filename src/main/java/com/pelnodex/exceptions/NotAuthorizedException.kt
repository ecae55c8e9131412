/*
 * Thrown by ExceptionRecognizer after an HTTP 401 response.
 */
package com.pelnodex.exceptions

class NotAuthorizedException : Exception()
