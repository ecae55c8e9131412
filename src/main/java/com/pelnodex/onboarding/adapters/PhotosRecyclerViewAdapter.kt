/*
 * Shows photos from a list the caller owns, loading each cell's preview center-cropped with Glide.
 * addPhoto appends to that same list and inserts a single row, so photos can arrive one at a time.
 */
package com.pelnodex.onboarding.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelnodex.databinding.SocialPhotoCellBinding
import com.pelnodex.onboarding.FacebookPhotosFragment
import com.pelnodex.onboarding.models.FacebookImageModel

/**
 * Facebook album photos during onboarding; a tap hands the photo's album id, id and full-size URL
 * to onClickHandler.
 */
class PhotosRecyclerViewAdapter(
    private val photos: ArrayList<FacebookImageModel>,
    private val onClickHandler: FacebookPhotosFragment.OnClickHandler
) : RecyclerView.Adapter<PhotosRecyclerViewAdapter.ViewHolder>() {

    class ViewHolder(val binding: SocialPhotoCellBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(SocialPhotoCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = photos.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val photo = photos[position]
        // Glide.with on the image view ties the request to that view, so a recycled cell's new
        // load replaces its previous one.
        Glide.with(holder.binding.socialPhotoImageView)
            .load(photo.lowResolutionImageURL)
            .apply(RequestOptions.centerCropTransform())
            .into(holder.binding.socialPhotoImageView)
        holder.binding.socialPhotoLayout.setOnClickListener {
            // The widest size is uploaded; without sizes the preview URL is used.
            onClickHandler.handle(photo.getAlbumId(), photo.id, photo.highImageURL ?: photo.lowResolutionImageURL)
        }
    }

    fun addPhoto(photo: FacebookImageModel) {
        // The list is the caller's own instance, not a copy, so the caller sees the added photo
        // too.
        photos.add(photo)
        // The new photo is the last item: with 4 photos before the add, it is inserted at index 4.
        notifyItemInserted(photos.size - 1)
    }
}
