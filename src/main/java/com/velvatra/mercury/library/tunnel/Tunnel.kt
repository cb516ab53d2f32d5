/*
 * Drives one long connection through a SocketTunnel. connect() registers a network listener and
 * calls startConnect, which reads the address from Config and launches connectAfterDelay on
 * SocketScope. Socket status goes to TunnelStatusHandler and frames to TunnelMessageReceiver; an
 * ACTIVE status makes updateStatus send the handshake. disconnect cancels the four timer jobs and
 * either stops for good or retries through scheduleReconnect. closedByUser and Config.stopped
 * block both that retry and the network callback.
 */
package com.velvatra.mercury.library.tunnel

import app.socket.SocketTunnel
import app.tunnel.TunnelLogger
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.velvatra.mercury.library.core.Config
import com.velvatra.mercury.library.socket.model.SocketStatus
import com.velvatra.mercury.library.tunnel.model.TunnelStatus
import com.velvatra.mercury.library.util.NetworkReceiver
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mercury.MercuryMessage
import protocol.AccessMessage
import socket.SocketConfig
import socket.SocketScope
import java.util.concurrent.CancellationException

/**
 * One Mercury long connection (type 0 main, 1 white board, 2 chat room): connects with backoff,
 * handshakes, keeps a heartbeat, acks pushed messages and reconnects when the connection drops
 * or the network comes back.
 */
class Tunnel(private val type: Int) {

    /** Reconnect delays: 0, 1 s, 2 s, 4 s ... up to 32 s; reset by a handshake. */
    class Backoff {
        private var step = 0
        /**
         * Step 0 gives no wait; step n gives 1000 shifted left by n-1, with the shift capped at 5.
         * Step 3 gives 4000 ms; step 6 and later give 32000 ms.
         */
        fun currentDelay(): Long = if (step == 0) 0L else (1000L shl (step - 1).coerceAtMost(5))
        fun advance() { step++ }
        fun reset() { step = 0 }
    }

    /** MSG_IDs waiting for their ack: MEDIUM ones in list, LOW ones in queue. */
    class MessageBuffer {
        val list = ArrayList<String>()
        val queue = ArrayList<String>()
        fun addToList(id: String) { list.add(id) }
        fun clearList() { list.clear() }
        fun addToQueue(id: String) { queue.add(id) }
    }

    val socket = SocketTunnel(this)
    val backoff = Backoff()
    val messageBuffer = MessageBuffer()

    var statusListener: ((TunnelStatus) -> Unit)? = null
    var messageListener: ((MercuryMessage) -> Unit)? = null
    var logListener: ((String) -> Unit)? = null
    var reportListener: ((String, Int, String, Long) -> Unit)? = null

    var connectionTimeoutJob: Job? = null
    var handshakeTimeoutJob: Job? = null
    var heartbeatJob: Job? = null
    var heartbeatTimeoutJob: Job? = null
    /**
     * startConnect cancels it before launching the next, so a new attempt replaces a pending one
     * instead of running beside it.
     */
    private var reconnectJob: Job? = null

    var connectStartTime = 0L
    var connectEndTime = 0L
    var connectCheckTime = 0L
    var handshakeStartTime = 0L
    var handshakeEndTime = 0L
    var handshakeReceivedTime = 0L
    var lastHeartbeatTime = 0L
    var lastFailureTime = 0L
    var errorCode = 0
    var connectInProgress = false
    var isRetryScheduled = false

    var remoteAddress: String? = null
    var socketConfig: SocketConfig.TunnelConfig? = null
    /** What the server said in its handshake. */
    var handshakeInfo: JSONObject? = null
        private set

    @Volatile private var status = SocketStatus.IDLE
    @Volatile private var connected = false
    @Volatile private var closedByUser = false

    private val receiver = TunnelMessageReceiver(this)
    /**
     * The identity hash keeps two live tunnels of one type on separate keys, so one tunnel's
     * removeListener does not drop the other's.
     */
    private val networkKey = "tunnel@$type@" + System.identityHashCode(this)

    init {
        socket.onStatus = TunnelStatusHandler(this)
        socket.onMessage = { message ->
            // Any frame from the server shows the connection is alive.
            lastHeartbeatTime = System.currentTimeMillis()
            heartbeatTimeoutJob?.cancel(CancellationException("server answered"))
            heartbeatTimeoutJob = null
            receiver(message)
        }
        socket.onInfo = { text -> logger()?.invoke(text) }
        socket.onFailure = { where, e -> logger()?.invoke("socket $where failed: $e") }
    }

    fun logger(): ((String) -> Unit)? = logListener

    fun networkType(): Int = type

    fun currentStatus(): SocketStatus = status

    fun isConnected(): Boolean = connected

    fun setConnected(connected: Boolean) {
        this.connected = connected
    }

    /** Starts connecting; a network that comes back later reconnects a dropped tunnel. */
    fun connect() {
        closedByUser = false
        // Config.stopped is shared, so clearing it here lets scheduleReconnect and
        // onNetworkAvailable act again for every tunnel.
        Config.setStopped(false)
        NetworkReceiver.addListener(networkKey) { onNetworkAvailable() }
        statusListener?.invoke(TunnelStatus.READY)
        startConnect()
    }

    private fun startConnect() {
        val (ip, port) = Config.address()
        remoteAddress = "$ip:$port"
        reconnectJob?.cancel()
        // The address is read on each attempt, so a changed environment or api host applies from
        // the next retry.
        reconnectJob = SocketScope.scope().launch { connectAfterDelay(ip, port) }
    }

    private fun onNetworkAvailable() {
        // An ACTIVE tunnel is left alone; otherwise the backoff is reset so the attempt uses the
        // zero-delay first step.
        if (closedByUser || Config.stopped || status == SocketStatus.ACTIVE) return
        TunnelLogger.logTunnel(this, "network available, reconnect now")
        backoff.reset()
        startConnect()
    }

    /** Retries after the current backoff step unless the tunnel was stopped. */
    fun scheduleReconnect(time: Long) {
        if (closedByUser || Config.stopped) return
        TunnelLogger.logTunnel(this, "reconnect scheduled at $time")
        statusListener?.invoke(TunnelStatus.RETRYING)
        startConnect()
    }

    fun updateStatus(status: SocketStatus) {
        this.status = status
        if (status == SocketStatus.ACTIVE) {
            connected = true
            connectInProgress = false
            isRetryScheduled = false
            // The handshake goes out as soon as the socket reports ACTIVE; handleHandshake fills
            // handshakeInfo from the reply later.
            send(SocketConfig.handshakeMessage())
        }
    }

    fun updateConfig(config: SocketConfig.TunnelConfig) {
        // Keeps only the foreground flag of the given config and pairs it with the address of the
        // current attempt.
        socketConfig = SocketConfig.TunnelConfig(remoteAddress, config.foreground)
    }

    fun handleHandshake(body: ByteArray?) {
        // A missing or unparsable body leaves handshakeInfo null instead of throwing.
        handshakeInfo = try {
            body?.let { JSON.parseObject(String(it, Charsets.UTF_8)) }
        } catch (e: Exception) {
            null
        }
    }

    fun send(message: AccessMessage) {
        socket.sendMessage(message, SendResultCallback)
    }

    fun ack(vararg ids: String) {
        // An empty call sends nothing rather than an ack frame with no ids.
        if (ids.isEmpty()) return
        send(SocketConfig.buildAckMessage(ids))
    }

    fun clearState() {
        connected = false
        // Only the MEDIUM list is cleared; ids in the LOW queue stay.
        messageBuffer.clearList()
    }

    /** Drops the connection; unless the user closed it (byUser), it is retried. */
    fun disconnect(byUser: Boolean = false) {
        for (job in listOf(connectionTimeoutJob, handshakeTimeoutJob, heartbeatJob, heartbeatTimeoutJob)) {
            job?.cancel(CancellationException("tunnel disconnect"))
        }
        connectionTimeoutJob = null
        handshakeTimeoutJob = null
        heartbeatJob = null
        heartbeatTimeoutJob = null
        // Read before status is overwritten, so DISCONNECT is reported only for a tunnel that was
        // ACTIVE.
        val wasActive = status == SocketStatus.ACTIVE
        status = SocketStatus.INACTIVE
        connected = false
        socket.disconnect(byUser)
        if (byUser) {
            closedByUser = true
            // Cancelling the pending attempt and unregistering the network callback leaves nothing
            // that could reopen a tunnel the user closed.
            reconnectJob?.cancel()
            NetworkReceiver.removeListener(networkKey)
            if (wasActive) statusListener?.invoke(TunnelStatus.DISCONNECT)
        } else {
            // A dropped connection is retried right away through scheduleReconnect, which itself
            // returns early after a user close or a Config stop.
            scheduleReconnect(System.currentTimeMillis())
        }
    }
}
