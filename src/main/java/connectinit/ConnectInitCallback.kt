package connectinit

/**
 * Hears once whether the room's message connection came up; the connect plugin calls it and drops
 * it.
 */
interface ConnectInitCallback {
    fun onSuccess()
    fun onFailure(code: Int, message: String?)
}
