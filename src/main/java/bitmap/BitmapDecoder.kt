package bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Decodes pictures from one kind of source (bytes, a file path...). decodeSampled reads the
 * picture's size first and decodes it scaled down by a power of two, no smaller than asked.
 */
abstract class BitmapDecoder<T> {

    abstract fun decode(data: T, ops: BitmapFactory.Options): Bitmap?

    fun decodeSampled(data: T, reqWidth: Int, reqHeight: Int): Bitmap? {
        val ops = BitmapFactory.Options()
        ops.inJustDecodeBounds = true
        decode(data, ops)
        if (ops.outWidth <= 0 || ops.outHeight <= 0) {
            return null
        }
        ops.inSampleSize = BitmapSampleSizeCalculator.calculateInSampleSize(ops, reqWidth, reqHeight)
        ops.inJustDecodeBounds = false
        return decode(data, ops)
    }
}
