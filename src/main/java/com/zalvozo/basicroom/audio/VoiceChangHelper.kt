/*
 * Keeps a process-wide FIFO queue of VoiceModel entries, treats its head as the current one and
 * expires it when its duration in seconds runs out. The first access to the object runs init,
 * which starts a one-second timer on the main thread; nothing here disposes it. Each tick counts
 * down only the head's duration and removes the head when it reaches zero. addVoiceModel appends
 * to the queue, getVoiceModel peeks at the head without removing it, and clear empties the queue.
 */
package com.zalvozo.basicroom.audio

import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.basicroom.model.VoiceModel
import com.zalvozo.basicroom.util.SimpleSubscriber
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

object VoiceChangHelper {

    /**
     * ConcurrentLinkedQueue lets add, clear and peek run on other threads while the timer polls
     * the queue on the main thread.
     */
    private var voiceModelList: ConcurrentLinkedQueue<VoiceModel> = ConcurrentLinkedQueue()

    init {
        AppMethodBeat.i(97938)
        startTimer()
        AppMethodBeat.o(97938)
    }

    private fun startTimer() {
        AppMethodBeat.i(97935)
        // Every second, count down the head model's duration and drop it once it runs out
        Flowable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : SimpleSubscriber<Long>() {
                override fun onNext(aLong: Long) {
                    AppMethodBeat.i(97932)
                    // Example: a head with mDuration 3 goes to 2, 1 and then 0, and it is removed
                    // on the third tick. A head added with 0 or less is removed on the next tick
                    // without being decremented. The model is changed in place, so callers holding
                    // it see its duration shrink.
                    if (voiceModelList.size > 0) {
                        voiceModelList.peek()?.apply {
                            if (getMDuration() > 0) {
                                setMDuration(getMDuration() - 1)
                            }
                            if (getMDuration() <= 0) {
                                voiceModelList.poll()
                            }
                        }
                    }
                    AppMethodBeat.o(97932)
                }
            })
        AppMethodBeat.o(97935)
    }

    fun addVoiceModel(voiceModel: VoiceModel) {
        AppMethodBeat.i(97934)
        voiceModelList.add(voiceModel)
        AppMethodBeat.o(97934)
    }

    fun clear() {
        AppMethodBeat.i(97937)
        voiceModelList.clear()
        AppMethodBeat.o(97937)
    }

    fun getVoiceModel(): VoiceModel? {
        AppMethodBeat.i(97936)
        val model = voiceModelList.peek()
        AppMethodBeat.o(97936)
        return model
    }
}
