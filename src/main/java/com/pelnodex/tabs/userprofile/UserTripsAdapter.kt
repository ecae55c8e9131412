package com.pelnodex.tabs.userprofile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnodex.api.responses.Trips
import com.pelnodex.databinding.TripsCellBinding

/**
 * Another user's trips, shown as tags with the country flag, place and dates.
 */
class UserTripsAdapter(private val trips: List<Trips>) :
    RecyclerView.Adapter<UserTripsAdapter.ViewHolder>() {

    class ViewHolder(val binding: TripsCellBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TripsCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = trips.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val trip = trips[position]
        holder.binding.tripLocationFlagTextView.text = flagOf(trip.location.countryCode)
        holder.binding.tripLocationTextView.text = trip.location.fullName ?: trip.location.name
        holder.binding.tripDateTextView.text = "${trip.date.from} - ${trip.date.to}"
    }

    // Two-letter country code as a flag emoji ("FR" gives the French flag); anything else gives "".
    private fun flagOf(code: String?): String =
        if (code?.length == 2) code.uppercase().map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("") else ""
}
