package com.pelnodex.api.requests

/**
 * sex is "male" or "female"; bday is "Y-M-D".
 */
class RegistrationRequest(
    val name: String,
    val email: String,
    val password: String,
    val sex: String,
    val bday: String
)
