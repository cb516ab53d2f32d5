/*
 * Gathers the wallet's server calls. WalletService declares five POST endpoints that each take a
 * raw RequestBody, and service() fetches the implementation from ApiServiceManager. Each static
 * method builds its body from plain arguments with RequestParam's builder, then composes
 * RxSchedulers.ioToMain. Answers stay wrapped in ResponseResult.
 */
package api;

import com.bx.wallet.repository.model.HomeActivityModel;
import com.bx.wallet.repository.model.WalletInfoDetailEntity;
import com.bx.wallet.ui.income.model.GodMonthIncome;
import com.bx.wallet.ui.mywallet.model.AssetGroupDtoList;
import com.elralix.net.ApiServiceManager;
import com.elralix.net.annotations.Host;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.lift.RxSchedulers;
import com.elralix.net.params.RequestParam;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The wallet's calls: its asset rows, activity banner, trade details and the god's month income. */
public class WalletApi {

    @Host("https://api.service.example")
    public interface WalletService {
        @POST("/trade/wallet/asset/list")
        Flowable<ResponseResult<AssetGroupDtoList>> getWalletAssets(@Body RequestBody body);

        @POST("/trade/activity/banner")
        Flowable<ResponseResult<HomeActivityModel>> getActivityBanner(@Body RequestBody body);

        @POST("/trade/account/detail")
        Flowable<ResponseResult<WalletInfoDetailEntity>> getTradeDetails(@Body RequestBody body);

        @POST("/trade/god/income/month")
        Flowable<ResponseResult<GodMonthIncome>> getGodIncomeList(@Body RequestBody body);

        @POST("/trade/server/time")
        Flowable<ResponseResult<String>> serverTime(@Body RequestBody body);
    }

    /**
     * The service is looked up per call; no field keeps it.
     */
    private static WalletService service() {
        return ApiServiceManager.getInstance().obtainService(WalletService.class);
    }

    public static Flowable<ResponseResult<AssetGroupDtoList>> getWalletAssets() {
        return service().getWalletAssets(RequestParam.paramBuilder().build().getRequestBody())
                .compose(RxSchedulers.ioToMain());
    }

    public static Flowable<ResponseResult<HomeActivityModel>> getActivityBanner(String siteId) {
        return service().getActivityBanner(RequestParam.paramBuilder().putParam("siteId", siteId)
                .build().getRequestBody()).compose(RxSchedulers.ioToMain());
    }

    /**
     * pageNum and pageSize come in as Strings and are put into the body as given, unlike
     * getGodIncomeList, whose pageNum is an int.
     */
    public static Flowable<ResponseResult<WalletInfoDetailEntity>> getTradeDetails(String business, String pageNum,
                                                                                   String filterId, String pageSize) {
        return service().getTradeDetails(RequestParam.paramBuilder()
                .putParam("business", business)
                .putParam("pageNum", pageNum)
                .putParam("filterId", filterId)
                .putParam("pageSize", pageSize)
                .build().getRequestBody()).compose(RxSchedulers.ioToMain());
    }

    /**
     * month and anchor go in as Strings and pageNum as an int, each under its own name.
     */
    public static Flowable<ResponseResult<GodMonthIncome>> getGodIncomeList(String month, int pageNum, String anchor) {
        return service().getGodIncomeList(RequestParam.paramBuilder()
                .putParam("month", month)
                .putParam("pageNum", pageNum)
                .putParam("anchor", anchor)
                .build().getRequestBody()).compose(RxSchedulers.ioToMain());
    }

    /**
     * The answer is a ResponseResult of String, handed on without parsing; like getWalletAssets,
     * this call posts an empty parameter body.
     */
    public static Flowable<ResponseResult<String>> serverTime() {
        return service().serverTime(RequestParam.paramBuilder().build().getRequestBody())
                .compose(RxSchedulers.ioToMain());
    }
}
