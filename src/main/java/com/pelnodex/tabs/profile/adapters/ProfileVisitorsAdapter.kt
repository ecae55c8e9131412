/*
 * Shows profile visitors in a RecyclerView whose rows come from an AsyncListDiffer rather than
 * straight from a list field. setUsers keeps a full copy of the visitors and submits it to the
 * differ, and filterByName submits a name-matched subset of that copy, so each filter starts again
 * from the last full list. Each row loads a cropped photo or a placeholder chosen by sex, and
 * shows the name, age, a relative visit time and the view count. A tap passes that row's Users
 * object to onUserClicked.
 */
package com.pelnodex.tabs.profile.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pelnodex.R
import com.pelnodex.api.responses.ProfileVisitorsResponse
import com.pelnodex.databinding.ProfileVisitorsCellBinding
import com.pelnodex.helpers.LoggerLocal

private const val TAG = "ProfileVisitorsAdapter"

class ProfileVisitorsAdapter(
    val onUserClicked: (ProfileVisitorsResponse.Users) -> Unit
) :
    RecyclerView.Adapter<ProfileVisitorsAdapter.ViewHolder>() {

    class ViewHolder(
        val binding: ProfileVisitorsCellBinding
    ) : RecyclerView.ViewHolder(binding.root)


    /**
     * Unfiltered list from the last setUsers call; it stays empty until then, so an earlier
     * filterByName shows no rows.
     */
    private var users = ArrayList<ProfileVisitorsResponse.Users>()
    /**
     * Rows keep their identity by user id and are redrawn only when equals differs; submitList
     * computes the diff off the main thread and then sends the change events to this adapter.
     */
    private val differ = AsyncListDiffer(this, object :
        DiffUtil.ItemCallback<ProfileVisitorsResponse.Users>() {
        override fun areItemsTheSame(
            oldItem: ProfileVisitorsResponse.Users,
            newItem: ProfileVisitorsResponse.Users
        ): Boolean {
            return oldItem.user.id == newItem.user.id
        }

        override fun areContentsTheSame(
            oldItem: ProfileVisitorsResponse.Users,
            newItem: ProfileVisitorsResponse.Users
        ): Boolean {
            return oldItem == newItem
        }
    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ProfileVisitorsCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    private val secMillis = 1000
    private val minMillis = 1000 * 60
    private val hourMillis = minMillis * 60
    private val dayMillis = hourMillis * 24
    private val weekMillis = dayMillis * 7

    private fun convertLongToWords(timestamp: Long): String {
        var date = timestamp
        // Values below this bound are read as seconds, e.g. 1,700,000,000 becomes
        // 1,700,000,000,000 ms.
        if (date < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            date *= 1000
        }
        val now: Long = System.currentTimeMillis()
        // Future or non-positive times give empty text rather than a negative age.
        if (date > now || date <= 0) {
            return ""
        }
        val diff = now - date
        // The first matching bucket wins and integer division truncates, e.g. a diff of 12,600,000
        // ms (3.5 h) is past 90 minutes and below 24 h, so it prints 12,600,000 / 3,600,000 = "3h
        // ago".
        return when {
            diff < minMillis -> {
                "just now"
            }
            diff < 2 * minMillis -> {
                "a minute ago"
            }
            diff < 50 * minMillis -> {
                "${diff / minMillis} minutes ago"
            }
            diff < 90 * minMillis -> {
                "an hour ago"
            }
            diff < 24 * hourMillis -> {
                "${diff / hourMillis}h ago"
            }
            diff < 48 * hourMillis -> {
                "yesterday"
            }
            diff < 7 * dayMillis -> {
                "${diff / dayMillis}d ago"
            }
            // Older visits count whole weeks, e.g. 20 days gives "2w ago".
            diff > 7 * dayMillis -> {
                "${diff / weekMillis}w ago"
            }
            else -> {
                ""
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = differ.currentList[position]

        // Any sex value other than "female", including null, gets the man placeholder; the spinner
        // is hidden because no network load runs.
        if (user.user.photo == null) {
            if (user.user.sex == "female") {
                Glide.with(holder.binding.photoImageView).load(R.drawable.empty_photo_woman)
                    .into(holder.binding.photoImageView)
            } else {
                Glide.with(holder.binding.photoImageView).load(R.drawable.empty_photo_man)
                    .into(holder.binding.photoImageView)
            }
            holder.binding.profileVisitorsProgressBar.visibility = View.GONE
        } else {
            // A recycled holder may have hidden the spinner for a visitor without photo.
            holder.binding.profileVisitorsProgressBar.visibility = View.VISIBLE
            try {
                val imageUrl = getCustomUrl(user)
                // Both callbacks hide the spinner; returning false lets Glide still put the image
                // or its error drawable into the view.
                Glide.with(holder.binding.photoImageView).load(imageUrl)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            holder.binding.profileVisitorsProgressBar.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            holder.binding.profileVisitorsProgressBar.visibility = View.GONE
                            return false
                        }
                    }).into(holder.binding.photoImageView)
            } catch (e: Throwable) {
                LoggerLocal.e(TAG, e.toString())
            }
        }

        holder.binding.userNameTextView.text = "${user.user.name}, ${user.user.age}"

        // With a null viewedAt the text starts with a blank, e.g. " • 4".
        holder.binding.tripDateTextView.text =
            "${if (user.viewedAt != null) convertLongToWords(user.viewedAt) else ""} \u2022 ${user.viewCount}"
        // The listener is set again on every bind, so a recycled holder reports its current
        // visitor.
        holder.itemView.setOnClickListener {
            onUserClicked(user)
        }
    }

    /**
     * Called only when the photo is non-null, so the safe calls place real values into the 300x300
     * cropped URL.
     */
    private fun getCustomUrl(user: ProfileVisitorsResponse.Users): String {
        return "https://images.example/" +
                "r-${user.user.photo?.angle}.w-300.h-300." +
                "c-${user.user.photo?.coords?.x1},${user.user.photo?.coords?.y1},${user.user.photo?.coords?.x2},${user.user.photo?.coords?.y2}" +
                "/_a1_/${user.user.photo?.url}"
    }

    /**
     * The differ gets its own mutable copy, so clearing and refilling users never changes the list
     * it is displaying.
     */
    fun setUsers(users: List<ProfileVisitorsResponse.Users>) {
        this.users.clear()
        this.users.addAll(users)
        differ.submitList(users.toMutableList())
    }

    fun filterByName(query: String?) {
        // The match is case-insensitive and an empty query keeps every user; a null query turns
        // into the text "null".
        differ.submitList(users.filter { it.user.name.contains(query.toString(), true) }.toMutableList())
    }
}
