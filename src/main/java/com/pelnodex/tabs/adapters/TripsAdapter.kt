/*
 * Lists trips as cells showing a traveler's name and age, the place, the dates, a flag built from
 * the country code, and favorite and online markers. setUsers feeds copies of the list to an
 * AsyncListDiffer that matches rows by equality. Binding shows a bundled drawable chosen by sex
 * and hidden flag when there is no photo. Otherwise it loads a 300-by-300 cropped URL with that
 * drawable as the error image, showing a spinner until the request ends. Taps pass the trip's user
 * to onUserClicked.
 */
package com.pelnodex.tabs.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pelnodex.R
import com.pelnodex.api.responses.GalleryResponse
import com.pelnodex.api.responses.TripsResponse
import com.pelnodex.databinding.TripCellBinding

private const val TAG = "TripsAdapter"

/**
 * One row per trip; a tap passes the trip's traveler to onUserClicked.
 */
class TripsAdapter(val onUserClicked: (GalleryResponse.User) -> Unit) :
    RecyclerView.Adapter<TripsAdapter.ViewHolder>() {

    class ViewHolder(val binding: TripCellBinding) : RecyclerView.ViewHolder(binding.root)

    // A user may have several trips, so rows are matched by the entry itself.
    private val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<TripsResponse.Users>() {
        override fun areItemsTheSame(oldItem: TripsResponse.Users, newItem: TripsResponse.Users) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: TripsResponse.Users, newItem: TripsResponse.Users) =
            oldItem == newItem
    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TripCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val trip = differ.currentList[position]
        val user = trip.user
        val binding = holder.binding

        binding.userNameTextView.text = "${user.name}, ${user.age}"
        binding.userLocationTextView.text = trip.location.name
        // The dates are shown exactly as the response gives them, joined by " - ".
        binding.tripDateTextView.text = "${trip.date.from} - ${trip.date.to}"
        binding.tripFlagTextView.text = flagOf(trip.location.countryCode)
        // These markers come from the response on every bind, so they change only when a new list
        // is submitted.
        binding.favoriteImageView.isVisible = user.isFavorited
        binding.activeImageView.isVisible = user.isOnline

        // Any sex other than "female" gets the male placeholders.
        val placeholder = if (user.sex == "female") {
            if (user.isHidden) R.drawable.hidden_photo_woman else R.drawable.empty_photo_woman
        } else {
            if (user.isHidden) R.drawable.hidden_photo_man else R.drawable.empty_photo_man
        }
        // The drawable serves both as the no-photo image and as the error image below, so a failed
        // load ends on the same picture.
        if (user.photo == null) {
            Glide.with(binding.userPhotoImageView).load(placeholder).into(binding.userPhotoImageView)
            binding.tripsProgressBar.isVisible = false
        } else {
            // The spinner is shown on every bind because a recycled holder may have hidden it.
            binding.tripsProgressBar.isVisible = true
            Glide.with(binding.userPhotoImageView)
                .load(getCustomUrl(user))
                .error(placeholder)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        binding.tripsProgressBar.isVisible = false
                        // Returning false lets Glide still place the image or the error drawable
                        // into the view.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        binding.tripsProgressBar.isVisible = false
                        return false
                    }
                })
                .into(binding.userPhotoImageView)
        }

        // The click captures this bind's user, so a recycled row reports its current traveler.
        holder.itemView.setOnClickListener {
            onUserClicked(user)
        }
    }

    // Two-letter country code as a flag emoji ("FR" gives the French flag); anything else gives "".
    private fun flagOf(code: String): String =
        if (code.length == 2) code.uppercase().map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("") else ""

    private fun getCustomUrl(user: GalleryResponse.User): String {
        // For example, angle 0, coordinates 1,2,3,4 and url "t.jpg" give a path ending
        // "r-0.w-300.h-300.c-1,2,3,4/_a1_/t.jpg"; it is only built when a photo exists.
        return "https://photos-cdn.example/r-${user.photo?.angle}.w-300.h-300.c-${user.photo?.coords?.x1},${user.photo?.coords?.y1},${user.photo?.coords?.x2},${user.photo?.coords?.y2}/_a1_/${user.photo?.url}"
    }

    fun setUsers(users: List<TripsResponse.Users>) {
        // The view model posts the same list instance each time, so the differ gets a copy.
        differ.submitList(users.toMutableList())
    }
}
