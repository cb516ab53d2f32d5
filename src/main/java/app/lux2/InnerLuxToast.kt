/*
 * Every show call ends in showIconToast, which moves itself to the main thread, cancels the toast
 * kept in current and shows a new one. showToast and showWarningToast pass no icon, and
 * showIconResToast resolves its string resource first. getLoadingToast builds its dialog on the
 * caller's context and leaves showing it to the caller. box and text give both the toast view and
 * the dialog the same padded, white-on-dark look.
 */
package app.lux2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import app.text2.DensityUtils
import com.velvatra.environment.EnvironmentService

/**
 * Shows LuxToast's toasts on the main thread with the app's context: a dark rounded box with the
 * message and, when an icon is given, the icon font glyph beside it (iconStyle 0) or above it
 * (iconStyle 1). A new toast replaces the one still showing.
 */
internal object InnerLuxToast {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Read and written only on the main thread, after the hop in showIconToast.
     */
    private var current: Toast? = null

    fun showToast(message: CharSequence?, duration: Int) {
        showIconToast(message, 0, "", duration, 0)
    }

    fun showWarningToast(message: CharSequence?, duration: Int) {
        // Shows the same plain toast as showToast.
        showIconToast(message, 0, "", duration, 0)
    }

    fun showIconResToast(resId: Int, iconResId: Int, iconFontPath: String, duration: Int, iconStyle: Int) {
        showIconToast(context().getString(resId), iconResId, iconFontPath, duration, iconStyle)
    }

    fun showIconToast(message: CharSequence?, iconResId: Int, iconFontPath: String, duration: Int, iconStyle: Int) {
        // Null or empty text shows nothing and leaves any current toast up.
        if (TextUtils.isEmpty(message)) {
            return
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The same call is re-posted with its arguments, so everything below runs on the main
            // thread.
            mainHandler.post { showIconToast(message, iconResId, iconFontPath, duration, iconStyle) }
            return
        }
        val context = context()
        current?.cancel()
        // iconResId 0 means a plain system toast at its default position; iconFontPath and
        // iconStyle are then ignored.
        val toast = if (iconResId == 0) {
            Toast.makeText(context, message, duration)
        } else {
            Toast(context).also {
                it.view = iconView(context, message, iconResId, iconFontPath, iconStyle)
                it.duration = duration
                it.setGravity(Gravity.CENTER, 0, 0)
            }
        }
        current = toast
        toast.show()
    }

    /** A loading dialog with a spinner and the message, not yet shown. */
    fun getLoadingToast(context: Context, msg: CharSequence?, cancelable: Boolean): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val box = box(context, LinearLayout.VERTICAL)
        box.addView(ProgressBar(context))
        if (!TextUtils.isEmpty(msg)) {
            box.addView(text(context, msg))
        }
        dialog.setContentView(box)
        // A transparent window background leaves only the rounded box visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(cancelable)
        // Touches outside never dismiss it; back presses do only when cancelable is true.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun iconView(context: Context, message: CharSequence?, iconResId: Int, iconFontPath: String, iconStyle: Int): LinearLayout {
        // iconStyle 1 stacks the icon over the text; any other value puts them side by side.
        val box = box(context, if (iconStyle == 1) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL)
        val icon = text(context, context.getString(iconResId))
        // The glyph is the string resource's text, drawn in the asset font when a path is given
        // and in the default typeface otherwise.
        if (iconFontPath.isNotEmpty()) {
            icon.typeface = Typeface.createFromAsset(context.assets, iconFontPath)
        }
        box.addView(icon)
        box.addView(text(context, message))
        return box
    }

    private fun box(context: Context, orientation: Int): LinearLayout {
        val box = LinearLayout(context)
        box.orientation = orientation
        box.gravity = Gravity.CENTER
        val padding = DensityUtils.dp2px(context, 16f)
        box.setPadding(padding, padding, padding, padding)
        box.background = GradientDrawable().apply {
            // Black with alpha 0xCC, behind 8 dp rounded corners.
            setColor(Color.parseColor("#CC000000"))
            cornerRadius = DensityUtils.dp2px(context, 8f).toFloat()
        }
        return box
    }

    private fun text(context: Context, text: CharSequence?): TextView {
        val view = TextView(context)
        view.text = text
        view.setTextColor(Color.WHITE)
        view.textSize = 14f
        view.gravity = Gravity.CENTER
        val padding = DensityUtils.dp2px(context, 4f)
        view.setPadding(padding, padding, padding, padding)
        return view
    }

    private fun context(): Context = EnvironmentService.getInstance().context
}
