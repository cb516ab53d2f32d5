/*
 * Acts as an RxJava Consumer for gift module lists and passes each module's gift list to
 * EffectManager.preloadGifts. GiftViewModel subscribes the one shared instance on an io thread
 * after gifts load.
 */
package gift.viewmodel

import io.reactivex.functions.Consumer
import com.bx.im.gift.EffectManager
import com.bx.im.repository.model.TradeGiftTableInfo
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

/**
 * 预加载礼物效果的
 *
 */
class TabGiftEffectConsumer : Consumer<List<TradeGiftTableInfo>> {

    override fun accept(t: List<TradeGiftTableInfo>) {
        AppMethodBeat.i(157151)
        preloadEffects(t)
        AppMethodBeat.o(157151)
    }

    fun preloadEffects(list: List<TradeGiftTableInfo>) {
        PatchDispatcher.dispatch(arrayOf<Any?>(list), this, false, 1002, 0).also {
            if (it.isSupported) {
                return
            }
        }
        AppMethodBeat.i(157153)
        // Calls preloadGifts once per module, in list order; an empty list does nothing.
        list.forEach {
            EffectManager.preloadGifts(it.giftList)
        }
        AppMethodBeat.o(157153)
    }

    companion object {
        /**
         * Created once when the companion object is initialized and shared by every caller of
         * getInstance.
         */
        private val instance: TabGiftEffectConsumer

        init {
            AppMethodBeat.i(157155)
            instance = TabGiftEffectConsumer()
            AppMethodBeat.o(157155)
        }

        fun getInstance() = instance
    }
}
