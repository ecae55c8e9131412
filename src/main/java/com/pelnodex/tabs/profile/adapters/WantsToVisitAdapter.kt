package com.pelnodex.tabs.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnodex.api.responses.WantsVisit
import com.pelnodex.databinding.MyWantsToVisitCellBinding

/**
 * My wish-list places on the profile screen; the delete mark passes the place to onDeleteClick.
 */
class WantsToVisitAdapter(
    places: List<WantsVisit>,
    val onDeleteClick: (WantsVisit) -> Unit
) : RecyclerView.Adapter<WantsToVisitAdapter.ViewHolder>() {

    class ViewHolder(val binding: MyWantsToVisitCellBinding) : RecyclerView.ViewHolder(binding.root)

    // A copy: the caller passes the view model's list, which it keeps editing and reposting.
    private var places: List<WantsVisit> = places.toList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(MyWantsToVisitCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = places.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val place = places[position]
        holder.binding.wantToVisitTextView.text = place.name
        holder.binding.deleteWantsToVisitImageView.setOnClickListener {
            onDeleteClick(place)
        }
    }

    fun setWantsToVisit(places: List<WantsVisit>) {
        this.places = places.toList()
        notifyDataSetChanged()
    }
}
