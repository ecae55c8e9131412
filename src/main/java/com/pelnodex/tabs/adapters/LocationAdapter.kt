/*
 * Lists place search results as text rows showing each place's description. setLocations replaces
 * the list and redraws all rows, and a row's click reports the place bound to it.
 */
package com.pelnodex.tabs.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnodex.api.responses.LocationPlace
import com.pelnodex.databinding.LocationCellBinding

/**
 * Place search results; a tap passes the row's place to onLocationClicked.
 */
class LocationAdapter(val onLocationClicked: (LocationPlace) -> Unit) :
    RecyclerView.Adapter<LocationAdapter.ViewHolder>() {

    class ViewHolder(val binding: LocationCellBinding) : RecyclerView.ViewHolder(binding.root)

    private var locations: List<LocationPlace> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LocationCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = locations.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val place = locations[position]
        holder.binding.countryNameTextView.text = place.description
        holder.itemView.setOnClickListener {
            // The place captured at bind time is passed; it is not read again by position.
            onLocationClicked(place)
        }
    }

    fun setLocations(locations: List<LocationPlace>) {
        // Copied so changes to the caller's list show only after the next setLocations.
        this.locations = locations.toList()
        notifyDataSetChanged()
    }
}
