/*
 * Asks the server whether online debugging is enabled for this device: checkDebugEnabled posts the
 * device id to DebugService and returns only the Boolean.
 */
package api;

import com.elralix.net.ApiServiceManager;
import com.elralix.net.annotations.Host;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.lift.RxSchedulers;
import com.elralix.net.params.RequestParam;
import com.elralix.net.response.ResponseFunc;
import com.velvatra.environment.EnvironmentService;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The online debug switch: whether the server lets this device debug. */
public class DebugApi {

    @Host("https://api.example")
    public interface DebugService {
        @POST("debug/online/enabled")
        Flowable<ResponseResult<Boolean>> checkDebugEnabled(@Body RequestBody body);
    }

    public static Flowable<Boolean> checkDebugEnabled() {
        // The request body carries a single deviceId param, taken from EnvironmentService.
        RequestBody body = RequestParam.paramBuilder()
                .putParam("deviceId", EnvironmentService.getInstance().getDeviceId())
                .build().getRequestBody();
        // ResponseFunc turns the ResponseResult into its Boolean, and the stream is composed with
        // ioToMain, as AlbumApi does.
        return ApiServiceManager.getInstance().obtainService(DebugService.class)
                .checkDebugEnabled(body)
                .map(new ResponseFunc<Boolean>())
                .compose(RxSchedulers.ioToMain());
    }
}
