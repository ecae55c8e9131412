package com.pelnodex.tabs.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnodex.databinding.LocationCellBinding

/**
 * Country picker for the trips filter; a tap passes the row's item to onLocationClicked.
 */
class TripLocationAdapter(val onLocationClicked: (Item) -> Unit) :
    RecyclerView.Adapter<TripLocationAdapter.ViewHolder>() {

    /**
     * key is the country code, value the country name shown in the row.
     */
    class Item(val key: String, val value: String)

    class ViewHolder(val binding: LocationCellBinding) : RecyclerView.ViewHolder(binding.root)

    // Full list, so filterByName always filters from everything set.
    private var locations: List<Item> = emptyList()
    private var shown: List<Item> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LocationCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = shown.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = shown[position]
        holder.binding.countryNameTextView.text = item.value
        holder.itemView.setOnClickListener {
            onLocationClicked(item)
        }
    }

    fun setLocations(locations: List<Item>) {
        this.locations = locations.toList()
        shown = this.locations
        notifyDataSetChanged()
    }

    fun filterByName(query: String) {
        // Case-insensitive substring match; an empty query shows every country.
        shown = locations.filter { it.value.contains(query, true) }
        notifyDataSetChanged()
    }
}
