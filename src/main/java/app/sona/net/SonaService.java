/*
 * Declares the Retrofit endpoints for room, message and stream operations against the host named
 * by @Host. Every method returns a Flowable of ResponseResult around the payload type. The POST
 * methods take a prebuilt RequestBody, while the GET methods send roomId, productCode or a
 * Cache-Control header instead. SonaRoomRepository calls each method and unwraps the result.
 */
package app.sona.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elralix.net.annotations.Host;
import com.elralix.net.bean.ResponseResult;
import com.velvatra.sona.data.entity.AppInfo;
import com.velvatra.sona.data.entity.MessageSecret;
import com.velvatra.sona.data.entity.RoomInfo;
import com.velvatra.sona.data.entity.SonaConfigInfo;
import com.velvatra.sona.data.entity.SonaConnectionConfigInfo;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Flowable;

/**
 * Sona 接口定义
 */
@Host("https://api.chatroom.example")
public interface SonaService {

    /**
     * The caller chooses the body's fields; this declaration fixes only the path and the RoomInfo
     * payload type.
     */
    @POST("/sona/create")
    Flowable<ResponseResult<RoomInfo>> createRoom(@Body RequestBody requestBody);

    @POST("/sona/close")
    Flowable<ResponseResult<Boolean>> closeRoom(@Body RequestBody requestBody);

    @POST("/sona/enter")
    Flowable<ResponseResult<RoomInfo>> enterRoom(@Body RequestBody requestBody);

    @POST("/sona/leave")
    Flowable<ResponseResult<Boolean>> leaveRoom(@Body RequestBody requestBody);

    @POST("/sona/manage/password/update")
    Flowable<ResponseResult<Boolean>> updatePassword(@Body RequestBody requestBody);

    @POST("/sona/msg/send")
    Flowable<ResponseResult<Boolean>> sendMessage(@Body RequestBody requestBody);

    @POST("/sona/stream/error/report")
    Flowable<ResponseResult<Boolean>> reportStreamError(@Body RequestBody requestBody);

    @GET("/sona/room/stream/gen/userSig")
    Flowable<ResponseResult<AppInfo>> fetchStreamUserSig(@Query("roomId") String roomId);

    @GET("/sona/room/member/count")
    Flowable<ResponseResult<Integer>> fetchMemberCount(@Query("roomId") String roomId);

    /**
     * Retrofit omits a header whose value is null, so a null cacheStrategy sends the request
     * without Cache-Control.
     */
    @NonNull
    @GET("/msg/message/secret")
    Flowable<ResponseResult<MessageSecret>> fetchMessageSecret(@Header("Cache-Control") @Nullable String cacheStrategy);

    /**
     * The reply is the full SonaConfigInfo, and the repository extracts its stream config.
     */
    @GET("/sona/stream/sync/config")
    Flowable<ResponseResult<SonaConfigInfo>> fetchSyncStreamConfig(@Query("roomId") String roomId);

    @GET("/sona/msg/pollChannel")
    Flowable<ResponseResult<SonaConnectionConfigInfo>> fetchPollChannel(@Query("roomId") String roomId, @Query("productCode") String productCode);
}
