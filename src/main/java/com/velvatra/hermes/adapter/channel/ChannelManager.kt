/*
 * Chooses which transport carries each outgoing IM message, and passes connection-state changes of
 * the Mercury and NIM channels on to registered listeners. The init block observes both channels;
 * each change is forwarded through notifyListeners together with the other channel's current
 * state. The useMercury flag starts false, is loaded from the stored NIM login config by
 * initChannel, set by updateChannel and reset by clearChannel. sendMessage reads that flag (unless
 * loginSource overrides it), picks ChannelNim or ChannelSocket from live statuses, and hands off
 * to MessageCenter with a SendCallback that closes the send metrics and relays the outcome.
 */
package com.velvatra.hermes.adapter.channel

import im.session.ResultCallback as RequestCallback
import channel.state.ChannelNim
import channel.state.ChannelSocket
import channel.state.ConnectionState
import channel.state.StateObserver
import com.bx.soraka.trace.core.AppMethodBeat
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.hermes.adapter.entity.HMMessage
import com.velvatra.hermes.channel.mercury.MercuryChannel
import com.velvatra.hermes.channel.message.MessageCenter
import com.velvatra.hermes.channel.nim.NimChannel
import com.velvatra.hermes.channel.repository.model.ImYunxinConfig
import com.velvatra.hermes.channel.util.report.IMDataReportManager
import com.velvatra.hermes.comm.threads.CoroutinePool
import com.velvatra.hermes.comm.utils.PerfMonitor
import com.velvatra.hermes.db.HDBHelper
import com.velvatra.imservice.IMessage
import context.ContextHolder
import app.hermes.log.HermesLogger
import im.recent.ResultCallback
import java.io.Serializable
import kotlinx.coroutines.launch
import app.meta.JsonUtils

object ChannelManager {


    const val DEFAULT_USE_MERCURY = false

    @Volatile
    private var useMercury = DEFAULT_USE_MERCURY


    /**
     * Listeners always get both channel states together, never just the one that changed.
     */
    interface ChannelStateListener {

        fun onStateChanged(mercuryState: ConnectionState, nimState: ConnectionState)

    }


    /**
     * Iterated while synchronized on the list itself, so listener callbacks run while that lock is
     * held.
     */
    private val listeners: MutableList<ChannelStateListener> = arrayListOf()


    init {
        AppMethodBeat.i(68670);
        // A Mercury change is paired with NimChannel's state as it stands at that moment; the NIM
        // observer below does the reverse.
        MercuryChannel.addObserver(object : StateObserver {
            override fun onStateChanged(channelState: ConnectionState) {
                if (PatchDispatcher.dispatch(arrayOf(channelState), this, false, 6072, 0).isSupported) {
                    return
                }

                AppMethodBeat.i(68638);
                notifyListeners(channelState, NimChannel.state)
                AppMethodBeat.o(68638);
            }
        })

        NimChannel.addObserver(object : StateObserver {
            override fun onStateChanged(channelState: ConnectionState) {
                if (PatchDispatcher.dispatch(arrayOf(channelState), this, false, 6073, 0).isSupported) {
                    return
                }

                AppMethodBeat.i(68641);
                notifyListeners(MercuryChannel.state, channelState)
                AppMethodBeat.o(68641);
            }
        })
        AppMethodBeat.o(68670);
    }


    /**
     * True only for LOGINED, CONNECTING, LOGINING and SYNCING; sendMessage uses it to decide
     * whether NIM can take over when Mercury is down.
     */
    fun canUse(code: StatusCode): Boolean {
        val result = PatchDispatcher.dispatch(arrayOf(code), this, false, 6075, 6)
        if (result.isSupported) {
            return result.result as Boolean
        }

        AppMethodBeat.i(68660);
        val can = (code == StatusCode.LOGINED ||
                code == StatusCode.CONNECTING
                || code == StatusCode.LOGINING
                || code == StatusCode.SYNCING)
        AppMethodBeat.o(68660);
        return can
    }

    fun clearChannel() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 6075, 11).isSupported) {
            return
        }
        AppMethodBeat.i(68668);
        HermesLogger.info("ChannelManager", "clearChannel useMercury=$useMercury")
        // After a reset, sends with loginSource other than 1 or 2 take the NIM branch until
        // initChannel or updateChannel runs again.
        this.useMercury = DEFAULT_USE_MERCURY
        AppMethodBeat.o(68668);
    }

    /**
     * Listeners are called in list order on whichever thread the channel observer fired on.
     */
    fun notifyListeners(mercuryState: ConnectionState, nimState: ConnectionState) {
        if (PatchDispatcher.dispatch(arrayOf(mercuryState, nimState), this, false, 6075, 0).isSupported) {
            return
        }

        AppMethodBeat.i(68647);
        synchronized(listeners) {
            listeners.forEach {
                it.onStateChanged(mercuryState, nimState)
            }
        }
        AppMethodBeat.o(68647);
    }


    fun initChannel() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 6075, 9).isSupported) {
            return
        }
        AppMethodBeat.i(68665);
        // The config is read on a coroutine, so this method returns before the flag changes; if
        // parsing yields null, the flag keeps its old value.
        CoroutinePool.scope.launch {
            val config = HDBHelper.getLoginNimConfig()
            HermesLogger.info("ChannelManager", "initChannel config=$config")
            val extDeserializer = JsonUtils.fromJson(config, ImYunxinConfig::class.java)
            extDeserializer?.let {
                useMercury = it.useMercury
            }
        }
        AppMethodBeat.o(68665);
    }

    /**
     * True only for UNLOGIN and PWD_ERROR, the statuses in which a NIM send should move to the
     * socket channel.
     */
    fun isLoginError(code: StatusCode): Boolean {
        val result = PatchDispatcher.dispatch(arrayOf(code), this, false, 6075, 7)
        if (result.isSupported) {
            return result.result as Boolean
        }

        AppMethodBeat.i(68662);
        val isLoginError = (code == StatusCode.UNLOGIN ||
                code == StatusCode.PWD_ERROR)
        AppMethodBeat.o(68662);
        return isLoginError
    }

    //通道选择
    fun sendMessage(message: IMessage, loginSource: Int, callback: ResultCallback<Void?>?) {
        // Both statuses are read once at the start, so the choice reflects a single snapshot even
        // if a channel changes while the send is in progress.
        if (PatchDispatcher.dispatch(arrayOf(message, loginSource, callback), this, false, 6075, 5).isSupported) {
            return
        }

        AppMethodBeat.i(68659);
        val nimStatus = NIMClient.getStatus()
        val hermesState = MercuryChannel.state
        // loginSource 2 forces Mercury, 1 forces NIM, and any other value falls back to the stored
        // flag.
        val usedMercury = when (loginSource) {
            2 -> true
            1 -> false
            else -> useMercury
        }
        // Example: with Mercury chosen, Mercury disconnected and NIM LOGINED the result is
        // ChannelNim, while NIM UNLOGIN gives ChannelSocket; with NIM chosen, NIM PWD_ERROR and
        // Mercury connected gives ChannelSocket, and otherwise ChannelNim.
        val channelType = if (usedMercury) {
            //如果是水银通道
            if (hermesState.isDisconnected) {
                //水银已经断开
                if (canUse(nimStatus)) {
                    ChannelNim
                } else {
                    ChannelSocket
                }
            } else {
                ChannelSocket
            }
        } else {
            //如果是网易通道
            if (isLoginError(nimStatus) && hermesState.isConnected) {
                //如果登录被踢 头号位置占线
                ChannelSocket
            } else {
                ChannelNim
            }

        }
        // Only HMMessage carries a scene id; other IMessage types send with null.
        val sceneId = if (message is HMMessage) {
            message.message.hmSI
        } else {
            null
        }
        PerfMonitor.reportStep(message.dbMsgId, PerfMonitor.channelSend)
        // The send-step perf mark is recorded before the hand-off so it comes before the
        // completion mark set in SendCallback.
        MessageCenter.sendMessage(channelType, message, sceneId, SendCallback(message, callback))
        HermesLogger.info("ChannelManager", "send msg id=${message.uuid} time=${message.time} channelType=$channelType" +
                " useMercury=$usedMercury nimStatus=${nimStatus.name} hermesState=$hermesState")
        AppMethodBeat.o(68659);
    }


    /**
     * Raw payloads skip channel selection and the callback, going straight to MessageCenter.
     */
    fun sendRaw(raw: Serializable) {
        if (PatchDispatcher.dispatch(arrayOf(raw), this, false, 6075, 8).isSupported) {
            return
        }

        AppMethodBeat.i(68664);
        MessageCenter.sendRaw(raw)
        AppMethodBeat.o(68664);
    }


    fun updateChannel(useMercury: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf(useMercury), this, false, 6075, 10).isSupported) {
            return
        }

        AppMethodBeat.i(68667);
        HermesLogger.info("ChannelManager", "updateChannel useMercury=$useMercury")
        this.useMercury = useMercury
        AppMethodBeat.o(68667);
    }

    /**
     * Adapts the channel layer's RequestCallback<Boolean?> to the caller's ResultCallback<Void?>,
     * which receives null on success.
     */
    class SendCallback(private val message: IMessage, private val callback: ResultCallback<Void?>?) : RequestCallback<Boolean?> {
        override fun onSuccess(result: Boolean?) {
            AppMethodBeat.i(68643);
            handleResult(result!!)
            AppMethodBeat.o(68643);
        }


        /**
         * The boolean is not inspected: either value closes the send metrics, moves the sync
         * timestamp to message.time, and reports success.
         */
        fun handleResult(result: Boolean) {
            if (PatchDispatcher.dispatch(arrayOf(result), this, false, 6074, 0).isSupported) {
                return
            }

            AppMethodBeat.i(68642);
            IMDataReportManager.endMsgSend(message.dbMsgId)

            PerfMonitor.reportEnd(message.dbMsgId, PerfMonitor.channelSendCompleted)
            // If any link in this chain is null, the sync timestamp is simply not updated.
            ContextHolder.instance.imSessionHub?.sessionCenter?.sessionSyncCenter?.updateSyncTimestamp(message.time, true)
            callback?.onSuccess(null)
            AppMethodBeat.o(68642);
        }


        /**
         * The throwable, which may be null, is passed to the caller before the error report is
         * filed.
         */
        override fun onFailure(t: Throwable?) {
            if (PatchDispatcher.dispatch(arrayOf(t), this, false, 6074, 1).isSupported) {
                return
            }

            AppMethodBeat.i(68644);
            IMDataReportManager.endMsgSend(message.dbMsgId)
            HermesLogger.info("ChannelManager", "send msg error msgId=${message.uuid} time=${message.time},error=${t?.message}")
            callback?.onException(t)
            IMDataReportManager.reportSendError(message.dbMsgId, t)
            AppMethodBeat.o(68644);
        }
    }


}
