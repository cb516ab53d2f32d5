/*
 * Declares the two POST calls of the security check as a Retrofit service. Each takes a prebuilt
 * request body and returns the server's wrapped answer as an RxJava Flowable.
 */
package verifyapi;

import com.elralix.net.annotations.Host;
import com.elralix.net.bean.ResponseResult;
import com.elralix.verification.repo.VerifyInitResponse;
import com.elralix.verification.repo.VerifyNetResult;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 安全驗證接口：init 按驗證類型初始化（發短信、取人臉訂單、身份證尾號頁），result 提交驗證結果
 */
@Host("https://api.service.example")
public interface VerifyApi {
    @POST("/security/verify/v1/init")
    Flowable<ResponseResult<VerifyInitResponse>> init(@Body RequestBody body);

    /**
     * VerifyRepository's SubmitSubscriber reads this answer to see whether the check passed,
     * whether it ended and which check comes next.
     */
    @POST("/security/verify/v1/result")
    Flowable<ResponseResult<VerifyNetResult>> result(@Body RequestBody body);
}
