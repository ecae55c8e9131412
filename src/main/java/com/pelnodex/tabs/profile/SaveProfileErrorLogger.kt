/*
 * Logs a throwable under the "MyProfileFragment" tag, after a leading space.
 */
package com.pelnodex.tabs.profile

import com.pelnodex.helpers.LoggerLocal

object SaveProfileErrorLogger:(Throwable) -> Unit {
    override fun invoke(it:Throwable) {
       LoggerLocal.e("MyProfileFragment", " $it")
    }
}
