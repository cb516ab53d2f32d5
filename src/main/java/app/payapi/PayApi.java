package app.payapi;

import com.elralix.net.ApiServiceManager;
import com.elralix.net.annotations.Host;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.lift.RxSchedulers;
import com.elralix.net.params.RequestParam;
import com.elralix.net.response.ResponseFunc;
import com.elralix.pay.entity.QueryPayOrderBean;
import com.elralix.pay.reposity.model.UnifyPayResponseBean;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The status checks of a payment: what the server says about an order after the pay app answered. */
public class PayApi {

    @Host("https://gateway.example")
    public interface PayService {
        @POST("/payment/order/query")
        Flowable<ResponseResult<QueryPayOrderBean>> queryPayOrder(@Body RequestBody body);

        @POST("/payment/unify/query")
        Flowable<ResponseResult<UnifyPayResponseBean>> queryUnifyPayResult(@Body RequestBody body);
    }

    private static PayService service() {
        return ApiServiceManager.getInstance().obtainService(PayService.class);
    }

    public static Flowable<QueryPayOrderBean> queryPayOrder(String payId) {
        return service().queryPayOrder(RequestParam.paramBuilder().putParam("payId", payId).build().getRequestBody())
                .map(new ResponseFunc<QueryPayOrderBean>())
                .compose(RxSchedulers.ioToMain());
    }

    public static Flowable<UnifyPayResponseBean> queryUnifyPayResult(String orderNo, String payNo) {
        return service().queryUnifyPayResult(RequestParam.paramBuilder().putParam("orderNo", orderNo)
                        .putParam("payNo", payNo).build().getRequestBody())
                .map(new ResponseFunc<UnifyPayResponseBean>())
                .compose(RxSchedulers.ioToMain());
    }
}
