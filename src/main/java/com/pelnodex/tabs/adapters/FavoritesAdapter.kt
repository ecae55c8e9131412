/*
 * Shows favorited users as cells with a photo, a name and an age. setUsers and removeUser both
 * submit fresh lists to an AsyncListDiffer, and every count and position lookup reads from it.
 * Binding picks a bundled drawable by sex and hidden flag when a user has no photo; otherwise it
 * loads a 300-by-300 cropped URL while a spinner shows. Taps pass the row's user to onUserClicked.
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
import com.pelnodex.api.responses.FavoritesResponse
import com.pelnodex.api.responses.GalleryResponse
import com.pelnodex.databinding.FavoriteCellBinding
import com.pelnodex.helpers.LoggerLocal

private const val TAG = "FavoritesAdapter"

class FavoritesAdapter(val onUserClicked: (user: GalleryResponse.User) -> Unit) : RecyclerView.Adapter<FavoritesAdapter.ViewHolder>() {

    private val differCallback = object : DiffUtil.ItemCallback<FavoritesResponse.Users>() {

        override fun areItemsTheSame(oldItem: FavoritesResponse.Users, newItem: FavoritesResponse.Users): Boolean {
            // Rows are matched by user id, so a re-sent entry for the same user updates in place
            // rather than being removed and re-added.
            return oldItem.user.id == newItem.user.id
        }

        override fun areContentsTheSame(oldItem: FavoritesResponse.Users, newItem: FavoritesResponse.Users): Boolean {
            // Contents are compared with the entry's own equals.
            return oldItem == newItem
        }
    }

    private val differ = AsyncListDiffer(this, differCallback)

    class ViewHolder(val binding: FavoriteCellBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(FavoriteCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = differ.currentList[position].user

        // This runs for every row; with a null photo each part renders as "null", but the URL is
        // only loaded when a photo exists.
        val customUrl = getCustomUrl(user)

        // The trailing ", " is there so the name reads straight into the separate age view.
        val userName = "${user.name}, "
        val userAge = user.age.toString()

        holder.binding.userNameTextView.text = userName
        holder.binding.userAgeTextView.text = userAge

        // Only the exact string "female" selects the woman drawables; any other sex, including
        // null, gets the man drawables.
        if (user.photo == null) {
            if (user.sex == "female") {
                if (user.isHidden) {
                    Glide.with(holder.binding.userPhotoImageView)
                        .load(R.drawable.hidden_photo_woman)
                        .into(holder.binding.userPhotoImageView)
                } else {
                    Glide.with(holder.binding.userPhotoImageView)
                        .load(R.drawable.empty_photo_woman)
                        .into(holder.binding.userPhotoImageView)
                }
            } else {
                if (user.isHidden) {
                    Glide.with(holder.binding.userPhotoImageView)
                        .load(R.drawable.hidden_photo_man)
                        .into(holder.binding.userPhotoImageView)
                } else {
                    Glide.with(holder.binding.userPhotoImageView)
                        .load(R.drawable.empty_photo_man)
                        .into(holder.binding.userPhotoImageView)
                }
            }

            // There is no network load here, so the spinner is hidden at once.
            holder.binding.favoritesProgressBar.isVisible = false

        } else {
            // A recycled holder may have hidden the spinner for a placeholder.
            holder.binding.favoritesProgressBar.isVisible = true
            try {
                Glide.with(holder.binding.userPhotoImageView)
                    .load(customUrl)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            holder.binding.favoritesProgressBar.isVisible = false
                            // Returning false lets Glide still deliver the result to the image
                            // view; the listener only hides the spinner.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            holder.binding.favoritesProgressBar.isVisible = false
                            return false
                        }
                    })
                    .into(holder.binding.userPhotoImageView)

            } catch (t: Throwable) {
                LoggerLocal.e("FAVORITESADAPTER", "$t")
            }
        }

        // The listener is set on each bind and captures this user, so recycled rows report their
        // current user.
        holder.itemView.setOnClickListener {
            onUserClicked(user)
        }
    }

    // Builds a 300x300 image URL cropped by the photo's angle and coordinates
    private fun getCustomUrl(user: GalleryResponse.User): String {
        var url = ""
        try {
            // For example, angle 90, coordinates 10,20,310,320 and url "a.jpg" give a path ending
            // "r-90.w-300.h-300.c-10,20,310,320/_a1_/a.jpg" after the host.
            url = "https://photos-cdn.example/r-${user.photo?.angle}.w-300.h-300.c-${user.photo?.coords?.x1},${user.photo?.coords?.y1},${user.photo?.coords?.x2},${user.photo?.coords?.y2}/_a1_/${user.photo?.url}"
        } catch (e: Exception) {
            LoggerLocal.e("FavoritesAdaptException", "$e")
        }
        return url
    }

    fun setUsers(users: List<FavoritesResponse.Users>) {
        // A copy is made so the differ never sees the same instance twice and skip the diff.
        differ.submitList(users.toMutableList())
    }

    fun removeUser(userId: Int) {
        // currentList is read-only, so a mutable copy is edited and then submitted.
        val currentList = differ.currentList.toMutableList()
        // An unknown id returns without submitting anything. With duplicate ids, only the first
        // match is removed.
        val removeItem = currentList.firstOrNull { it.user.id == userId } ?: return

        currentList.remove(removeItem)
        differ.submitList(currentList)
    }
}
