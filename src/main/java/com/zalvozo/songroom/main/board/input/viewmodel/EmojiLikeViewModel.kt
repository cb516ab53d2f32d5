/*
 * Keeps the emojis used most recently, at most MAX_RECENT_USE_EMOJI_SIZE, in a local table read
 * and written through emojiDao. getRecentUseEmoji loads the table into recentUseEmojiLiveData, and
 * saveRecentUseEmoji reorders the list that LiveData holds and then rewrites the table off the
 * main thread. Call getRecentUseEmoji first; otherwise a save starts from a new empty list and the
 * rewrite drops whatever the table held.
 */
package com.zalvozo.songroom.main.board.input.viewmodel

import android.app.Application
import io.reactivex.functions.Consumer
import com.zalvozo.songroom.entity.CRoomEmoji
import com.zalvozo.songroom.main.board.input.db.EntsEmojiDatabase
import com.zalvozo.songroom.util.RxSchedulers
import io.reactivex.BackpressureStrategy
import androidx.lifecycle.MutableLiveData
import io.reactivex.Flowable

class EmojiLikeViewModel(application: Application) : BaseEmojiViewModel(application) {
    companion object {
        const val MAX_RECENT_USE_EMOJI_SIZE = 5
    }

    private val emojiDao by lazy { EntsEmojiDatabase.getInstance(application.applicationContext).emojiDao() }

    val recentUseEmojiLiveData by lazy { MutableLiveData<List<CRoomEmoji>>() }

    fun getRecentUseEmoji() {
        register(emojiDao.getRecentUseEmoji().compose(RxSchedulers.ioToMain())
            .subscribe(
                Consumer<List<CRoomEmoji>?> {
                    // The stored localActive flag is copied back into isActive. A null or empty
                    // result gives an empty list, so a successful load never publishes null.
                    if (it != null && it.isNotEmpty()) {
                        it.forEach { emoji ->
                            emoji.isActive = emoji.localActive
                        }
                        recentUseEmojiLiveData.setValue(it)
                    } else {
                        recentUseEmojiLiveData.setValue(arrayListOf())
                    }
                },
                Consumer<Throwable> {
                    recentUseEmojiLiveData.setValue(arrayListOf())
                    it.printStackTrace()
                })
        )
    }

    fun saveRecentUseEmoji(emojiModel: CRoomEmoji, callback: () -> Unit) {
        // The list is edited in place, so the value held by the LiveData changes without a new
        // setValue call.
        val recentUseEmojiList = (recentUseEmojiLiveData.getValue() ?: arrayListOf()) as MutableList<CRoomEmoji>
        save(emojiModel, recentUseEmojiList, callback)
    }

    private fun save(emojiModel: CRoomEmoji, recentUseEmojiList: MutableList<CRoomEmoji>, callback: () -> Unit) {
        // Membership and the first-place check use CRoomEmoji's equals.
        if (recentUseEmojiList.contains(emojiModel)) {
            // If the emoji is already first, the order is unchanged, so nothing is written and the
            // callback runs at once.
            if (emojiModel == recentUseEmojiList[0]) {
                callback()
                return
            }
            recentUseEmojiList.remove(emojiModel)
            recentUseEmojiList.add(0, emojiModel)
        } else {
            // For example, with [A,B,C,D,E] and a new F, E is dropped, giving [F,A,B,C,D].
            if (recentUseEmojiList.size >= MAX_RECENT_USE_EMOJI_SIZE) {
                recentUseEmojiList.removeAt(recentUseEmojiList.size - 1)
            }
            recentUseEmojiList.add(0, emojiModel)
        }
        register(Flowable.create<Int>({
            recentUseEmojiList.forEach {
                // Before writing, isActive is copied into localActive, the reverse of the copy
                // done on load.
                it.localActive = it.isActive
            }
            // 清除所有，然后重新插入
            emojiDao.deleteAllEmoji()
            emojiDao.insertAllEmoji(recentUseEmojiList)
            it.onNext(1)
        }, BackpressureStrategy.BUFFER)
            .compose(RxSchedulers.ioToMain())
            .subscribe(
                Consumer<Int> {
                    // The callback runs after success and after failure alike, so the caller goes
                    // on whether or not the write worked.
                    callback()
                },
                Consumer<Throwable> {
                    callback()
                }
            ))

    }
}
