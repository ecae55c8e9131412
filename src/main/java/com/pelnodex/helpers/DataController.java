/*
 * Holds the signed-in user for the whole process in one instance: currentUser from the
 * current-user response and socialUser from a social login, both null until set.
 * checkUserInitialized guards screens that need currentUser; when it is unset, it asks the API to
 * log out, and either outcome opens LoginActivity and finishes the given activity, while the
 * method returns false so the caller can stop.
 */
package com.pelnodex.helpers;

import android.app.Activity;
import android.content.Intent;

import com.pelnodex.api.Api;
import com.pelnodex.api.responses.CurrentUserResponse;
import com.pelnodex.api.responses.SocialLoginResponse;
import com.pelnodex.login.LoginActivity;

import kotlin.Unit;

/**
 * Written in Java so that its callers' Java-accessor and property forms both resolve.
 */
public class DataController {
    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    public static final DataController instance = new DataController();

    public static DataController getInstance() {
        return instance;
    }

    private CurrentUserResponse currentUser;
    private SocialLoginResponse.CurrentUser socialUser;

    private DataController() {
    }

    public CurrentUserResponse getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(CurrentUserResponse currentUser) {
        this.currentUser = currentUser;
    }

    public SocialLoginResponse.CurrentUser getSocialUser() {
        return socialUser;
    }

    public void setSocialUser(SocialLoginResponse.CurrentUser socialUser) {
        this.socialUser = socialUser;
    }

    /**
     * Reading currentUser before it is assigned gives null, so callers check this first.
     */
    public boolean isUserInitialised() {
        return currentUser != null;
    }

    public boolean checkUserInitialized(Activity activity) {
        if (isUserInitialised()) {
            return true;
        }
        // The success and error callbacks do the same thing, so even a failed logout sends the
        // user back to sign in.
        Api.getInstance().logout(response -> {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
            // The callbacks return Unit.INSTANCE because the API takes Kotlin functions that
            // return Unit.
            return Unit.INSTANCE;
        }, error -> {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
            return Unit.INSTANCE;
        });
        return false;
    }
}
