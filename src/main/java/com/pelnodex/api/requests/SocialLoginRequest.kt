/*
 * Carries one accessToken whose JSON name is fixed by SerializedName.
 */
package com.pelnodex.api.requests

import com.google.gson.annotations.SerializedName

class SocialLoginRequest(
    @SerializedName("accessToken") val accessToken: String = ""
)
