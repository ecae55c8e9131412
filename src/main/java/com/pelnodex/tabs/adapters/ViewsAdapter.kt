/*
 * Shows profile visitors as round photo cells in a strip. setUsers stores a copy of the list
 * together with a count of unseen visits and redraws every cell. Binding makes the first
 * unreadViews cells fully opaque and the rest translucent. Each cell shows a bundled drawable
 * chosen by sex and hidden flag, or loads a 300-by-300 cropped URL with a spinner and that
 * drawable as the error image. Taps pass the whole visitor entry to onUserClicked.
 */
package com.pelnodex.tabs.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.pelnodex.R
import com.pelnodex.api.responses.ProfileVisitorsResponse
import com.pelnodex.databinding.ViewsCellBinding

private const val TAG = "ViewsAdapter"

/**
 * Horizontal strip of profile visitors; a tap passes the visitor's entry to onUserClicked.
 */
class ViewsAdapter(val onUserClicked: (ProfileVisitorsResponse.Users) -> Unit) :
    RecyclerView.Adapter<ViewsAdapter.ViewHolder>() {

    class ViewHolder(val binding: ViewsCellBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * This is the only data source, with no differ, so every change arrives through setUsers.
     */
    private var users: List<ProfileVisitorsResponse.Users> = emptyList()
    /**
     * For example, 3 makes positions 0 to 2 opaque and draws position 3 onward at alpha 0.6. A
     * value of 0 or less dims every cell.
     */
    private var unreadViews = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewsCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = users.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The entry is captured here so the click below can pass the whole entry, not just its
        // user.
        val visitor = users[position]
        val user = visitor.user
        val binding = holder.binding

        // The newest visits come first, so the first unreadViews cells are the unseen ones and
        // are drawn fully opaque.
        binding.userNewViewImageView.alpha = if (position < unreadViews) 1f else 0.6f

        // Any sex other than "female" gets the male placeholders.
        val placeholder = if (user.sex == "female") {
            if (user.isHidden) R.drawable.hidden_photo_woman else R.drawable.empty_photo_woman
        } else {
            if (user.isHidden) R.drawable.hidden_photo_man else R.drawable.empty_photo_man
        }
        // With no photo, the drawable is loaded straight away and the spinner is hidden.
        if (user.photo == null) {
            Glide.with(binding.userNewViewImageView).load(placeholder)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.userNewViewImageView)
            binding.conversationViewsProgressBar.isVisible = false
        } else {
            binding.conversationViewsProgressBar.isVisible = true
            // The circle crop applies to both the loaded photo and the error drawable, and the
            // listener only hides the spinner.
            Glide.with(binding.userNewViewImageView)
                .load(getCustomUrl(visitor))
                .error(placeholder)
                .apply(RequestOptions.circleCropTransform())
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        binding.conversationViewsProgressBar.isVisible = false
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        binding.conversationViewsProgressBar.isVisible = false
                        return false
                    }
                })
                .into(binding.userNewViewImageView)
        }

        // The listener is set on each bind, so recycled cells report their current visitor.
        holder.itemView.setOnClickListener {
            onUserClicked(visitor)
        }
    }

    // Same 300x300 cropped URL as ProfileVisitorsAdapter
    private fun getCustomUrl(visitor: ProfileVisitorsResponse.Users): String {
        // With a null photo each part would render as "null", but this is only called when a photo
        // exists.
        val photo = visitor.user.photo
        return "https://images.example/r-${photo?.angle}.w-300.h-300.c-${photo?.coords?.x1},${photo?.coords?.y1},${photo?.coords?.x2},${photo?.coords?.y2}/_a1_/${photo?.url}"
    }

    fun setUsers(users: List<ProfileVisitorsResponse.Users>, unreadViews: Int) {
        // A copy, because the paging controller keeps adding to the list it posts.
        this.users = users.toList()
        this.unreadViews = unreadViews
        // Every cell is redrawn, not just changed ones, because a cell's alpha depends on
        // unreadViews even when its own visitor is unchanged.
        notifyDataSetChanged()
    }
}
