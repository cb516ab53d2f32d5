package autologin

/**
 * The outcome of an automatic IM login: success, or the exception that stopped it.
 */
interface AutoLoginCallback {
    fun onSuccess()

    fun onFailure(e: Exception)
}
