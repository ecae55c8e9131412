/*
 * Carries one boolean, isDeleted, reporting a photo deletion result.
 */
package com.pelnodex.api.responses

class MyPhotoDeletedResponse(val isDeleted: Boolean)
