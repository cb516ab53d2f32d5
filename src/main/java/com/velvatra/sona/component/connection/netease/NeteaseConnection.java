/*
 * Abstract room connection that bridges the NIM SDK to the room's message dispatcher, with
 * subclasses choosing the session type through getSessionType. assembling registers
 * statusObserver, and onStatusChanged turns SDK status changes into reconnect, disconnect or error
 * messages plus report events, using the shared connected flag so each drop and recovery is
 * announced once. enterChatRoom logs into the IM auth service with a secret taken from SecretCache
 * or fetched from SonaRoomRepository. pendingRequest holds that fetch until unAssembling disposes
 * it. Incoming SDK messages pass acceptMessage only when their session id and type match this
 * room.
 */
package com.velvatra.sona.component.connection.netease;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.velvatra.imservice.IMService;
import com.velvatra.sona.component.ComponentMessage;
import com.velvatra.sona.component.connection.IConnection;
import com.velvatra.sona.component.connection.MessageDispatcher;
import com.velvatra.sona.data.ConnectSupplierEnum;
import com.velvatra.sona.data.entity.MessageSecret;
import com.velvatra.sona.report.SonaReportEvent;

import bridge.MessageBridge;

import app.msg.util.ChatRoomMessageDispatcher;

import java.nio.charset.StandardCharsets;
import java.util.List;

import com.velvatra.sona.report.ReportSender;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.Flowable;

import io.reactivex.disposables.Disposable;

import app.sona.net.CallbackObserver;
import app.sona.net.SonaRoomRepository;
import callback.ViewCallback;
import app.user3.RoomDriver;
import im.recent.ResultCallback;
import config.ConnectionConfig;
import secret.SecretCache;
import secret.SecretMarker;

public abstract class NeteaseConnection extends IConnection implements MessageBridge<IMMessage> {
    // 用于检测长连接是否断开 true 表示还未断开连接
    public boolean connected;
    /**
     * The secret fetch currently in flight from enterChatRoom, or null before the first fetch.
     */
    public @Nullable
    Disposable pendingRequest;
    /**
     * Kept in a field so that the same instance is passed when registering in assembling and when
     * unregistering in unAssembling.
     */
    public Observer<StatusCode> statusObserver = statusCode -> onStatusChanged(statusCode);

    public NeteaseConnection(RoomDriver roomDriver) {
        super(roomDriver);
        // Starting as true means the first LOGINED status does not dispatch CONNECT_RECONNECT;
        // only a status that first set it to false does.
        connected = true;
        pendingRequest = null;
    }

    @Override
    public void assembling() {
        super.assembling();
        // Registration and removal in unAssembling both check needsOnlineStatus, so an override
        // must return the same value for both calls.
        if (needsOnlineStatus()) {
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, true);
        }
    }

    @Override
    public MessageDispatcher createMessageDispatcher() {
        ConnectionConfig config = acquire(ConnectionConfig.class);
        MessageDispatcher dispatcher = null;
        // Returns null when there is no ConnectionConfig or its roomId is empty.
        if (config != null && !TextUtils.isEmpty(config.roomId)) {
            dispatcher = new ChatRoomMessageDispatcher(config.roomId, this, this, getHandlerThread());
        }
        return dispatcher;
    }

    @Override
    public void connect(@NotNull String s) {

    }

    @Override
    public void sendMessage(@NotNull String content, ViewCallback viewCallback) {
        sendRawMessage(content, viewCallback);
    }

    @Override
    public void sendMessageWithAck(@NotNull String content, boolean isImp, @Nullable ViewCallback viewCallback) {
        sendMessage(content, viewCallback);
    }

    @Override
    public void subscribeChannels(@NonNull List<String> list) {

    }

    @Override
    public void unAssembling() {
        // Removes the status observer and then disposes the pending secret fetch, so a late
        // response cannot start a login after teardown.
        super.unAssembling();
        if (needsOnlineStatus()) {
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, false);
        }
        if (pendingRequest != null) {
            pendingRequest.dispose();
        }
    }

    @Override
    public boolean acceptMessage(IMMessage source) {
        if (source != null) {
            String roomId = getRoomId(ConnectSupplierEnum.NETEASE.getValue());
            if (!TextUtils.isEmpty(roomId)) {
                if (TextUtils.equals(roomId, source.getSessionId())) {
                    SessionTypeEnum sessionType = getSessionType();
                    switch (sessionType) {
                        case CHATROOM:
                            return source.getSessionType() == com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.ChatRoom;
                        case TEAM:
                            return source.getSessionType() == com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.Team;
                    }
                }
            }
        }

        return false;
    }

    /**
     * @param callback 处理结果
     */
    public void enterChatRoom(String accId, final String uid, final ResultCallback<Void> callback) {
        // On empty input the error is only reported and callback is never invoked.
        if (TextUtils.isEmpty(accId) || TextUtils.isEmpty(uid)) {
            reportEnterRoomError("云信进入房间异常 accId = " + accId + ", uid = " + uid);
            return;
        }

        String cacheSecret = SecretCache.get(accId);
        if (TextUtils.isEmpty(cacheSecret)) {
            // A request is made only on a cache miss; a cached secret logs in at once.
            Flowable<MessageSecret> observable = SonaRoomRepository.getMessageSecret(uid);
            CallbackObserver callbackObserver = new CallbackObserver() {
                public void onSecretReceived(MessageSecret messageSecret) {
                    AppMethodBeat.i(140748);
                    super.onSuccess(messageSecret);
                    // A null secret is reported and the callback is never invoked.
                    if (messageSecret == null) {
                        reportEnterRoomError("云信进入房间异常 messageSecret = null");
                        AppMethodBeat.o(140748);
                        return;
                    }
                    String secret = messageSecret.secret;
                    if (messageSecret.needDecrypt) {
                        // 解码后去掉混入的标记串
                        String specialAppId = SecretMarker.create(messageSecret.appId, accId, uid);
                        // The secret is Base64-decoded as UTF-8, and then the first match of the
                        // marker built from appId, accId and uid is removed; replaceFirst reads
                        // that marker as a regular expression.
                        secret = new String(Base64.decode(secret, Base64.DEFAULT), StandardCharsets.UTF_8).replaceFirst(specialAppId, "");
                    }
                    // Caching the final secret lets later calls for the same accId skip both the
                    // request and the decoding.
                    SecretCache.put(accId, secret);
                    IMService.getInstance().getAuthService().login(accId, secret, callback);
                    AppMethodBeat.o(140748);
                }

                @Override
                public void onError(Throwable e) {
                    AppMethodBeat.i(140750);
                    super.onError(e);
                    String errorMsg = e == null ? "e = null" : e.getMessage();
                    reportEnterRoomError(errorMsg);
                    AppMethodBeat.o(140750);
                }

                @Override
                public void onSuccess(Object o) {
                    AppMethodBeat.i(140752);
                    // Any result that is not a MessageSecret throws a ClassCastException here.
                    onSecretReceived((MessageSecret) o);
                    AppMethodBeat.o(140752);
                }
            };
            // Disposes any earlier fetch first, so at most one response can trigger a login.
            if (pendingRequest != null) {
                pendingRequest.dispose();
            }
            observable.subscribeWith(callbackObserver);
            // Only the latest request is kept. A second call disposes and replaces the reference
            // that unAssembling disposes.
            pendingRequest = (Disposable) callbackObserver;
        } else {
            if (cacheSecret == null) {
                reportEnterRoomError("云信进入房间异常 cacheSecret = null");
                return;
            }
            IMService.getInstance().getAuthService().login(accId, cacheSecret, callback);
        }
    }
    /**
     * 默认监听在线状态
     *
     * @return true
     */
    public boolean needsOnlineStatus() {
        return true;
    }

    private void onStatusChanged(StatusCode statusCode) {
        // Every LOGINED status sends report 21004. CONNECT_RECONNECT is dispatched only when the
        // component is active and connected was false. Trace: LOGINED (connected is already true,
        // so nothing is dispatched), then NET_BROKEN (connected becomes false, CONNECT_DISCONNECT
        // is sent), then LOGINED (CONNECT_RECONNECT is sent).
        if (statusCode == StatusCode.LOGINED) {
            if (isActive() && !connected) {
                dispatchMessage(ComponentMessage.CONNECT_RECONNECT, null);
            }
            connected = true;
            SonaReportEvent.Builder reportBuilder = new SonaReportEvent.Builder();
            reportBuilder.code(21004);
            reportBuilder.desc("云信重连成功");
            reportBuilder.type(3);
            SonaReportEvent event = reportBuilder.build();
            ReportSender.INSTANCE.report(event);
        } else {
            // This branch covers statuses where the SDK keeps retrying on its own. Clearing
            // connected makes a repeated drop dispatch CONNECT_DISCONNECT only once. While
            // inactive the flag stays true, so the next login sends no reconnect either.
            if (!statusCode.wontAutoLogin()) {
                if (isActive() && connected) {
                    connected = false;
                    dispatchMessage(ComponentMessage.CONNECT_DISCONNECT, null);
                }
                String reportCode = "";
                String reportMessage = "";
                // Reason fields are filled only for NET_BROKEN; other codes are reported with
                // empty reason strings and their value as subCode.
                if (statusCode.getValue() == StatusCode.NET_BROKEN.getValue()){
                    reportCode = "ROOM_EXCEPTION_CONNECT";
                    reportMessage = "云信断连";
                }
                SonaReportEvent.Builder reportBuilder = new SonaReportEvent.Builder();
                reportBuilder.code(-21004);
                reportBuilder.subCode(statusCode.getValue());
                reportBuilder.desc("云信断开");
                reportBuilder.reason(reportCode);
                reportBuilder.reasonDesc(reportMessage);
                reportBuilder.sdk("NIM");
                reportBuilder.type(23);
                SonaReportEvent event = reportBuilder.build();
                ReportSender.INSTANCE.report(event);
            } else {
                // A status that will not auto-login dispatches CONNECT_ERROR with its numeric
                // value, sends no report and leaves connected unchanged.
                if (isActive()){
                    dispatchMessage(ComponentMessage.CONNECT_ERROR, statusCode.getValue());
                }
            }
        }
    }

    /**
     * Reports -21002 with the caller's message as desc. Listeners, if the component is active,
     * receive a fixed text instead of that message.
     */
    public void reportEnterRoomError(String message) {
        SonaReportEvent.Builder reportBuilder = new SonaReportEvent.Builder();
        reportBuilder.code(-21002);
        reportBuilder.desc(message);
        reportBuilder.reason("ENTER_FAILED_OTHER_REASON");
        reportBuilder.sdk("NIM");
        reportBuilder.reasonDesc("云信进入房间其他错误");
        reportBuilder.type(23);
        SonaReportEvent event = reportBuilder.build();
        ReportSender.INSTANCE.report(event);

        if (isActive()) {
            dispatchMessage(ComponentMessage.CONNECT_INIT_FAIL, "云信进入房间参数错误");
        }
    }
}
