package app.sdk

import android.app.Application
import com.velvatra.yppanalytic.sdk.utils.Constant

/**
 * Settings of the analytics SDK (com.velvatra.yppanalytic): builder(application), the setters, then
 * init(), which hands channel, user, debug flag and track mode to the SDK's Constant and keeps the
 * rest as the current settings (a null count or limit: never set).
 */
class SdkConfigurator private constructor(builder: Builder) {
    val application: Application = builder.application
    val eventName: String? = builder.eventName
    val pageName: String? = builder.pageName
    val sessionId: String? = builder.sessionId
    val realtime: Boolean = builder.realtime
    val count: Int? = builder.count
    val limit: Int? = builder.limit

    class Builder internal constructor(internal val application: Application) {
        internal var eventName: String? = null
        internal var pageName: String? = null
        internal var sessionId: String? = null
        internal var channel: String? = null
        internal var userId: String? = null
        internal var debug = false
        internal var realtime = false
        internal var trackMode = 0
        internal var count: Int? = null
        internal var limit: Int? = null

        fun setEventName(eventName: String?) = apply { this.eventName = eventName }
        fun setPageName(pageName: String?) = apply { this.pageName = pageName }
        fun setSessionId(sessionId: String?) = apply { this.sessionId = sessionId }
        fun setChannel(channel: String?) = apply { this.channel = channel }
        fun setUserId(userId: String?) = apply { this.userId = userId }
        fun setDebug(debug: Boolean) = apply { this.debug = debug }
        fun setRealtime(realtime: Boolean) = apply { this.realtime = realtime }
        fun setTrackMode(trackMode: Int) = apply { this.trackMode = trackMode }

        fun setCount(count: Int?) = apply { this.count = count }

        fun setLimit(limit: Int?) = apply { this.limit = limit }

        fun init(): SdkConfigurator {
            Constant.channel = channel ?: ""
            Constant.userId = userId ?: ""
            Constant.debug = debug
            Constant.trackMode = trackMode
            return SdkConfigurator(this).also { current = it }
        }
    }

    companion object {
        /** The settings of the last init(), null before it. */
        @JvmStatic
        var current: SdkConfigurator? = null
            private set

        @JvmStatic
        fun builder(application: Application): Builder = Builder(application)
    }
}
