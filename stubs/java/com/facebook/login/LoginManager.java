// Stand-in for the Facebook SDK's com.facebook.login.LoginManager (no Facebook app or servers
// here). Login signs in the one local identity: POST <graph>/login on the stub server (see
// GraphRequest), which answers {"access_token": ..., "user_id": ...}. That becomes the current
// AccessToken and the last registered callback gets onSuccess on the main thread; any failure
// gives onError. The permissions are not sent.
package com.facebook.login;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

import org.json.JSONObject;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private volatile FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager,
            FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        new GraphRequest(null, "login", null, HttpMethod.POST, response -> {
            // Read at delivery, so a callback registered just after this call still gets it.
            FacebookCallback<LoginResult> target = callback;
            JSONObject json = response.getJSONObject();
            String token = json == null ? null : json.optString("access_token", null);
            String userId = json == null ? null : json.optString("user_id", null);
            if (token == null || userId == null) {
                if (target != null) target.onError(new FacebookException("Facebook login failed"));
                return;
            }
            AccessToken accessToken = new AccessToken(token, userId);
            AccessToken.setCurrentAccessToken(accessToken);
            if (target != null) target.onSuccess(new LoginResult(accessToken));
        }).executeAsync();
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
