/*
 * Lets the user pick one of their Facebook photo albums. When the view is created, it either
 * requests the user's albums from the Graph API or, if there is no access token, starts a Facebook
 * login whose success callback makes that request. Each album in the response becomes a
 * SocialAlbumModel, and a second request per album fetches its cover. The adapter gets the whole
 * list first and then one update per cover as each arrives. Tapping an album navigates to the
 * photos screen with that album's id.
 */
package com.pelnodex.tabs.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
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
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.databinding.FragmentAlbumBinding
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.onboarding.adapters.AlbumsRecycleViewAdapter
import com.pelnodex.onboarding.models.FacebookImageModel
import com.pelnodex.onboarding.models.SocialAlbumModel
import org.json.JSONException

private val TAG = "ProfileAlbumFragment"

class ProfileAlbumFragment : Fragment() {

    private lateinit var binding: FragmentAlbumBinding
    /**
     * Shared by every registerCallback call here; login callbacks only run once onActivityResult
     * feeds results into it.
     */
    private var callbackManager: CallbackManager = CallbackManager.Factory.create()
    private var adapter: AlbumsRecycleViewAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,): View? {
        binding = FragmentAlbumBinding.inflate(inflater, container, false)
        // This runs each time the view is created, so coming back from the photos screen reloads
        // the albums; the login flow starts only while there is no token.
        loadFacebookAlbums()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.applicationContext?.let {
            adapter = AlbumsRecycleViewAdapter(
                { albumId: Long ->
                    if (view.findNavController().currentDestination?.id == R.id.profileAlbumFragment)
                        view.findNavController().navigate(
                            R.id.action_profileAlbumFragment_to_profileFacebookPhotosFragment,
                            bundleOf("albumId" to albumId)
                        )
                }, it, mutableListOf()
            )
            binding.albumRecyclerView.layoutManager =
                LinearLayoutManager(it)
        }
        // With no activity, the adapter keeps its previous value, which is null on the first view,
        // so the list stays empty.
        binding.albumRecyclerView.adapter = adapter
    }

    fun setupNavBar() {
        with(binding) {
            toolbar.toolbarTitleTextView.text = getString(R.string.albums)
            toolbar.toolbarBackButtonImageView.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setupNavBar()
        (activity as? MainActivity)?.hideToolbar()
    }

    private fun loginWithFacebook(fragment: Fragment) {
        LoginManager.getInstance()?.logInWithReadPermissions(fragment, FACEBOOK_PERMISSIONS.asList())
        LoginManager.getInstance()?.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    loadFacebookAlbums()
                }

                override fun onCancel() {}

                override fun onError(error: FacebookException) {
                    LoggerLocal.d(TAG, "facebook:onError", error)
                }
            })
    }

    private fun loadFacebookAlbums() {
        LoggerLocal.d(TAG, "facebook:loadFacebookAlbums")
        // With a current token the albums are requested directly. Otherwise login is started,
        // and its own callback fetches the photos.
        if (AccessToken.getCurrentAccessToken() != null) {
            getPhotosFromFb()
        } else {
            // The login result comes back through onActivityResult. A new callback is registered
            // each time this branch runs.
            LoginManager.getInstance()?.logInWithReadPermissions(this, FACEBOOK_PERMISSIONS.asList())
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
                }
            )
        }
    }

    private fun getPhotosFromFb() {
        val bundle = Bundle()
        bundle.putString("fields", "name,count,cover_photo")
        val request = GraphRequest(
            AccessToken.getCurrentAccessToken(),
            "/" + AccessToken.getCurrentAccessToken()?.userId + "/albums",
            bundle,
            HttpMethod.GET,
            { response ->
                try {
                    // A failed request (network, expired token) has no JSON body: nothing to show.
                    val jsonObject = response.jsonObject ?: return@GraphRequest
                    val jsonArray = jsonObject.getJSONArray("data")
                    val modelsList: MutableList<SocialAlbumModel> = ArrayList()
                    for (i in 0 until jsonArray.length()) {
                        val albumObject = jsonArray.getJSONObject(i)
                        // first step - grab album coverPhotoId
                        val model = SocialAlbumModel(albumObject)
                        // The cover request starts before the model reaches the adapter. Its
                        // response later changes this same model object and asks the adapter to
                        // redraw it.
                        loadCoverImage(model)
                        modelsList.add(model)
                    }
                    // If the adapter has not been created yet, the safe call drops the whole list.
                    adapter?.addAlbums(modelsList)
                } catch (e: JSONException) {
                    // A JSON error stops the loop before addAlbums, so one malformed entry means
                    // no albums from this response are shown.
                    e.printStackTrace()
                }
            }
        )
        request.executeAsync()
    }

    private fun loadCoverImage(album: SocialAlbumModel) {
        val bundle = Bundle()
        bundle.putString("fields", "images")
        GraphRequest(
            AccessToken.getCurrentAccessToken(),
            "/" + album.photoId, bundle, HttpMethod.GET,
            { response ->
                if (response.jsonObject != null) {
                    val imageObject = response.jsonObject
                    // An album without an id gets 0 here.
                    val albumId = album.id ?: 0L
                    val imageModel = FacebookImageModel(imageObject!!, albumId, 300)
                    // Only runs when the response has a JSON body; otherwise the album keeps no
                    // cover URL.
                    album.imageURL = imageModel.getCoverImageURL(600)
                    adapter?.updateItem(album)
                }
            }
        ).executeAsync()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards activity results to the CallbackManager, which is how a login started here
        // reports success, cancel or error.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

}


/**
 * The read permissions both login paths ask for. Because the list is internal, other files in the
 * module can use the same set.
 */
internal val FACEBOOK_PERMISSIONS = arrayOf(
    "public_profile",
    "email",
    "user_photos",
    "user_birthday",
    "user_gender"
)
