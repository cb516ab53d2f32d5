/*
 * Wraps the album banner call so callers get a Flowable of the raw ResponseResult, taking
 * AlbumService from ApiServiceManager on each call.
 */
package api;

import com.bx.imagepicker.imagepick.repository.model.AlbumBannerBO;
import com.elralix.net.ApiServiceManager;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.lift.RxSchedulers;

import io.reactivex.Flowable;

/**
 * Calls of the album endpoints, answered on the main thread.
 */
public final class AlbumApi {
    private AlbumApi() {
    }

    /**
     * The ResponseResult is not unwrapped here, so callers check it themselves.
     */
    public static Flowable<ResponseResult<AlbumBannerBO>> getAlbumBanner() {
        return ApiServiceManager.getInstance().obtainService(AlbumService.class)
                .getAlbumBanner()
                .compose(RxSchedulers.ioToMain());
    }
}
