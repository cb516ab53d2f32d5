/*
 * Runs a looping ZegoMediaPlayer whose audio callback copies each frame out and then overwrites
 * it. On construction it starts copying silent.wav into the cache directory, sets up the player
 * and registers the error and audio callbacks. Each audio callback records the reported sample
 * rate and sends a fresh 10 ms byte array to the ZegoAudio component. It then writes that array
 * back into the player's buffer, resampling to 44100 Hz first when the rates differ. stopPlay and
 * release dispose the file-copy subscription and stop the player, and release also uninitializes
 * it and stops the resampler.
 */
package audio.stream

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.environment.EnvironmentService
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.component.internel.audio.zego.ZegoAudio
import com.velvatra.sona.report.SonaReportEvent
import com.zego.zegoavkit2.IZegoMediaPlayerAudioPlayCallback
import com.zego.zegoavkit2.ZegoMediaPlayer
import app.audio2.AudioMarker
import audio.AudioResampler
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.nio.ByteBuffer
import com.velvatra.sona.report.ReportSender
import app.cache.AudioCache
import logging.Logger2
import com.elralix.net.lift.RxSchedulers as RxUtils
import io.reactivex.Flowable as Observable2
import app.message.AudioMessageData
import io.reactivex.disposables.Disposable

class PcmPlayer internal constructor(audio: ZegoAudio?) : AudioMarker {
    private val mediaPlayer = ZegoMediaPlayer()

    private val silentFileName = "silent.wav"
    /**
     * Holds the pending file copy so it can be cancelled by a new copy, stopPlay or release.
     */
    private var subscription: Disposable? = null
    /**
     * Only supplies the initial value passed to the player in init; setVolume does not store later
     * values here.
     */
    private var volume: Int = 30
    /**
     * Created on first use by getResampler and reused, so only one instance exists per player.
     */
    private var resampler: AudioResampler? = null

    /**
     * 音频数据回调
     * 音频数据的采样频率
     */
    private var sampleRate: Int = 44100

    /**
     * 音频数据输出采样频率
     */
    private val outputSampleRate = 44100

    init {
        AppMethodBeat.i(146242)
        copySilentFile()
        mediaPlayer.init(0, 2)
        setVolume(volume)
        //循环次数
        mediaPlayer.setLoopCount(-1)
        mediaPlayer.setEventWithIndexCallback(PlayErrorCallback())
        //音频数据
        mediaPlayer.setAudioPlayCallback(object : IZegoMediaPlayerAudioPlayCallback {
            // The sampleRate parameter shadows the field, so the reported rate is stored into the
            // field before getSampleRate() below reads it.
            override fun onPlayAudioData(buffer: ByteBuffer?, dataLength: Int, sampleRate: Int, channelCount: Int, bitDepth: Int) {
                AppMethodBeat.i(146203)
                this@PcmPlayer.sampleRate = sampleRate
                runCatching<Unit> {
                    //发送数据: 截取 10ms 的数据长度
                    val bufferSize = (getSampleRate() * 0.01 * 2.0 * 2.0).toInt()
                    // A null buffer throws here, and runCatching logs it, so that frame is skipped
                    // without crashing the callback.
                    buffer!!.position(0)
                    //我们只需要发送，不管是什么数据
                    val result = ByteArray(bufferSize)
                    // With a null audio nothing is dispatched, but the buffer is still rewritten
                    // below.
                    audio?.dispatchMessage(ComponentMessage.AUDIO_RECEIVE_PCM_PLAYER_FRAME, AudioMessageData(result, bufferSize))

                    //播放mediaPlayer，做好类型转化 ByteArray To ByteBuffer
                    if (getSampleRate() == outputSampleRate) {
                        if (result.isNotEmpty()) {
                            //重置
                            buffer.clear()
                            // Throws BufferOverflowException if the buffer's capacity is below the
                            // array size; runCatching catches and logs it.
                            buffer.put(result)
                        }
                        //恢复
                        buffer.rewind()
                    } else {
                        //采样率不一致时先重采样
                        val resampled = getResampler(getSampleRate(), outputSampleRate)?.resample(result)
                        // A null result leaves the buffer as the player filled it.
                        if (resampled != null) {
                            if (resampled.isNotEmpty()) {
                                buffer.clear()
                                buffer.put(resampled)
                            }
                            buffer.rewind()
                        }
                    }
                }.onFailure {
                    // Logs the cause's message when there is one, otherwise the exception itself.
                    Logger2.log("ZegoPCMPlayer onFailure ${it.cause?.message ?: it}")
                }
                AppMethodBeat.o(146203)
            }
        })
        AppMethodBeat.o(146242)
    }

    fun getSampleRate(): Int {
        return sampleRate
    }

    override fun stopPlay() {
        AppMethodBeat.i(146235)
        subscription?.dispose()
        mediaPlayer.stop()
        Logger2.log("ZegoPCMPlayer stopPlay")
        AppMethodBeat.o(146235)
    }

    override fun release() {
        AppMethodBeat.i(146236)
        subscription?.dispose()
        // stopPlay disposes the subscription again, which has no further effect, then stops the
        // player before uninit runs.
        stopPlay()
        mediaPlayer.uninit()
        resampler?.stop()
        AppMethodBeat.o(146236)
    }

    private fun copySilentFile(successCallback: (() -> Unit)? = null) {
        AppMethodBeat.i(146239)
        // Any copy still in progress is cancelled first, so only the latest request can reach its
        // callback.
        subscription?.dispose()
        subscription = Observable2.just(1)
                .map(object : Function<Int, Unit> {
                    override fun apply(t: Int) {
                        AppMethodBeat.i(146210)
                        // Copies the named file into the app cache directory taken from
                        // EnvironmentService.
                        AudioCache.copyFile(EnvironmentService.getInstance().context, silentFileName, EnvironmentService.getInstance().context.cacheDir.absolutePath)
                        AppMethodBeat.o(146210)
                    }

                })
                .compose(RxUtils.ioToMain())
                .subscribe(SuccessCallbackConsumer(successCallback), ErrorLogConsumer)
        AppMethodBeat.o(146239)
    }

    class SuccessCallbackConsumer(private val successCallback: (() -> Unit)?) : Consumer<Unit> {
        override fun accept(t: Unit) {
            AppMethodBeat.i(146215)
            // A null callback means nothing runs on success.
            successCallback?.run { invoke() }
            AppMethodBeat.o(146215)
        }
    }

    object ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            AppMethodBeat.i(146221)
            // Logs only the throwable's message, which may be null.
            Logger2.log(t.message)
            AppMethodBeat.o(146221)
        }
    }

    override fun setVolume(volume: Int) {
        AppMethodBeat.i(146238)
        Logger2.log("ZegoPCMPlayer setVolume volume $volume")
        // Forwards straight to the player; the volume field is not updated.
        mediaPlayer.setVolume(volume)
        AppMethodBeat.o(146238)
    }

    private fun getResampler(srcSampleRate: Int, destSampleRate: Int): AudioResampler? {
        AppMethodBeat.i(146241)
        if (resampler == null) {
            resampler = AudioResampler()
        }
        // Always called, even when the instance already exists, so the returned resampler matches
        // the requested rates.
        resampler?.updateRates(srcSampleRate, destSampleRate)
        val result = resampler
        AppMethodBeat.o(146241)
        return result
    }

    /**
     * Overrides only onPlayError; every other player event keeps the adapter's empty body.
     */
    class PlayErrorCallback : MediaPlayerCallbackAdapter() {

        override fun onPlayError(index: Int, errorCode: Int) {
            AppMethodBeat.i(146189)
            val builder = SonaReportEvent.Builder()
            // The fixed code -11019 is sent for every player error; the player's own errorCode is
            // not put in the event.
            builder.code(-11019)
            builder.index(index)
            builder.message("ZegoPCMPlayer播放器播放错误")
            builder.level(3)
            val event = builder.build()
            ReportSender.ReportDispatcher.report(event)
            AppMethodBeat.o(146189)
        }
    }

}
