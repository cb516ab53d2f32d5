package app.text2

/** dp to px, rounded; the function form of Number.dp2px(). */
fun dp2px(dp: Number): Int = DensityUtils.dp2px(dp.toFloat())

/** dp to px, unrounded; the function form of Number.dp2px_f(). */
fun dp2pxFloat(dp: Number): Float = DensityUtils.dp2pxFloat(dp.toFloat())
