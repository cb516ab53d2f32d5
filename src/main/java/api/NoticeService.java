package api;

import com.bx.core.repository.model.NoticePopupMo;
import com.bx.core.repository.request.NoticeRequest;
import com.elralix.net.annotations.Host;
import com.elralix.net.bean.ResponseResult;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The notice pop-up endpoint: the notice the server holds for a scene (the session list asks for
 * "push_notice_im").
 */
@Host("https://api.example")
public interface NoticeService {
    @POST("msg/notice/popup")
    Flowable<ResponseResult<NoticePopupMo>> queryNoticePopup(@Body NoticeRequest request);
}
