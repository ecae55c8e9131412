/*
 * Parses one Facebook photo JSON object into its id and a list of renditions with width, height
 * and source URL, sorted widest first. The high-resolution URL is the first rendition, and the
 * low-resolution URL is the rendition nearest the preferred width.
 */
package com.pelnodex.onboarding.models

import org.json.JSONException
import org.json.JSONObject
import kotlin.math.abs

class FacebookImageModel(jsonObject: JSONObject,private var albumId:Long, private val preferredWidth:Int) : SocialPhotoModel() {

    private val images = ArrayList<SingleSizeImage>()
    companion object{
        const val TAG = "FBImageModel"
    }

    private inner class SingleSizeImage(var width:Int,var height:Int,var sourceURL:String){
        override fun toString(): String {
            return "width: $width height: $height"
        }
    }

    override fun getAlbumId(): Long = albumId

    fun setAlbumId(albumId: Long){
        this.albumId = albumId
    }

    override fun getHighImageURL(): String? {
        if(images.isEmpty()) return null
        return images[0].sourceURL
    }

    override fun getLowResolutionImageURL(): String = getCoverImageURL(preferredWidth)

    // Images are sorted by descending width; picks the one closest to the requested width
    fun getCoverImageURL(width: Int):String {
        // The sentinel's empty URL is returned when there are no renditions. Walking from widest
        // to narrowest, the first narrower rendition is compared with the one before it. For
        // example, widths 1080, 720 and 480 with a request of 600 give a tie of 120, so 720 is
        // kept.
        var controlImage = SingleSizeImage(Int.MIN_VALUE,Int.MIN_VALUE,"")
        images.forEach { image ->
            if(image.width < width) return if(abs(controlImage.width-width)>abs(image.width-width)) image.sourceURL else controlImage.sourceURL
            controlImage = image
        }
        // Reached when no rendition is narrower than requested, so the narrowest one is returned.
        return controlImage.sourceURL
    }

    init {
        try {
            val id = jsonObject.getLong("id")
            setId(id)
            val jsonArray = jsonObject.getJSONArray("images")
            for (i in 0 until jsonArray.length()){
                val image = jsonArray.getJSONObject(i)
                val sourceURL = image.getString("source")
                // A missing width becomes 0, so that rendition sorts last.
                val width = if(!image.isNull("width")) image.getInt("width") else 0
                val height = if(!image.isNull("height")) image.getInt("height") else 0
                this@FacebookImageModel.images.add(SingleSizeImage(width,height,sourceURL))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }catch (e: NullPointerException){
            e.printStackTrace()
        }
        // Runs even after a parse exception, keeping whatever renditions were read before it.
        sortImages()
    }

    private fun sortImages(){
        images.sortWith { image, nextImage -> nextImage.width-image.width }
    }
}
