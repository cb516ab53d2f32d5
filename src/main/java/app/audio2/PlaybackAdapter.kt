/*
 * No-op PlaybackListener, so subclasses override only the callbacks they need, since every method
 * here has an empty body.
 */
package app.audio2

open class PlaybackAdapter : PlaybackListener {
    override fun onStart() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onError(code: Int) {
    }

    override fun onProcess(process: Long) {
    }

    override fun onResume() {
    }

    override fun onComplete() {
    }

    override fun onBufferBegin() {
    }

    override fun onBufferEnd() {
    }

}
