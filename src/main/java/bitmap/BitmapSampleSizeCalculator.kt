package bitmap

import android.graphics.BitmapFactory
import com.bx.soraka.trace.core.AppMethodBeat

object BitmapSampleSizeCalculator {

    /**
     * Returns a power of two such that the decoded size stays at or above the request. Example:
     * 4000x3000 with 1000x1000 requested gives 2, decoding 2000x1500.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        AppMethodBeat.i(133938)
        // Raw height and width of image
        val (height, width) = options.run { outHeight to outWidth }
        var inSampleSize = 1
        // Needed: with a zero request the loop condition stays true until inSampleSize overflows.
        if (reqWidth <= 0 || reqHeight <= 0) {
            AppMethodBeat.o(133938)
            return inSampleSize
        }
        if (height > reqHeight || width > reqWidth) {

            val heightRatio = height / 2
            val widthRatio = width / 2

            // Keep doubling while half the size, scaled down, still covers the
            // requested height and width.
            while (heightRatio / inSampleSize >= reqHeight
                    && widthRatio / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        AppMethodBeat.o(133938)
        return inSampleSize
    }
}
