package dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.velvatra.adapter.BaseQuickAdapter

/**
 * A one-action sheet (the picture preview's "save picture"): choosing the action calls the
 * listener with position 0.
 */
object DebugInitializer {
    @JvmStatic
    fun createDialog(context: Context, listener: BaseQuickAdapter.OnItemChildClickListener, title: String): Dialog =
        AlertDialog.Builder(context)
            .setItems(arrayOf(title)) { dialog, which ->
                dialog.dismiss()
                listener.onItemChildClick(null, null, which)
            }
            .create()
}
