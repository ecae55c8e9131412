/*
 * Pairs a string-to-string countryList, empty by default, with an optional user.
 */
package com.pelnodex.api.responses

class JsonObject(
    val countryList: HashMap<String, String> = HashMap(),
    val user: User?
) {

}
