package audio

import app.lux2.LuxToast

/**
 * Tells the user that the audio could not be taken over for a call (another media session kept
 * it).
 */
object AudioActionNotifier {
    @JvmStatic
    fun notifyFailure() {
        LuxToast.show("当前有其他音视频正在进行，请稍后再试")
    }
}
