/*
 * Shows a photo list owned by the caller as center-cropped thumbnails, loaded with Glide from each
 * photo's low-resolution URL, while a tap passes on the high-resolution URL. addPhoto appends to
 * that same mutable list and announces only the new last position, so photos can arrive one at a
 * time.
 */
package com.pelnodex.tabs.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelnodex.databinding.SocialPhotoCellBinding
import com.pelnodex.onboarding.models.SocialPhotoModel
import com.pelnodex.tabs.profile.ProfileFacebookPhotosFragment

/**
 * Facebook album photos for My photos; a tap hands the photo's album id, id and full-size URL to
 * onClickHandler.
 */
class ProfilePhotosRecyclerViewAdapter(
    private val photoArrayList: MutableList<SocialPhotoModel>,
    private val onClickHandler: ProfileFacebookPhotosFragment.OnClickHandler
) : RecyclerView.Adapter<ProfilePhotosRecyclerViewAdapter.ViewHolder>() {

    class ViewHolder(val binding: SocialPhotoCellBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(SocialPhotoCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = photoArrayList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val photo = photoArrayList[position]
        // Loading into the ImageView replaces any earlier request for that view, so a recycled
        // cell does not end up showing an older photo.
        Glide.with(holder.binding.socialPhotoImageView)
            .load(photo.lowResolutionImageURL)
            .apply(RequestOptions.centerCropTransform())
            .into(holder.binding.socialPhotoImageView)
        holder.binding.socialPhotoLayout.setOnClickListener {
            onClickHandler.handle(photo.albumId, photo.id, photo.highImageURL)
        }
    }

    fun addPhoto(photo: SocialPhotoModel) {
        photoArrayList.add(photo)
        // The list is shared with the caller, so additions made directly to it, without this
        // method, are not announced to the RecyclerView.
        notifyItemInserted(photoArrayList.size - 1)
    }
}
