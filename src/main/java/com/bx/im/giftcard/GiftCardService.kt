/*
 * Sends gift-card requests through ImApiRepository and keeps one countdown timer per id, so
 * callers can ask how much time is left.
 */
package com.bx.im.giftcard

import com.bx.im.repository.model.GiftCardRequest
import com.elralix.net.bean.ResponseResult
import im.api.ImApiRepository
import app.im.status.CountdownTimer
import io.reactivex.Flowable
import java.util.WeakHashMap

object GiftCardService {
    /**
     * Keys are held weakly, so an entry can vanish once its id string is no longer referenced
     * elsewhere. Lookups then return 0.
     */
    private val timerMap by lazy { WeakHashMap<String, CountdownTimer>() }

    fun requestGiftCard(giftId: String): Flowable<ResponseResult<String>> =
        ImApiRepository.submitGiftCard(GiftCardRequest(giftId))

    /**
     * The default is 180 × 1000 = 180000 ms, which is three minutes. Restarting an id cancels its
     * old timer first.
     */
    fun startTimer(id: String, durationMillis: Long = 180 * 1000L) {
        timerMap[id]?.cancel()
        timerMap[id] = CountdownTimer(null).start(id, durationMillis)
    }

    fun getRemainingTime(id: String): Long = timerMap[id]?.getRemainingMillis() ?: 0L

}
