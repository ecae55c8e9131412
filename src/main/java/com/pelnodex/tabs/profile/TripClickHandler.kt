/*
 * Turns a trip click into the fragment's delete confirmation dialog for that trip's id.
 */
package com.pelnodex.tabs.profile

import com.pelnodex.api.responses.Trips

class TripClickHandler(private val fragment:MyProfileFragment): (Trips)-> Unit{
    override fun invoke(clickedTrip: Trips) {
        fragment.showTripDeleteDialog(clickedTrip.id)
    }

}
