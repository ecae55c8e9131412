/*
 * Single shared client for the places service. Construction builds Retrofit with a Gson converter
 * and creates the LocationWebService proxy, and getAutoComplete turns the enqueued call's outcome
 * into plain success and error callbacks.
 */
package com.pelnodex.api

import com.pelnodex.api.responses.LocationPlace
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LocationApiRouter private constructor() {

    companion object {
        @JvmField var sharedInstance: LocationApiRouter = LocationApiRouter()

        fun getSharedInstance() = sharedInstance
    }

    private val retrofit: Retrofit
    private var service: LocationWebService

    init {
        val http = OkHttpClient.Builder()

        retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("pelnodex.places.url", "https://places.example"))
            .client(http.build())
            .build()

        service = retrofit.create(LocationWebService::class.java)
    }

    fun getAutoComplete(query: String?, onSuccess: (List<LocationPlace>) -> Unit, onError: () -> Unit) {
        service.getAutocomplete(query).enqueue(
            object : Callback<List<LocationPlace>> {
                override fun onResponse(
                    call: Call<List<LocationPlace>>,
                    response: Response<List<LocationPlace>>,
                ) {
                    val data = response.body()
                    // body() is null for an empty or non-2xx reply, so those cases still reach
                    // onSuccess as an empty list rather than onError.
                    onSuccess(data ?: emptyList())
                }

                override fun onFailure(call: Call<List<LocationPlace>>, t: Throwable) {
                    // Only transport or conversion failures land here, and the throwable is
                    // dropped.
                    onError()
                }
            })
    }
}
