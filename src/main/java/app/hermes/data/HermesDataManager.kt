package app.hermes.data

import com.velvatra.hermes.comm.threads.CoroutinePool
import com.velvatra.hermes.db.HDataBase
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the Hermes databases that are open, one per database name, so opening an account's database
 * twice gives the same instance; clear closes them all (on logout): at once they are no longer handed
 * out, and each closes on the Hermes worker after the work already queued there (and after the
 * transactions in flight on other threads, see HDataBase.close).
 */
class HermesDataManager {
    private val databases = ConcurrentHashMap<String, HDataBase>()

    fun database(name: String, open: () -> HDataBase): HDataBase = databases.getOrPut(name, open)

    fun clear() {
        val open = databases.keys.toList().mapNotNull { databases.remove(it) }
        CoroutinePool.threadPool.execute { open.forEach { it.close() } }
    }

    companion object {
        val instance = HermesDataManager()
    }
}
