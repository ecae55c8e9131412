/*
 * Logs a throwable under the "MyProfileFragment" tag with a "throw" prefix.
 */
package com.pelnodex.tabs.profile

import com.pelnodex.helpers.LoggerLocal

object MyTripsErrorLogger: (Throwable)-> Unit {
    override fun invoke(it:Throwable) {
       LoggerLocal.e("MyProfileFragment", "throw $it")
    }
}
