/*
 * Profile fields for an edit; every field is nullable, languageIds starts as an empty list, and
 * location reuses MyProfileFragment.Location.
 */
package com.pelnodex.api.requests

import com.pelnodex.tabs.profile.MyProfileFragment
import java.util.ArrayList

class EditProfileRequest (
    val aboutMe: String?,
    val name: String?,
    val height: String?,
    val weight: String?,
    val eyes: String?,
    val hair: String?,
    val bday: String?,
    val nationalityId: Int?,
    val languageIds: ArrayList<Int>? = arrayListOf(),
    val isHidden: Boolean?,
    val location: MyProfileFragment.Location?,
)
