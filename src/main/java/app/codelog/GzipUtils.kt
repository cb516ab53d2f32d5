/*
 * Gzip-compresses a string into a byte array, as UTF-8 or in a named charset, and returns null for
 * null or empty input or on any exception. Each method first passes its arguments to
 * PatchDispatcher.dispatch and returns that result whenever isSupported is set. Otherwise
 * gzipEncodeUtf8 simply delegates to gzipEncode with "UTF-8".
 */
package app.codelog

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.util.zip.GZIPOutputStream

import kotlin.jvm.JvmStatic

object GzipUtils {

    /**
     * UTF-8 gzip 压缩
     */
    @JvmStatic
    fun gzipEncodeUtf8(src: String?): ByteArray? {
        val result = PatchDispatcher.dispatch(arrayOf<Any?>(src), null, true, 8441, 1)
        if (result.isSupported) {
            return result.result as ByteArray?
        }
        // The i and o calls carry the same number around the body; gzipEncode repeats o before
        // each early return so every path out keeps them paired.
        AppMethodBeat.i(60351)
        val bytes = gzipEncode(src, "UTF-8")
        AppMethodBeat.o(60351)
        return bytes
    }

    /**
     * gzip 压缩（charset 可配置，比如 "UTF-8"）
     */
    @JvmStatic
    fun gzipEncode(src: String?, charsetName: String?): ByteArray? {
        val result = PatchDispatcher.dispatch(arrayOf<Any?>(src, charsetName), null, true, 8441, 0)
        if (result.isSupported) {
            return result.result as ByteArray?
        }
        AppMethodBeat.i(60350)
        if (src == null || src.length == 0) {
            AppMethodBeat.o(60350)
            return null
        }
        val out = ByteArrayOutputStream()
        try {
            val gzip = GZIPOutputStream(out)
            try {
                // A null charsetName makes !! throw, and an unknown charset name makes forName
                // throw; the catch below handles both and returns null.
                gzip.write(src.toByteArray(Charset.forName(charsetName!!)))
            } finally {
                gzip.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppMethodBeat.o(60350)
            return null
        }
        // Read only after close has written the gzip trailer into out, so the bytes form a
        // complete gzip stream.
        val bytes = out.toByteArray()
        AppMethodBeat.o(60350)
        return bytes
    }
}
