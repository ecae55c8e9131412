/*
 * Shows travelers in a grid through an AsyncListDiffer, which compares each new list with the
 * current one off the main thread and sends only the changes to this adapter. Each cell shows
 * name, age, online mark and a photo. When the user has no photo, the cell gets a placeholder
 * drawable. Otherwise it gets a cropped remote image, with a spinner until the image loads or
 * fails. setUsers is the only way data reaches the differ.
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
import com.pelnodex.databinding.GalleryCellBinding

/**
 * Travelers grid; a tap on a cell passes that cell's user to onUserClicked.
 */
class GalleryAdapter(val onUserClicked: (GalleryResponse.User) -> Unit) :
    RecyclerView.Adapter<GalleryAdapter.ViewHolder>() {

    class ViewHolder(val binding: GalleryCellBinding) : RecyclerView.ViewHolder(binding.root)

    private val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<GalleryResponse.User>() {
        /**
         * Rows with the same id count as one user, so a changed user is redrawn in place rather
         * than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: GalleryResponse.User, newItem: GalleryResponse.User) =
            oldItem.id == newItem.id

        /**
         * Contents are compared with the class's equals; when that reports a difference, the cell
         * for that id is bound again.
         */
        override fun areContentsTheSame(oldItem: GalleryResponse.User, newItem: GalleryResponse.User) =
            oldItem == newItem
    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(GalleryCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = differ.currentList[position]
        val binding = holder.binding

        // The trailing comma and space sit between the name and the separate age view, so the pair
        // reads like "name, 30".
        binding.userNameTextView.text = "${user.name}, "
        binding.userAgeTextView.text = user.age.toString()
        binding.activeImageView.isVisible = user.isOnline

        // Without a photo a local placeholder is picked by sex and hidden flag; any sex other
        // than "female" gets the male drawables.
        val placeholder = if (user.sex == "female") {
            if (user.isHidden) R.drawable.hidden_photo_woman else R.drawable.empty_photo_woman
        } else {
            if (user.isHidden) R.drawable.hidden_photo_man else R.drawable.empty_photo_man
        }
        if (user.photo == null) {
            Glide.with(binding.userPhotoImageView).load(placeholder).into(binding.userPhotoImageView)
            binding.galleryProgressBar.isVisible = false
        } else {
            // The spinner is shown first and hidden by the listener on either outcome.
            binding.galleryProgressBar.isVisible = true
            Glide.with(binding.userPhotoImageView)
                .load(getCustomUrl(user))
                .error(placeholder)
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide go on and put the error placeholder into the
                    // view.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        binding.galleryProgressBar.isVisible = false
                        return false
                    }

                    // Returning false lets Glide put the loaded image into the view itself.
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        binding.galleryProgressBar.isVisible = false
                        return false
                    }
                })
                .into(binding.userPhotoImageView)
        }

        holder.itemView.setOnClickListener {
            onUserClicked(user)
        }
    }

    // 300x300 image cropped by the photo's angle and coordinates, as in FavoritesAdapter
    private fun getCustomUrl(user: GalleryResponse.User): String {
        return "https://photos-cdn.example/r-${user.photo?.angle}.w-300.h-300.c-${user.photo?.coords?.x1},${user.photo?.coords?.y1},${user.photo?.coords?.x2},${user.photo?.coords?.y2}/_a1_/${user.photo?.url}"
    }

    fun setUsers(users: List<GalleryResponse.User>) {
        // The view model posts the same list instance each time, so the differ gets a copy.
        differ.submitList(users.toMutableList())
    }
}
