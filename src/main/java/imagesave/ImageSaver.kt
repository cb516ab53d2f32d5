package imagesave

import android.content.Context
import mediastore.MediaStoreUtils
import java.io.File
import java.io.IOException

/**
 * Saves a picture file into the device's pictures; the result is the saved picture's uri.
 */
object ImageSaver {
    @JvmStatic
    fun save(context: Context, file: File): SaveTask<String> {
        val app = context.applicationContext
        return SaveTask {
            MediaStoreUtils.saveImage(app, file)?.toString() ?: throw IOException("picture not saved: " + file.name)
        }
    }
}
