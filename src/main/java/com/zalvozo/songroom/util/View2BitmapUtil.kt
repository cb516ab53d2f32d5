/*
 * Draws a view into a bitmap and writes bitmaps as JPEG files into a cache directory. Each file is
 * named after the current uptime in milliseconds.
 */
package com.zalvozo.songroom.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.View
import java.io.File
import java.io.FileOutputStream

object View2BitmapUtil {

    @JvmStatic
    fun generateBitmapView(view: View): Bitmap {
        // Uses the measured size, so the view must already be measured. If the width or height is
        // 0, Bitmap.createBitmap throws.
        val width = view.measuredWidth
        val height = view.measuredHeight
        // RGB_565 has no alpha channel, so transparent pixels of the view do not stay transparent.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    @JvmStatic
    fun saveBitmapToLocal(cacheDir: File, bitmap: Bitmap): File {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        val file = File(cacheDir, SystemClock.uptimeMillis().toString() + ".jpg")
        file.createNewFile()
        if (file.exists()) {
            file.delete()
        }
        // Opening the stream creates the file again at that path.
        val out: FileOutputStream = FileOutputStream(file)
        try {
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
        } finally {
            out.close()
        }
        return file
    }
}
