/*
 * Exposes the float window's view ids as static fields through @JvmField, so Java callers read
 * them directly without getters.
 */
package res

/**
 * View ids of the call's float window (layout avchat_float_window).
 */
object AVChatIds {
    @JvmField val rlRoot = R.id.rlRoot
    @JvmField val avChatPlayView = R.id.avChatPlayView
    @JvmField val avChatPlayLastFrameView = R.id.avChatPlayLastFrameView
    @JvmField val selfPlayView = R.id.selfPlayView
    @JvmField val logo = R.id.logo
    @JvmField val tvConnecting = R.id.tvConnecting
    @JvmField val avchatTime = R.id.avchatTime
    @JvmField val large_size_preview = R.id.large_size_preview
}
