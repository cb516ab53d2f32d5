package callback

/**
 * The outcome of a request: success, or failure with the server's code and message.
 */
interface Callback {
    fun onCallback(result: Boolean, errorCode: String? = null, errorMsg: String? = null)
}
