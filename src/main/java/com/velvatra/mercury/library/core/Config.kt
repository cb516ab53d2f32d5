package com.velvatra.mercury.library.core

import com.alibaba.fastjson.JSONObject
import debugprefs.DebugPrefs
import java.net.URI

/**
 * Settings of the Mercury long connection. The server config (msg/appkit/mercury/config) sets the
 * timings in milliseconds; the environment picks the server.
 */
object Config {

    /** Mercury servers of each environment. */
    enum class Env(val host: String, val port: Int) {
        RELEASE("mercury.voicechat.example", 9000),
        UAT("mercury-uat.voicechat.example", 9000),
        DEV("mercury-dev.voicechat.example", 9000),
    }

    /** The app id sent when joining a chat room. */
    const val appId = 10

    @Volatile private var env = Env.RELEASE
    @Volatile private var stoppedFlag = false
    @Volatile private var closedFlag = true
    @Volatile private var pingTimeoutMs = 25_000L
    @Volatile private var pingIntervalMs = 45_000L
    @Volatile private var backgroundPingIntervalMs = 120_000L
    @Volatile private var handshakeTimeoutMs = 25_000L
    @Volatile private var connectTimeoutMs = 8_000L
    @Volatile private var exceptionIntervalMs = 180_000L
    @Volatile private var cbcFlag = false
    @Volatile private var device: JSONObject = JSONObject()

    fun setEnv(env: Env) { this.env = env }
    fun setStopped(stopped: Boolean) { stoppedFlag = stopped }
    fun setClosed(closed: Boolean) { closedFlag = closed }
    fun setPingTimeout(millis: Long) { pingTimeoutMs = millis }
    fun setPingInterval(millis: Long) { pingIntervalMs = millis }
    fun setBackgroundPingInterval(millis: Long) { backgroundPingIntervalMs = millis }
    fun setHandshakeTimeout(millis: Long) { handshakeTimeoutMs = millis }
    fun setConnectTimeout(millis: Long) { connectTimeoutMs = millis }
    fun setExceptionInterval(millis: Long) { exceptionIntervalMs = millis }
    fun setCbc(cbc: Boolean) { cbcFlag = cbc }
    fun setDeviceInfo(info: JSONObject) { device = info }

    /** True after Mercury.stop(): a dropped tunnel is not reconnected. */
    val stopped: Boolean get() = stoppedFlag
    val closed: Boolean get() = closedFlag
    val cbc: Boolean get() = cbcFlag
    val deviceInfo: JSONObject get() = device

    /** With no answer to a ping within this time the tunnel is dropped. */
    val heartbeatTimeout: Long get() = pingTimeoutMs
    val heartbeatMillis: Long get() = pingIntervalMs
    val backgroundHeartbeatMillis: Long get() = backgroundPingIntervalMs
    val handshakeTimeout: Long get() = handshakeTimeoutMs
    val connectTimeoutMillis: Long get() = connectTimeoutMs
    /** A connect timeout is reported again only this long after the last heartbeat. */
    val disconnectThresholdMillis: Long get() = exceptionIntervalMs

    /** A repeated connect failure is reported at most once in this interval. */
    fun reportInterval(): Long = exceptionIntervalMs

    /**
     * The server to connect to: the environment's, unless the environment setting "key_api_host"
     * points the app at another backend; its long connection listens one port above it.
     */
    fun address(): Pair<String, Int> {
        val apiHost = try {
            DebugPrefs.get("key_api_host", "")
        } catch (e: Exception) {
            ""
        }
        if (!apiHost.isNullOrEmpty()) {
            val uri = URI.create(apiHost)
            if (uri.host != null && uri.port > 0) return Pair(uri.host, uri.port + 1)
        }
        return Pair(env.host, env.port)
    }
}
