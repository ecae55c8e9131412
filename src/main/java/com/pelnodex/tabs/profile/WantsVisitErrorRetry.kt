/*
 * On any error, reloads the fragment's whole wants-to-visit section from scratch.
 */
package com.pelnodex.tabs.profile

class WantsVisitErrorRetry(private val fragment: MyProfileFragment): (Throwable)-> Unit{
    override fun invoke(it: Throwable) {
       fragment.getMyWantsToVisit()
    }

}
