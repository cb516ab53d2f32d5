/*
 * Wraps a click-tracking call as a Flowable source: each subscription records the click, then
 * emits one Unit and completes.
 */
package com.bx.im.notify

import com.bx.soraka.trace.core.AppMethodBeat

import track.Tracker

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

class TrackEventSource(private val elementId: String,
                       private val params: Map<String, String>) : FlowableOnSubscribe<Unit> {
    override fun subscribe(emitter: FlowableEmitter<Unit>) {
        AppMethodBeat.i(169321)
        Tracker.trackClick("PageId-9F62AFB4", elementId, params)
        // The click is recorded even when cancelled; only the emissions are skipped.
        if (!emitter.isCancelled) {
            emitter.onNext(Unit)
            emitter.onComplete()
        }
        AppMethodBeat.o(169321)
    }
}
