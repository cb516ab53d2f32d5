/*
 * Releases references held by the input method service and by a Dialog, using reflection.
 * fixInputMethodLeak nulls a cached field on InputMethodManager and stops trying once that field
 * cannot be found. fixDialog reads a dialog's cancel and show Messages with readField, recycles
 * them through recycleMessage, and then clears the dialog's listeners. The cached Field and the
 * available flag are shared across all calls.
 */
package app.memleak

import android.app.Dialog
import android.content.Context
import android.os.Message
import android.util.Log
import android.view.inputmethod.InputMethodManager
import com.bx.soraka.trace.core.AppMethodBeat
import java.lang.reflect.Field

/**
 * Dialog 与 InputMethodManager 的内存泄露修复
 */
object MemLeakFixer {
    /**
     * 缓存的 InputMethodManager 中 mLastSrvView 字段
     */
    @JvmField
    var lastServedViewField: Field? = null

    /**
     * 是否仍可尝试修复 InputMethodManager 的泄露
     */
    @JvmField
    var available = true

    /**
     * 修复InputMethodManager的泄露问题
     */
    fun fixInputMethodLeak(context: Context?) {
        AppMethodBeat.i(151581);
        if (context == null) {
            AppMethodBeat.o(151581);
            return
        }
        if (!available) {
            AppMethodBeat.o(151581);
            return
        }
        val systemService = context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager?
        if (systemService != null) {
            run {
                val arr = arrayOf("mLastSrvView")
                // Set to false before the lookup and back to true only when the field is found, so
                // a failed getDeclaredField leaves it false and every later call returns at the
                // check above.
                available = false
                var i = 0
                val len = arr.size
                while (i < len) {
                    val param = arr[i]
                    try {
                        if (lastServedViewField == null) {
                            // Looked up once and cached; getDeclaredField checks only the runtime
                            // class of the service, not its superclasses.
                            lastServedViewField = systemService.javaClass.getDeclaredField(param)
                        }
                        val target = lastServedViewField
                        if (target != null) {
                            available = true
                        }
                        target?.let {
                            it.isAccessible = true
                            // While available stays true, the field is cleared through reflection
                            // on every call; a failure here is swallowed and does not reset
                            // available.
                            it[systemService] = null
                        }
                    } catch (ignore: Throwable) {
                    }
                    i++
                }
            }
        }
        AppMethodBeat.o(151581);
    }

    /**
     * 修复个dialog的内存泄露
     */
    fun fixDialog(dialog: Dialog?) {
        AppMethodBeat.i(151584);
        if (dialog == null) {
            AppMethodBeat.o(151584);
            return
        }
        // Each field is read and recycled in turn; a missing field yields null, which
        // recycleMessage ignores.
        var message = readField(dialog, "mCancelMessage")
        recycleMessage(message, "mCancelMessage")
        message = readField(dialog, "mShowMessage")
        recycleMessage(message, "mShowMessage")
        dialog.setOnDismissListener(null)
        dialog.setOnCancelListener(null)
        AppMethodBeat.o(151584);
    }

    /**
     * 通过dialog的类对象
     *
     * @param dialog
     * 需要处理内存泄露的Dialog
     * @param name
     * 需要知道的变量名字
     * @return dialog中该变量的值，失败时为null
     */
    fun readField(dialog: Dialog?, name: String?): Any? {
        AppMethodBeat.i(151587);
        if (dialog != null && name != null) {
            // getDeclaredField searches one class only, so the lookup walks up from the runtime
            // class through its superclasses; any lookup or access failure returns null.
            var dialogClass: Class<*>? = dialog.javaClass
            try {
                var declaredField: Field? = null
                while (declaredField == null && dialogClass != null) {
                    try {
                        declaredField = dialogClass?.getDeclaredField(name)
                    } catch (e: NoSuchFieldException) {
                        dialogClass = dialogClass?.superclass
                    }
                }
                // When no class up to Object declares the name, the loop ends with a null field
                // and !! throws, which the catch turns into a null result.
                declaredField!!.isAccessible = true
                val o = declaredField[dialog]
                AppMethodBeat.o(151587);
                return o
            } catch (e: Throwable) {
                AppMethodBeat.o(151587);
                return null
            }
        }
        AppMethodBeat.o(151587);
        return null
    }

    /**
     * 释放对应的Message
     *
     * @param message
     * 被释放的Message
     * @param param
     * Message的变量名
     */
    fun recycleMessage(message: Any?, param: String?) {
        AppMethodBeat.i(151589);
        // Anything other than a Message, including null, is skipped without logging, so the log
        // line marks only real recycles.
        if (message is Message) {
            message.recycle()
            Log.v("MemLeakUtil", "fixDialogLeak " + param + " success!!!")
        }
        AppMethodBeat.o(151589);
    }

}
