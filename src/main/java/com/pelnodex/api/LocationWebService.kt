/*
 * Retrofit declaration of two places endpoints: autocomplete predictions searched by the s query
 * value, and details for one place id.
 */
package com.pelnodex.api

import com.pelnodex.api.responses.LocationPlace
import com.pelnodex.api.responses.LocationPlaceDetails
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface LocationWebService {

    @GET("predictions")
    fun getAutocomplete(@Query("s") query: String?): Call<List<LocationPlace>>

    @GET("details")
    fun getLocationDetails(@Query("placeId") placeId: String): Call<LocationPlaceDetails>

}
