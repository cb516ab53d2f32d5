/*
 * Outcome callbacks for one animation playback, passed to the player view.
 */
package doric.animation

interface AnimationListener {
    /**
     * 播放完成
     */
    fun onComplete()

    /**
     * 播放失败
     */
    fun onError()
}
