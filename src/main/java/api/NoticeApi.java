/*
 * Wraps NoticeService: queryNoticePopup obtains the service from ApiServiceManager and composes
 * RxSchedulers.ioToMain, so callers get a ResponseResult Flowable with its threads already set.
 */
package api;

import com.bx.core.repository.model.NoticePopupMo;
import com.bx.core.repository.request.NoticeRequest;
import com.elralix.net.ApiServiceManager;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.lift.RxSchedulers;

import io.reactivex.Flowable;

/**
 * Calls of the notice pop-up endpoint, answered on the main thread.
 */
public final class NoticeApi {
    /**
     * The private constructor allows static calls only.
     */
    private NoticeApi() {
    }

    public static Flowable<ResponseResult<NoticePopupMo>> queryNoticePopup(NoticeRequest request) {
        return ApiServiceManager.getInstance().obtainService(NoticeService.class)
                .queryNoticePopup(request)
                .compose(RxSchedulers.ioToMain());
    }
}
