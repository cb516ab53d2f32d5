/*
 * Gathers the recharge page's server calls. RechargeService declares nine POST endpoints on the
 * gateway host, and service() fetches its implementation from ApiServiceManager on each call.
 * Every public static method forwards to one endpoint and composes RxSchedulers.ioToMain. Results
 * come back still wrapped in ResponseResult, so callers check the wrapper themselves. Only
 * reportRecharge builds its body here; the others send the caller's typed request object.
 */
package api;

import com.bx.basewallet.model.OrderPayChannelConfig;
import com.bx.basewallet.model.PayChannelConfigRequest;
import com.bx.basewallet.model.PayChannelRequest;
import com.bx.basewallet.model.RechargeAccountInfo;
import com.bx.basewallet.model.RechargeBanner;
import com.bx.basewallet.model.RechargeCheckRequest;
import com.bx.basewallet.model.RechargeCheckResult;
import com.bx.basewallet.model.RechargeInfo;
import com.bx.basewallet.model.RechargeReminders;
import com.bx.basewallet.model.RechargeRequest;
import com.bx.basewallet.model.RechargeResponse;
import com.bx.basewallet.model.RechargeSLA;
import com.elralix.net.ApiServiceManager;
import com.elralix.net.annotations.Host;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.lift.RxSchedulers;
import com.elralix.net.params.RequestParam;

import java.util.List;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The recharge page's calls: products, channels, balance, notices, orders and their report. */
public class RechargeApi {

    @Host("https://gateway.example")
    public interface RechargeService {
        @POST("/payment/recharge/check")
        Flowable<ResponseResult<RechargeCheckResult>> checkRecharge(@Body RechargeCheckRequest request);

        @POST("/payment/recharge/account")
        Flowable<ResponseResult<RechargeAccountInfo>> queryAccountInfo(@Body PayChannelRequest request);

        @POST("/payment/recharge/banner")
        Flowable<ResponseResult<List<RechargeBanner>>> queryBanners(@Body PayChannelRequest request);

        @POST("/payment/recharge/reminder")
        Flowable<ResponseResult<RechargeReminders>> queryReminders(@Body PayChannelRequest request);

        @POST("/payment/recharge/channel")
        Flowable<ResponseResult<OrderPayChannelConfig>> queryPayChannelConfig(@Body PayChannelConfigRequest request);

        @POST("/payment/recharge/info")
        Flowable<ResponseResult<RechargeInfo>> queryRechargeInfo(@Body PayChannelRequest request);

        @POST("/payment/recharge/order")
        Flowable<ResponseResult<RechargeResponse>> startRecharge(@Body RechargeRequest request);

        @POST("/payment/recharge/sla")
        Flowable<ResponseResult<RechargeSLA>> queryRechargeSla(@Body PayChannelRequest request);

        /**
         * The raw RequestBody parameter lets reportRecharge send a body built with RequestParam
         * rather than a model class.
         */
        @POST("/payment/recharge/report")
        Flowable<ResponseResult<Boolean>> reportRecharge(@Body RequestBody body);
    }

    /**
     * ApiServiceManager is asked on every call rather than the proxy being held in a field, so any
     * caching is left to ApiServiceManager.
     */
    private static RechargeService service() {
        return ApiServiceManager.getInstance().obtainService(RechargeService.class);
    }

    /**
     * Every wrapper follows this shape: it forwards the request unchanged, then composes ioToMain
     * so the subscriber's callbacks follow that transformer's thread switch.
     */
    public static Flowable<ResponseResult<RechargeCheckResult>> checkRecharge(RechargeCheckRequest request) {
        return service().checkRecharge(request).compose(RxSchedulers.ioToMain());
    }

    public static Flowable<ResponseResult<RechargeAccountInfo>> queryAccountInfo(PayChannelRequest request) {
        return service().queryAccountInfo(request).compose(RxSchedulers.ioToMain());
    }

    public static Flowable<ResponseResult<List<RechargeBanner>>> queryBanners(PayChannelRequest request) {
        return service().queryBanners(request).compose(RxSchedulers.ioToMain());
    }

    public static Flowable<ResponseResult<RechargeReminders>> queryReminders(PayChannelRequest request) {
        return service().queryReminders(request).compose(RxSchedulers.ioToMain());
    }

    public static Flowable<ResponseResult<OrderPayChannelConfig>> queryPayChannelConfig(PayChannelConfigRequest request) {
        return service().queryPayChannelConfig(request).compose(RxSchedulers.ioToMain());
    }

    public static Flowable<ResponseResult<RechargeInfo>> queryRechargeInfo(PayChannelRequest request) {
        return service().queryRechargeInfo(request).compose(RxSchedulers.ioToMain());
    }

    public static Flowable<ResponseResult<RechargeResponse>> startRecharge(RechargeRequest request) {
        // A Retrofit Flowable repeats its call for each subscriber, so subscribing twice here
        // sends the order request twice.
        return service().startRecharge(request).compose(RxSchedulers.ioToMain());
    }

    public static Flowable<ResponseResult<RechargeSLA>> queryRechargeSla(PayChannelRequest request) {
        return service().queryRechargeSla(request).compose(RxSchedulers.ioToMain());
    }

    /**
     * This is the only body built by hand in this class: a RequestParam holding the single key
     * orderId (for example orderId = "A1"), turned into the RequestBody that the endpoint takes.
     */
    public static Flowable<ResponseResult<Boolean>> reportRecharge(String orderId) {
        return service().reportRecharge(RequestParam.paramBuilder().putParam("orderId", orderId)
                .build().getRequestBody()).compose(RxSchedulers.ioToMain());
    }
}
