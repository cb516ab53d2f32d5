/*
 * Checks that a named class exists and shows a throttled warning toast when it does not.
 */
package app.notify2

import app.lux2.LuxToast
import app.meta.ClassChecker

object NotifyClassResolver {
    @JvmField
    var lastLogTime: Long = 0L

    fun resolveClassName(className: String): String {
        // Returns whatever ClassChecker yields; only ClassNotFoundException is caught, so any
        // other exception propagates to the caller.
        return try {
            ClassChecker.checkClassExists(className)
        } catch (e: ClassNotFoundException) {
            // Report a missing class at most once per second
            if (System.currentTimeMillis() - lastLogTime > 1000L) {
                LuxToast.showIconText("AppNotify: $className not found!")
                lastLogTime = System.currentTimeMillis()
                e.printStackTrace()
            }
            // On a missing class the input name is returned unchanged, even when the toast is
            // suppressed.
            className
        }
    }
}
