package app.meta

import app.util.ResourceUtils

/** A string resource with its placeholders filled. */
object StringFormatUtils {

    @JvmStatic
    fun getString(resId: Int, vararg args: Any?): String = ResourceUtils.getString2(resId, *args)
}
