/*
 * Shows a one-button message dialog on the activity that AppLifecycleManager reports as current,
 * and passes the optional listener to its positive button.
 */
package app.audio3

import android.content.DialogInterface
import com.bx.soraka.trace.core.AppMethodBeat
import lifecycle.AppLifecycleManager
import ui.dialog2.AlertDialogHelper

/**
 *  <pre>
 *   @desc Dialog弹窗帮助类
 *  </pre>
 */
object DialogHelper {

    @JvmStatic
    @JvmOverloads
    fun showConfirmDialog(listener: DialogInterface.OnClickListener? = null) {
        AppMethodBeat.i(38200)

        val topActivity = AppLifecycleManager.getInstance().currentActivity
        // When there is no current activity, no dialog is shown and the listener never fires.
        topActivity?.let {
            AlertDialogHelper.Builder(it).apply {
                setMessage("aaa")
                setPositiveButton("aaa", listener)
            }.show()
        }

        AppMethodBeat.o(38200)
    }
}
