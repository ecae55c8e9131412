/*
 * Shows one name per row from a list that setLocations replaces as a whole, and calls
 * onLocationClicked with the row's Location on a tap.
 */
package com.pelnodex.tabs.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnodex.databinding.LocationCellBinding
import com.pelnodex.tabs.profile.MyProfileFragment

/**
 * Place search results for my location and wish list; a tap passes the row's place to
 * onLocationClicked.
 */
class MyLocationAdapter(val onLocationClicked: (MyProfileFragment.Location) -> Unit) :
    RecyclerView.Adapter<MyLocationAdapter.ViewHolder>() {

    class ViewHolder(val binding: LocationCellBinding) : RecyclerView.ViewHolder(binding.root)

    private var locations: List<MyProfileFragment.Location> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LocationCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = locations.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val location = locations[position]
        holder.binding.countryNameTextView.text = location.name
        // The listener captures the Location bound at that moment, and rebinding a recycled row
        // sets a new listener.
        holder.itemView.setOnClickListener {
            onLocationClicked(location)
        }
    }

    fun setLocations(locations: List<MyProfileFragment.Location>) {
        // A copy is kept, so later changes the caller makes to its own list do not change the rows
        // until setLocations is called again.
        this.locations = locations.toList()
        notifyDataSetChanged()
    }
}
