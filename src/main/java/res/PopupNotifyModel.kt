package res

/**
 * The layout the call's float window inflates.
 */
object PopupNotifyModel {
    @JvmField val layout = R.layout.avchat_float_window
}
