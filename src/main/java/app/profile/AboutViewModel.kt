/*
 * Loads settings data from UserSettingsRepository and publishes it through LiveData. loadAboutUs
 * fills aboutUsData, and loadSettings fills settingListData for a page key. Each load subscribes a
 * ResultSubscriber whose onSuccesses calls the base version and then sets the matching LiveData.
 * After subscribing, the subscriber is passed to register.
 */
package app.profile

import android.app.Application
import aboutme.api.UserSettingsRepository
import app.vm.DisposableViewModel
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.aboutme.net.response.AboutUsConfig
import com.mt.aboutme.net.response.SettingInfo
import com.elralix.net.lift.ResultSubscriber
import androidx.lifecycle.MutableLiveData

class AboutViewModel(application: Application) : DisposableViewModel(application) {
    val settingListData: MutableLiveData<List<SettingInfo>>
    val aboutUsData: MutableLiveData<AboutUsConfig>

    init {
        AppMethodBeat.i(155880)
        settingListData = MutableLiveData()
        MutableLiveData<Any>()
        aboutUsData = MutableLiveData()
        AppMethodBeat.o(155880)
    }

    /**
     * Only the success hook is overridden, so on failure or error aboutUsData keeps its previous
     * value.
     */
    fun loadAboutUs() {
        AppMethodBeat.i(155879)
        val observable = UserSettingsRepository.getAboutUs()
        val subscriber = object: ResultSubscriber<AboutUsConfig>() {
            override fun onSuccesses(model: AboutUsConfig?) {
                AppMethodBeat.i(155874)
                super.onSuccesses(model)
                aboutUsData.setValue(model)
                AppMethodBeat.o(155874)
            }
        }
        observable.subscribeWith(subscriber)
        register(subscriber)
        AppMethodBeat.o(155879)
    }

    /**
     * The menu list for pageKey replaces the whole previous list. A null model is published as
     * null.
     */
    fun loadSettings(pageKey: String) {
        AppMethodBeat.i(155878)
        val observable = UserSettingsRepository.getPageMenu(pageKey)
        val subscriber = object: ResultSubscriber<List<SettingInfo>>() {
            override fun onSuccesses(model: List<SettingInfo>?) {
                AppMethodBeat.i(155876)
                super.onSuccesses(model)
                settingListData.setValue(model)
                AppMethodBeat.o(155876)
            }
        }
        observable.subscribeWith(subscriber)
        register(subscriber)
        AppMethodBeat.o(155878)
    }
}
