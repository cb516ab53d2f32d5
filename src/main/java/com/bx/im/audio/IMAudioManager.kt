package com.bx.im.audio

import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.im.ChatMessageAdapter
import app.im.SoundType
import com.bx.baseim.msg.IMMessageBase
import com.bx.im.hail.HailModel
import com.velvatra.environment.EnvironmentService
import com.velvatra.imservice.IMService
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.attchment.IAudioAttachment
import com.velvatra.imservice.attchment.IFileAttachment
import com.velvatra.imservice.constant.AttachStatusEnum
import com.velvatra.imservice.constant.MsgDirectionEnum
import com.velvatra.imservice.constant.MsgStatusEnum
import com.velvatra.imservice.constant.MsgTypeEnum
import logging.Logger2
import com.bx.im.group.adapter.ListAdapter
import app.callback5.LegacyListener
import app.callback5.ResultHolder
import app.callback5.ResultListener
import app.lux2.LuxToast
import app.meta.ContextUtils
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

object IMAudioManager {
    private var player: IMAudioPlayer? = null
    private var adapterRef: WeakReference<RecyclerView.Adapter<*>?>? = null
    private var soundEnabled = false
    private var currentPlayable: ResultHolder<*>? = null
    private val controlMap by lazy { ConcurrentHashMap<Int, WeakReference<ResultListener>>(8) }

    fun registerListener(position: Int, listener: ResultListener?) {
        if (listener != null) {
            // One listener per position; registering the same position again replaces the earlier
            // listener.
            controlMap[position] = WeakReference(listener)
        }
    }

    fun unregisterListener(listener: ResultListener?) {
        if (listener != null) {
            val iter = controlMap.iterator()
            while (iter.hasNext()) {
                val entry = iter.next()
                // Matches by identity and removes only the first entry that holds this listener.
                if (entry.value.get() === listener) {
                    iter.remove()
                    return
                }
            }

        }

    }

    /**
     * 是否正在播放同一个音频
     */
    fun isPlayingSame(playable: ResultHolder<*>?): Boolean {

        // Fields are copied into locals so that every check uses the same snapshot.
        val currentPlayingPlayable = currentPlayable
        val currentPlayer = player

        val isSame =
                (currentPlayingPlayable != null
                        && playable != null
                        && currentPlayingPlayable.getExtra() == playable.getExtra()
                        && currentPlayer != null
                        && currentPlayer.isPlaying())
        return isSame
    }

     fun getCurrentPosition(): Int {
        val currentPlayer = player
        if (currentPlayer != null) {
            return currentPlayer.getCurrentPosition()
        }

        // Returns 0 when no player exists.
        return 0
    }

    fun needsDownload(model: IMMessageBase?): Boolean {

        model?.apply {
            val msg = getIMMessage()
            msg?.apply {
                // While a transfer is running, no second download is requested.
                if (getAttachStatus() == AttachStatusEnum.transferring) {
                    return false
                }

                val attach = getAttachment()

                if (attach !is IAudioAttachment) {

                    return false
                }
                val attachment = attach
                val url = attachment.getUrl()
                if (url.isNullOrEmpty()) {
                    return false
                }
                val localPath = attachment.getPath()
                // A URL with no local path still needs downloading. A path to a missing file or a
                // non-file also does, and an exception while checking reports no download.
                if (localPath.isNullOrEmpty()) {
                    return true
                }

                var needDownload = false
                try {
                    val file = File(attach.getPath())
                    needDownload = !(file.exists() && file.isFile)
                } catch (e: Exception) {
                }
                return needDownload
            }
        }


        return false
    }

    fun downloadAudio(model: IMMessageBase?) {

        model?.apply {
            val status = getIMMessage().getAttachStatus().name
            Logger2.info("IMAudioManager", "downloadAudio, attachStatus:" + status + ", " + "msgStatus:" + getIMMessage().getStatus().name + " , URL:" + (getIMMessage().getAttachment() as? IFileAttachment)?.getUrl())
            if (getIMMessage() != null) {
                IMService.getInstance().getMsgService().downloadAttachment(getIMMessage(), true)
            }
        }

    }

    /**
     * 回调录音准备完成（就可以播放）
     */
    private fun <T> notifyPrepared(playable: ResultHolder<T>?) {

        if (playable != null && isCurrent(playable)) {

            val iter = controlMap.iterator()
            while (iter.hasNext()) {
                val item = iter.next()
                val controller = item.value.get()
                if (controller != null) {
                    controller.onComplete2(playable)
                }

            }
        }


    }

    /**
     * 回调某一个音频完成
     */
    private fun <T> notifyCompleted(playable: ResultHolder<T>?) {
        if (playable != null && isCurrent(playable)) {
            val iter = controlMap.iterator()
            while (iter.hasNext()) {
                val item = iter.next()
                val controller = item.value.get()
                if (controller != null) {
                    controller.onStart(playable)
                }

            }

        }


    }

    /**
     * 回调语音播放进度
     */
    private fun <T> notifyProgress(playable: ResultHolder<T>?, curPosition: Int) {
        if (playable != null && isCurrent(playable)) {
            val iter = controlMap.iterator()
            while (iter.hasNext()) {
                val item = iter.next()
                val controller = item.value.get()
                if (controller != null) {
                    controller.onLoaded(playable, curPosition)
                }

            }

        }

    }

    private fun <T> notifyPaused(playable: ResultHolder<T>?) {
        if (playable != null && isCurrent(playable)) {
            val iter = controlMap.iterator()
            while (iter.hasNext()) {
                val item = iter.next()
                val controller = item.value.get()
                if (controller != null) {
                    controller.onCancel(playable)
                }
            }
        }

    }

    /**
     * 告知播放错误
     */
    private fun <T> notifyError(playble: ResultHolder<T>?, errorMsg: String) {
        if (playble != null && isCurrent(playble)) {
            val iter = controlMap.iterator()
            while (iter.hasNext()) {
                val item = iter.next()
                val controller = item.value.get()
                if (controller != null) {
                    controller.onError2(playble, errorMsg)
                }

            }

            // Reset runs after the listeners are told, since it clears currentPlayable and any
            // later isCurrent check would then fail.
            reset()
        }

    }

    private fun <T> isCurrent(playable: ResultHolder<T>?): Boolean {
        // Playables are matched by their extra (message uuid or contact id), not by object
        // identity, so a freshly built holder for the same message counts as current.
        return currentPlayable != null && currentPlayable!!.getExtra() == playable?.getExtra()
    }

    /**
     * 播放提示音
     */
    fun playSoundEffect() {
        if (!soundEnabled) {
            return
        }
        // MediaPlayer.create returns null when it cannot prepare the resource, and then no sound
        // is played.
        val mediaPlayer = MediaPlayer.create(EnvironmentService.getInstance().getContext(), SoundType.playComplete) ?: return
        mediaPlayer.setLooping(false)
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        // Each effect uses its own one-shot MediaPlayer, which is released when it finishes. The
        // listener object holds no state, so one instance serves every player.
        mediaPlayer.setOnCompletionListener(CompletionReleaser)
        mediaPlayer.start()
    }

    private object CompletionReleaser : MediaPlayer.OnCompletionListener {
        override fun onCompletion(mp: MediaPlayer) {
            mp.release()
        }
    }

    /**
     * 重置数据
     */
    fun reset() {
        val currentPlayer = player
        if (currentPlayer != null) {
            // Same as in releasePlayer: detach first so release triggers no callbacks.
            currentPlayer.setPlayListener(null)
            currentPlayer.release()
        }
        player = null
        currentPlayable = null
        adapterRef = null
        soundEnabled = false
    }

    private fun findNextAudio(): ResultHolder<*>? {
        if (currentPlayable == null) {
            return null
        }

        adapterRef?.run {
            val adapter = this.get()
            if (adapter != null) {
                val currentData = currentPlayable?.getData()
                if (currentData != null && currentData is IMMessageBase) {
                    val msg = currentData.getIMMessage()
                    // Auto-continue only follows incoming audio; after an outgoing one nothing
                    // more plays.
                    if (msg?.getDirect() == MsgDirectionEnum.Out) {
                        return null
                    }
                }
                var items: List<Any?>? = null
                if (adapter is ChatMessageAdapter) {
                    items = adapter.getData()
                } else if (adapter is ListAdapter<*, *>) {
                    items = adapter.items
                }
                if (items == null || items.isEmpty()) {
                    return null
                }
                val index = items.indexOf(currentPlayable?.getData())
                if (index == -1) {
                    return null
                }
                // fetching adjacent model to play
                val count = items.size
                var msg: IMMessageBase? = null
                // Scans forward from the current item and skips outgoing and non-audio messages.
                // The first incoming audio decides the result: unread is played, already read
                // (attach state 1) stops the chain.
                for (i in index + 1 until count) {
                    val immb = items[i] as IMMessageBase?
                    if (immb != null && immb.getIMMessage() != null) {
                        val iMessage = immb.getIMMessage()
                        //只播放未读的
                        if (iMessage.getDirect() === MsgDirectionEnum.In && iMessage.getAttachment() is IAudioAttachment) {
                            // Attach state 1 means the audio has been played.
                            if (iMessage.getMsgAttachState() != 1) {
                                msg = immb
                                break
                            }
                            return null
                        }
                    }
                }
                return msg?.let { createAudioPlayable(it) }
            }
        }
        return null
    }

    private fun markAudioRead() {
        adapterRef?.run {
            val currentPlayable = currentPlayable
            currentPlayable?.apply {
                var immb: IMMessageBase? = null


                //只标记未读的
                if (getData() is IMMessageBase) {
                    val imMessage = (getData() as IMMessageBase).getIMMessage()
                    val nextStatus = imMessage.getMsgAttachState()
                    // Already-played audio is left untouched, which keeps updateMessage and the
                    // item refresh from running again.
                    val isRead = nextStatus == 1
                    if (isRead) {
                        return
                    }
                }
                val adapter = this@run.get()

                if (adapter != null) {
                    val isChatMessageAdapter = (adapter is ChatMessageAdapter)
                    var items: List<Any?>? = null
                    if (isChatMessageAdapter) {
                        items = (adapter as ChatMessageAdapter).getData()
                    } else if (adapter is ListAdapter<*, *>) {
                        items = adapter.items
                    }

                    if (items == null || items.isEmpty()) return

                    val position = items.indexOf(currentPlayable.getData())
                    if (position >= 0) {
                        if (isChatMessageAdapter) {
                            immb = (adapter as ChatMessageAdapter).getItem(position)
                        } else if (adapter is ListAdapter<*, *>) {
                            immb = adapter.getItem(position) as IMMessageBase?
                        }
                        val iMessage = immb?.getIMMessage()
                        // Only incoming audio messages are marked. Status, read state and attach
                        // state are set together, then persisted, and the row is rebound so it
                        // shows the played state.
                        if (iMessage != null && iMessage.getDirect() === MsgDirectionEnum.In
                                && iMessage.getMsgType() == MsgTypeEnum.audio) {
                            iMessage.setStatus(MsgStatusEnum.read)
                            iMessage.setMsgReadState(1)
                            iMessage.setMsgAttachState(1)
                            IMService.getInstance().getMsgService().updateMessage(iMessage)
                            adapter.notifyItemChanged(position)
                        }
                    }
                }

            }
        }


    }

    /**
     * 开启播放任务
     */
    private fun startPlayback(needSeek: Boolean) {
        // A new player is created even if the label turns out empty; notifyError then resets and
        // releases it.
        createPlayer()
        currentPlayable?.apply {

            val url = getLabel()
            if (url.isNullOrEmpty()) {
                notifyError(currentPlayable, "Empty url")
                return
            }

            //如果未下载,只能用网络链接播放,检查是否连接网络
            if (!isDone()) {
                //没有网络不能播放
                if (!util.UsedTimeApi.isNetworkConnected(EnvironmentService.getInstance().getContext())) {
                    Logger2.error("IMAudioManager", "Network is unconnected!")
                    LuxToast.showIconText("网络已断开，请检查网络连接")
                    return
                }
            }

            player?.setPlayable(this)
            player?.startPlayback(needSeek)
        }


    }

    private fun releasePlayer() {

        val currentPlayer = player
        if (currentPlayer != null) {
            if (currentPlayer.isPlaying()) {
                // Listeners hear the pause only while audio is actually playing, and before
                // currentPlayable is cleared, because notifyPaused needs isCurrent to match.
                notifyPaused(currentPlayable)
            }
            // The listener is detached before stopping, so stop and release cannot call back into
            // this manager.
            currentPlayer.setPlayListener(null)
            currentPlayer.stopPlayback()
            currentPlayer.release()
        }
        player = null
        currentPlayable = null

    }

    private fun createPlayer() {
        player = IMAudioPlayer()
        player?.setPlayListener(AudioPlayerListener2())
    }


    private fun startPlaying(playable: ResultHolder<*>, needSeek: Boolean) {
        //如果是同一个语音音频，直接停止播放
        if (isCurrent(playable)) {
            releasePlayer()
            return
        }

        releasePlayer()

        broadcastDisappear()

        // Must be set before markAudioRead and startPlayback, which both read currentPlayable.
        currentPlayable = playable

        //标记为已播放
        markAudioRead()

        //开始播放
        startPlayback(needSeek)
    }


    fun play(imPlayable: ResultHolder<*>, adapter: RecyclerView.Adapter<*>? = null, soundEnabled: Boolean = false) {
        // Held weakly so this singleton does not keep the list adapter alive. needSeek is true
        // here and false for auto-continued audio.
        this.adapterRef = WeakReference(adapter)
        this.soundEnabled = soundEnabled
        startPlaying(imPlayable, true)
    }

    fun stopPlayback() {
        broadcastDisappear()
        clearStoppedListeners()
    }

    private fun clearStoppedListeners() {
        currentPlayable?.apply {
            val iter = controlMap.iterator()
            while (iter.hasNext()) {
                val item = iter.next()
                val controller: ResultListener? = item.value.get()
                if (controller != null) {
                    controller.onCancel(this)
                }


            }
        }

        // Entries whose listeners have been collected are pruned here; this is the only place that
        // does it.
        val iter = controlMap.iterator()
        while (iter.hasNext()) {
            val item =iter.next()
            if (item.value.get() == null) {
                iter.remove()
            }

        }
        releasePlayer()


    }

    private fun broadcastDisappear() {
        // The local broadcast stays inside the app process and is sent before every new playback
        // and on stop.
        val intent = Intent("kMessageViewControllerViewDidDisAppear")
        LocalBroadcastManager.getInstance(EnvironmentService.getInstance().getContext())
                .sendBroadcast(intent)
    }

    class AudioPlayerListener2 : LegacyListener {

        override fun onLoaded(playable: ResultHolder<*>?, curPosition: Int) {
            notifyProgress(playable, curPosition)
        }

        override fun onStart(playable: ResultHolder<*>?) {
            // The player's onStart is forwarded as the completion callback; it then tries to chain
            // into the next unread incoming audio.
            notifyCompleted(playable)

            if (!playNextIfCurrent(playable)) {
                // The sound effect has to run before reset, because reset turns soundEnabled back
                // to false.
                playSoundEffect()

                reset()
            }
        }

        override fun onComplete(playable: ResultHolder<*>?) {
            notifyPrepared(playable)
        }

        override fun onError(playable: ResultHolder<*>?, error: String) {
            notifyError(playable, error)
        }
    }

    private fun <T> playNextIfCurrent(playable: ResultHolder<T>?): Boolean {
        if (!isCurrent(playable)) {
            return false
        } else {

            findNextAudio()?.apply {
                startPlaying(this, false)
                return true
            }
            return false
        }

    }


     fun createHailPlayable(hailModel: HailModel): ResultHolder<HailModel> {
        val hailPlayable = ResultHolder(hailModel)
        val lastMessage: IMessage? = hailPlayable.getData().imContact.getLastMessage()
        lastMessage?.apply {
            val attachment = getAttachment()
            if (attachment != null && attachment is IAudioAttachment) {
                val path = attachment.getPath()
                // Done only when the cached file exists. The label is then the local path,
                // otherwise the remote URL.
                hailPlayable.setDone((!path.isNullOrEmpty() && File(path).exists()))
                hailPlayable.setLabel(if (hailPlayable.isDone()) path else attachment.getUrl())
            }
        }


        // Keyed by contact id, so two hail playables for the same contact count as the same audio.
        hailPlayable.setExtra(hailPlayable.getData().imContact.getContactId())
        return hailPlayable
    }

     fun createAudioPlayable(message: IMMessageBase): ResultHolder<IMMessageBase> {
        val audioPlayable = ResultHolder(message)
        message.apply {
            if (getMsgAttachment() is IAudioAttachment) {
                val localPath = (getMsgAttachment() as IAudioAttachment).getPath()
                var isExists = false
                // A null path makes the File constructor throw; the catch treats that as "not on
                // disk" and falls back to the URL.
                try {
                    val file = File(localPath)
                    isExists = file.exists() && file.isFile
                } catch (e: Exception) {
                }
                audioPlayable.setDone(isExists)

                audioPlayable.setLabel(if (audioPlayable.isDone()) localPath else (getMsgAttachment() as IAudioAttachment).getUrl())
            }
        }

        // The message uuid is the identity used by isCurrent and isPlayingSame.
        audioPlayable.setExtra(message.getMsgUuid())
        return audioPlayable
    }

    /**
     * Sets only the extra, without label or done state; enough for identity checks such as
     * isPlayingSame.
     */
    fun createPlayable(message: IMMessageBase): ResultHolder<IMMessageBase> {
        val playable = ResultHolder(message)
        playable.setExtra(message.getMsgUuid())

        return playable
    }


}
