/*
 * Builds one Flowable per room operation against SonaService. POST calls get a request body from
 * RequestParam or from a raw JSON string, and GET calls pass query values or a header. Each result
 * is mapped through ResponseFunc, which turns the ResponseResult wrapper into its payload type,
 * then composed with RxSchedulers.ioToMain. Returning from a method sends no request; the Retrofit
 * call runs only once the returned Flowable is subscribed.
 */
package app.sona.net;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.ApiServiceManager;
import com.elralix.net.cache.YppCacheStrategy;
import com.elralix.net.params.RequestParam;
import com.elralix.net.response.ResponseFunc;
import com.velvatra.sona.data.entity.AppInfo;
import com.velvatra.sona.data.entity.MessageSecret;
import com.velvatra.sona.data.entity.RoomInfo;
import com.velvatra.sona.data.entity.SonaConnectionConfigInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.elralix.net.lift.RxSchedulers;

import io.reactivex.Flowable;

/**
 * Description: 房间数据请求类
 */
public class SonaRoomRepository {

    /**
     * bizRoomId, productCode and password go into one body, and the endpoint's RoomInfo payload is
     * emitted.
     */
    public static Flowable<RoomInfo> createRoom2(String bizRoomId, String product, String password) {
        AppMethodBeat.i(136693);
        Flowable<RoomInfo> observable = ApiServiceManager.getInstance().obtainService(SonaService.class)
                .createRoom(RequestParam.paramBuilder()
                        .putParam("bizRoomId", bizRoomId)
                        .putParam("productCode", product)
                        .putParam("password", password)
                        .build().getRequestBody())
                .map(new ResponseFunc<>())
                .compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(136693);
        return observable;
    }

    /**
     * Sends only roomId and emits the Boolean payload of the close call.
     */
    public static Flowable<Boolean> closeRoom(String roomId) {
        AppMethodBeat.i(136694);
        Flowable<Boolean> observable = ApiServiceManager.getInstance().obtainService(SonaService.class)
                .closeRoom(RequestParam.paramBuilder()
                        .putParam("roomId", roomId).build()
                        .getRequestBody())
                .map(new ResponseFunc<>())
                .compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(136694);
        return observable;
    }

    /**
     * Like createRoom2, but it posts to the enter endpoint and adds extra under the key extMap
     * plus a fixed sdkVersion of 4 to the body.
     */
    public static Flowable<RoomInfo> enterRoom2(String bizRoomId, String productCode, String password, Map extra) {
        AppMethodBeat.i(136695);
        Flowable<RoomInfo> observable = ApiServiceManager.getInstance().obtainService(SonaService.class)
                .enterRoom(RequestParam.paramBuilder()
                        .putParam("bizRoomId", bizRoomId)
                        .putParam("productCode", productCode)
                        .putParam("password", password)
                        .putParam("extMap", extra)
                        .putParam("sdkVersion",4)
                        .build().getRequestBody())
                .map(new ResponseFunc<>())
                .compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(136695);
        return observable;
    }

    /**
     * Posts roomId alone to the leave endpoint and emits the Boolean payload.
     */
    public static Flowable<Boolean> leaveRoom2(String roomId) {
        AppMethodBeat.i(136696);
        Flowable<Boolean> observable = ApiServiceManager.getInstance().obtainService(SonaService.class)
                .leaveRoom(RequestParam.paramBuilder()
                        .putParam("roomId", roomId)
                        .build().getRequestBody())
                .map(new ResponseFunc<>())
                .compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(136696);
        return observable;
    }

    /**
     * Sends roomId with the old and new password together in one request body.
     */
    public static Flowable<Boolean> updatePassword(String roomId, String oldPassword, String newPassword) {
        AppMethodBeat.i(136697);
        Flowable<Boolean> observable = ApiServiceManager.getInstance().obtainService(SonaService.class)
                .updatePassword(RequestParam.paramBuilder()
                        .putParam("roomId", roomId)
                        .putParam("oldPassword", oldPassword)
                        .putParam("newPassword", newPassword)
                        .build().getRequestBody())
                .map(new ResponseFunc<>())
                .compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(136697);
        return observable;
    }

    /**
     * raw is sent as the request body exactly as given, bypassing RequestParam, so the caller must
     * pass already serialized JSON. RequestBody.create encodes it as UTF-8, matching the declared
     * charset.
     */
    public static Flowable<Boolean> sendMessage(String raw) {
        AppMethodBeat.i(136699);
        Flowable<Boolean> observable = ApiServiceManager.getInstance().obtainService(SonaService.class)
                .sendMessage(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), raw))
                .map(new ResponseFunc<>())
                .compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(136699);
        return observable;
    }

    /**
     * type is sent as given, and both stream id lists go into the body under their own keys,
     * whatever their size.
     */
    public static Flowable<Boolean> reportStreamError(String roomId, int type, List<String> extraStreamIds, List<String> missStreamIds) {
        AppMethodBeat.i(140516);
        Flowable<Boolean> observable = ApiServiceManager.getInstance().obtainService(SonaService.class)
                .reportStreamError(RequestParam.paramBuilder()
                        .putParam("roomId", roomId)
                        .putParam("type", type)
                        .putParam("extraStreamIds", extraStreamIds)
                        .putParam("missStreamIds", missStreamIds)
                        .build()
                        .getRequestBody())
                .map(new ResponseFunc<>())
                .compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(140516);
        return observable;
    }

    /**
     * 获取同步流配置
     *
     * @param roomId 房间号
     * @return streamConfig
     */
    public static Flowable<String> getSyncStreamConfig(String roomId) {
        // The server payload is a SonaConfigInfo, not a string, so a second map converts it after
        // unwrapping.
        AppMethodBeat.i(140536);
        Flowable<String> observable = ApiServiceManager.getInstance().obtainService(SonaService.class)
                .fetchSyncStreamConfig(roomId)
                .map(new ResponseFunc<>())
                .map(sonaConfigInfo -> {
                    AppMethodBeat.i(140544);
                    RoomInfo.StreamConfig streamConfig = sonaConfigInfo.getStreamConfig();
                    // A stream config present in the reply is marked as coming from the sync
                    // endpoint before fastjson serializes it to JSON.
                    if (streamConfig != null) {
                        streamConfig.setFromSyncConfig(true);
                        String string = JSON.toJSONString(streamConfig);
                        AppMethodBeat.o(140544);
                        return string;
                    }
                    AppMethodBeat.o(140544);
                    // RxJava 2 rejects null from map, so a missing stream config becomes an empty
                    // string. Subscribers must treat an empty string as meaning no config.
                    return "";
                })
                .compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(140536);
        return observable;
    }

    /**
     * 获取消息服务器信息
     *
     * @param roomId      房间号
     * @param productCode 产品代码
     * @return 消息服务器信息
     */
    public static Flowable<SonaConnectionConfigInfo> getPollChannel(String roomId, String productCode) {
        // roomId and productCode travel as query parameters, and the SonaConnectionConfigInfo is
        // emitted unchanged after unwrapping.
        AppMethodBeat.i(140538);
        Flowable<SonaConnectionConfigInfo> observable = ApiServiceManager.getInstance().obtainService(SonaService.class)
                .fetchPollChannel(roomId, productCode)
                .map(new ResponseFunc<>())
                .compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(140538);
        return observable;
    }


    /**
     * 消息相关的密码
     *
     * @return 密码
     */
    @NonNull
    public static Flowable<MessageSecret> getMessageSecret(String timeout) {
        AppMethodBeat.i(140541);
        // YppCacheStrategy.priorityNetWork receives Integer.MAX_VALUE in seconds plus timeout, and
        // the string it returns is sent as the Cache-Control header of the request.
        Flowable<MessageSecret> observable = ApiServiceManager.getInstance().obtainService(SonaService.class)
                .fetchMessageSecret(YppCacheStrategy.priorityNetWork(Integer.MAX_VALUE, TimeUnit.SECONDS, timeout))
                .map(new ResponseFunc<>())
                .compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(140541);
        return observable;
    }

    /**
     * 获取房间人数
     *
     * @param roomId 房间id
     * @return 房间人数
     */
    public static Flowable<Integer> getMemberCount(String roomId) {
        AppMethodBeat.i(136718);
        // roomId is a query parameter, and the emitted Integer is the unwrapped count payload.
        Flowable<Integer> observable = ApiServiceManager.getInstance().obtainService(SonaService.class)
                .fetchMemberCount(roomId)
                .map(new ResponseFunc<>())
                .compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(136718);
        return observable;
    }

    /**
     * 获取流的 userSig 信息
     *
     * @param roomId 房间id
     * @return userSig 信息
     */
    public static Flowable<AppInfo> getStreamUserSig(String roomId) {
        AppMethodBeat.i(136719);
        // roomId is a query parameter, and the AppInfo payload is emitted after unwrapping.
        Flowable<AppInfo> observable = ApiServiceManager.getInstance().obtainService(SonaService.class)
                .fetchStreamUserSig(roomId)
                .map(new ResponseFunc<>())
                .compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(136719);
        return observable;
    }

}
