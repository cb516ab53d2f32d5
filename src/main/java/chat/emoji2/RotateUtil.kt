/*
 * Makes the EXIF orientation tag of the target image match the source image, logging both values
 * along the way.
 */
package chat.emoji2

import androidx.exifinterface.media.ExifInterface
import logging.Logger2

object RotateUtil {
    /**
     * @param sourcePath 源文件路径
     * @param targetPath 目标文件路径
     */
    @JvmStatic
    fun copyExifOrientation(sourcePath: String, targetPath: String) {
        try {
            val inExif = ExifInterface(sourcePath)
            val outExif = ExifInterface(targetPath)

            //源文件的旋转状态
            val inOrientation = inExif.getAttribute(ExifInterface.TAG_ORIENTATION)
            //目标文件的旋转状态
            val outOrientation = outExif.getAttribute(ExifInterface.TAG_ORIENTATION)

            Logger2.e("RotateUtil source orientation = $inOrientation")
            Logger2.e("RotateUtil target orientation = $outOrientation")

            // Attributes are rewritten only when the tags differ, which avoids needless file
            // writes.
            if (inOrientation != outOrientation) {
                //保存目标文件的旋转状态，使它和源文件保持一致
                outExif.setAttribute(ExifInterface.TAG_ORIENTATION, inOrientation)
                outExif.saveAttributes()
            }
        } catch (e: Exception) {
            Logger2.e("RotateUtil  e = ${e.message}")
        }

    }

}
