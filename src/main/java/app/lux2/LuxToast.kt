/*
 * Gives static, Java-friendly entry points for showing toasts and creating loading dialogs, each
 * one a thin pass-through to InnerLuxToast or to another method of this object. The shorter
 * methods fill in defaults and delegate to the icon variants. @JvmOverloads generates the Java
 * overloads for the defaulted parameters.
 */
package app.lux2

import android.app.Dialog
import android.content.Context
import androidx.annotation.StringRes
import app.resources.R
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.lux.utils.getStringOf

object LuxToast {

    @JvmStatic
    @JvmOverloads
    fun show(message: CharSequence? = getStringOf(R.string.__st_default_toast_message)) {
        AppMethodBeat.i(147275);
        InnerLuxToast.showToast(message, 0)
        AppMethodBeat.o(147275);
    }

    @JvmStatic
    @JvmOverloads
    fun showIcon(message: CharSequence?, @StringRes iconResId: Int = 0, iconFontPath: String = "") {
        AppMethodBeat.i(147246);
        // Differs from showIconText only in its final argument, 1 here against 0 there.
        InnerLuxToast.showIconToast(message, iconResId, iconFontPath, 0, 1)
        AppMethodBeat.o(147246);
    }

    @JvmStatic
    fun showResource(@StringRes resId: Int) {
        AppMethodBeat.i(147240);
        // Equivalent to showIconResource with no icon id and an empty font path.
        showIconResource(resId)
        AppMethodBeat.o(147240);
    }

    @JvmStatic
    @JvmOverloads
    fun showIconResource(@StringRes resId: Int, @StringRes iconResId: Int = 0, iconFontPath: String = "") {
        AppMethodBeat.i(147237);
        InnerLuxToast.showIconResToast(resId, iconResId, iconFontPath, 0, 0)
        AppMethodBeat.o(147237);
    }

    @JvmStatic
    fun showText(message: CharSequence?) {
        AppMethodBeat.i(147236);
        showIconText(message)
        AppMethodBeat.o(147236);
    }

    @JvmStatic
    @JvmOverloads
    fun showIconText(message: CharSequence?, @StringRes iconResId: Int = 0, iconFontPath: String = "") {
        AppMethodBeat.i(147233);
        InnerLuxToast.showIconToast(message, iconResId, iconFontPath, 0, 0)
        AppMethodBeat.o(147233);
    }

    @JvmStatic
    fun showEmpty() {
        AppMethodBeat.i(147278);
        // Shows the default toast message, since show is called with no argument.
        show()
        AppMethodBeat.o(147278);
    }

    @JvmStatic
    @JvmOverloads
    fun showWarning(message: CharSequence? = getStringOf(R.string.__st_default_warning_message)) {
        AppMethodBeat.i(147260);
        InnerLuxToast.showWarningToast(message, 0)
        AppMethodBeat.o(147260);
    }

    @JvmStatic
    fun showDefaultError() {
        AppMethodBeat.i(147262);
        // Shows the default warning message.
        showWarning()
        AppMethodBeat.o(147262);
    }

    @JvmStatic
    @JvmOverloads
    fun createLoadingDialog(context: Context, msg: CharSequence? = ""): Dialog {
        AppMethodBeat.i(147290);
        // Always passes true as the third argument, and createDialog reuses this path with an
        // empty message.
        val dialog: Dialog = InnerLuxToast.getLoadingToast(context, msg, true)
        AppMethodBeat.o(147290);
        return dialog;
    }

    @JvmStatic
    fun createDialog(context: Context): Dialog {
        AppMethodBeat.i(147292);
        val dialog: Dialog = createLoadingDialog(context)
        AppMethodBeat.o(147292);
        return dialog;
    }

}
