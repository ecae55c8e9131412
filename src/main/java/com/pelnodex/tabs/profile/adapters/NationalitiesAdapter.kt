/*
 * Holds every nationality given to setNationalities plus the subset currently shown. getItemCount
 * and binding read only the shown subset, while filterByName rebuilds it from the full list each
 * time. Calling setNationalities again resets any filter and shows everything.
 */
package com.pelnodex.tabs.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnodex.api.responses.Nationalities
import com.pelnodex.databinding.LocationCellBinding

/**
 * Nationality picker; a tap passes the row's nationality to onNationalityClicked.
 */
class NationalitiesAdapter(val onNationalityClicked: (Nationalities) -> Unit) :
    RecyclerView.Adapter<NationalitiesAdapter.ViewHolder>() {

    class ViewHolder(val binding: LocationCellBinding) : RecyclerView.ViewHolder(binding.root)

    // Full list, so filterByName always filters from everything set.
    private var nationalities: List<Nationalities> = emptyList()
    /**
     * Starts empty, so the list shows nothing until setNationalities is called.
     */
    private var shown: List<Nationalities> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LocationCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = shown.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val nationality = shown[position]
        holder.binding.countryNameTextView.text = nationality.name
        holder.itemView.setOnClickListener {
            // Passes the Nationalities object itself rather than its name, so the receiver gets
            // every field of the row.
            onNationalityClicked(nationality)
        }
    }

    fun setNationalities(nationalities: List<Nationalities>) {
        this.nationalities = nationalities.toList()
        shown = this.nationalities
        notifyDataSetChanged()
    }

    fun filterByName(query: String) {
        // Case-insensitive substring match; an empty query shows every nationality.
        shown = nationalities.filter { it.name.contains(query, true) }
        notifyDataSetChanged()
    }
}
