/*
 * Shows a list of strings, one text cell per name; setLocations replaces the whole list and
 * redraws every row.
 */
package com.pelnodex.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnodex.databinding.OnboardingLocationCellBinding

/**
 * Names of the wish-list destinations chosen during onboarding.
 */
class DestinationLocationsAdapter : RecyclerView.Adapter<DestinationLocationsAdapter.ViewHolder>() {

    class ViewHolder(val binding: OnboardingLocationCellBinding) : RecyclerView.ViewHolder(binding.root)

    private var locations: List<String> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(OnboardingLocationCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = locations.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView only asks for positions below getItemCount, so the index always falls
        // inside the list last set.
        holder.binding.onboardingDestinationTitleTextView.text = locations[position]
    }

    fun setLocations(locations: List<String>) {
        // A copy, so later changes to the caller's list don't show until setLocations is called
        // again.
        this.locations = locations.toList()
        notifyDataSetChanged()
    }
}
