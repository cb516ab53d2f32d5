package tracker

import android.util.Log

/**
 * Collects built tracking events. Each event gets the extra params under its own keys and waits
 * in a batch; the batch is written to the log when it reaches BATCH_SIZE events or when an event
 * is reported with immediately set.
 */
object AnalyticsManager {
    private const val TAG = "AnalyticsManager"
    private const val BATCH_SIZE = 20

    private val extraParams = LinkedHashMap<String, String>()
    private val batch = ArrayList<Map<String, String>>()

    @JvmStatic
    fun getInstance() = this

    /** replace drops the extra params set before; otherwise the new ones are added over them. */
    @Synchronized
    fun setExtraParams(params: Map<String, String>, replace: Boolean) {
        if (replace) {
            extraParams.clear()
        }
        extraParams.putAll(params)
    }

    @Synchronized
    fun report(event: Map<String, String>, immediately: Boolean) {
        val merged = LinkedHashMap(extraParams)
        merged.putAll(event)
        batch.add(merged)
        if (immediately || batch.size >= BATCH_SIZE) {
            for (e in batch) {
                Log.i(TAG, e.toString())
            }
            batch.clear()
        }
    }
}
