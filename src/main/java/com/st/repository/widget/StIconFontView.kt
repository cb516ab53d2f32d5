/*
 * A TextView that draws glyphs from an icon font, loaded from either an app font resource or a
 * path under assets (by default fonts/st_iconfont.ttf). All instances share one static map of
 * loaded fonts, keyed by asset path or by a key built from the resource id, so each font is
 * created once. fontResId and fontPath select the source: setting one clears the other, and a
 * non-zero fontResId wins when loading. The font is applied at construction if the XML font
 * attribute is set, otherwise on attach, and it is dropped on detach so the next attach reloads
 * it.
 */
package com.st.repository.widget

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import androidx.annotation.FontRes
import androidx.appcompat.widget.AppCompatTextView
import app.resources.StyleableAttrs
import androidx.core.content.res.ResourcesCompat

class StIconFontView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    /**
     * A non-zero value means the font comes from this resource id, and it takes priority over
     * fontPath.
     */
    private var fontResId = 0
    /**
     * Null until a font is loaded, and null again after detach so the next attach reloads it.
     */
    private var typeface: Typeface? = null

    /**
     * 默认字库放在assets中,路径为assets的目录下相对路径
     */
    private var fontPath = "fonts/st_iconfont.ttf"

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.StIconFontView
        )
        // If the attribute is missing or empty, the default asset path is kept and loaded on
        // attach.
        typedArray.getString(StyleableAttrs.StIconFontView_font)?.let {
            if (it.isNotEmpty()) {
                setFont(it)
            }
        }
        typedArray.recycle()
    }

    /**
     * Loads lazily from the current source but does not apply the result to the view, so on
     * failure it just returns null.
     */
    override fun getTypeface(): Typeface? {
        if (null == typeface) {
            try {
                if (fontResId != 0) {
                    typeface = loadCachedFontResource(getContext(), fontResId)
                } else if (!TextUtils.isEmpty(fontPath)) {
                    typeface = loadCachedFontAsset(getContext(), fontPath)
                }
            } catch (ignore: Exception) {
            }
        }
        return typeface
    }

    /**
     * A null typeface is ignored, so a failed load keeps the current one. Font padding is turned
     * off so the glyph is not padded by the font's ascent and descent.
     */
    fun applyFont(sIconfont: Typeface?) {
        sIconfont?.let {
            setTypeface(it)
            includeFontPadding = false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (typeface == null) {
            try {
                if (fontResId != 0) {
                    typeface = loadCachedFontResource(context, fontResId)
                } else if (!TextUtils.isEmpty(fontPath)) {
                    typeface = loadCachedFontAsset(context, fontPath)
                }
                applyFont(typeface)
            } catch (ignore: Exception) {
                return
            }
        }
    }

    /**
     * Only the field is cleared, and the Typeface stays in fontCache, so reattaching is a map
     * lookup.
     */
    override fun onDetachedFromWindow() {
        setTypeface(null)
        typeface = null
        super.onDetachedFromWindow()
    }

    /**
     * @param path 你的字库在assets中的路径
     */
    fun setAssetsPath(path: String) {
        setFont(path)
    }

    /**
     * @param path 你的字库在assets中的相对路径
     */
    fun setFont(path: String) {
        // The path is tested before any state changes, so a bad path leaves the old font in place.
        // The load on the later line then hits the cache.
        if (!TextUtils.isEmpty(path) && loadCachedFontAsset(getContext(), path) != null) {
            fontResId = 0
            fontPath = path
            typeface = loadCachedFontAsset(getContext(), path)
            applyFont(typeface)
        }
    }

    /**
     * @param font 你字库资源的id
     */
    fun setFont(@FontRes font: Int) {
        // Uses the same check-then-apply pattern as the path setter. Clearing fontPath makes later
        // reloads use only the resource.
        if (font != 0 && loadCachedFontResource(getContext(), font) != null) {
            fontResId = font
            fontPath = ""
            typeface = loadCachedFontResource(getContext(), font)
            applyFont(typeface)
        }
    }

    /**
     * Exceptions from the framework call are printed and dropped, not passed on to applyFont or
     * onDetachedFromWindow.
     */
    override fun setTypeface(tf: Typeface?) {
        try {
            super.setTypeface(tf)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Entries in fontCache are never removed.
     */
    companion object {
        /**
         * 同一份字库共用一个 Typeface，不用每次都生成新的
         */
        private val fontCache: MutableMap<String, Typeface> = HashMap()

        /**
         * When getFont throws or returns null, nothing is cached and the method returns null.
         */
        private fun loadCachedFontResource(context: Context, font: Int): Typeface? {
            val key = buildCacheKey(font)
            var typeface = fontCache[key]
            if (null == typeface) {
                try {
                    typeface = ResourcesCompat.getFont(context, font)
                    if (null != typeface) {
                        fontCache[key] = typeface
                    }
                } catch (ignore: Exception) {
                    return null
                }
            }
            return typeface
        }

        /**
         * The key is the path itself, so "fonts/st_iconfont.ttf" is created once for all views.
         */
        private fun loadCachedFontAsset(context: Context, path: String): Typeface? {
            var typeface = fontCache[path]
            if (null == typeface) {
                try {
                    typeface = Typeface.createFromAsset(context.assets, path)
                    if (null != typeface) {
                        fontCache[path] = typeface
                    }
                } catch (ignore: Exception) {
                    return null
                }
            }
            return typeface
        }

        /**
         * Appends a fixed suffix to the id, for example 42 becomes "42Penta", so resource keys
         * stay apart from asset paths.
         */
        private fun buildCacheKey(font: Int): String {
            val sb = StringBuilder()
            sb.append(font).append("Penta")
            return sb.toString()
        }
    }
}
