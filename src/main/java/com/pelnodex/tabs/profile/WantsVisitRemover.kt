/*
 * Callback for a wants-to-visit response. It builds a SocialLoginResponse.WantsVisit from the
 * place's location id, country code, type and name, then removes it by equality from the list of
 * MainActivity's current user. Nothing changes when no element is equal or the user or list is
 * null.
 */
package com.pelnodex.tabs.profile

import com.pelnodex.MainActivity
import com.pelnodex.api.responses.MyTripsResponse
import com.pelnodex.api.responses.SocialLoginResponse
import com.pelnodex.api.responses.WantsVisit

// Drops the removed place from the cached current user.
class WantsVisitRemover(private val fragment: MyProfileFragment, private val wantsToVisit: WantsVisit): (MyTripsResponse)-> Unit{
    override fun invoke(it: MyTripsResponse) {
        (fragment.activity as? MainActivity)?.apply {
            viewModel?.currentUser?.value?.wantsVisit?.remove(
                SocialLoginResponse.WantsVisit(
                    wantsToVisit.locationId,
                    wantsToVisit.countryCode,
                    wantsToVisit.type,
                    wantsToVisit.name
                )
            )
        }
    }

}
