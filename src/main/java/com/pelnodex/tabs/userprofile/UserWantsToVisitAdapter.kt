/*
 * Binds a fixed list of wish-list places, given at construction, one name per tag cell, with no
 * click handling and no method to replace the list.
 */
package com.pelnodex.tabs.userprofile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnodex.api.responses.WantsVisit
import com.pelnodex.databinding.WantsToVisitCellBinding

/**
 * Another user's wish-list places, shown as tags.
 */
class UserWantsToVisitAdapter(private val places: List<WantsVisit>) :
    RecyclerView.Adapter<UserWantsToVisitAdapter.ViewHolder>() {

    class ViewHolder(val binding: WantsToVisitCellBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(WantsToVisitCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = places.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list passed in is stored without copying, so each row shows whatever that list holds
        // when the row is bound.
        holder.binding.wantToVisitTextView.text = places[position].name
    }
}
