/*
 * Shows the user's Facebook albums in a list and opens a photos screen for the tapped album.
 * onCreateView starts loading. If no access token is cached, a Facebook login runs first, and its
 * result reaches the registered callback only because onActivityResult forwards it to
 * callbackManager. Fetching has two stages: one Graph request lists the albums, then each album
 * sends its own cover-photo request whose callback sets imageURL and refreshes that row. Both
 * stages report to the adapter built in onViewCreated, and calls made while it is null do nothing.
 */
package com.pelnodex.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.pelnodex.BasicFragment
import com.pelnodex.R
import com.pelnodex.databinding.FragmentAlbumBinding
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.onboarding.adapters.AlbumsRecycleViewAdapter
import com.pelnodex.onboarding.models.FacebookImageModel
import com.pelnodex.onboarding.models.SocialAlbumModel
import com.pelnodex.onboarding.models.SocialPhotoModel
import org.json.JSONException

class AlbumFragment : BasicFragment() {

    companion object {
        private const val TAG = "AlbumFragment"
    }

    private lateinit var binding: FragmentAlbumBinding
    /**
     * Receives activity results from onActivityResult and routes them to the login callback
     * registered in loadFacebookAlbums.
     */
    private val callbackManager = CallbackManager.Factory.create()
    /**
     * Created only in onViewCreated and only when an application context exists; every Graph
     * callback reaches it through safe calls.
     */
    private var adapter: AlbumsRecycleViewAdapter? = null

    //region Override methods

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAlbumBinding.inflate(inflater, container, false)
        loadFacebookAlbums()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.applicationContext?.let {context ->
            adapter = AlbumsRecycleViewAdapter(
                fun(id: Long) {
                    view.findNavController().navigate(R.id.action_albumFragment_to_facebookPhotosFragment2,
                    bundleOf("albumId" to id))
                },context, arrayListOf())
            binding.albumRecyclerView.layoutManager = LinearLayoutManager(context)
        }
        // Assigned outside the let block, so the list gets a null adapter if no context was
        // available.
        binding.albumRecyclerView.adapter = adapter

    }

    //endregion

    fun setupNavBar() {
        binding.toolbar.toolbarTitleTextView.text = getString(R.string.albums)

        binding.toolbar.toolbarBackButtonImageView.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    //region Override methods
    override fun onResume() {
        super.onResume()

        setupNavBar()
    }
    //endregion

    /**
     * Loads Facebook albums.
     */
    private fun loadFacebookAlbums() {
        LoggerLocal.d(TAG, "facebook:loadFacebookAlbums")

        // With a cached token the albums load at once; otherwise loading resumes only from
        // onSuccess, and cancel or error just log and leave the list empty.
        if (AccessToken.getCurrentAccessToken() != null) {
            getPhotosFromFb()
        } else {
            LoginManager.getInstance()?.logInWithReadPermissions(this, FACEBOOK_PERMISSIONS.toList())
            LoginManager.getInstance()?.registerCallback(
                callbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(loginResult: LoginResult) {
                        LoggerLocal.d(TAG, "facebook:onSuccess")

                        getPhotosFromFb()
                    }

                    override fun onCancel() {
                        LoggerLocal.d(TAG, "facebook:onCancel")
                    }

                    override fun onError(error: FacebookException) {
                        LoggerLocal.d(TAG, "facebook:onError", error)
                    }
                })
        }
    }

    /**
     * Gets Facebook photos.
     */
    private fun getPhotosFromFb() {
        LoggerLocal.d(TAG, "facebook:getPhotosFromFb")

        val bundle = Bundle()
        // Limits the response to these album fields; SocialAlbumModel is built from each returned
        // album object.
        bundle.putString("fields", "name,count,cover_photo")

        val request = GraphRequest(
            AccessToken.getCurrentAccessToken(),
            "/" + AccessToken.getCurrentAccessToken()?.userId + "/albums",
            bundle,
            HttpMethod.GET,
            GraphRequest.Callback { response ->
                try {
                    // A failed request (no network, expired token) has no JSON object and leaves
                    // the list empty.
                    val data = response.jsonObject?.getJSONArray("data") ?: return@Callback

                    val albums = ArrayList<SocialAlbumModel>()
                    // Each album is added without an image, and its cover request runs separately
                    // and updates the row later, so covers can arrive in any order.
                    for (i in 0 until data.length()) {
                        val album = SocialAlbumModel(data.getJSONObject(i))
                        loadCoverImage(album)
                        albums.add(album)
                    }

                    // Adds the whole batch in one call; only the albums in this response's data
                    // array are read.
                    adapter?.addAlbums(albums)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        )

        // Sends the request in the background; the callback runs when the response arrives.
        request.executeAsync()
    }

    /**
     * Looks up the album's cover photo by album.photoId, stores one image URL on the album object
     * itself and asks the adapter to redraw that item. A response without a JSON object leaves the
     * album without an image.
     */
    private fun loadCoverImage(album: SocialAlbumModel) {
        val bundle = Bundle()
        bundle.putString("fields", "images")

        val request = GraphRequest(
            AccessToken.getCurrentAccessToken(),
            "/" + album.photoId,
            bundle,
            HttpMethod.GET,
            GraphRequest.Callback { photo ->
                photo.jsonObject?.let {
                    // Built from the photo JSON, the album id (0 when null) and the preferred
                    // width; getCoverImageURL(600) then picks the URL that is stored.
                    val socialFacebookImageModel: FacebookImageModel = FacebookImageModel(
                        it, album.id ?: 0L, SocialPhotoModel.PREFERRED_IMAGE_WIDTH)
                    album.imageURL = socialFacebookImageModel.getCoverImageURL(600)
                    adapter?.updateItem(album)
                }
            }
        )
        request.executeAsync()
    }

    //region Override methods
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Login depends on this: without the forwarding, the callback registered in
        // loadFacebookAlbums never runs.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
    //endregion


}

/**
 * Read permissions requested at login when no token is cached; internal, so other code in the
 * module can use the same list.
 */
internal val FACEBOOK_PERMISSIONS = arrayOf(
    "public_profile",
    "email",
    "user_photos",
    "user_birthday",
    "user_gender"
)
