// Stand-in for the Facebook SDK's com.facebook.AccessToken (no Facebook app or servers here):
// the token of the one local identity that LoginManager signs in, kept in memory.
package com.facebook;

public class AccessToken {
    private static volatile AccessToken current;

    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
