/*
 * Reads bundled app assets: one function decodes an asset into a Bitmap scaled for the current
 * screen, the other streams an asset through a caller-supplied SAX ContentHandler. Both open the
 * asset themselves, close the stream in finally and never throw on failure.
 */
package app.im.session2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.util.DisplayMetrics
import android.util.Xml
import logging.Logger2
import java.io.IOException
import java.io.InputStream
import org.xml.sax.ContentHandler
import org.xml.sax.SAXException

/**
 * AssetImageLoader
 *
 * 功能描述：
 * - 工具类
 *
 * @constructor 新建一个AssetImageLoader
 */
object AssetImageLoader {

    /**
     *
     * @param context Context
     * @param assetPath String
     * @return Bitmap?
     */
    fun loadAssetBitmap(context: Context, assetPath: String): Bitmap? {
        var input: InputStream? = null
        return try {
            val res = context.resources
            val options = BitmapFactory.Options()
            // Marking the source as high density (240 dpi) and targeting the device density makes
            // BitmapFactory rescale. On a 480 dpi screen, a 100-pixel-wide asset decodes 200
            // pixels wide.
            options.inDensity = DisplayMetrics.DENSITY_HIGH
            options.inScreenDensity = res.displayMetrics.densityDpi
            options.inTargetDensity = res.displayMetrics.densityDpi
            // If opening fails, input stays null and the finally block skips the close.
            input = context.assets.open(assetPath)
            BitmapFactory.decodeStream(input, Rect(), options)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            try {
                input?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     *
     * @param context Context
     * @param assetPath String
     * @param contentHandler ContentHandler
     */
    fun parseAssetXml(
        context: Context,
        assetPath: String,
        contentHandler: ContentHandler
    ) {
        var input: InputStream? = null
        try {
            input = context.assets.open(assetPath)
            // Failures are only logged, so callers learn of a failed parse solely from what the
            // handler has received.
            Xml.parse(input, Xml.Encoding.UTF_8, contentHandler)
        } catch (e: IOException) {
            Logger2.logError("parseXML IOException: ${e.localizedMessage}")
        } catch (e: SAXException) {
            Logger2.logError("parseXML SAXException: ${e.localizedMessage}")
        } finally {
            IoUtils.closeQuietly(input)
        }
    }

}
