package app.util7

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import java.io.File
import java.io.FileOutputStream

/**
 * Saves a picture the app drew (a share card) as a PNG file in the app's pictures folder and
 * returns the file; null when there is no context or no bitmap.
 */
object ImageFileSaver {

    @JvmStatic
    fun saveBitmap(context: Context?, bitmap: Bitmap?): File? {
        if (context == null || bitmap == null) {
            return null
        }
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "pictures")
        dir.mkdirs()
        val file = File(dir, "share_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
