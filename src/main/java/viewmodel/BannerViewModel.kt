package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.WalletApi
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.wallet.repository.model.HomeActivityModel
import com.bx.wallet.repository.model.LiveBannerBean
import com.elralix.net.lift.ResultSubscriber
import io.reactivex.disposables.CompositeDisposable

/** The activity banner of a page: loads it for a site and opens its scheme when tapped. */
class BannerViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    /** The banner of the last load; null when the site has none or the load failed. */
    val bannerData = MutableLiveData<HomeActivityModel?>()

    fun loadBanner(siteId: String) {
        disposables.add(WalletApi.getActivityBanner(siteId)
            .subscribeWith(object : ResultSubscriber<HomeActivityModel>() {
                override fun onSuccesses(model: HomeActivityModel?) {
                    bannerData.value = model
                }

                override fun onFailure(code: String?, msg: String?) {
                    bannerData.value = null
                }
            }))
    }

    fun handleBannerClick(bean: LiveBannerBean) {
        if (!bean.scheme.isNullOrEmpty()) {
            ARouter.getInstance().build(bean.scheme).navigation()
        }
    }

    override fun onCleared() {
        disposables.clear()
    }
}
