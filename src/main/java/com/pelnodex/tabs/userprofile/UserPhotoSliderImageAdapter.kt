/*
 * Builds a ViewPager page for each photo in the photos list, loading each through Glide from a CDN
 * URL that encodes the photo's rotation, a fixed 800 by 800 size and its crop rectangle. Each
 * page's inflated root view is both the view added to the container and the key object the pager
 * tracks, which is how isViewFromObject and destroyItem match them. Tapping a page opens the
 * full-screen viewer with the whole list and the tapped position. The adapter keeps no pager state
 * to save or restore.
 */
package com.pelnodex.tabs.userprofile

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.pelnodex.R
import com.pelnodex.api.responses.Photo
import com.pelnodex.api.responses.Photos
import com.pelnodex.databinding.SliderBinding

class UserPhotoSliderImageAdapter(
        private val context: Context,
        private val photos: Photos
) :
        PagerAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * The rotation segment uses the photo's angle, or 0 when it is null, so an angle of 90 gives
     * "r-90" and a null angle gives "r-0". Any exception while building the URL, including from
     * converting the angle, makes this return an empty string instead.
     */
    private fun getCustomUrl(photo: Photo): String {
        return try {
            if (photo.angle != null) {
                val angle = photo.angle.toInt()
                "https://cdn.example/r-${photo.angle}.w-800.h-800.c-${photo.coords.x1},${photo.coords.y1},${photo.coords.x2},${photo.coords.y2}/_a1_/${photo.url}"
            } else {
                "https://cdn.example/r-0.w-800.h-800.c-${photo.coords.x1},${photo.coords.y1},${photo.coords.x2},${photo.coords.y2}/_a1_/${photo.url}"
            }
        } catch (e: Exception) {
            ""
        }
    }

    override fun getCount(): Int {
        return photos.list.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page's root view as its key, so identity comparison is
        // enough here.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = SliderBinding.inflate(inflater, container, false)
        binding.image.setOnClickListener {
            // Navigating only from the profile destination keeps a second tap from firing the
            // action while another screen is already showing. The action exists only there.
            if (container.findNavController().currentDestination?.id == R.id.userProfileFragment) {
                container.findNavController().navigate(R.id.action_userProfileFragment_to_userPhotoFullScreenFragment,
                        bundleOf("images" to photos.list, "id" to position))
            }
        }

        Glide.with(context)
                .load(getCustomUrl(photos.list[position]))
                .apply(RequestOptions.centerCropTransform())
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                        binding.userPhotoProgressBar.visibility = View.GONE
                        // Returning false lets Glide still apply its own failure handling to the
                        // target. The spinner is hidden on failure as well as on success.
                        return false
                    }
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        binding.userPhotoProgressBar.visibility = View.GONE
                        return false
                    }
                })
                .into(binding.image)
        // Index 0 puts the new page first among the container's children. The pager positions
        // pages itself, so child order does not decide layout.
        container.addView(binding.root, 0)
        return binding.root
    }
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    override fun saveState(): Parcelable? {
        return null
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key object is the root view returned by instantiateItem, so the cast holds for every
        // page this adapter created.
        container.removeView(`object` as View)
    }
}
