/*
 * Wraps one shared AudioPlayer for the whole process and passes its events on to PlaybackListener
 * objects. The player's listener sends onPrepared to every registered listener and errors only to
 * the single callback. On completion it posts a DemoEvent for the current id and then calls
 * stopAndReset. stopAndReset stops the player, tells each listener it stopped, empties the set,
 * and clears the url and id, so isSameSource returns false until they are set again.
 */
package com.elralix.zedui.widget.utils

import android.slkmedia.mediaplayer.AudioPlayer
import android.slkmedia.mediaplayer.AudioPlayerListener
import android.text.TextUtils
import org.greenrobot.eventbus.EventBus
import app.demo.DemoEvent

class AudioPlayerHelper private constructor() {
    companion object {
        private val instanceLazy: Lazy<AudioPlayerHelper>

        @JvmStatic
        val instance: AudioPlayerHelper
            get() = instanceLazy.value

        init {
            // SYNCHRONIZED mode makes sure only one helper, and so one AudioPlayer, is created
            // even if several threads read instance first at the same time.
            instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AudioPlayerHelper() }
        }
    }

    private var player: AudioPlayer? = null
    private var callback: PlaybackListener? = null
    /**
     * Every access shown locks on the set itself before reading or changing it.
     */
    private val listeners: MutableSet<PlaybackListener> = HashSet()
    private var currentUrl: String = ""
    private var currentId: String = ""

    init {
        player = AudioPlayer()
        player?.setLooping(false)
        player?.setListener(object : AudioPlayerListener {
            override fun onInfo(what: Int, extra: Int) {
            }

            override fun onError(what: Int, extra: Int) {
                // Errors reach only the single callback, never the listeners in the set.
                callback?.onPlaybackError()
            }

            override fun onPrepared() {
                synchronized(listeners) {
                    for (listener in listeners) {
                        listener.onPlayStart()
                    }
                }
            }

            override fun onCompletion() {
                // Posted before stopAndReset because the reset clears currentId.
                EventBus.getDefault().post(DemoEvent(currentId, false, "0"))
                stopAndReset()
            }

            override fun OnSeekComplete() {

            }
        })
    }

    fun getCurrentId(): String {
        return currentId
    }

    fun getCurrentUrl(): String {
        return currentUrl
    }

    /**
     * Compares the last 20 characters of both urls and the ids.
     */
    fun isSameSource(curUrl: String, curId: String?): Boolean {
        // Urls of 20 characters or fewer always give false. For example, two 30-character urls
        // that end in the same 20 characters and have equal ids give true, even if their first 10
        // differ. A null curId never matches, because currentId is non-null.
        var isSame = false
        if (!TextUtils.isEmpty(curUrl) && !TextUtils.isEmpty(currentUrl)
            && curUrl.length > 20 && currentUrl.length > 20
        ) {
            val str1: String = curUrl.substring(curUrl.length - 20)
            val str2: String = currentUrl.substring(currentUrl.length - 20)
            isSame = str1 == str2 && curId == currentId
        }
        return isSame
    }

    fun stopAndReset() {
        // An empty currentUrl means nothing is loaded, so the whole reset is skipped, including
        // listener notification.
        if (!TextUtils.isEmpty(currentUrl)) {
            val value = player?.currentPositionMs

            // If stop throws, the error goes to callback instead of propagating, and the reset
            // still runs.
            runCatching { player?.stop() }
                .onFailure {
                    callback?.onPlaybackError()
                }


            synchronized(listeners) {
                if (listeners.size > 0) {
                    // Removing through the iterator lets each listener be notified and dropped in
                    // one pass without a ConcurrentModificationException, so each listener hears
                    // at most one stop.
                    val iterator = listeners.iterator()
                    while (iterator.hasNext()) {
                        iterator.next().onStop(false)
                        iterator.remove()
                    }

                }
            }
            currentUrl = ""
            currentId = ""
        }
    }

    fun removeListener(listener: PlaybackListener) {
        // The error callback is cleared whichever listener is passed.
        callback = null
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    interface PlaybackListener {
        fun onPlaybackError()
        fun onStop(isRelease: Boolean)
        fun onPlayStart()
    }
}
