package app.passport;

import com.bx.repository.model.newlogin.AssociateInfoModel;
import com.elralix.net.annotations.Host;
import com.elralix.net.bean.ResponseResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import reactive.Observable2;

/**
 * Both paths resolve against this host. The bodies are built in AssociateApi.
 */
@Host("https://api.service.example")
public interface AssociateService {
    @POST("/passport/bind/v1/bind")
    Observable2<ResponseResult<AssociateInfoModel>> bind(@Body RequestBody requestBody);

    @POST("/passport/bind/v1/unBind")
    Observable2<ResponseResult<String>> unbind(@Body RequestBody requestBody);
}
