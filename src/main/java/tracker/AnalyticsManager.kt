package tracker

import android.util.Log
import com.google.gson.Gson
import debugprefs.DebugPrefs
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import com.velvatra.yppanalytic.sdk.utils.Constant
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Collects built tracking events. Each event gets the extra params under its own keys and waits
 * in a batch; the batch is written to the log and uploaded to the collector ("/analytics/upload"
 * on the environment's API host, "key_api_host") when it reaches BATCH_SIZE events, when an event
 * is reported with immediately set, or the SDK's flush interval (Constant.flushInterval seconds)
 * after the first event of the batch. A failed upload is dropped.
 */
object AnalyticsManager {
    private const val TAG = "AnalyticsManager"
    private const val BATCH_SIZE = 20

    private val extraParams = LinkedHashMap<String, String>()
    private val batch = ArrayList<Map<String, String>>()
    private val uploader = Executors.newSingleThreadScheduledExecutor { Thread(it, "analytics-upload").apply { isDaemon = true } }
    private val client by lazy { OkHttpClient() }

    /** False keeps the batches off the collector (Tracker.initWithOptions); they are still logged. */
    @Volatile
    var uploadEnabled = true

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
            flush()
        } else if (batch.size == 1) {
            uploader.schedule({ flush() }, Constant.flushInterval.toLong(), TimeUnit.SECONDS)
        }
    }

    @Synchronized
    private fun flush() {
        if (batch.isEmpty()) return
        for (e in batch) {
            Log.i(TAG, e.toString())
        }
        upload(ArrayList(batch))
        batch.clear()
    }

    private fun upload(events: List<Map<String, String>>) {
        val host = DebugPrefs.get("key_api_host", "")
        if (host.isEmpty() || !uploadEnabled) return
        val body = Gson().toJson(mapOf("events" to events))
        uploader.execute {
            try {
                client.newCall(
                    Request.Builder().url(host.trimEnd('/') + "/analytics/upload")
                        .post(RequestBody.create(MediaType.parse("application/json"), body)).build()
                ).execute().close()
            } catch (e: Exception) {
                Log.w(TAG, "upload failed: " + e.message)
            }
        }
    }
}
