/*
 * Builds a swipeable full-screen viewer in code: a ViewPager is added to the inflated root. Its
 * adapter inflates one slider page per attachment and loads that page's image with Glide.
 * Arguments are read only in onCreateView, so the list and the start page come from the bundle the
 * fragment was given.
 */
package com.pelnodex.tabs.conversations

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pelnodex.api.responses.AttachmentsResponse
import com.pelnodex.databinding.FragmentFullScreenPhotoBinding
import com.pelnodex.databinding.FullScreenSliderBinding

/**
 * Shows the chat attachments full screen, one page each, opened at "current". Arguments (see
 * ConversationFragment): "attachments" the list, "current" the tapped index.
 */
class AttachmentFullScreenFragment : Fragment() {

    private lateinit var binding: FragmentFullScreenPhotoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFullScreenPhotoBinding.inflate(inflater, container, false)

        // A missing or wrongly typed "attachments" argument yields an empty list, so the pager
        // shows no pages instead of failing.
        @Suppress("UNCHECKED_CAST")
        val attachments = arguments?.getSerializable("attachments") as? List<AttachmentsResponse> ?: emptyList()
        val viewPager = ViewPager(inflater.context)
        // A generated id gives the pager an id like views inflated from a layout; views without an
        // id don't save or restore their state.
        viewPager.id = View.generateViewId()
        (binding.root as ViewGroup).addView(
            viewPager,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        viewPager.adapter = AttachmentsPagerAdapter(attachments)
        // Bundle.getInt gives 0 for a missing "current"; the elvis only covers missing arguments.
        // ViewPager clamps an index past the end to the last page.
        viewPager.currentItem = arguments?.getInt("current") ?: 0
        return binding.root
    }

    private class AttachmentsPagerAdapter(private val attachments: List<AttachmentsResponse>) : PagerAdapter() {

        // Same address rule as the chat cells: relative urls go to the attachments host.
        private fun getUrlWithAddress(url: String): String {
            return if (url.startsWith("https://attachments.example")) {
                url.replace("{type}", "")
            } else {
                "https://attachments.example" + url.replace("{type}", "")
            }
        }

        override fun getCount(): Int = attachments.size

        /**
         * instantiateItem returns the page's root view as its key, so a view matches its key only
         * by identity.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflated without attaching and added below, so the same root view is both the page
            // and its key.
            val binding = FullScreenSliderBinding.inflate(LayoutInflater.from(container.context), container, false)
            Glide.with(binding.fullImage)
                .load(getUrlWithAddress(attachments[position].imgUrl))
                .listener(object : RequestListener<Drawable?> {
                    // The progress bar is hidden on failure as well as on success, so a failed
                    // load doesn't spin forever; returning false keeps Glide's own handling.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                        binding.userFullPhotoProgressBar.visibility = View.GONE
                        return false
                    }
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        binding.userFullPhotoProgressBar.visibility = View.GONE
                        return false
                    }
                })
                .into(binding.fullImage)
            container.addView(binding.root)
            return binding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The key is the root view from instantiateItem, so removing it drops the page.
            container.removeView(`object` as View)
        }
    }
}
