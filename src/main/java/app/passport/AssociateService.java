/*
 * Retrofit interface that declares two POST endpoints on the host named by the Host annotation.
 * Each takes a RequestBody that AssociateApi has already built and returns a Flowable of
 * ResponseResult.
 */
package app.passport;

import com.elralix.loginmanager.AssociateInfoModel;
import com.elralix.net.annotations.Host;
import com.elralix.net.bean.ResponseResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Flowable;

@Host("https://api.service.example")
public interface AssociateService {
    @POST("/passport/bind/v1/bind")
    Flowable<ResponseResult<AssociateInfoModel>> bind(@Body RequestBody requestBody);

    @POST("/passport/bind/v1/unBind")
    Flowable<ResponseResult<String>> unbind(@Body RequestBody requestBody);
}
