package api;

import com.bx.imagepicker.imagepick.repository.model.AlbumBannerBO;
import com.elralix.net.annotations.Host;
import com.elralix.net.bean.ResponseResult;

import io.reactivex.Flowable;
import retrofit2.http.GET;

/**
 * The album (media picker) endpoints.
 */
@Host("https://api.example")
public interface AlbumService {
    /**
     * The banner shown at the top of the picker's media grid, if any.
     */
    @GET("content/album/banner")
    Flowable<ResponseResult<AlbumBannerBO>> getAlbumBanner();
}
