/*
 * Delays a callback until the Mercury channel settles. afterConnect runs it at once when the
 * channel is already Connected. Otherwise it adds a one-shot ConnectObserver and launches a
 * timeout coroutine, which it stores in pendingJobs under the observer's hash code. The observer
 * cancels that job by the same key, and the timeout detaches the observer. cancelAll and clear
 * drop every pending timeout without running its callback.
 */
package com.velvatra.hermes.channel.mercury

import channel.state.Closed
import channel.state.Connected
import channel.state.ConnectionState
import channel.state.ErrorState
import channel.state.StateObserver
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.hermes.comm.threads.CoroutinePool
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.hermes.log.HermesLogger
import java.util.concurrent.ConcurrentHashMap

internal object ConnectedManager {
    // Timeout jobs keyed by the hash code of the observer waiting for the callback
    private val pendingJobs = ConcurrentHashMap<Int, Job>()

    private class ConnectObserver(private val onConnected: (() -> Unit)?) : StateObserver {
        override fun onStateChanged(channelState: ConnectionState) {
            AppMethodBeat.i(83485)
            // Closed and any ErrorState count as final alongside Connected, so the callback also
            // runs after a failure or a close.
            if (channelState == Connected || channelState == Closed || channelState is ErrorState) {
                // Detaching first keeps the observer one-shot; hashCode() here is the key
                // afterConnect registered.
                MercuryChannel.removeObserver(this)
                cancelJob(hashCode())
                onConnected?.invoke()
            }
            AppMethodBeat.o(83485)
        }
    }

    fun afterConnect(onConnected: (() -> Unit)) {
        AppMethodBeat.i(83501)
        if (MercuryChannel.state is Connected) {
            onConnected.invoke()
        } else {
            val stateObserver = ConnectObserver(onConnected)
            MercuryChannel.addObserver(stateObserver)
            // Runs the callback anyway if no final state arrives within 15 seconds
            val timeoutJob = CoroutinePool.scope.launch {
                try {
                    delay(15000)
                } finally {
                    MercuryChannel.removeObserver(stateObserver)
                }
                HermesLogger.info("ConnectedManager", "socket time out")
                // A cancel that lands after the delay has finished still suppresses the callback.
                if (isActive) {
                    onConnected.invoke()
                }
            }
            // Keyed by the observer's hashCode, so each call keeps its own timeout entry.
            registerJob(stateObserver.hashCode(), timeoutJob)
        }
        AppMethodBeat.o(83501)
    }

    fun registerJob(msg: Int, job: Job) {
        AppMethodBeat.i(83503)
        // A repeated key replaces the stored job without cancelling the earlier one.
        pendingJobs[msg] = job
        AppMethodBeat.o(83503)
    }

    fun cancelJob(msg: Int) {
        AppMethodBeat.i(83504)
        // An unknown key or one already removed does nothing.
        pendingJobs.remove(msg)?.cancel()
        AppMethodBeat.o(83504)
    }

    fun cancelAll() {
        AppMethodBeat.i(83506)
        pendingJobs.forEach {
            it.value.cancel()
        }
        pendingJobs.clear()
        AppMethodBeat.o(83506)
    }

    fun clear() {
        AppMethodBeat.i(83507)
        cancelAll()
        AppMethodBeat.o(83507)
    }
}
