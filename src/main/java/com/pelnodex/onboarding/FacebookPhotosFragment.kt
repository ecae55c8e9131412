/*
 * Shows the photos of one Facebook album in a three-column grid and hands the chosen photo to the
 * onboarding flow. The album ID comes from the fragment arguments. A Graph API request for the
 * album's photos runs asynchronously, and each returned entry becomes a model added to the
 * adapter. Tapping a photo passes its album ID, photo ID and URL to the host activity and returns
 * to the upload-photo screen.
 */
package com.pelnodex.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.pelnodex.BasicFragment
import com.pelnodex.R
import com.pelnodex.databinding.FragmentFbPhotosBinding
import com.pelnodex.onboarding.adapters.PhotosRecyclerViewAdapter
import com.pelnodex.onboarding.contracts.OnboardingDataCollector
import com.pelnodex.onboarding.models.FacebookImageModel
import com.pelnodex.onboarding.models.FacebookPhotoSelectionResult
import com.pelnodex.onboarding.models.SocialPhotoModel
import org.json.JSONArray
import org.json.JSONException

private const val TAG = "FacebookPhotosFragment"

class FacebookPhotosFragment : BasicFragment() {

    private lateinit var binding: FragmentFbPhotosBinding
    private var albumId: Long = 0L;
    private var adapter: PhotosRecyclerViewAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFbPhotosBinding.inflate(inflater, container, false)
        // A missing arguments bundle or an absent key both give 0, and that value is then used in
        // the request path.
        albumId = arguments?.getLong("albumId") ?: 0;
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request starts before the adapter is assigned. getFacebookPhotos reads the adapter
        // field only when the response arrives, and any photos that arrive while it is null are
        // dropped.
        loadFacebookAlbumsPhotos()

        // Without an attached activity no adapter is created, so the grid stays empty.
        adapter =
            if (this.activity == null) null else PhotosRecyclerViewAdapter(
                ArrayList(),
                object : OnClickHandler {
                    override fun handle(albumsId: Long, photoId: Long, url: String) {
                        (activity as? OnboardingDataCollector)?.uploadPhotoFromFb(
                            FacebookPhotoSelectionResult(
                                albumsId,
                                photoId,
                                url
                            )
                        )

                        val navController = binding.root.findNavController()
                        // Pops the entries above onboardingUploadPhotoFragment but keeps that
                        // fragment, so it becomes the current screen.
                        navController.popBackStack(R.id.onboardingUploadPhotoFragment, false)
                    }
                })

        binding.fbPhotosRecyclerView.adapter = adapter;
        binding.fbPhotosRecyclerView.layoutManager = GridLayoutManager(activity, 3)
    }


    /**
     * Runs on every resume. Tapping the toolbar title acts as a back press.
     */
    fun setupNavBar() {
        binding.toolbar.toolbarTitleTextView.text = getString(R.string.photos);

        binding.toolbar.toolbarTitleTextView.setOnClickListener {
            activity?.onBackPressed()
        }

    }

    override fun onResume() {
        super.onResume()
        setupNavBar()
    }

    private fun loadFacebookAlbumsPhotos() {
        val parameters = Bundle()
        // Asks Graph only for the images field of each photo in the album.
        parameters.putString("fields", "images")
        val accessToken = AccessToken.getCurrentAccessToken()


        GraphRequest(accessToken, "/$albumId/photos", parameters, HttpMethod.GET) { response ->
            try {
                val json = response.jsonObject
                // A failed request (no network, expired token) has no JSON body and leaves the grid
                // empty.
                val photosArray = json?.getJSONArray("data") ?: return@GraphRequest
                getFacebookPhotos(photosArray)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }.executeAsync()
    }

    private fun getFacebookPhotos(images: JSONArray) {
        // Each entry is parsed in its own try block, so a malformed item is skipped and the
        // remaining items are still added.
        for (i in 0 until images.length()) {
            try {

                val img = images.getJSONObject(i)
                // The model is built from the raw JSON entry, the album ID and the preferred width
                // from SocialPhotoModel.
                val photo = FacebookImageModel(img, albumId, SocialPhotoModel.PREFERRED_IMAGE_WIDTH)
                adapter?.addPhoto(photo)


            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Called by the adapter when a photo is tapped, with the album ID, photo ID and image URL of
     * that photo.
     */
    interface OnClickHandler {
        fun handle(albumsId: Long, photoId: Long, url: String)
    }
}
