package app.hermes.data

import com.velvatra.hermes.db.HDataBase
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the Hermes databases that are open, one per database name, so opening an account's database
 * twice gives the same instance; clear closes them all (on logout).
 */
class HermesDataManager {
    private val databases = ConcurrentHashMap<String, HDataBase>()

    fun database(name: String, open: () -> HDataBase): HDataBase = databases.getOrPut(name, open)

    fun clear() {
        databases.values.forEach { it.close() }
        databases.clear()
    }

    companion object {
        val instance = HermesDataManager()
    }
}
