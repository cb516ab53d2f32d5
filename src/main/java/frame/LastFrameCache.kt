package frame

import android.graphics.drawable.Drawable

/**
 * The last video frames of a call (this side's and the peer's), kept while the call screen is
 * minimised so the previews show them until live video comes back.
 */
object LastFrameCache {
    private var selfFrame: Drawable? = null
    private var remoteFrame: Drawable? = null

    @JvmStatic
    fun setSelfFrame(frame: Drawable?) {
        selfFrame = frame
    }

    @JvmStatic
    fun getSelfFrame(): Drawable? = selfFrame

    @JvmStatic
    fun setRemoteFrame(frame: Drawable?) {
        remoteFrame = frame
    }

    @JvmStatic
    fun getRemoteFrame(): Drawable? = remoteFrame
}
