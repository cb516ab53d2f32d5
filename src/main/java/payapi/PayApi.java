package payapi;

import com.bx.h5.openapi.net.PayMessageMo;
import com.bx.h5.openapi.net.PayResultMo;
import com.elralix.net.ApiServiceManager;
import com.elralix.net.annotations.Host;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.lift.RxSchedulers;
import com.elralix.net.params.RequestParam;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Payments an H5 page asks for: what is to be paid, and the order placed for a pay channel. */
public class PayApi {

    @Host("https://gateway.example")
    public interface H5PayService {
        @POST("/payment/h5/message")
        Flowable<ResponseResult<PayMessageMo>> payMessage(@Body RequestBody body);

        @POST("/payment/h5/pay")
        Flowable<ResponseResult<PayResultMo>> payResult(@Body RequestBody body);
    }

    private static H5PayService service() {
        return ApiServiceManager.getInstance().obtainService(H5PayService.class);
    }

    public static Flowable<ResponseResult<PayMessageMo>> requestPayMessage(String payId) {
        return service().payMessage(RequestParam.paramBuilder().putParam("payId", payId).build().getRequestBody())
                .compose(RxSchedulers.ioToMain());
    }

    /** Places the order of payId to be paid through the channel payChannel ("BALANCE", "WEIXIN"...). */
    public static Flowable<ResponseResult<PayResultMo>> requestPayResult(String payId, String payChannel) {
        return service().payResult(RequestParam.paramBuilder().putParam("payId", payId)
                .putParam("payChannel", payChannel).build().getRequestBody())
                .compose(RxSchedulers.ioToMain());
    }
}
