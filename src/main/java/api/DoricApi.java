/*
 * Builds the component server's calls. The Service interface describes two POST endpoints, and
 * each static method does the same steps: it obtains the implementation from ApiServiceManager,
 * issues the request, and maps the ResponseResult wrapper down to its payload with ResponseFunc.
 * It then subscribes on RxJava's io scheduler, so callers get bare payload Flowables and choose
 * their own observing thread.
 */
package api;

import com.elralix.net.ApiServiceManager;
import com.elralix.net.annotations.Host;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.response.ResponseFunc;
import com.velvatra.android.doricdownload.repository.DoricImageConfigRequest;
import com.velvatra.android.doricdownload.repository.DoricImageConfigResponse;
import com.velvatra.android.doricdownload.repository.ComponentDTO;
import com.velvatra.android.doricdownload.repository.ComponentRequest;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The JS bundle (component) server: a component's download, and its project's image list.
 */
public final class DoricApi {

    @Host("https://api.service.example")
    public interface Service {
        @POST("/briralio/component/fetch")
        Flowable<ResponseResult<ComponentDTO>> getComponent(@Body ComponentRequest request);

        @POST("/briralio/image/config")
        Flowable<ResponseResult<DoricImageConfigResponse>> getImageConfig(@Body DoricImageConfigRequest request);
    }

    private DoricApi() {
    }

    /**
     * The map turns ResponseResult<ComponentDTO> into ComponentDTO, so subscribers see only the
     * payload. Without an observeOn from the caller, emissions arrive on an io thread.
     */
    public static Flowable<ComponentDTO> getComponent(ComponentRequest request) {
        return ApiServiceManager.getInstance().obtainService(Service.class).getComponent(request)
                .map(new ResponseFunc<>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same chain as getComponent, typed for the project's image list.
     */
    public static Flowable<DoricImageConfigResponse> getImageConfig(DoricImageConfigRequest request) {
        return ApiServiceManager.getInstance().obtainService(Service.class).getImageConfig(request)
                .map(new ResponseFunc<>())
                .subscribeOn(Schedulers.io());
    }
}
