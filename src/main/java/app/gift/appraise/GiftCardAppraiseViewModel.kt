/*
 * Loads a gift card's appraisal info and sends a like or unlike for a gift card, passing results
 * to observers through two LiveData fields. loadAppraiseInfo posts the fetched model on success.
 * On a failure or error it posts the value 1500 to retryDelayLiveData, so any retry is left to
 * whoever observes that field. praiseGiftCard shows a cancelable loading dialog while the request
 * runs, then posts a newly built model into the same appraiseInfoLiveData. Observers of that field
 * therefore see both loaded and praised states, and each subscription is handed to register.
 */
package app.gift.appraise

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.lux2.LuxToast
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.bx.im.repository.model.GiftCardAppraiseInfo
import com.bx.im.repository.model.GiftCardAppraiseInfoRequest
import com.bx.im.repository.model.GiftCardPraiseRequest
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.lift.ResultSubscriber
import im.api.ImApiRepository
import ui.dialog.DialogTransformers

/**
 * 礼品卡鉴定viewModel
 *
 */
class GiftCardAppraiseViewModel(application: Application) :
    BXBaseViewModel(application) {
    /**
     * 礼品卡鉴定数据
     */
    val appraiseInfoLiveData = MutableLiveData<GiftCardAppraiseInfo>()

    /**
     * 加载失败时发出的时长
     */
    val retryDelayLiveData = MutableLiveData<Long>()

    /**
     * 加载礼品卡鉴定数据
     */
    fun loadAppraiseInfo(giftCardId: String?) {
        // Each AppMethodBeat.i call is paired with an o call that carries the same number at the
        // end of the same method.
        AppMethodBeat.i(157698)
        ImApiRepository.fetchGiftCardAppraise(GiftCardAppraiseInfoRequest(giftCardId))
            .subscribeWith(object : ResultSubscriber<GiftCardAppraiseInfo>(false) {
                override fun onSuccess(model: GiftCardAppraiseInfo) {
                    AppMethodBeat.i(157674)
                    super.onSuccess(model)
                    // postValue, unlike setValue, may be called from a background thread; if
                    // several values are posted before the main thread runs, observers get only
                    // the latest.
                    appraiseInfoLiveData.postValue(model)
                    AppMethodBeat.o(157674)
                }

                override fun onFailure(code: String?, msg: String?) {
                    AppMethodBeat.i(157677)
                    super.onFailure(code, msg)
                    // The failure path and the error path post the same 1500, so observers cannot
                    // tell them apart.
                    retryDelayLiveData.postValue(1500)
                    AppMethodBeat.o(157677)
                }

                override fun onError(e: Throwable) {
                    AppMethodBeat.i(157680)
                    super.onError(e)
                    retryDelayLiveData.postValue(1500)
                    AppMethodBeat.o(157680)
                }
            }).apply {
                register(this)
            }
        AppMethodBeat.o(157698)
    }

    /**
     * 点赞礼品卡
     */
    fun praiseGiftCard(context: Context, giftId: String, praise: Boolean) {
        AppMethodBeat.i(157699)
        ImApiRepository.praiseGiftCard(GiftCardPraiseRequest(giftId, praise))
            .compose(DialogTransformers.loadingTransformerCancelable(context, true))
            .subscribeWith(object : ResultSubscriber<String>(true) {
                // model is not used.
                override fun onSuccess(model: String) {
                    AppMethodBeat.i(157687)
                    super.onSuccess(model)
                    // The server's string is ignored; observers get GiftCardAppraiseInfo(true,
                    // praise) in place of the loaded model, e.g. praise=false yields (true,
                    // false).
                    appraiseInfoLiveData.postValue(GiftCardAppraiseInfo(true, praise))
                    AppMethodBeat.o(157687)
                }

                override fun onFailure(code: String?, msg: String?) {
                    AppMethodBeat.i(157689)
                    // super.onFailure is not called here, and a null or empty message shows no
                    // toast at all.
                    if (!msg.isNullOrEmpty()) {
                        LuxToast.show(msg)
                    }
                    AppMethodBeat.o(157689)
                }
            }).apply {
                register(this)
            }
        AppMethodBeat.o(157699)
    }
}
