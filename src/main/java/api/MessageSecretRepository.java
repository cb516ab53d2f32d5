package api;

import com.bx.baseim.model.GlobalTipBlackListModel;
import com.elralix.net.ApiServiceManager;
import com.elralix.net.annotations.Host;
import com.elralix.net.bean.ResponseResult;

import io.reactivex.Flowable;
import retrofit2.http.GET;

/**
 * The in-app notice blacklist config (pages, official accounts and scenes where IMNotifyManager
 * raises no banner). getInstance() hands out the request; the caller picks the threads.
 */
public class MessageSecretRepository {

    public static Flowable<ResponseResult<GlobalTipBlackListModel>> getInstance() {
        return ApiServiceManager.getInstance().obtainService(NoticeConfigApi.class).fetchGlobalTipBlackList();
    }

    @Host("https://api.chat-app.example")
    interface NoticeConfigApi {
        @GET("/msg/message/globalTipBlackList")
        Flowable<ResponseResult<GlobalTipBlackListModel>> fetchGlobalTipBlackList();
    }
}
