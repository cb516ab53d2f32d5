package imageoptions

import com.bumptech.glide.request.RequestOptions

/**
 * Glide options of picture screens: the preview shows the whole picture.
 */
object ImageDefaults {
    @JvmField
    val previewOptions: RequestOptions = RequestOptions().fitCenter()
}
