package app.login

import app.rx.Observable2
import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

@Host("https://gateway.example")
interface PasswordResetService {
    @POST("/passport/account/v2/reset")
    fun resetPassword(@Body jsonString: RequestBody?): Observable2<ResponseResult<Boolean>>
}
