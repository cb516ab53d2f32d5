/*
 * Sends the blacklist removal request for one user and exposes its outcome as LiveData for
 * BlackListFragment.
 */
package app.setting

import android.app.Application
import androidx.lifecycle.LiveData
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.bx.core.net.ApiResponse
import com.bx.soraka.trace.core.AppMethodBeat
import aboutme.api.UserSettingsRepository

class BlackListViewModel(application: Application) : BXBaseViewModel(application) {

    fun queryFriendship(toUid: String?): LiveData<ApiResponse<String>>? {
        AppMethodBeat.i(155552)
        // A null or empty toUid makes no request and returns null.
        val liveData: LiveData<ApiResponse<String>>? = if (toUid?.isNotEmpty() == true) {
            val setBlockState = UserSettingsRepository.setBlockState(toUid, 0)
            // subscribeResult comes from BXBaseViewModel and turns the Flowable into the LiveData
            // returned here.
            setBlockState.subscribeResult()
        } else {
            null
        }
        AppMethodBeat.o(155552)
        return liveData
    }

}
