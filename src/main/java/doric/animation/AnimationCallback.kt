/*
 * Turns playback outcomes into a Doric promise result: completion resolves it and an error rejects
 * it, each with a fixed message.
 */
package doric.animation

import com.github.midatix.jscore.JavaValue
import pub.doric.extension.bridge.DoricPromise

internal class AnimationCallback(private val promise: DoricPromise) : AnimationListener {

    override fun onComplete() {
        promise.resolve(JavaValue("播放完成"))
    }

    override fun onError() {
        promise.reject(JavaValue("播放错误"))
    }
}
