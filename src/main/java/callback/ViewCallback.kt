package callback

/**
 * Outcome of a room component call (enter, push, pull, mute...): a failure carries a code and a
 * message.
 */
interface ViewCallback {
    fun onSuccess()
    fun onError(code: Int, message: String?)
}
