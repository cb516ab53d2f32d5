package app.im.session2

import java.io.Closeable

/**
 * IoUtils
 *
 * 功能描述：
 * - IO工具类
 *
 * @constructor 新建一个IoUtils
 */
object IoUtils {

    /**
     *
     * @param closeable Array<out Closeable?>
     */
    fun closeQuietly(vararg closeable: Closeable?) {
        // Null entries are skipped, and one failing close does not stop the remaining items from
        // being closed.
        for (item in closeable) {
            try {
                item?.close()
            } catch (ignored: Exception) {
            }
        }
    }

}
