/*
 * Reloads the fragment's trips whenever a MyTripsResponse arrives, ignoring its content.
 */
package com.pelnodex.tabs.profile

import com.pelnodex.api.responses.MyTripsResponse

class TripDeleteRefresher(private val fragment:MyProfileFragment):(MyTripsResponse)->Unit{
    override fun invoke(it: MyTripsResponse) {
        fragment.getMyTrips()
    }

}
