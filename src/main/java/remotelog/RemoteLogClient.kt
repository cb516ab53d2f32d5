package remotelog

import app.logan.LoganManager

/**
 * A log line for the remote log: upload writes it to the client log, which LoganManager uploads.
 */
class RemoteLogClient private constructor(private val code: Int, private val msg: String) {

    fun upload() {
        LoganManager.logClient("remote code=$code $msg", 3)
    }

    companion object {
        @JvmStatic
        fun create(code: Int, msg: String) = RemoteLogClient(code, msg)
    }
}
