/*
 * Lets script code show and dismiss a BxAlertDialog on the UI thread through the "MTAlertView"
 * plugin. show builds the dialog from its arguments: an optional customView object becomes a
 * ViewNode, a clickMaskDismiss boolean and a direction number that picks a window animation. The
 * custom node is registered as a head node under nodeKey, and the dialog is held only weakly in
 * dialogRef. dismiss closes that dialog if it is still reachable and clears the head nodes under
 * the same key, so it acts on whatever the latest show set up. Both methods return at once, with
 * the promise untouched, when the dispatcher reports the call as supported.
 */
package doric.plugin

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bx.soraka.trace.core.AppMethodBeat
import com.github.midatix.jscore.JavaValue
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.doric.bixincommon.viewnode.BxAlertDialog
import com.velvatra.lux.base.LuxBaseDialogFragment
import java.lang.ref.WeakReference
import com.github.midatix.jscore.JSObject as DoricArgs
import pub.doric.DoricContext
import pub.doric.extension.bridge.DoricMethod
import pub.doric.extension.bridge.DoricPlugin
import pub.doric.extension.bridge.DoricPromise
import pub.doric.plugin.DoricJavaPlugin
import pub.doric.shader.ViewNode
import pub.doric.utils.ThreadMode

@DoricPlugin(name = "MTAlertView")
class AlertViewPlugin(doricContext: DoricContext?) : DoricJavaPlugin(doricContext) {
    /**
     * Weak hold: once the dialog is otherwise unreachable, get() yields null and dismiss skips the
     * close.
     */
    private var dialogRef: WeakReference<BxAlertDialog>? = null
    /**
     * Shared key: show adds the custom node under it and dismiss clears every head node under it.
     */
    private val nodeKey = "bxAlertDialog"

    @DoricMethod(thread = ThreadMode.UI)
    fun dismiss(args: DoricArgs, promise: DoricPromise?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(args, promise), this, false, 3680, 1).isSupported) {
            return
        }
        AppMethodBeat.i(56360)
        // No-op when show never ran or the dialog was collected; the head nodes below are cleared
        // either way.
        dialogRef?.get()?.dismiss()
        doricContext.clearHeadNodes(nodeKey)
        AppMethodBeat.o(56360)
    }


    @DoricMethod(thread = ThreadMode.UI)
    fun show(args: DoricArgs?, promise: DoricPromise?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(args, promise), this, false, 3680, 0).isSupported) {
            return
        }
        AppMethodBeat.i(56359)
        try {
            // Without a FragmentActivity nothing is shown and the promise is rejected; the
            // trace exit is recorded before this early return.
            val activity = (doricContext.context as? FragmentActivity) ?: run {
                promise?.reject(JavaValue("Context is not a FragmentActivity"))
                AppMethodBeat.o(56359)
                return
            }
            val builder = BxAlertDialog.Builder()
            // customView is used only when it is an object; otherwise no custom view is set on the
            // builder here.
            args?.get("customView")?.takeIf { it.isObject }?.let {
                it.asObject().let { view ->
                    val id = view.get("id").asString().value()
                    val type = view.get("type").asString().value()
                    val props = view.get("props").asObject()

                    // The node gets its id, a zero-sized FrameLayout params and its props before
                    // its view is handed to the builder.
                    val node = ViewNode.create(doricContext, type).apply {
                        this.id = id
                        init(FrameLayout.LayoutParams(0, 0))
                        blend(props)
                    }
                    doricContext.addHeadNode(nodeKey, node)
                    builder.customView = node.view
                }
            }
            // Null when clickMaskDismiss is missing or not a boolean.
            builder.canceledOnTouchOutside = args?.get("clickMaskDismiss")?.takeIf { it.isBoolean }?.asBoolean()?.value()

            // Maps the requested direction to a window animation; null when no direction is given.
            val animStyle = args?.get("direction")?.takeIf { it.isNumber }?.asNumber()?.let {
                // The number is truncated first, so 2.7 selects the left animation, while 0 or 5
                // fall to -1.
                when (it.toInt()) {
                    1 -> LuxBaseDialogFragment.WINDOW_ANIM_BOTTOM_IN_BOTTOM_OUT
                    2 -> LuxBaseDialogFragment.WINDOW_ANIM_LEFT_IN_LEFT_OUT
                    3 -> LuxBaseDialogFragment.WINDOW_ANIM_RIGHT_IN_RIGHT_OUT
                    4 -> LuxBaseDialogFragment.WINDOW_ANIM_TOP_IN_TOP_OUT
                    else -> -1
                }
            }
            builder.animStyle = animStyle
            val dialog = builder.build()
            dialog.show(activity.supportFragmentManager)
            // A second show replaces this reference, after which dismiss can no longer reach the
            // earlier dialog.
            dialogRef = WeakReference(dialog)
            promise?.resolve()
        } catch (e: Exception) {
            e.printStackTrace()
            // The rejection carries the exception's localized message, which may be null.
            promise?.reject(JavaValue(e.localizedMessage))
        }
        // Reached after both success and the catch; the FragmentActivity early return records its
        // own exit.
        AppMethodBeat.o(56359)
    }
}
