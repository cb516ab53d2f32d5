package income

import android.app.Application
import androidx.lifecycle.LiveData
import api.WalletApi
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.bx.core.net.ApiResponse

/** The month income screen's data: the server's time, which says what "this month" is. */
class GodIncomeViewModel(application: Application) : BXBaseViewModel(application) {

    /** The server time in milliseconds, as text. */
    fun serverTime(): LiveData<ApiResponse<String>> = WalletApi.serverTime().subscribeResult()
}
