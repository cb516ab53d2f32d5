/*
 * Forwards playback commands to the room's audio player and mirrors each change into a shared
 * PlaybackState, so playback can be rebuilt later. Commands go to the player only when the room
 * has an audio component. Each command also updates url, pattern, status, volume or callback in
 * the PlayerInfo held by PlaybackState. On SEND_FRAME_START the current position is saved. On
 * RECEIVE_FRAME_START a received PlaybackState is replayed through the same public methods, so the
 * restored commands are mirrored again.
 */
package app.player

import app.audio.PlaybackState
import app.audio2.PlaybackListener
import app.sona.listener.ListenerAttachable
import app.sona.listener.PlayerEventListener
import app.user3.RoomDriver
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.component.audio.IAudioPlayer
import com.velvatra.sona.driver.ComponentType
import com.velvatra.sona.plugin.entity.PluginEnum

/**
 * Description： 音频播放器插件
 */
class AudioPlayerPlugin(val roomDriver: RoomDriver) : BasePlugin(), app.sona.plugin.AudioPlayerPlugin {

    /**
     * 设置播放器的回调实例
     *
     * @param observer 回调的实例
     */
    fun setObserver(observer: PlayerEventListener?) {
        // Installs a fresh adapter on the player and stores the raw observer in PlaybackState,
        // which lets RECEIVE_FRAME_START re-register it later.
        if (roomDriver.hasComponent(ComponentType.AUDIO)) {
            roomDriver.getAudioComponent()?.audioPlayer?.setCallback(PlayerCallbackAdapter(observer))
            // If the room holds no PlaybackState, the player is still updated; only the mirror is
            // skipped.
            val playbackState = roomDriver.acquire(PlaybackState::class.java)
            if (playbackState != null) {
                // PlayerInfo is created lazily here and in play/startPlay only; stop, pause,
                // resume and setVolume leave state untouched when it is absent.
                if (playbackState.player == null) {
                    playbackState.player = playbackState.PlayerInfo()
                }
                playbackState.player?.callback = observer
            }
        }
    }

    /**
     * 开始播放
     * @param url      播放路径
     * @param pattern  播放模式
     */
    override fun play(url: String, pattern: IAudioPlayer.PlayPattern) {
        // Records url, pattern and status PLAY in that order; position is not reset, so a later
        // restore may seek to a position saved for an earlier track.
        if (roomDriver.hasComponent(ComponentType.AUDIO)) {
            roomDriver.getAudioComponent()?.audioPlayer?.play(url, pattern)
            val playbackState = roomDriver.acquire(PlaybackState::class.java)
            if (playbackState != null) {
                if (playbackState.player == null) {
                    playbackState.player = playbackState.PlayerInfo()
                }
                playbackState.player?.run {
                    this.url = url
                }
                playbackState.player?.run {
                    this.pattern = pattern
                }
                playbackState.player?.run {
                    this.status = IAudioPlayer.Status.PLAY
                }
            }
        }
    }

    /**
     * 开始播放
     * @param url      播放路径
     * @param pattern  播放模式
     */
    override fun startPlay(url: String, pattern: IAudioPlayer.PlayPattern) {
        // Same state update as play; only the player call differs.
        if (roomDriver.hasComponent(ComponentType.AUDIO)) {
            roomDriver.getAudioComponent()?.audioPlayer?.startPlay(url, pattern)
            val playbackState = roomDriver.acquire(PlaybackState::class.java)
            if (playbackState != null) {
                if (playbackState.player == null) {
                    playbackState.player = playbackState.PlayerInfo()
                }
                playbackState.player?.run {
                    this.url = url
                }
                playbackState.player?.run {
                    this.pattern = pattern
                }
                playbackState.player?.run {
                    this.status = IAudioPlayer.Status.PLAY
                }
            }
        }
    }

    /**
     * 停止播放
     */
    override fun stop() {
        if (roomDriver.hasComponent(ComponentType.AUDIO)) {
            roomDriver.getAudioComponent()?.audioPlayer?.stop()
            val playbackState = roomDriver.acquire(PlaybackState::class.java)
            if (playbackState != null) {
                playbackState.player?.run {
                    // IDLE marks the state as not worth restoring, because RECEIVE_FRAME_START
                    // skips IDLE entries.
                    this.status = IAudioPlayer.Status.IDLE
                }
            }
        }
    }

    /**
     * 暂停播放
     */
    override fun pause() {
        if (roomDriver.hasComponent(ComponentType.AUDIO)) {
            roomDriver.getAudioComponent()?.audioPlayer?.pause()
            val playbackState = roomDriver.acquire(PlaybackState::class.java)
            if (playbackState != null) {
                playbackState.player?.run {
                    this.status = IAudioPlayer.Status.PAUSE
                }
            }
        }
    }

    /**
     * 继续播放
     */
    override fun resume() {
        if (roomDriver.hasComponent(ComponentType.AUDIO)) {
            roomDriver.getAudioComponent()?.audioPlayer?.resume()
            val playbackState = roomDriver.acquire(PlaybackState::class.java)
            if (playbackState != null) {
                playbackState.player?.run {
                    this.status = IAudioPlayer.Status.PLAY
                }
            }
        }
    }

    /**
     * 音量设置
     * @param volume   音量
     */
    override fun setVolume(volume: Int) {
        if (roomDriver.hasComponent(ComponentType.AUDIO)) {
            roomDriver.getAudioComponent()?.audioPlayer?.setVolume(volume)
            val playbackState = roomDriver.acquire(PlaybackState::class.java)
            if (playbackState != null) {
                playbackState.player?.run {
                    // Volume is kept in index, which restore reads back, treating -1 as no saved
                    // volume.
                    this.index = volume
                }
            }
        }
    }

    /**
     * 定位播放
     */
    override fun seekTo(position: Long) {
        if (roomDriver.hasComponent(ComponentType.AUDIO)) {
            // Position is not mirrored here; it is captured only when SEND_FRAME_START arrives.
            roomDriver.getAudioComponent()?.audioPlayer?.seekTo(position)
        }
    }

    override fun getDuration(): Long {
        return if (roomDriver.hasComponent(ComponentType.AUDIO)) {
            // With a component but no player, this falls back to 0.
            roomDriver.getAudioComponent()?.audioPlayer?.getDuration() ?: 0
        } else {
            0L
        }
    }

    override fun getCurrentPosition(): Long {
        return if (roomDriver.hasComponent(ComponentType.AUDIO)) {
            roomDriver.getAudioComponent()?.audioPlayer?.getCurrentPosition() ?: 0
        } else {
            0L
        }
    }

    override fun getStatus(): IAudioPlayer.Status {
        return if (roomDriver.hasComponent(ComponentType.AUDIO)) {
            roomDriver.getAudioComponent()?.audioPlayer?.getStatus() ?: IAudioPlayer.Status.IDLE
        } else {
            IAudioPlayer.Status.IDLE
        }
    }

    override fun setCallback(callback: PlaybackListener?) {
        // Always throws; player callbacks are set only through setObserver or attach.
        throw IllegalStateException("不支持此接口")
    }

    override fun getPluginType(): PluginEnum {
        return PluginEnum.APLAYER
    }

    /**
     * Forwards each player event unchanged; with a null observer every event is silently dropped.
     */
    class PlayerCallbackAdapter(private val observer: PlayerEventListener?) : PlaybackListener {
        override fun onBufferBegin() {
            observer?.onBufferBegin()
        }

        override fun onBufferEnd() {
            observer?.onBufferEnd()
        }

        override fun onComplete() {
            observer?.onComplete()
        }

        override fun onError(reason: Int) {
            observer?.onError(reason)
        }

        override fun onPause() {
            observer?.onPause()
        }

        override fun onProcess(percent: Long) {
            observer?.onProcess(percent)
        }

        override fun onResume() {
            observer?.onResume()
        }

        override fun onStart() {
            observer?.onStart()
        }

        override fun onStop() {
            observer?.onStop()
        }
    }

    override fun onMessage(msgType: ComponentMessage?, message: Any?) {
        when (msgType) {
            ComponentMessage.SEND_FRAME_START -> {
                // 记录当前播放进度
                val playbackState = roomDriver.acquire(PlaybackState::class.java)
                playbackState?.player?.run {
                    // Snapshots the live position from getCurrentPosition, which is 0 without an
                    // audio component.
                    position = getCurrentPosition()
                }
            }

            ComponentMessage.RECEIVE_FRAME_START -> {
                // 按保存的状态恢复播放
                val playbackState = message as PlaybackState
                val playInfo = playbackState.player
                // Nothing is restored when the saved status is IDLE or no PlayerInfo exists, and
                // the callback is not reattached either.
                if (playInfo != null && playInfo.status != IAudioPlayer.Status.IDLE) {
                    playInfo.callback?.run {
                        setObserver(this)
                    }
                    playInfo.url?.run {
                        // play runs before pause, so a saved PAUSE is rebuilt as PLAY and then
                        // PAUSE. For example, status PAUSE, index 40 and position 30000 give play,
                        // pause, setVolume(40) and seekTo(30000). Without a url none of these
                        // steps run.
                        play(this, playInfo.pattern)
                        if (playInfo.status == IAudioPlayer.Status.PAUSE) {
                            pause()
                        }
                        if (playInfo.index != -1) {
                            setVolume(playInfo.index)
                        }
                        if (playInfo.position != -1L) {
                            seekTo(playInfo.position)
                        }
                    }
                }
            }

            else -> {

            }
        }
    }

    override fun reset() {
        super.reset()
        // Only the stored callback is cleared; url, status and position remain, so a later restore
        // still replays playback without an observer.
        roomDriver.acquire(PlaybackState::class.java)?.run {
            player?.run {
                callback = null
            }
        }
    }

    override fun attach(listener: ListenerAttachable?) {
        // The listener must implement PlayerEventListener, or the cast throws.
        setObserver(listener as PlayerEventListener?)
    }
}
