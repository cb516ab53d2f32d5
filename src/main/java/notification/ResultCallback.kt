package notification

/** Receives a custom notification: its type and its body (JSON text). */
interface ResultCallback {
    fun onResult(type: String, body: String)
}
