package dialog

import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import com.velvatra.android.dialog.net.ConfirmUserAgreementRequest
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Flowable

/**
 *   @desc 用户协议
 */
@Host("https://api.example")
interface UserAgreementService {

    /**
     * 最新协议确认
     */
    @POST("/config/v2/index/popup/agreement/confirm")
    fun confirmAgreement(@Body request: ConfirmUserAgreementRequest?): Flowable<ResponseResult<Boolean>>?
}
