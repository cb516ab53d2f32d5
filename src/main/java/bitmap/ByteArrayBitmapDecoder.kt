/*
 * Decodes an in-memory byte array into a Bitmap with BitmapFactory and the caller's Options.
 * decode forwards to decodeBytes, which passes the whole array from offset zero. A null result
 * means the bytes could not be decoded.
 */
package bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bx.soraka.trace.core.AppMethodBeat

object ByteArrayBitmapDecoder: BitmapDecoder<ByteArray>() {

    override fun decode(data: ByteArray, ops: BitmapFactory.Options): Bitmap? {
        AppMethodBeat.i(133945)
        val bitmap: Bitmap? = decodeBytes(data, ops)
        AppMethodBeat.o(133945)
        return bitmap
    }

    fun decodeBytes(data: ByteArray, ops: BitmapFactory.Options): Bitmap? {
        AppMethodBeat.i(133944)
        val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size, ops)
        AppMethodBeat.o(133944)
        return bitmap
    }
}
