/*
 * Creates a room session, attaches its plugins, and passes the room's callbacks to one listener.
 * enterRoom builds a fresh SonaRoom through setupRoom and retries the enter request. After the
 * enter succeeds, it sets up the IM and audio channels and marks the session effective.
 * setDownRoom tears down both channels, clears the room observer, leaves the room and drops it.
 * The listener gets plugin load results, kicks, block changes and room closure; calls made while
 * it is null are skipped.
 */
package com.zalvozo.basicroom.sona

import android.app.Activity
import com.zalvozo.basicroom.message.IMMessageHandler
import com.zalvozo.basicroom.util.RetryObservable
import com.velvatra.sona.RoomEvent
import com.velvatra.sona.SonaRoom
import app.stream.TimedRoom
import app.stream.RoomBase
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import app.sona.listener.ModerationListener
import app.floatwindow.model.ToggleConfig
import app.sona.plugin.AdminPlugin
import app.sona.plugin.AudioMixerPlugin
import app.sona.plugin.AudioPlayerPlugin
import app.sona.plugin.AudioPlugin
import app.sona.plugin.ConnectPlugin
import app.sona.plugin.KtvPlugin
import app.sona.plugin.VideoPlayerPlugin
import app.room.RequestCallback
import app.room.RoomEventListener
import app.room.RoomInfo
import java.lang.ref.WeakReference

class SonaManager(val activity: Activity) : ISonaManager {

    val audioChannel: AudioChannel by lazy { AudioChannel(this) }
    val imChannel: IMChannel by lazy { IMChannel(this) }
    var sonaRoom: SonaRoom? = null
    var mListener: OnSonaManagerListener? = null
    /**
     * Becomes true only after a successful enter and channel setup; setDownRoom resets it to
     * false.
     */
    var sonaEffective = false


    override fun enterRoom(roomId: String?, prodecutCode: String, ext: Map<*, *>): Flowable<Boolean> {

        // The activity is looked up through this reference when the Flowable is subscribed, not
        // when enterRoom is called.
        val activityRef = WeakReference(activity)

        return Flowable.create<Boolean>({ emitter ->

            val act = activityRef.get()

            if (act != null) {

                // Runs once per subscription, so each subscription replaces sonaRoom with a new
                // room and new plugins. Retries reuse that same room.
                setupRoom()

                // Entering the room is retried up to 3 times before reporting failure
                RetryObservable(Observable.create<Boolean> { sona ->
                    sonaRoom?.enterRoom(roomId, prodecutCode, "", ext, object : RequestCallback {
                        override fun onSuccess(result: String?) {
                            sona.onNext(true)
                            sona.onComplete()
                        }

                        override fun onFailed(code: Int, message: String?) {
                            // The error makes retry resubscribe, which calls enterRoom again on
                            // the current room. If sonaRoom is null, nothing is emitted at all.
                            sona.onError(IllegalStateException("enter fail"))
                        }
                    })
                }).retry(3).subscribe({

                    // The channels are set up only after the enter succeeds. The flag and listener
                    // are updated before the result is emitted.
                    imChannel.setup()
                    audioChannel.setup()
                    sonaEffective = true
                    mListener?.onSonaPluginLoadSuccess()

                    emitter.onNext(true)
                    emitter.onComplete()

                }, {

                    // Failure after all retries is emitted as false with a normal completion, not
                    // as an error. The listener hears about it only after the emitter completes.
                    emitter.onNext(false)
                    emitter.onComplete()
                    mListener?.onSonaPluginLoadFailed()

                })
            } else {

                // No room is created here, so sonaRoom keeps whatever value it had before.
                emitter.onNext(false)
                emitter.onComplete()
                mListener?.onActivityDestory()
            }
        }, BackpressureStrategy.BUFFER)

    }


    fun registerIMMessageHandler(imMessageHandler: IMMessageHandler?) {
        imChannel.registerHandler(imMessageHandler)
    }

    override fun setDownRoom() {
        imChannel.setDown()
        audioChannel.setDown()
        sonaRoom?.observe(null)
        // A null callback is passed, so the result of leaving is not observed before the room
        // reference is dropped.
        sonaRoom?.leaveRoom(null)
        sonaRoom = null
        sonaEffective = false
    }

    fun setOnSonaManagerListener(listener: OnSonaManagerListener) {
        mListener = listener
    }

    override fun setupRoom() {
        sonaRoom = SonaRoom()

        // This config is passed only to the audio plugin.
        val config = ToggleConfig(true, 500)
        sonaRoom?.let {
            // Any addPlugin result may be null. Only the audio and admin plugin results are used;
            // the other plugins are only added.
            val audioPlugin = it.addPlugin(AudioPlugin::class.java)
            audioPlugin?.attach(config)
        }
        sonaRoom?.let {
            val audioMixerPlugin = it.addPlugin(AudioMixerPlugin::class.java)
        }
        sonaRoom?.let {
            val audioPlayerPlugin = it.addPlugin(AudioPlayerPlugin::class.java)
        }
        sonaRoom?.let {
            val videoPlayerPlugin = it.addPlugin(VideoPlayerPlugin::class.java)
        }
        sonaRoom?.let {
            val connectPlugin = it.addPlugin(ConnectPlugin::class.java)
        }
        sonaRoom?.let {
            val ktvPlugin = it.addPlugin(KtvPlugin::class.java)
        }
        sonaRoom?.let {
            val adminPlugin = it.addPlugin(AdminPlugin::class.java)
            // The administrator-change and mute-change callbacks are empty, so only kicks and
            // block changes reach the listener.
            adminPlugin?.setEventHandler(object : ModerationListener {
                override fun onUserKick(entity: RoomBase?) {
                    mListener?.onUserKick(entity)
                }

                override fun onAdministratorChange(admin: Int, entity: RoomBase?) {
                }

                override fun onUserBlockChange(block: Int, entity: RoomBase?) {
                    mListener?.onUserBlockChange(block, entity)
                }

                override fun onUserMuteChange(mute: Int, entity: TimedRoom?) {
                }
            })


        }
        sonaRoom?.let {
            it.observe(object : RoomEventListener {
                override fun onRoomReceiveEvent(e: RoomEvent?, roomInfo: RoomInfo?) {
                    // Only ROOM_CLOSE is forwarded; every other event is ignored.
                    if (e == RoomEvent.ROOM_CLOSE) {
                        mListener?.onRoomClose()
                    }

                }
            })
        }
    }
}
