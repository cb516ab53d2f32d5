/*
 * Sends audio and video call metrics to ExceptionReporter.instance under the type "SonaVideoChat",
 * or "SonaVideoChat_Err" for errors. Duration metrics work in pairs: a start method stores an
 * EventTimer under the event name, and the matching report method removes it and sends the
 * milliseconds since then. A clear method drops the timer without sending anything. Quality
 * reports choose a normal or a warning event name by a threshold of 400, then pass through
 * shouldReport, which lets only some calls per event name through and keeps the latest held-back
 * payload. flushSampleData sends those held-back payloads and empties the sampling state.
 */
package app.sona.report

import android.os.SystemClock

import com.google.gson.JsonObject

import report.ExceptionReporter

/**
 * Because this is an object, both caches are process-wide and shared by every room and stream;
 * timers are keyed only by event name, not by roomId or streamId.
 */
object SonaChatReporter {

    /**
     * Holds at most one start time per event name, so a second start for the same name overwrites
     * the first and the later start is the one measured.
     */
    private val eventCache: HashMap<String, EventTimer> by lazy { HashMap() }
    /**
     * Sampling state per quality event name; warning and normal names are counted apart, so a run
     * of warnings does not use up the normal event's count.
     */
    private val sampleDataCache: HashMap<String, ApmSampleDataCache> by lazy {
        HashMap()
    }

    // ----------- 音视频两端通话业务指标 start -----------

    /**
     * 首帧耗时
     * APM事件名称：video_first_show_time
     */
    fun startVideoFirstShowTimer(roomId: String, streamId: String) {
        val params = HashMap<String, String>(2)
        params["roomId"] = roomId
        params["streamId"] = streamId

        val timer = EventTimer()
        // elapsedRealtime is monotonic milliseconds since boot, so changes to the wall clock do
        // not skew the measured duration.
        timer.timestamp = elapsedRealtime()
        eventCache["video_first_show_time"] = timer
    }

    /**
     * APM事件名称：video_first_show_time
     */
    fun reportVideoFirstShowTime(roomId: String, streamId: String) {
        // Returns without reporting if no start was recorded, or if that start was already
        // reported.
        val timer = eventCache["video_first_show_time"] ?: return
        // Removing the timer before reporting means each start produces at most one duration
        // report.
        eventCache.remove("video_first_show_time")

        val params = HashMap<String, String>(2)
        params["roomId"] = roomId
        params["streamId"] = streamId

        // For example, a start at 10_000 and this call at 10_350 gives an elapsed time of 350 ms.
        val elapsed = elapsedSince(timer.timestamp)
        ExceptionReporter.instance.reportDuration(
            "SonaVideoChat",
            "video_first_show_time",
            elapsed,
            params
        )

    }

    /**
     * 推流音频质量
     * APM事件名称：sona_audio_chat_publish_quality/sona_audio_chat_publish_quality_warning
     */
    fun reportAudioPublishQuality(
        roomId: String,
        streamId: String,
        rtt: Int,
        pktLostRate: Int,
        quality: Int,
    ) {
        val json = JsonObject().also {
            it.addProperty("roomId", roomId)
            it.addProperty("streamId", streamId)
            it.addProperty("rtt", rtt)
            it.addProperty("pktLostRate", pktLostRate)
            it.addProperty("quality", quality)
        }.toString()
        // An rtt of exactly 400 keeps the normal name; only 401 or more becomes a warning.
        val eventName = if (rtt > 400) {
            "sona_audio_chat_publish_quality_warning"
        } else {
            "sona_audio_chat_publish_quality"
        }
        // Held-back calls still update the stored payload, so flushSampleData can send the latest
        // one later.
        if (!shouldReport(eventName, eventName, json)) {
            return
        }
        ExceptionReporter.instance.reportEvent(
            type = "SonaVideoChat",
            reason = eventName,
            event = eventName,
            extra = json
        )
    }

    /**
     * 拉流音频质量
     * APM事件名称：sona_audio_chat_pull_quality/sona_audio_chat_pull_quality_warning
     */
    fun reportAudioPullQuality(
        roomId: String,
        streamId: String,
        audioBreakRate: Double,
        pktLostRate: Int,
        peerToPeerDelay: Int,
        peerToPeerPktLostRate: Int,
        delay: Int
    ) {
        val jsonString = JsonObject().also {
            it.addProperty("roomId", roomId)
            it.addProperty("streamId", streamId)
            it.addProperty("audioBreakRate", audioBreakRate)
            it.addProperty("pktLostRate", pktLostRate)
            it.addProperty("peerToPeerDelay", peerToPeerDelay)
            it.addProperty("peerToPeerPktLostRate", peerToPeerPktLostRate)
            it.addProperty("delay", delay)
        }.toString()

        // Unlike the publish reports, which test rtt, this choice uses peerToPeerDelay, and a
        // value of exactly 400 is not a warning.
        val eventName = if (peerToPeerDelay > 400) {
            "sona_audio_chat_pull_quality_warning"
        } else {
            "sona_audio_chat_pull_quality"
        }

        if (!shouldReport(eventName, eventName, jsonString)) {
            return
        }
        ExceptionReporter.instance.reportEvent(
            type = "SonaVideoChat",
            reason = eventName,
            event = eventName,
            extra = jsonString,
        )
    }


    /**
     * 通话成功
     * APM事件名称：calling_success
     */
    fun reportCallingSuccess(roomId: String, streamId: String?) {
        val json = JsonObject().also {
            it.addProperty("roomId", roomId)
            // A null streamId is sent as an empty string, so the key is always present in the
            // JSON.
            it.addProperty("streamId", streamId ?: "")
        }.toString()
        ExceptionReporter.instance.reportEvent(
            type = "SonaVideoChat",
            reason = "calling_success",
            event = "calling_success",
            extra = json
        )
    }

    /**
     * 通话失败
     * APM事件名称：calling_failed
     */
    fun reportCallingFailed(roomId: String, streamId: String?) {
        val json = JsonObject().also {
            it.addProperty("roomId", roomId)
            it.addProperty("streamId", streamId ?: "")
        }.toString()
        ExceptionReporter.instance.reportEvent(
            type = "SonaVideoChat",
            reason = "calling_failed",
            event = "calling_failed",
            extra = json
        )
    }

    // ----------- 音视频两端通话业务指标 end -----------

    class EventTimer {
        /**
         * Milliseconds from SystemClock.elapsedRealtime, set by the start methods; stays 0 until
         * then.
         */
        var timestamp: Long = 0L
    }

    /**
     * 推流耗时
     * APM事件名称：publishing_stream_video/publishing_stream_audio
     */
    fun startPublishingStreamTimer(roomId: String, streamId: String, isVideo: Boolean) {
        val params = HashMap<String, String>(2)
        params["roomId"] = roomId
        params["streamId"] = streamId
        // Audio and video use separate slots, so both can be timed at once, and the same key
        // becomes the reported event name.
        val cacheKey = if (isVideo) "publishing_stream_video" else "publishing_stream_audio"

        val timer = EventTimer()
        timer.timestamp = elapsedRealtime()
        eventCache[cacheKey] = timer
    }

    /**
     * 推流耗时
     * APM事件名称：publishing_stream_video/publishing_stream_audio
     */
    fun clearPublishingStreamTimer(roomId: String?, streamId: String?, isVideo: Boolean) {
        val cacheKey = if (isVideo) "publishing_stream_video" else "publishing_stream_audio"
        // Only the timer is dropped and nothing is reported; a later report call for this key then
        // returns early.
        eventCache.remove(cacheKey)
    }

    /**
     * 推流耗时
     * APM事件名称：publishing_stream_video/publishing_stream_audio
     */
    fun reportPublishingStreamTiming(roomId: String, streamId: String, isVideo: Boolean) {
        val cacheKey = if (isVideo) "publishing_stream_video" else "publishing_stream_audio"
        // A missing timer means there was no start since the last report or clear, so nothing is
        // sent.
        val timer = eventCache[cacheKey] ?: return
        eventCache.remove(cacheKey)

        val params = HashMap<String, String>(2)
        params["roomId"] = roomId
        params["streamId"] = streamId

        val elapsed = elapsedSince(timer.timestamp)
        // cacheKey also serves as the reported event name, so the audio and video durations arrive
        // under different names.
        ExceptionReporter.instance.reportDuration(
            "SonaVideoChat",
            cacheKey,
            elapsed,
            params
        )
    }

    /**
     * 推流成功
     * APM事件名称：publishing_stream_video_success/publishing_stream_audio_success
     */
    fun reportPublishingStreamSuccess(roomId: String, streamId: String, isVideo: Boolean) {
        val json = JsonObject().also {
            it.addProperty("roomId", roomId)
            it.addProperty("streamId", streamId)
        }.toString()
        // The isVideo flag picks the event name; there is no sampling here, so every call is sent.
        val eventName = if (isVideo) {
            "publishing_stream_video_success"
        } else {
            "publishing_stream_audio_success"
        }
        ExceptionReporter.instance.reportEvent(
            type = "SonaVideoChat",
            reason = eventName,
            event = eventName,
            extra = json
        )
    }

    /**
     * 推流失败
     * APM事件名称：publishing_stream_video_failed/publishing_stream_audio_failed
     */
    fun reportPublishingStreamFailed(roomId: String, streamId: String, isVideo: Boolean) {
        val json = JsonObject().also {
            it.addProperty("roomId", roomId)
            it.addProperty("streamId", streamId)
        }.toString()
        val eventName = if (isVideo) {
            "publishing_stream_video_failed"
        } else {
            "publishing_stream_audio_failed"
        }
        ExceptionReporter.instance.reportEvent(
            type = "SonaVideoChat",
            reason = eventName,
            event = eventName,
            extra = json
        )
    }

    /**
     * 拉流耗时
     * APM事件名称：pulling_stream_video/pulling_stream_audio
     */
    fun startPullingStreamTimer(roomId: String, streamId: String, isVideo: Boolean) {
        val params = HashMap<String, String>(2)
        params["roomId"] = roomId
        params["streamId"] = streamId
        // Pulling timers have their own keys, distinct from the publishing ones, so a push and a
        // pull of the same kind can be timed together.
        val cacheKey = if (isVideo) "pulling_stream_video" else "pulling_stream_audio"

        val timer = EventTimer()
        timer.timestamp = elapsedRealtime()
        eventCache[cacheKey] = timer
    }

    /**
     * 拉流耗时
     * APM事件名称：pulling_stream_video/pulling_stream_audio
     */
    fun clearPullingStreamTimer(roomId: String?, streamId: String?, isVideo: Boolean) {
        val cacheKey = if (isVideo) "pulling_stream_video" else "pulling_stream_audio"
        eventCache.remove(cacheKey)
    }

    /**
     * 拉流耗时
     * APM事件名称：pulling_stream_video/pulling_stream_audio
     */
    fun reportPullingStreamTiming(roomId: String, streamId: String, isVideo: Boolean) {
        val cacheKey = if (isVideo) "pulling_stream_video" else "pulling_stream_audio"
        // As with publishing, the timer is taken and removed, so one start yields one report.
        val timer = eventCache[cacheKey] ?: return
        eventCache.remove(cacheKey)

        val params = HashMap<String, String>(2)
        params["roomId"] = roomId
        params["streamId"] = streamId

        val elapsed = elapsedSince(timer.timestamp)
        ExceptionReporter.instance.reportDuration(
            "SonaVideoChat",
            cacheKey,
            elapsed,
            params
        )
    }

    /**
     * 拉流成功
     * APM事件名称：pulling_stream_video_success/pulling_stream_audio_success
     */
    fun reportPullingStreamSuccess(roomId: String, streamId: String, isVideo: Boolean) {
        val json = JsonObject().also {
            it.addProperty("roomId", roomId)
            it.addProperty("streamId", streamId)
        }.toString()
        val eventName = if (isVideo) {
            "pulling_stream_video_success"
        } else {
            "pulling_stream_audio_success"
        }
        ExceptionReporter.instance.reportEvent(
            type = "SonaVideoChat",
            reason = eventName,
            event = eventName,
            extra = json
        )
    }

    /**
     * 拉流失败
     * APM事件名称：pulling_stream_video_failed/pulling_stream_audio_failed
     */
    fun reportPullingStreamFailed(roomId: String, streamId: String, isVideo: Boolean) {
        val json = JsonObject().also {
            it.addProperty("roomId", roomId)
            it.addProperty("streamId", streamId)
        }.toString()
        val eventName = if (isVideo) {
            "pulling_stream_video_failed"
        } else {
            "pulling_stream_audio_failed"
        }
        ExceptionReporter.instance.reportEvent(
            type = "SonaVideoChat",
            reason = eventName,
            event = eventName,
            extra = json
        )
    }

    /**
     * 通话状态
     * APM事件名称：calling_status
     */
    fun reportCallingStatus(
        roomId: String? = null,
        streamId: String? = null,
        status: Int,
        extraMsg: String? = null
    ) {
        val json = JsonObject().also {
            // A null or empty roomId is left out of the JSON instead of being sent as an empty
            // string, unlike in reportCallingSuccess.
            roomId?.takeIf { roomId -> roomId.isNotEmpty() }?.let { value ->
                it.addProperty("roomId", value)
            }
            streamId?.takeIf { streamId -> streamId.isNotEmpty() }?.let { value ->
                it.addProperty("streamId", value)
            }
            it.addProperty("status", status)
            // Gson stores a null extraMsg as a JSON null instead of skipping the key.
            it.addProperty("extraMsg", extraMsg)
        }.toString()

        ExceptionReporter.instance.reportEvent(
            type = "SonaVideoChat",
            reason = "calling_status",
            event = "calling_status",
            extra = json
        )
    }

    /**
     * 错误上报
     * APM事件名称：reason+event
     */
    fun reportError(
        event: String,
        content: String? = null,
        roomId: String? = null,
        streamId: String? = null,
    ) {
        // JSON is built only when at least one id is non-empty; when both are null or empty, extra
        // is passed as null.
        val json = if (!roomId.isNullOrEmpty() || !streamId.isNullOrEmpty()) {
            JsonObject()
        } else {
            null
        }
        // Once json exists, an empty roomId is still added, so roomId "" with streamId "s1" gives
        // {"roomId":"","streamId":"s1"}.
        roomId?.let { json?.addProperty("roomId", it) }
        streamId?.let { json?.addProperty("streamId", it) }
        // Errors skip sampling; the caller's event goes into reason, and content, or an empty
        // string, goes into event.
        ExceptionReporter.instance.reportEvent(
            type = "SonaVideoChat_Err",
            reason = event,
            event = content ?: "",
            extra = json?.toString()
        )
    }


    /**
     * 视频推流质量
     * APM事件名称：sona_video_chat_publish_quality/sona_video_chat_publish_quality_warning
     */
    fun reportVideoPublishQuality(
        roomId: String,
        streamId: String,
        rtt: Int,
        pktLostRate: Int,
        quality: Int,
    ) {
        val json = JsonObject().also {
            it.addProperty("roomId", roomId)
            it.addProperty("streamId", streamId)
            it.addProperty("rtt", rtt)
            it.addProperty("pktLostRate", pktLostRate)
            it.addProperty("quality", quality)
        }.toString()
        // Same rtt threshold as the audio publish report, with video event names.
        val eventName = if (rtt > 400) {
            "sona_video_chat_publish_quality_warning"
        } else {
            "sona_video_chat_publish_quality"
        }
        if (!shouldReport(eventName, eventName, json)) {
            return
        }
        ExceptionReporter.instance.reportEvent(
            type = "SonaVideoChat",
            reason = eventName,
            event = eventName,
            extra = json
        )
    }

    /**
     * 视频拉流质量
     * APM事件名称：sona_video_chat_pull_quality/sona_video_chat_pull_quality_warning
     */
    fun reportVideoPullQuality(
        roomId: String,
        streamId: String,
        audioBreakRate: Double,
        videoBreakRate: Double,
        pktLostRate: Int,
        peerToPeerDelay: Int,
        peerToPeerPktLostRate: Int,
        avTimestampDiff: Int
    ) {
        val jsonString = JsonObject().also {
            it.addProperty("roomId", roomId)
            it.addProperty("streamId", streamId)
            it.addProperty("audioBreakRate", audioBreakRate)
            it.addProperty("videoBreakRate", videoBreakRate)
            it.addProperty("pktLostRate", pktLostRate)
            it.addProperty("peerToPeerDelay", peerToPeerDelay)
            it.addProperty("peerToPeerPktLostRate", peerToPeerPktLostRate)
            it.addProperty("avTimestampDiff", avTimestampDiff)
        }.toString()

        // The warning choice rests on peerToPeerDelay above 400, not on packet loss.
        val eventName = if (peerToPeerDelay > 400) {
            "sona_video_chat_pull_quality_warning"
        } else {
            "sona_video_chat_pull_quality"
        }
        // Warning and normal video pull names are sampled independently of each other.
        if (!shouldReport(eventName, eventName, jsonString)) {
            return
        }
        ExceptionReporter.instance.reportEvent(
            type = "SonaVideoChat",
            reason = eventName,
            event = eventName,
            extra = jsonString
        )
    }


    /**
     * 上报校验频率
     */
    private fun shouldReport(event: String, reason: String, content: String): Boolean {
        // The event name alone is the key; reason is stored but never used for lookup, and every
        // caller passes the same name for both.
        val sampleData = sampleDataCache[event]
        if (sampleData == null) {
            // The first call for a name is always sent and starts the count at 1.
            val newSampleData = ApmSampleDataCache(freq = 1)
            sampleDataCache[event] = newSampleData
            return true
        } else {
            // Trace: calls 2 to 49 raise freq to 2 through 49 and are held back; call 50 reaches
            // 50, is sent and restarts at 1, so calls 1, 50, 99 and so on are sent.
            sampleData.freq = sampleData.freq + 1
            return if (sampleData.freq >= 50) {
                // The reset wipes the held-back payload because this call is itself being sent,
                // leaving nothing pending.
                sampleData.reset()
                sampleData.freq = 1
                true
            } else {
                // Each held-back call overwrites the previous one, so only the most recent payload
                // survives for flushing.
                sampleData.reason = reason
                sampleData.event = event
                sampleData.content = content
                false
            }
        }
    }

    /**
     * 刷新缓存中的上报数据
     */
    fun flushSampleData() {
        if (sampleDataCache.isEmpty()) {
            return
        }
        sampleDataCache.values.forEach {
            // An entry that was just created or just reset has no payload, meaning no call was
            // held back since its last send, so it is skipped.
            if (it.reason == null || it.event == null || it.content == null) {
                return@forEach
            }
            ExceptionReporter.instance.reportEvent(
                type = "SonaVideoChat",
                reason = it.reason!!,
                event = it.event!!,
                extra = it.content!!
            )
        }
        // Clearing drops every count, so the next quality call for any name is sent at once as a
        // new first call.
        sampleDataCache.clear()
    }


    private fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
    /**
     * Expects a start value taken from elapsedRealtime; a timer whose timestamp was never set
     * would measure from boot.
     */
    private fun elapsedSince(startTimestamp: Long): Long =
        elapsedRealtime() - startTimestamp
}
