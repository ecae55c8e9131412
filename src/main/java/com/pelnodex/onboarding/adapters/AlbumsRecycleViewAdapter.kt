package com.pelnodex.onboarding.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelnodex.databinding.SocialAlbumCellBinding
import com.pelnodex.onboarding.models.SocialAlbumModel

/**
 * Facebook albums; a tap passes the album's id (0 when it has none) to onAlbumClicked.
 */
class AlbumsRecycleViewAdapter(
    private val onAlbumClicked: (Long) -> Unit,
    private val context: Context,
    private val albums: MutableList<SocialAlbumModel>
) : RecyclerView.Adapter<AlbumsRecycleViewAdapter.ViewHolder>() {

    class ViewHolder(val binding: SocialAlbumCellBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(SocialAlbumCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = albums.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val album = albums[position]
        holder.binding.albumTitleTextView.text = album.name
        holder.binding.photosCountTextView.text = album.photoCount
        Glide.with(context)
            .load(album.imageURL)
            .apply(RequestOptions.centerCropTransform())
            .into(holder.binding.albumPhotoImageView)
        holder.itemView.setOnClickListener {
            onAlbumClicked(album.id ?: 0L)
        }
    }

    fun addAlbums(albums: List<SocialAlbumModel>) {
        val start = this.albums.size
        this.albums.addAll(albums)
        notifyItemRangeInserted(start, albums.size)
    }

    /**
     * Redraws an album already shown, after its cover URL arrived. The album is matched as the
     * same instance; one not added yet is skipped, as addAlbums will show its cover.
     */
    fun updateItem(album: SocialAlbumModel) {
        val index = albums.indexOfFirst { it === album }
        if (index >= 0) notifyItemChanged(index)
    }
}
