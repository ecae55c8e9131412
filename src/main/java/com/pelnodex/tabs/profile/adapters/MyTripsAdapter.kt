/*
 * Binds a fixed list of trips, given at construction, to rows showing the place and date range,
 * and reports a delete tap by trip id only. The adapter has no method to replace the list, so
 * showing a change needs a new adapter.
 */
package com.pelnodex.tabs.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnodex.api.responses.Trips
import com.pelnodex.databinding.MyTripsCellBinding

/**
 * My trips on the profile screen; the delete mark passes the trip's id to onDeleteClick.
 */
class MyTripsAdapter(
    val onDeleteClick: (tripId: String) -> Unit,
    private val trips: List<Trips>
) : RecyclerView.Adapter<MyTripsAdapter.ViewHolder>() {

    class ViewHolder(val binding: MyTripsCellBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(MyTripsCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = trips.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val trip = trips[position]
        // fullName is preferred, and the short name is used only when fullName is null.
        holder.binding.tripLocationTextView.text = trip.location.fullName ?: trip.location.name
        // Both dates are shown as they come from the response, joined by " - ".
        holder.binding.tripDateTextView.text = "${trip.date.from} - ${trip.date.to}"
        holder.binding.deleteTripImageView.setOnClickListener {
            onDeleteClick(trip.id)
        }
    }
}
