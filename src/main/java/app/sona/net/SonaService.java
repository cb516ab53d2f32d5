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

import va0.e;

/**
 * Sona 接口定义
 */
@Host("https://api.chatroom.example")
public interface SonaService {

    /**
     * POST endpoints take a prebuilt body. The repository builds it from named parameters, except
     * for sendMessage, which sends raw JSON.
     */
    @POST("/sona/create")
    e<ResponseResult<RoomInfo>> createRoom(@Body RequestBody requestBody);

    @POST("/sona/close")
    e<ResponseResult<Boolean>> closeRoom(@Body RequestBody requestBody);

    @POST("/sona/enter")
    e<ResponseResult<RoomInfo>> enterRoom(@Body RequestBody requestBody);

    @POST("/sona/leave")
    e<ResponseResult<Boolean>> leaveRoom(@Body RequestBody requestBody);

    @POST("/sona/manage/password/update")
    e<ResponseResult<Boolean>> updatePassword(@Body RequestBody requestBody);

    @POST("/sona/msg/send")
    e<ResponseResult<Boolean>> sendMessage(@Body RequestBody requestBody);

    @POST("/sona/stream/error/report")
    e<ResponseResult<Boolean>> reportStreamError(@Body RequestBody requestBody);

    /**
     * GET endpoints send their arguments as query parameters. Retrofit leaves out a query
     * parameter whose value is null.
     */
    @GET("/sona/room/stream/gen/userSig")
    e<ResponseResult<AppInfo>> fetchStreamUserSig(@Query("roomId") String roomId);

    @GET("/sona/room/member/count")
    e<ResponseResult<Integer>> fetchMemberCount(@Query("roomId") String roomId);

    /**
     * A null cacheStrategy makes Retrofit omit the Cache-Control header entirely.
     */
    @NonNull
    @GET("/msg/message/secret")
    e<ResponseResult<MessageSecret>> fetchMessageSecret(@Header("Cache-Control") @Nullable String cacheStrategy);

    @GET("/sona/stream/sync/config")
    e<ResponseResult<SonaConfigInfo>> fetchSyncStreamConfig(@Query("roomId") String roomId);

    @GET("/sona/msg/pollChannel")
    e<ResponseResult<SonaConnectionConfigInfo>> fetchPollChannel(@Query("roomId") String roomId, @Query("productCode") String productCode);
}
