package app.music

import android.os.Handler
import android.os.Looper

import config.ConnectionConfig

import io.reactivex.functions.Consumer

import com.tencent.txcopyrightedmedia.TXCopyrightedMedia
import com.velvatra.environment.EnvironmentService
import com.velvatra.sona.component.audio.AudioComponent
import com.velvatra.sona.component.audio.IAudioMusicPlayer

import java.util.concurrent.TimeUnit
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

/**
 * 音乐播放器
 */
abstract class BaseMusicPlayer(component: AudioComponent?) : IAudioMusicPlayer {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Values reach onProgress only through the subscription made in init, so a subject assigned
     * later is never subscribed.
     */
    var progressSubject: PublishSubject<Long> = PublishSubject.create()
    private var progressSubscription: Disposable? = null

    init {
        // If the component or its ConnectionConfig is null, appId and appKey fall back to empty
        // strings.
        val appId = component?.acquire(ConnectionConfig::class.java)?.appId ?: ""
        val key = component?.acquire(ConnectionConfig::class.java)?.appKey ?: ""
        TXCopyrightedMedia.instance().setLicense(EnvironmentService.getInstance().context, appId, key)
        TXCopyrightedMedia.instance().init()
        //设置进度回调间隔为1s
        progressSubscription = progressSubject
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // throttleFirst passes the first value and drops the rest for 1000 ms: of
                    // values sent at 0, 300 and 1100 ms, only those at 0 and 1100 ms arrive.
                    onProgress(it)
                },
                PrintErrorConsumer
            )
    }

    object PrintErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }

    private class InvokeRunnable(val callback: () -> Unit) : Runnable {
        override fun run() {
            callback.invoke()
        }
    }

    fun cancelPreload() {
        MusicPreloader.cancelPreload()
    }

    fun preloadMusic(
        musicId: String,
        bitrateDefinition: String,
        token: String,
        loaderCallback: PreloadListener?
    ) {
        MusicPreloader.preloadMusic2(musicId, bitrateDefinition, token, loaderCallback)
    }

    open fun release() {
        progressSubscription?.dispose()
        // A null token removes every pending runOnMainThread callback, so queued work never runs
        // after release.
        handler.removeCallbacksAndMessages(null)
        TXCopyrightedMedia.instance().destroy()
    }

    fun runOnMainThread(callback: () -> Unit) {
        // Off the main thread the callback is posted to run later; on it, the callback runs before
        // this method returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(InvokeRunnable(callback))
        } else {
            callback.invoke()
        }
    }

    override fun isMusicPreloaded(musicId: String, bitrateDefinition: String): Boolean {
        return TXCopyrightedMedia.instance().isMusicPreloaded(musicId, bitrateDefinition)
    }

    abstract fun onProgress(progress: Long)
}
