/*
 * Collects warning, info and error records from many entry points, and add turns each one into a
 * single text line. Most overloads differ only in the log priority and in which arguments fill
 * scene, event, reason, content and extra. The tracing overloads measure the time between START
 * and END calls. The record buffer and the trace-start map are each guarded by synchronizing on
 * themselves.
 */
package report

import android.app.Application
import android.util.Log
import com.bx.soraka.MonitorSubType
import com.bx.soraka.MonitorType
import monitor.data.KeyValueStore
import java.util.ArrayDeque

/**
 * Records error reports, events and timings. Each record is kept in a buffer of the latest
 * MAX_RECORDS and, while isDebug is set, also written to the log at once. flush() empties the
 * buffer and keeps the last record in keyValueStore under KEY_LAST_REPORT. Nothing is recorded
 * after setEnabled(false).
 */
object ExceptionReporter {
    private const val TAG = "ExceptionReporter"
    private const val MAX_RECORDS = 100
    const val KEY_LAST_REPORT = "exception_reporter_last_report"

    /**
     * Both fields name the object itself, so Java code can reach it through either name.
     */
    @JvmField
    val instance: ExceptionReporter = this

    @JvmField
    val reporter: ExceptionReporter = this

    var isDebug = false
    var keyValueStore: KeyValueStore? = null

    private var appId = ""
    private var tags: List<String> = emptyList()
    private var enabled = true
    private val records = ArrayDeque<String>()
    private val traceStarts = HashMap<String, Long>()

    /** appId is written into every record. */
    fun init(application: Application, appId: String) {
        // application is not kept; only appId is stored.
        this.appId = appId
    }

    fun setTags(tags: List<String>) {
        // The list is copied, so later changes to the caller's list don't show up in records.
        this.tags = ArrayList(tags)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun report(scene: String?, event: String?, content: String?) =
        add(Log.WARN, scene, event, null, content, null)

    @JvmOverloads
    fun report(scene: String?, event: String?, reason: String?, content: String?, extra: Any? = null) =
        add(Log.WARN, scene, event, reason, content, extra)

    /** traceId, when given, is recorded with the other extras. */
    fun report(
        scene: String?, event: String?, reason: String?, content: String?,
        traceId: String?, ext: Map<String, String?>?
    ) {
        // A LinkedHashMap puts traceId first, then ext in its own order. An ext key named traceId
        // replaces the given one. The map prints as, for example, {traceId=t1, k=v}.
        val extra = LinkedHashMap<String, String?>()
        if (traceId != null) extra["traceId"] = traceId
        if (ext != null) extra.putAll(ext)
        add(Log.WARN, scene, event, reason, content, extra)
    }

    fun report(
        identify: Any?, type: MonitorType, name: String?, subType: MonitorSubType?,
        event: String?, immediately: Boolean
    ) = traceEvent(identify, type, name, subType, event, immediately)

    fun record(scene: String?, event: String?, reason: String?, content: String?) =
        add(Log.WARN, scene, event, reason, content, null)

    fun reportDetail(scene: String?, event: String?, reason: String?, content: String?) =
        add(Log.WARN, scene, event, reason, content, null)

    fun w(scene: String?, event: String?, reason: String?, content: String?) =
        add(Log.WARN, scene, event, reason, content, null)

    @JvmOverloads
    fun warn(scene: String?, event: String?, reason: String?, content: String?, extra: Any? = null) =
        add(Log.WARN, scene, event, reason, content, extra)

    fun info(scene: String?, event: String?, reason: String?, content: String?, extra: Any?) =
        add(Log.INFO, scene, event, reason, content, extra)

    fun error(scene: String?, event: String?, reason: String?, content: String?, extra: Any?) =
        add(Log.ERROR, scene, event, reason, content, extra)

    @JvmOverloads
    fun reportError(scene: String?, event: String?, reason: String?, content: String? = null, extra: Any? = null) =
        add(Log.ERROR, scene, event, reason, content, extra)

    @JvmOverloads
    fun reportEvent(type: String?, event: String?, reason: String?, content: String? = null, extra: Any? = null) =
        add(Log.INFO, type, event, reason, content, extra)

    /**
     * The duration becomes the content, with params as extra. For example, 250 gives
     * content=250ms.
     */
    @JvmOverloads
    fun reportDuration(type: String?, event: String?, duration: Long, params: Map<String, String>? = null) =
        add(Log.INFO, type, event, null, "${duration}ms", params)

    fun reportCost(scene: String?, event: String?, cost: Long) =
        add(Log.INFO, scene, event, null, "${cost}ms", null)

    fun reportMetric(name: String?, event: String?, value: Long) =
        add(Log.INFO, name, event, null, value.toString(), null)

    /**
     * START remembers when name began for identify; STEP and END record the time since then (END
     * also forgets the start). A STEP or END without a START records no time. immediately flushes.
     */
    fun traceEvent(
        identify: Any?, type: MonitorType, name: String?, subType: MonitorSubType?,
        event: String?, immediately: Boolean
    ) {
        // Starts are keyed by identify's identity hash plus name, so distinct but equal objects
        // keep separate traces. A null identify hashes to 0.
        val key = "${System.identityHashCode(identify)}:$name"
        val now = System.currentTimeMillis()
        val started = synchronized(traceStarts) {
            // A null or other subType only reads the start and leaves it stored.
            when (subType) {
                MonitorSubType.START -> { traceStarts[key] = now; null }
                MonitorSubType.END -> traceStarts.remove(key)
                else -> traceStarts[key]
            }
        }
        // Example: START at 1000 ms, then END at 1250 ms for the same key, gives content END
        // 250ms. The START call itself records just START.
        val content = if (started == null) subType?.name else "${subType?.name} ${now - started}ms"
        // The arguments shift here: type's name becomes the scene, name the event, and event the
        // reason.
        add(Log.INFO, type.name, name, event, content, null)
        if (immediately) {
            flush()
        }
    }

    fun flush() {
        // Only the newest record survives a flush, in keyValueStore; all the others are dropped.
        // Without a store, the buffer is still cleared.
        val last = synchronized(records) {
            val last = records.peekLast()
            records.clear()
            last
        }
        if (last != null) {
            keyValueStore?.put(KEY_LAST_REPORT, last)
        }
    }

    private fun add(priority: Int, scene: String?, event: String?, reason: String?, content: String?, extra: Any?) {
        // A disabled reporter returns before any formatting, so nothing reaches the buffer or the
        // log.
        if (!enabled) {
            return
        }
        val line = buildString {
            // A null scene or event is written as the text null. Example: scene pay, event submit,
            // reason timeout, tags [a] and appId x give pay/submit reason=timeout tags=[a] app=x.
            append(scene).append('/').append(event)
            if (reason != null) append(" reason=").append(reason)
            if (content != null) append(" content=").append(content)
            if (extra != null) append(" extra=").append(extra)
            if (tags.isNotEmpty()) append(" tags=").append(tags)
            // An empty appId, the starting value, leaves the app= part out.
            if (appId.isNotEmpty()) append(" app=").append(appId)
        }
        synchronized(records) {
            records.addLast(line)
            // With MAX_RECORDS at 100, the 101st line pushes out the oldest.
            if (records.size > MAX_RECORDS) {
                records.removeFirst()
            }
        }
        if (isDebug) {
            // The priority is the one chosen by the calling method: WARN, INFO or ERROR.
            Log.println(priority, TAG, line)
        }
    }
}
