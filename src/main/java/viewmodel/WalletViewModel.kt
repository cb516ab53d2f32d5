package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.WalletApi
import com.bx.wallet.ui.mywallet.model.AssetGroupDtoList
import com.bx.wallet.ui.mywallet.model.WalletAssetGroup
import com.elralix.net.lift.ResultSubscriber
import io.reactivex.disposables.CompositeDisposable

/**
 * The rows of the wallet home: the user's asset groups, each with its assets. A failed load posts null (the page shows its error state); no groups post an empty list.
 */
class WalletViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    val walletItems = MutableLiveData<List<WalletAssetGroup>?>()

    fun loadWalletItems() {
        disposables.add(WalletApi.getWalletAssets()
            .subscribeWith(object : ResultSubscriber<AssetGroupDtoList>() {
                override fun onSuccesses(model: AssetGroupDtoList?) {
                    walletItems.value = model?.assetGroupDtoList.orEmpty()
                }

                override fun onFailure(code: String?, msg: String?) {
                    walletItems.value = null
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    walletItems.value = null
                }
            }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
