/*
 * Retrofit interface with two JSON POST endpoints for popups. One returns CommonDialogMo items for
 * a SceneDialogRequest; the other accepts a SceneDialogReportRequest. The Host annotation sets
 * their base address.
 */
package dialog

import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import com.velvatra.android.dialog.net.CommonDialogMo
import com.velvatra.android.dialog.net.SceneDialogReportRequest
import com.velvatra.android.dialog.net.SceneDialogRequest
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Flowable

@Host("https://api.example")
interface SceneDialogService {
    @POST("config/v2/common/popup")
    fun fetchPopups(@Body request: SceneDialogRequest): Flowable<ResponseResult<List<CommonDialogMo>>>

    @POST("config/v2/common/popup/report")
    fun reportPopup(@Body req: SceneDialogReportRequest): Flowable<ResponseResult<Any?>>
}
