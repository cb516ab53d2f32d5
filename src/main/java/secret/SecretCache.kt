package secret

import java.util.concurrent.ConcurrentHashMap

/**
 * The IM login secrets the server handed out, kept per IM account for this run of the app, so a
 * room entered again logs in without asking for it once more.
 */
object SecretCache {
    private val secrets = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun get(accId: String?): String? = if (accId == null) null else secrets[accId]

    @JvmStatic
    fun put(accId: String?, secret: String?) {
        if (accId == null || secret == null) return
        secrets[accId] = secret
    }
}
