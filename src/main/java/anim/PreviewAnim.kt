package anim

/**
 * The transition the image preview opens with.
 */
object PreviewAnim {
    @JvmField
    val enterAnim: Int = R.anim.preview_enter
}
