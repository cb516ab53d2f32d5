/*
 * Exposes two settings requests from UserSettingsRepository as LiveData of ApiResponse. One loads
 * the open-push tip. The other updates one setting by key. Each method builds the Flowable and
 * converts it with subscribeResult from BXBaseViewModel, passing false for the tip and true for
 * the update.
 */
package app.setting

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.bx.core.net.ApiResponse
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.aboutme.net.response.OpenPushTip
import aboutme.api.UserSettingsRepository
import app.dialog2.DialogTransformer

class SettingViewModel(application: Application) : BXBaseViewModel(application) {

    fun loadOpenPushTip(): LiveData<ApiResponse<OpenPushTip>> {
        AppMethodBeat.i(155718)
        val openPushTip = UserSettingsRepository.getOpenPushTip()
        val observerLiveData = openPushTip.subscribeResult(false)
        AppMethodBeat.o(155718)
        return observerLiveData
    }

    fun updateSetting(activity: Activity, key: String, isOpen: Boolean): LiveData<ApiResponse<Boolean>> {
        AppMethodBeat.i(155719)
        // The boolean becomes the string "1" or "0". DialogTransformer wraps the request using the
        // given activity before it is subscribed.
        val updateSetting =
            UserSettingsRepository.updateSetting(key, if (isOpen) "1" else "0").compose(DialogTransformer(activity))
        val observerLiveData = updateSetting.subscribeResult(true)
        AppMethodBeat.o(155719)
        return observerLiveData
    }
}
