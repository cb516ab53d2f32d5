/*
 * Holds gift state in four LiveData streams: the reward result, the coin count, a user-updated
 * flag and privilege events. The model registers on the default EventBus at construction and
 * unregisters in onCleared. Balance and privilege events are delivered on the main thread and
 * pushed into their LiveData. Coin counts from both balance events and the lucky-coin request pass
 * through updateCoinCount, which stores them in CoinCountCache and republishes the cached value.
 * Most methods return early when PatchDispatcher.dispatch reports isSupported.
 */
package app.gift

import android.app.Application
import app.account.BalanceChangedEvent
import app.coin.CoinCountCache
import app.im.event.ActionEvent
import repository.MessageSecretRepository
import com.bx.baseim.model.gift.BxLuckCoinInfo
import com.bx.baseim.model.gift.CoinInfoRequest
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.avenger.base.PatchDispatcher
import androidx.lifecycle.MutableLiveData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

/**
 * @desc Gift State Data
 *
 */
open class GiftViewModel(application: Application) : BXBaseViewModel(application) {

    private val rewardResult = MutableLiveData<RewardResult>()
    private val coinCount = MutableLiveData<String>()
    private val userUpdated = MutableLiveData<Boolean>()
    private val privilege = MutableLiveData<ActionEvent>()

    fun getCurrencyCount(currencyType: Int): String {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(currencyType), this, false, 959, 5)
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        AppMethodBeat.i(155096)

        // Only currency type 3 has a source, CoinCountCache, and any other type yields "0".
        val count = when (currencyType) {
            3 -> CoinCountCache.instance.getCoinCount()
            else -> "0"
        }

        // A null or empty cached count is reported as "0" rather than blank.
        val result = if (count.isNullOrEmpty()) "0" else count

        AppMethodBeat.o(155096)
        return result
    }

    /**
     * Callers receive the MutableLiveData instances themselves, not read-only views.
     */
    fun getUserUpdatedLiveData(): MutableLiveData<Boolean> = userUpdated
    fun getCoinCountLiveData(): MutableLiveData<String> = coinCount
    fun getRewardLiveData(): MutableLiveData<RewardResult> = rewardResult
    fun getPrivilegeLiveData(): MutableLiveData<ActionEvent> = privilege

    /**
     * The LiveData fields are declared above this block, so they already exist before any event
     * can be delivered.
     */
    init {
        AppMethodBeat.i(155104)
        EventBus.getDefault().register(this)
        AppMethodBeat.o(155104)
    }

    override fun onCleared() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 959, 0).isSupported) {
            return
        }
        AppMethodBeat.i(155088)
        EventBus.getDefault().unregister(this)
        super.onCleared()
        AppMethodBeat.o(155088)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserAccountUpdate(event: BalanceChangedEvent?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(event), this, false, 959, 1).isSupported) {
            return
        }
        AppMethodBeat.i(155090)
        // The flag is set even when the event or its balance is null, while the coin count changes
        // only when a balance is present.
        userUpdated.setValue(true)
        event?.balance?.let {
            updateCoinCount(it)
        }
        AppMethodBeat.o(155090)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserPrivilegeUpdate(event: ActionEvent) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(event), this, false, 959, 2).isSupported) {
            return
        }
        AppMethodBeat.i(155091)

        privilege.setValue(event)

        AppMethodBeat.o(155091)
    }

    fun loadLuckCoin() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 959, 3).isSupported) {
            return
        }
        AppMethodBeat.i(155092)

        val subscriber = object : ResultSubscriber<BxLuckCoinInfo?>() {
            override fun onSuccesses(model: BxLuckCoinInfo?) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(model), this, false, 958, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(155084)
                updateCoinCount(model?.points)
                AppMethodBeat.o(155084)
            }
        }
        // retry(3L) resubscribes up to three more times on error before the subscriber sees the
        // failure.
        MessageSecretRepository.fetchCoinInfo(CoinInfoRequest("luckyCoinV2"))
                .retry(3L)
                .subscribeWith(subscriber)
        register(subscriber)

        AppMethodBeat.o(155092)
    }

    fun updateCoinCount(coinCount: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(coinCount), this, false, 959, 4).isSupported) {
            return
        }
        AppMethodBeat.i(155093)
        // Observers get what the cache returns after storing, not the raw argument, so whatever
        // CoinCountCache does with a null or unusual value is what they see.
        CoinCountCache.instance.setCoinCount(coinCount)
        this.coinCount.setValue(CoinCountCache.instance.getCoinCount())
        AppMethodBeat.o(155093)
    }

}
