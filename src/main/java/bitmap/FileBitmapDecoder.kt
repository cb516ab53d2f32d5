/*
 * Decodes the image file at a path string into a Bitmap with BitmapFactory.decodeFile and the
 * caller's Options. decode simply forwards to decodeFile, so both return null when the file can't
 * be decoded.
 */
package bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bx.soraka.trace.core.AppMethodBeat

object FileBitmapDecoder: BitmapDecoder<String>() {

    override fun decode(data: String, ops: BitmapFactory.Options): Bitmap? {
        AppMethodBeat.i(133958)
        val bitmap = decodeFile(data, ops)
        AppMethodBeat.o(133958)
        return bitmap
    }

    fun decodeFile(data: String, ops: BitmapFactory.Options): Bitmap? {
        AppMethodBeat.i(133955)
        val bitmap = BitmapFactory.decodeFile(data, ops)
        AppMethodBeat.o(133955)
        return bitmap
    }
}
