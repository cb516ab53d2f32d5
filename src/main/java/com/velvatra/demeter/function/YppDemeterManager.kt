/*
 * A lazily created shared instance that turns each report into a one-line JSON string, queues it
 * and writes the queue to the client log. report and flush are synchronized on the instance, so a
 * flush never interleaves with an add to the pending list.
 */
package com.velvatra.demeter.function

import android.app.Application
import app.diagnostics.DemeterFacade
import app.logan.LoganManager
import com.velvatra.demeter.entity.DemeterInitModel
import org.json.JSONObject

/**
 * Collects Demeter reports; each one is written to the client log (LoganManager), at once when
 * immediate, else when 20 are pending or on flush.
 */
class YppDemeterManager private constructor() {
    private var model: DemeterInitModel? = null
    private val pending = ArrayList<String>()

    fun init(application: Application, model: DemeterInitModel) {
        this.model = model
    }

    @Synchronized
    fun report(builder: DemeterFacade.DemeterBuilder, immediate: Boolean) {
        val o = JSONObject()
        o.put("reason", builder.getReason())
        o.put("bizId", builder.getBizId())
        o.put("subBizId", builder.getSubBizId())
        o.put("content", builder.getContent())
        o.put("level", builder.getLevel().name)
        o.put("category", builder.getCategory().name)
        pending.add(o.toString())
        // For example, the 20th queued report triggers a flush, so the queue holds at most 19
        // entries between calls.
        if (immediate || pending.size >= 20) flush()
    }

    @Synchronized
    fun flush() {
        for (line in pending) LoganManager.logClient("demeter $line", 3)
        pending.clear()
    }

    companion object {
        @JvmStatic
        val instance: YppDemeterManager by lazy { YppDemeterManager() }
    }
}
