package com.velvatra.lux.widget.toolbar

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

/**
 * An item of a LuxToolbar. type 0 is text, 1 an icon font glyph, 2 a view or a text button;
 * content is a string resource id, a CharSequence or, for type 2, a View. The setters return the
 * item, and they change the item's view at once when it is already on a toolbar.
 */
class ToolbarItem(val type: Int, private val content: Any?) {

    private var text: CharSequence? = null
    private var textRes: Int? = null
    private var textColor: Int? = null
    private var fontPath: String? = null
    private var description: CharSequence? = null
    private var visibility = View.VISIBLE
    private var clickListener: View.OnClickListener? = null
    private var view: View? = null

    fun setText(text: CharSequence?): ToolbarItem {
        this.text = text
        return bind()
    }

    /** The text from a string resource, read once the item has a view. */
    fun setTextRes(resId: Int): ToolbarItem {
        text = null
        textRes = resId
        return bind()
    }

    /** null keeps the default color. */
    fun setTextColor(color: Int?): ToolbarItem {
        textColor = color
        return bind()
    }

    /** The asset path of the icon font a type 1 item is drawn with. */
    fun setFontPath(path: String?): ToolbarItem {
        fontPath = path
        return bind()
    }

    fun setContentDescription(description: CharSequence?): ToolbarItem {
        this.description = description
        return bind()
    }

    fun setVisibility(visibility: Int): ToolbarItem {
        this.visibility = visibility
        return bind()
    }

    fun setOnClickListener(listener: View.OnClickListener?): ToolbarItem {
        clickListener = listener
        return bind()
    }

    /** The item's view, made on first use with the toolbar's context. */
    fun getView(context: Context): View {
        view?.let { return it }
        val made = content as? View ?: TextView(context).apply {
            gravity = Gravity.CENTER
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
            setPadding(padding, 0, padding, 0)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, if (type == 1) 20f else 15f)
        }
        view = made
        bind()
        return made
    }

    /** Applies the item's state to its view, once it has one. */
    fun bind(): ToolbarItem {
        val view = view ?: return this
        if (view is TextView && content !is View) {
            view.text = text ?: textRes?.let { view.context.getString(it) } ?: when (content) {
                is Int -> view.context.getString(content)
                is CharSequence -> content
                else -> null
            }
            textColor?.let { view.setTextColor(it) }
            val path = fontPath
            if (type == 1 && !path.isNullOrEmpty()) {
                view.typeface = try {
                    Typeface.createFromAsset(view.context.assets, path)
                } catch (e: RuntimeException) {
                    Typeface.DEFAULT
                }
            }
        }
        view.contentDescription = description
        view.visibility = visibility
        view.setOnClickListener(clickListener)
        view.isClickable = clickListener != null
        return this
    }
}
