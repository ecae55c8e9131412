package com.pelnodex.tabs.userprofile

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pelnodex.BasicFragment
import com.pelnodex.MainActivity
import com.pelnodex.api.responses.Photo
import com.pelnodex.databinding.FragmentFullScreenPhotoBinding
import com.pelnodex.databinding.FullScreenSliderBinding

/**
 * Another user's photos full screen, one full_screen_slider page each, opened at the tapped one.
 * Everything comes from the arguments ("images", "id"), so a fragment restored after the activity
 * saved its state builds the same pages again.
 */
class UserPhotoFullScreenFragment : BasicFragment() {
    private lateinit var binding: FragmentFullScreenPhotoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFullScreenPhotoBinding.inflate(inflater, container, false)
        // The argument list may come back as any List (as put, or read back from a parcel).
        val images = (arguments?.get("images") as? List<*>)?.filterIsInstance<Photo>() ?: listOf()
        // fragment_full_screen_photo is only its root, so the pager is added here.
        val viewPager = ViewPager(inflater.context)
        (binding.root as ViewGroup).addView(viewPager,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        viewPager.adapter = FullScreenPhotosAdapter(images)
        viewPager.currentItem = arguments?.getInt("id") ?: 0
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.hideToolbar()
        (activity as? MainActivity)?.hideBottomNav()
    }

    private class FullScreenPhotosAdapter(private val photos: List<Photo>) : PagerAdapter() {

        // The same 800x800 crop as the profile's slider (UserPhotoSliderImageAdapter).
        private fun getCustomUrl(photo: Photo): String =
            "https://cdn.example/r-${photo.angle ?: 0}.w-800.h-800.c-${photo.coords.x1},${photo.coords.y1},${photo.coords.x2},${photo.coords.y2}/_a1_/${photo.url}"

        override fun getCount(): Int = photos.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val slide = FullScreenSliderBinding.inflate(LayoutInflater.from(container.context), container, false)
            Glide.with(slide.fullImage)
                .load(getCustomUrl(photos[position]))
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                        slide.userFullPhotoProgressBar.visibility = View.GONE
                        return false
                    }
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        slide.userFullPhotoProgressBar.visibility = View.GONE
                        return false
                    }
                })
                .into(slide.fullImage)
            container.addView(slide.root)
            return slide.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
