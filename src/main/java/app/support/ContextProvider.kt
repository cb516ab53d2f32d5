package app.support

import java.util.UUID

/**
 * Hands out client message ids: the client id prefix the IM server gave this client (none until
 * it answers) followed by a random part, so ids are unique across devices and restarts.
 */
object ContextProvider {
    @Volatile
    private var clientId: String = ""

    @JvmStatic
    fun updateClientId(id: String?) {
        if (!id.isNullOrEmpty()) {
            clientId = id
        }
    }

    /** A new client message id. */
    @JvmStatic
    fun provide(): String = clientId + UUID.randomUUID().toString().replace("-", "")
}
