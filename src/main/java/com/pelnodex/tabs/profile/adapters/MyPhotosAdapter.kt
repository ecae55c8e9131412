package com.pelnodex.tabs.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelnodex.api.responses.Photo
import com.pelnodex.api.responses.PhotosItem
import com.pelnodex.databinding.MyPhotosCellBinding

/**
 * Tag that labels log output written from this file.
 */
private const val TAG = "MyPhotosAdapter"

/**
 * My photos grid: every photo plus one trailing empty slot. The main and delete marks pass the
 * photo id; a tap on a cell calls onAddPhotoClick with true for an empty slot, false for a photo.
 */
class MyPhotosAdapter(
    val onMakeMainClick: (Int) -> Unit,
    val onRemovePhotoClick: (Int) -> Unit,
    val onAddPhotoClick: (Boolean) -> Unit
) : RecyclerView.Adapter<MyPhotosAdapter.ViewHolder>() {

    class ViewHolder(val binding: MyPhotosCellBinding) : RecyclerView.ViewHolder(binding.root)

    // null stands for an empty slot.
    private var photos: List<PhotosItem?> = listOf(null)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(MyPhotosCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = photos.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = photos[position]
        val binding = holder.binding

        binding.deletePhotoImageView.isVisible = item != null
        binding.mainPhotoImageView.isVisible = item != null
        if (item == null) {
            Glide.with(binding.photoImageView).clear(binding.photoImageView)
        } else {
            // Selected marks the main photo, for a state-list drawable in the layout.
            binding.mainPhotoImageView.isSelected = item.photo.isMain
            Glide.with(binding.photoImageView).load(getCustomUrl(item.photo)).into(binding.photoImageView)
            binding.mainPhotoImageView.setOnClickListener { onMakeMainClick(item.id) }
            binding.deletePhotoImageView.setOnClickListener { onRemovePhotoClick(item.id) }
        }
        binding.myPhotosCard.setOnClickListener { onAddPhotoClick(item == null) }
    }

    private fun getCustomUrl(photo: Photo): String {
        return "https://images.example/r-${photo.angle}.w-300.h-300.c-${photo.coords.x1},${photo.coords.y1},${photo.coords.x2},${photo.coords.y2}/_a1_/${photo.url}"
    }

    fun setPhotos(photos: List<PhotosItem?>) {
        this.photos = photos.filterNotNull() + null
        notifyDataSetChanged()
    }
}
