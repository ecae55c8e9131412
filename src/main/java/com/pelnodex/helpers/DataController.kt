package com.pelnodex.helpers

import android.app.Activity
import android.content.Intent
import com.pelnodex.api.Api
import com.pelnodex.api.responses.CurrentUserResponse
import com.pelnodex.api.responses.SocialLoginResponse
import com.pelnodex.login.LoginActivity

class DataController private constructor() {
    lateinit var currentUser: CurrentUserResponse
    var socialUser: SocialLoginResponse.CurrentUser? = null
    /**
     * Reading currentUser before it is assigned throws, so callers check this first.
     */
    val isUserInitialised: Boolean get() = this::currentUser.isInitialized

    /**
     * When no user is loaded, this logs out and opens LoginActivity, finishing the given activity
     * on either logout callback. The return value tells the caller to stop using the screen.
     */
    fun checkUserInitialized(activity: Activity): Boolean {
        return if (isUserInitialised) {
            true
        } else {
            Api.getInstance().logout({
                activity.startActivity(
                    Intent(activity, LoginActivity::class.java)
                )
                activity.finish()
            }, {
                activity.startActivity(
                    Intent(activity, LoginActivity::class.java)
                )
                activity.finish()
            })
            false
        }
    }

    companion object {
        /**
         * Created eagerly, so every caller shares one DataController.
         */
        private val instance = DataController()
        fun getInstance(): DataController {
            return instance
        }
    }
}
