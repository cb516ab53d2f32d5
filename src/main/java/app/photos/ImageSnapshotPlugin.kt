/*
 * Captures the current activity's window, crops it to a rectangle the script side gives in dp, and
 * writes the crop as a PNG in the app cache, resolving the promise with the file's path. snapshot
 * reads the four numbers, converts each with dp2px, crops with Bitmap.createBitmap and passes the
 * result to saveBitmap. saveBitmap builds a timestamped path, records it in lastSavedPath and
 * calls saveToFile. A crop outside the capture, or a failed write, rejects with the exception
 * message. If arguments is null or no drawing cache is available, the promise is neither resolved
 * nor rejected.
 */
package app.photos

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.github.midatix.jscore.JSNumber
import com.github.midatix.jscore.JSObject
import com.github.midatix.jscore.JavaValue

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import pub.doric.DoricContext
import pub.doric.extension.bridge.DoricMethod
import pub.doric.extension.bridge.DoricPlugin
import pub.doric.extension.bridge.DoricPromise
import pub.doric.plugin.DoricJavaPlugin
import app.text2.dp2px


@DoricPlugin(name = "BXImageSnapshotPlugin")
class ImageSnapshotPlugin(doricContext: DoricContext?) : DoricJavaPlugin(doricContext) {

    /**
     * Set before the write is attempted, so it holds the last chosen path even when saving that
     * file failed.
     */
    private var lastSavedPath: String? = null

    @DoricMethod
    fun snapshot(arguments: JSObject?, promise: DoricPromise?) {
        arguments?.run {
            // The casts throw if a property is missing or not a number; values are truncated to
            // Int before dp2px.
            val xNumber = getProperty("x") as JSNumber
            val yNumber = getProperty("y") as JSNumber
            val widthNumber = getProperty("width") as JSNumber
            val heightNumber = getProperty("height") as JSNumber

            val activity = doricContext?.context as Activity
            val bitmap = captureWindow(activity)
            // A null capture ends the call without settling the promise.
            bitmap?.let { bitmap ->
                val bitmap = try {
                    // createBitmap throws IllegalArgumentException when x + width or y + height
                    // exceeds the capture, or when width or height is not positive.
                    Bitmap.createBitmap(bitmap, dp2px(xNumber.toInt()), dp2px(yNumber.toInt()), dp2px(widthNumber.toInt()), dp2px(heightNumber.toInt()))
                } catch (e: IllegalArgumentException) {
                    promise?.reject(JavaValue(e.localizedMessage))
                    // This non-local return leaves snapshot, so saveBitmap is never reached after
                    // a rejection.
                    return
                }
                saveBitmap(activity, bitmap, promise)
            }
        }

    }

    private fun saveBitmap(context: Context, bitmap: Bitmap, promise: DoricPromise?) {
        val date = Date()
        // The timestamp has one-second resolution, so two snapshots in the same second share a
        // name and the later write overwrites the earlier file.
        val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
        val fileName = "$timestamp.png"
        // Files go under cacheDir/briralio/Screenshots/.
        val path = context.cacheDir?.path + File.separator + "briralio" + File.separator + "Screenshots" + File.separator + fileName
        lastSavedPath = path

        saveToFile(bitmap, path, promise)
    }

    private fun captureWindow(activity: Activity): Bitmap? {
        val window = activity.window
        val decorView = window.decorView
        decorView.isDrawingCacheEnabled = true
        decorView.buildDrawingCache()
        val screenshot = decorView.drawingCache ?: return null
        // The copy covers the display's width and height from the origin; the drawing cache is
        // released once the copy exists.
        return Bitmap.createBitmap(screenshot, 0, 0, activity.windowManager.defaultDisplay.width, activity.windowManager.defaultDisplay.height).apply {
            decorView.destroyDrawingCache()
        }
    }

    private fun saveToFile(b: Bitmap, strFileName: String, promise: DoricPromise?) {
        try {
            val file = File(strFileName)
            val path = file.parentFile
            // On first use this creates the briralio/Screenshots folders under the cache
            // directory.
            if (!path.exists()) {
                path.mkdirs()
            }
            file.createNewFile()
            val fos = FileOutputStream(File(strFileName))
            // PNG is lossless, so the quality value 90 is ignored by the encoder.
            b.compress(Bitmap.CompressFormat.PNG, 90, fos)
            fos.flush()
            fos.close()
            promise?.resolve(JavaValue(strFileName))
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            // FileNotFoundException is an IOException and is handled the same way, but is caught
            // first.
            promise?.reject(JavaValue(e.localizedMessage))
        } catch (e: IOException) {
            e.printStackTrace()
            promise?.reject(JavaValue(e.localizedMessage))
        }
    }
}
