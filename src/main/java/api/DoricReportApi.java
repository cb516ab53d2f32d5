/*
 * Sends a download report to the component server's report endpoint. The answer comes back as the
 * raw ResponseResult, not mapped, and the request is subscribed on RxJava's io scheduler.
 */
package api;

import com.elralix.net.ApiServiceManager;
import com.elralix.net.annotations.Host;
import com.elralix.net.bean.ResponseResult;
import com.velvatra.android.doricdownload.repository.ReportRequest;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Reports how a component download went.
 */
public final class DoricReportApi {

    @Host("https://api.service.example")
    public interface Service {
        @POST("/briralio/component/report")
        Flowable<ResponseResult<Object>> report(@Body ReportRequest request);
    }

    private DoricReportApi() {
    }

    /**
     * The payload type is Object, so nothing typed is read from the answer; emissions arrive on an
     * io thread unless the caller adds observeOn.
     */
    public static Flowable<ResponseResult<Object>> report(ReportRequest request) {
        return ApiServiceManager.getInstance().obtainService(Service.class).report(request)
                .subscribeOn(Schedulers.io());
    }
}
