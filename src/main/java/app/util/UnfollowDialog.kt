/*
 * Shows a two-button alert on whichever activity the lifecycle manager reports as current. The
 * neutral button only dismisses the dialog, and the positive button routes through ARouter to the
 * page held in unfollowUrl. Both listeners are stateless singletons. Every method body is
 * bracketed by AppMethodBeat.i and AppMethodBeat.o calls that carry the same number.
 */
package app.util

import android.app.Activity
import android.content.DialogInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import lifecycle.AppLifecycleManager
import ui.dialog2.AlertDialogHelper

object UnfollowDialog {
    /**
     * Set once in init and read only by NavigateListener when the positive button is tapped.
     */
    private var unfollowUrl: String

    init {
        AppMethodBeat.i(147938)
        unfollowUrl =
                "xiaoxingqiu://webpage/push?yppHideNavBar=1&url=https://test-web.example/app/unfollow/index#/"
        AppMethodBeat.o(147938)
    }

    fun showDialog(content: String) {
        AppMethodBeat.i(147937)
        val lifecycleManager = AppLifecycleManager.getInstance()
        // This may be null and is passed to the builder unchanged, so the dialog is hosted by
        // whatever activity is current when showDialog is called.
        val activity: Activity? = lifecycleManager.currentActivity
        val dialog = AlertDialogHelper.Builder(activity)
        dialog.setMessage(content)
        dialog.setNeutralButton("下次再说", DismissListener)
        dialog.setPositiveButton("去取消关注", NavigateListener).show()
        AppMethodBeat.o(147937)
    }

    private object NavigateListener : DialogInterface.OnClickListener {
        init {
            AppMethodBeat.i(147932)
            AppMethodBeat.o(147932)
        }

        override fun onClick(dialog: DialogInterface?, which: Int) {
            AppMethodBeat.i(147931)
            ARouter.getInstance().build(unfollowUrl).navigation()
            AppMethodBeat.o(147931)
        }

    }

    private object DismissListener : DialogInterface.OnClickListener {
        init {
            AppMethodBeat.i(147926)
            AppMethodBeat.o(147926)
        }

        override fun onClick(dialog: DialogInterface?, which: Int) {
            AppMethodBeat.i(147924)
            dialog?.dismiss()
            AppMethodBeat.o(147924)
        }

    }
}
