/*
 * Gallery search filters, each null by default, plus a loadedUserIds list that starts empty.
 */
package com.pelnodex.api.requests

import java.util.ArrayList

class GalleryRequest(
    val ageLower: Int? = null,
    val ageUpper: Int? = null,
    val language: Int? = null,
    val locationId: String? = null,
    val locationSearchType: String? = null,
    val locationType: String? = null,
    val sex: String? = null,
    val loadedUserIds: ArrayList<Int> = arrayListOf()
)
