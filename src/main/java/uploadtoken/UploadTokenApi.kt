/*
 * Declares the Retrofit interface for the upload token request and a static entry point to it. The
 * request bean goes in the POST body and the mode goes as a query parameter.
 */
package uploadtoken

import com.elralix.net.ApiServiceManager
import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import com.velvatra.fileupload.repository.model.UploadPreModel
import com.velvatra.fileupload.repository.model.request.UploadRequestBean
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/** Asks the server where and with which credentials to upload the files of a request. */
object UploadTokenApi {

    @Host("https://api.example")
    interface Service {
        @POST("/upload/token")
        fun uploadToken(@Body bean: UploadRequestBean, @Query("mode") mode: Int): Flowable<ResponseResult<UploadPreModel>>
    }

    /**
     * Looks the service up from ApiServiceManager on every call and returns its Flowable as is.
     */
    @JvmStatic
    fun getUploadToken(bean: UploadRequestBean, mode: Int): Flowable<ResponseResult<UploadPreModel>> =
        ApiServiceManager.getInstance().obtainService(Service::class.java).uploadToken(bean, mode)
}
