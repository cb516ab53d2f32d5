package app.bridge

import android.widget.ImageView

/**
 * Loads a picture from a url into a view, with a placeholder until it arrives.
 */
interface ImageLoader {
    fun loadImage(imageView: ImageView, imagePath: String, placeHolderImgRes: Int)
}
