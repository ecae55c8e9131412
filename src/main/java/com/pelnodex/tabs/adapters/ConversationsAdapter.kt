package com.pelnodex.tabs.adapters

import android.graphics.Typeface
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
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.pelnodex.R
import com.pelnodex.api.responses.ConversationsResponse
import com.pelnodex.api.responses.GalleryResponse
import com.pelnodex.databinding.MessagesCellBinding
import com.pelnodex.helpers.convertToWords

/**
 * File-private log tag, so each adapter file can declare its own.
 */
private const val TAG = "ConversationsAdapter"

/**
 * Conversations list. The swipe-revealed buttons ignore or delete a conversation, a tap on the
 * row opens it, and the star passes the partner and the star's state before the tap.
 */
class ConversationsAdapter(
    val onIgnoreClicked: (ConversationsResponse.Users) -> Unit,
    val onDeleteClicked: (ConversationsResponse.Users) -> Unit,
    val onConversationClicked: (ConversationsResponse.Users) -> Unit,
    val onFavoriteClicked: (GalleryResponse.User, Boolean) -> Unit
) : RecyclerView.Adapter<ConversationsAdapter.ViewHolder>() {

    class ViewHolder(val binding: MessagesCellBinding) : RecyclerView.ViewHolder(binding.root)

    // Full list, so filterByName always filters from everything set.
    private var conversations: List<ConversationsResponse.Users> = emptyList()
    private var query: String? = null
    // Stars toggled here, by conversation id, since the response's flag cannot change.
    private val favorites = HashMap<Int, Boolean>()

    private val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<ConversationsResponse.Users>() {
        override fun areItemsTheSame(oldItem: ConversationsResponse.Users, newItem: ConversationsResponse.Users) =
            oldItem.id == newItem.id

        // The view model edits entries in place, so an unchanged-looking entry is still rebound.
        override fun areContentsTheSame(oldItem: ConversationsResponse.Users, newItem: ConversationsResponse.Users) =
            false
    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(MessagesCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val conversation = differ.currentList[position]
        val user = conversation.user
        val binding = holder.binding

        binding.userNameTextView.text = user.name
        binding.userMessageTextView.text = conversation.content
        binding.userMessageTextView.setTypeface(null, if (conversation.isUnread) Typeface.BOLD else Typeface.NORMAL)
        binding.timeAgoTextView.text = conversation.timeAgo.convertToWords(null)
        binding.activeUserImageView.isVisible = user.isOnline

        val showFavorite = { favorite: Boolean ->
            binding.favoriteUserImageView.setImageResource(if (favorite) R.drawable.ic_favorited_n else R.drawable.ic_favorite_n)
        }
        showFavorite(favorites[conversation.id] ?: conversation.isFavorited)
        // The icon flips before the request, as on the user profile screen.
        binding.favoriteUserImageView.setOnClickListener {
            val isFavorite = favorites[conversation.id] ?: conversation.isFavorited
            favorites[conversation.id] = !isFavorite
            showFavorite(!isFavorite)
            onFavoriteClicked(user, isFavorite)
        }

        // Any sex other than "female" gets the male placeholders.
        val placeholder = if (user.sex == "female") {
            if (user.isHidden) R.drawable.hidden_photo_woman else R.drawable.empty_photo_woman
        } else {
            if (user.isHidden) R.drawable.hidden_photo_man else R.drawable.empty_photo_man
        }
        if (user.photo == null) {
            Glide.with(binding.userImageView).load(placeholder)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.userImageView)
            binding.conversationsProgressBar.isVisible = false
        } else {
            binding.conversationsProgressBar.isVisible = true
            Glide.with(binding.userImageView)
                .load(getCustomUrl(user))
                .error(placeholder)
                .apply(RequestOptions.circleCropTransform())
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        binding.conversationsProgressBar.isVisible = false
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        binding.conversationsProgressBar.isVisible = false
                        return false
                    }
                })
                .into(binding.userImageView)
        }

        binding.ignoreTextView.setOnClickListener { onIgnoreClicked(conversation) }
        binding.deleteTextView.setOnClickListener { onDeleteClicked(conversation) }
        // The surface is the swipe layout's last child; a tap on it opens the conversation.
        binding.swipe.surfaceView?.setOnClickListener { onConversationClicked(conversation) }
    }

    private fun getCustomUrl(user: GalleryResponse.User): String {
        return "https://images.example/r-${user.photo?.angle}.w-300.h-300.c-${user.photo?.coords?.x1},${user.photo?.coords?.y1},${user.photo?.coords?.x2},${user.photo?.coords?.y2}/_a1_/${user.photo?.url}"
    }

    fun setConversations(conversations: List<ConversationsResponse.Users>) {
        // A copy, because the view model keeps editing the list it hands over.
        this.conversations = conversations.toList()
        filterByName(query)
    }

    fun filterByName(query: String?) {
        // Case-insensitive substring match on the partner's name; null or empty keeps all.
        this.query = query
        differ.submitList(conversations.filter { it.user.name.contains(query.orEmpty(), true) })
    }
}
