/*
 * Delivers emoji-load notifications to two listener sets by message code: code 1 hands an emoji
 * list to each EmojiLoadCallback, and code 2 calls onEmojiUpdated on each GodIncomeHeaderHolder.
 * Callers register and unregister through the add and remove pairs, and onMessage reads those same
 * sets. Every method first calls PatchDispatcher.dispatch and returns at once when the result is
 * supported.
 */
package com.bx.im.resource.emoji

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import app.im.emoji.EmojiLoadCallback
import com.bx.im.model.ExtEmojiBean
import emoji.EmojiListener as GodIncomeHeaderHolder
import app.net.fetch.MainThreadMessageDispatcher

class IMEmojiNotify : MainThreadMessageDispatcher() {
    /**
     * Lazy, so the set is built on first use; as a HashSet it holds each listener once by
     * equals/hashCode, and callbacks run in no set order.
     */
    val mEmojiListeners by lazy { HashSet<EmojiLoadCallback>() }
    val mBigEmojiListeners by lazy { HashSet<GodIncomeHeaderHolder>() }
    override fun onMessage(what: Int, obj: Any?) {
        // When dispatch reports support, AppMethodBeat.i is never reached, so the i/o pair only
        // brackets the normal path.
        if (PatchDispatcher.dispatch(
                arrayOf(what, obj),
                this,
                false,
                1715,
                2
            ).isSupported
        ) {
            return
        }
        // The o call below uses the same id, and it must run on every path that passed this call.
        AppMethodBeat.i(171075);
        // Any code other than 1 or 2 is ignored.
        when (what) {
            WHAT_EMOJI_LOADED -> {
                // A listener must not add or remove emoji listeners from inside this callback,
                // because a HashSet iterator fails fast on changes.
                mEmojiListeners.forEach {
                    // The as? cast gives null when obj is not an ArrayList, and erasure means the
                    // element type is not checked here.
                    it.onEmojisLoaded(obj as? ArrayList<ExtEmojiBean>)
                }
            }
            WHAT_BIG_EMOJI_LOADED -> {
                mBigEmojiListeners.forEach {
                    it.onEmojiUpdated()
                }
            }
        }
        AppMethodBeat.o(171075)
    }

    fun addEmojiListener(emojiListener: EmojiLoadCallback) {
        if (PatchDispatcher.dispatch(
                arrayOf(emojiListener),
                this,
                false,
                1715,
                3
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(171078);
        if (!mEmojiListeners.contains(emojiListener)) {
            mEmojiListeners.add(emojiListener)
        }
        AppMethodBeat.o(171078)
    }

    fun removeEmojiListener(emojiListener: EmojiLoadCallback) {
        if (PatchDispatcher.dispatch(
                arrayOf(emojiListener),
                this,
                false,
                1715,
                4
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(171080);
        mEmojiListeners.remove(emojiListener)
        AppMethodBeat.o(171080)
    }

     fun addBigEmojiListener(bigEmojiLoadListener: GodIncomeHeaderHolder) {
        if (PatchDispatcher.dispatch(
                arrayOf(bigEmojiLoadListener),
                this,
                false,
                1715,
                5
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(171081);
        if (!mBigEmojiListeners.contains(bigEmojiLoadListener)) {
            mBigEmojiListeners.add(bigEmojiLoadListener)
        }
        AppMethodBeat.o(171081)
    }

    fun removeBigEmojiListener(bigEmojiLoadListener: GodIncomeHeaderHolder) {
        if (PatchDispatcher.dispatch(
                arrayOf(bigEmojiLoadListener),
                this,
                false,
                1715,
                6
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(171082);
        mBigEmojiListeners.remove(bigEmojiLoadListener)
        AppMethodBeat.o(171082)
    }

    companion object {
        private const val WHAT_EMOJI_LOADED = 1
        private const val WHAT_BIG_EMOJI_LOADED = 2
    }
}
