/*
 * Shows the photos of one Facebook album in a three-column grid and hands the tapped photo back to
 * the activity. The album id comes from the arguments, and one Graph API request lists that
 * album's photos. Each entry becomes a FacebookImageModel, added to the adapter one at a time. A
 * tap passes the album id, photo id and URL to the activity when it is a PhotoUploadDataCollector,
 * then pops back to myPhotosFragment.
 */
package com.pelnodex.tabs.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.pelnodex.R
import com.pelnodex.databinding.FragmentFbPhotosBinding
import com.pelnodex.helpers.PhotoUploadDataCollector
import com.pelnodex.onboarding.models.FacebookImageModel
import com.pelnodex.onboarding.models.FacebookPhotoSelectionResult
import com.pelnodex.tabs.profile.adapters.ProfilePhotosRecyclerViewAdapter
import org.json.JSONArray
import org.json.JSONException

private const val TAG = "FacebookPhotosFragment"

class ProfileFacebookPhotosFragment : Fragment() {

    private lateinit var binding: FragmentFbPhotosBinding
    private var albumId: Long = 0
    private var adapter: ProfilePhotosRecyclerViewAdapter? = null


    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?) : View? {
        binding = FragmentFbPhotosBinding.inflate(inflater, container, false)
        // Without arguments the id is 0, and Bundle.getLong also returns 0 for a missing key;
        // either way the request asks for "/0/photos".
        albumId = arguments?.getLong("albumId") ?: 0
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request starts before the adapter exists. Because it is asynchronous and addPhoto
        // goes through a safe call, photos that arrive while the adapter is still null are
        // skipped.
        loadFacebookAlbumsPhotos()
        adapter = activity?.let {
            ProfilePhotosRecyclerViewAdapter(
                photoArrayList = mutableListOf(),
                onClickHandler = object : OnClickHandler {
                    override fun handle(albumsId: Long, photoId: Long, url: String?) {
                        //Send data back and return to MyPhotosFragment
                        (activity as? PhotoUploadDataCollector)?.uploadPhotoFromFb(
                            FacebookPhotoSelectionResult(albumsId, photoId, url)
                        )
                        // Removes every destination above myPhotosFragment; passing false keeps
                        // myPhotosFragment itself on the stack, now on top.
                        binding.root.findNavController()
                            .popBackStack(R.id.myPhotosFragment, false)
                    }
                }
            )
        }
        binding.fbPhotosRecyclerView.adapter = adapter
        // Three columns, so seven photos fill three rows, with one photo in the last row.
        binding.fbPhotosRecyclerView.layoutManager = GridLayoutManager(activity, 3)
    }

    fun setupNavBar() {
        binding.toolbar.toolbarTitleTextView.text = getString(R.string.photos)
        binding.toolbar.toolbarBackButtonImageView.setOnClickListener { activity?.onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        setupNavBar()
    }

    interface OnClickHandler {
        fun handle(albumsId: Long, photoId: Long, url: String?)
    }

    private fun loadFacebookAlbumsPhotos() {
        val bundle = Bundle()
        bundle.putString("fields", "images")
        GraphRequest(
            AccessToken.getCurrentAccessToken(),
            "/$albumId/photos",
            bundle,
            HttpMethod.GET,
            { response ->
                try {
                    // A failed request (network, expired token) has no JSON body: nothing to show.
                    val jsonObject = response.jsonObject ?: return@GraphRequest
                    val images = jsonObject.getJSONArray("data")
                    getFacebookPhotos(images)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        ).executeAsync()
    }

    private fun getFacebookPhotos(images: JSONArray) {
        for (position in 0 until images.length()) {
            // Each entry has its own try, so a malformed photo is skipped while the rest are still
            // added.
            try {
                val photoObject = images.getJSONObject(position)
                val photoModel = FacebookImageModel(photoObject, albumId, 300)
                adapter?.addPhoto(photoModel)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

}
