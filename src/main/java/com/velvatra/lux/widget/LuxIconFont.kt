package com.velvatra.lux.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.velvatra.environment.EnvironmentService

/** A text view drawn with the Lux icon font (LuxFonts.LUX, fonts/luxiconfont.ttf in the assets). */
class LuxIconFont @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        typeface = iconFont(context, "fonts/luxiconfont.ttf")
    }

    companion object {
        private val fonts = HashMap<String, Typeface?>()

        /** The asset font, loaded once; the default typeface when the asset is missing. */
        @JvmStatic
        fun iconFont(context: Context, path: String): Typeface? = fonts.getOrPut(path) {
            try {
                Typeface.createFromAsset(context.assets, path)
            } catch (e: RuntimeException) {
                Typeface.DEFAULT
            }
        }

        /** A font resource (LuxFonts other than LUX), through the app's context. */
        @JvmStatic
        fun m(resId: Int): Typeface? =
            ResourcesCompat.getFont(EnvironmentService.getInstance().context, resId)

        /** An asset font by path (LuxFonts.LUX), through the app's context. */
        @JvmStatic
        fun n(path: String): Typeface? = iconFont(EnvironmentService.getInstance().context, path)
    }
}
