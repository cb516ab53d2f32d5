/*
 * Waits out the tunnel's current backoff delay, advances the backoff, starts a fresh
 * connect-timeout watcher in SocketScope and then asks the socket to connect. The connect callback
 * stamps the end time and reports the elapsed milliseconds through reportListener. The report key
 * and code depend on the result, NetworkMonitor.enabled and whether a network is present. Failure
 * reporting reads and updates the Tunnel's shared isRetryScheduled, errorCode and lastFailureTime
 * fields.
 */
package com.velvatra.mercury.library.tunnel

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.mercury.library.core.Config
import com.velvatra.mercury.library.socket.netty.Client
import socket.SocketScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.tunnel.TunnelLogger
import app.network.NetworkMonitor
import java.util.concurrent.CancellationException

suspend fun Tunnel.connectAfterDelay(ip: String, port: Int) {
    AppMethodBeat.i(44150);
    TunnelLogger.logTunnel(this, "reconnect delay started: ${backoff.currentDelay()}")
    // The delay is read before advance(), so this attempt waits the current step and the next call
    // waits the advanced one.
    val currentDelay = backoff.currentDelay()
    delay(currentDelay)
    this.backoff.advance()
    // Any earlier timeout job is cancelled first, so only the watcher for this attempt stays
    // active.
    this.connectionTimeoutJob?.cancel(CancellationException("existed connection timeout job canceled"))
    this.connectionTimeoutJob =
        SocketScope.scope().launch { connectTimeoutCheck(this@connectAfterDelay) }
    // The start stamp is taken just before connect, so a start of 1000 and an end of 1350 reports
    // a duration of 350.
    this.connectStartTime = System.currentTimeMillis()
    socket.connect(ip, port) {
        AppMethodBeat.i(44149);
        connectEndTime = System.currentTimeMillis()
        when (it) {
            Client.Result.SUCCESS -> {
                // A success is reported with code 200, under the background key when
                // NetworkMonitor.enabled is true.
                if (NetworkMonitor.enabled)
                    reportListener?.invoke(
                        "mercury/connect_background",
                        200,
                        "1",
                        connectEndTime - connectStartTime
                    )
                else
                    reportListener?.invoke(
                        "mercury/connect",
                        200,
                        "1",
                        connectEndTime - connectStartTime
                    )
            }
            Client.Result.FAIL -> {
                // Only a failure that arrives while isRetryScheduled is false can report, and it
                // sets the flag at once; this function never clears it.
                if (!isRetryScheduled) {
                    isRetryScheduled = true
                    // a repeated failure is reported at most once per configured interval
                    if (errorCode != -2 || connectEndTime - lastFailureTime > Config.reportInterval()
                    ) {
                        // Without connectivity, the failure goes under a separate key whatever
                        // NetworkMonitor.enabled says.
                        if (NetworkMonitor.isNetworkConnected()) {
                            if (NetworkMonitor.enabled)
                                reportListener?.invoke(
                                    "mercury/connect_background",
                                    -2,
                                    "1",
                                    connectEndTime - connectStartTime
                                )
                            else
                                reportListener?.invoke(
                                    "mercury/connect",
                                    -2,
                                    "1",
                                    connectEndTime - connectStartTime
                                )
                        } else {
                            reportListener?.invoke(
                                "mercury/connect_not_network",
                                -2,
                                "1",
                                connectEndTime - connectStartTime
                            )
                        }
                        // Recording -2 and the failure time makes the interval check throttle
                        // later reports: with a last failure at 10000 and an interval of 5000, a
                        // failure at 12000 is skipped and one at 16000 is reported.
                        errorCode = -2
                        lastFailureTime = connectEndTime
                    }
                }
            }
        }
        AppMethodBeat.o(44149);
    }
    AppMethodBeat.o(44150);
}
