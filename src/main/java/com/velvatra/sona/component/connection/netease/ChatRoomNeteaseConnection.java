/*
 * Joins a NetEase (NIM) chat room for this connection and turns chat room SDK events into
 * component messages and SonaReportEvent reports. assembling registers three SDK observers, then
 * enters the room in one of two ways: directly in independent mode with a configured guest
 * address, or after making sure the IM account is logged in. When the account is not yet logged
 * in, a login request and a polling timer run side by side, and whichever sees the login first
 * calls enterChatRoom. The flags assembled2 and loggedIn keep late callbacks from entering twice
 * or after teardown. unAssembling exits the room, unregisters the observers and resets that state.
 */
package com.velvatra.sona.component.connection.netease;

import android.text.TextUtils;

import im.recent.ResultCallback;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.constant.StatusCodeEnum;
import com.velvatra.sona.component.ComponentMessage;
import com.velvatra.sona.data.ConnectSupplierEnum;
import com.velvatra.sona.report.SonaReportEvent;

import app.user3.RoomDriver;

import app.floatwindow.model.ExtraBundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import model.PopupNotifyModel;

import com.velvatra.sona.report.ReportSender;

import app.stream.RoomBase;

import config.UserInfo;
import config.ConnectionConfig;

import io.reactivex.Flowable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

/**
 * 网易的连接管理{@link com.netease.nimlib.sdk.chatroom.ChatRoomService}
 */

public class ChatRoomNeteaseConnection extends NeteaseConnection {

    /**
     * Subscription of the login polling timer from startLoginTimer; it is disposed when the login
     * callback succeeds, when polling sees a logged-in account, or in unAssembling.
     */
    public Disposable loginTimer = null;

    /**
     * assembled2 is true from assembling until unAssembling, so login callbacks that arrive after
     * teardown do not enter or report. loggedIn is set only by the polling check, so the login
     * success callback does not enter the room a second time.
     */
    public boolean assembled2 = false, loggedIn = false;

    /**
     * Each observer is held in a field so that unAssembling can pass the same instance with false
     * to unregister what assembling registered with true.
     */
    public Observer<List<ChatRoomMessage>> messageObserver = (list) -> {
        onReceiveMessages(list);
    };

    public Observer<ChatRoomStatusChangeData> onlineStatusObserver = (statusChangeData) -> {
        onOnlineStatusChanged(statusChangeData);
    };

    public Observer<ChatRoomKickOutEvent> kickOutObserver = (kickOutEvent) -> {
        onKickOut(kickOutEvent);
    };

    public ChatRoomNeteaseConnection(RoomDriver driver) {
        super(driver);
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.CHATROOM;
    }

    @Override
    public boolean needsOnlineStatus() {
        return false;
    }

    @Override
    public void assembling() {
        super.assembling();
        assembled2 = true;
        // Observers are registered before any entry attempt, so status changes and kicks that
        // happen during entry still reach the handlers.
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatusObserver, true);
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(messageObserver, true);
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, true);
        ConnectionConfig config = acquire(ConnectionConfig.class);
        String roomId = getRoomId(ConnectSupplierEnum.NETEASE.getValue());
        // Entry needs both a ConnectionConfig and a non-empty NetEase room id; otherwise the else
        // branch reports code -21002 and sends CONNECT_INIT_FAIL if the component is active.
        if (config != null && !TextUtils.isEmpty(roomId)) {
            EnterChatRoomData chatRoomData = new EnterChatRoomData(roomId);
            ExtraBundle extraBundle = acquire(ExtraBundle.class);
            // The bundle's extras serve as both the member extension and the notify extension.
            if (null != extraBundle && null != extraBundle.getExtras()) {
                chatRoomData.setExtension(extraBundle.getExtras());
                chatRoomData.setNotifyExtension(extraBundle.getExtras());
            }
            // Guest path, taken only when both guestAccount and chatRoomAddress are non-empty; it
            // enters straight away and skips the account login check.
            if (!TextUtils.isEmpty(config.guestAccount) && !TextUtils.isEmpty(config.chatRoomAddress)) {
                chatRoomData.setNick(config.guestNick);
                chatRoomData.setAvatar(config.guestNick);
                // independent mode: the chat room address comes from the config
                chatRoomData.setIndependentMode((chatRoomId, account) -> {
                    List<String> values = new ArrayList<>();
                    values.add(config.chatRoomAddress);
                    return values;
                }, null, null);
                enterChatRoom(chatRoomData);
            } else {
                // Account path: without UserInfo it reports an error and returns without entering,
                // and the observers stay registered until unAssembling.
                UserInfo connection = acquire(UserInfo.class);
                if (connection == null) {
                    reportEnterRoomError("云信进入聊天室异常 userData = null");
                    return;
                }
                chatRoomData.setNick(PopupNotifyModel.formatNick(connection.getUserName()));
                chatRoomData.setAvatar(connection.getAvatar());
                // When the account is not logged in, the poller is started before the login
                // request, so either can trigger entry; whichever comes second is blocked by
                // loggedIn or by the timer being disposed.
                if (!IMService.getInstance().getAuthService().isAccountLogged()) {
                    startLoginTimer(chatRoomData);
                    SonaReportEvent.Builder aBuilder = new SonaReportEvent.Builder();
                    aBuilder.message("开始登录云信账号");
                    aBuilder.level(3);
                    SonaReportEvent event = aBuilder.build();
                    ReportSender.ReportDispatcher.report(event);
                    // Login through the inherited three-argument enterChatRoom. Its callbacks
                    // check assembled2 so a result that arrives after unAssembling has no effect.
                    enterChatRoom(connection.getUserId(), connection.getUid(), new ResultCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            if (null != loginTimer) {
                                loginTimer.dispose();
                            }
                            SonaReportEvent.Builder aBuilder = new SonaReportEvent.Builder();
                            aBuilder.message("登录云信账号成功");
                            aBuilder.level(3);
                            SonaReportEvent event = aBuilder.build();
                            ReportSender.ReportDispatcher.report(event);
                            // Enters only if still assembled and the poller has not already
                            // entered (loggedIn is still false).
                            if (assembled2 && !loggedIn) {
                                enterChatRoom(chatRoomData);
                            }
                        }

                        @Override
                        public void onFailed(int i) {
                            SonaReportEvent.Builder aBuilder = new SonaReportEvent.Builder();
                            aBuilder.message("登录云信账号失败 onFailed code =" + i);
                            aBuilder.level(3);
                            SonaReportEvent event = aBuilder.build();
                            ReportSender.ReportDispatcher.report(event);
                            if (assembled2) {
                                reportEnterRoomError("登录云信账号失败 onFailed code =" + i);
                            }
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            SonaReportEvent.Builder aBuilder = new SonaReportEvent.Builder();
                            aBuilder.message("登录云信账号失败" + (throwable == null ? "null" : throwable.getMessage()));
                            aBuilder.level(3);
                            SonaReportEvent event = aBuilder.build();
                            ReportSender.ReportDispatcher.report(event);
                            if (assembled2) {
                                reportEnterRoomError("云信进入聊天室异常 login im e = " + (throwable == null ? "null" : throwable.getMessage()));
                            }
                        }
                    });
                } else {
                    SonaReportEvent.Builder aBuilder = new SonaReportEvent.Builder();
                    aBuilder.message("云信账号已登录");
                    aBuilder.level(3);
                    SonaReportEvent event = aBuilder.build();
                    ReportSender.ReportDispatcher.report(event);
                    // Account already logged in: enter directly with no timer.
                    enterChatRoom(chatRoomData);
                }
            }
        } else {
            SonaReportEvent.Builder aBuilder = new SonaReportEvent.Builder();
            aBuilder.code(-21002);
            aBuilder.message("云信进入聊天室参数错误");
            aBuilder.level(7);
            SonaReportEvent event = aBuilder.build();
            ReportSender.ReportDispatcher.report(event);
            if (isActive()) {
                dispatchMessage(ComponentMessage.CONNECT_INIT_FAIL, "云信进入聊天室参数错误");
            }
        }
    }

    /**
     * Asks ChatRoomService to enter and maps the outcome to messages. Success sends
     * CONNECT_INIT_SUCCESS. Failure or exception sends CONNECT_INIT_FAIL followed by ERROR_MSG
     * 30001. Messages go out only while isActive(), but the report and logoutIm always run.
     */
    public final void enterChatRoom(EnterChatRoomData chatRoomData) {
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(chatRoomData, 1).setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
                SonaReportEvent.Builder aBuilder = new SonaReportEvent.Builder();
                aBuilder.code(21002);
                aBuilder.message("云信进入聊天室成功");
                aBuilder.level(3);
                SonaReportEvent event = aBuilder.build();
                ReportSender.ReportDispatcher.report(event);
                if (isActive()) {
                    dispatchMessage(ComponentMessage.CONNECT_INIT_SUCCESS, null);
                }
            }

            @Override
            public void onFailed(int i) {
                String errorDes;
                String errorCode;
                // Only 408 and 415 count as a timeout; for example, i = 408 gives
                // ENTER_FAIL_TIMEOUT, while i = 404 falls to ENTER_FAILED_OTHER_REASON.
                if (i == 408 || i == 415) {
                    errorCode = "ENTER_FAIL_TIMEOUT";
                    errorDes = "云信进房间超时";
                } else {
                    errorCode = "ENTER_FAILED_OTHER_REASON";
                    errorDes = "云信进入房间其他错误";
                }
                SonaReportEvent.Builder aBuilder = new SonaReportEvent.Builder();
                aBuilder.code(-21002);
                aBuilder.sdkCode(i);
                aBuilder.message("云信进入聊天室失败");
                aBuilder.sdk("NIM");
                aBuilder.reason(errorCode);
                aBuilder.description(errorDes);
                aBuilder.level(23);
                SonaReportEvent event = aBuilder.build();
                ReportSender.ReportDispatcher.report(event);
                if (isActive()) {
                    dispatchMessage(ComponentMessage.CONNECT_INIT_FAIL, "云信SDK进入聊天室失败（" + i + "）");
                    dispatchMessage(ComponentMessage.ERROR_MSG, 30001);
                }
                // Runs whether or not the component is active, so the IM session is handled even
                // when no message is dispatched.
                logoutIm();
            }

            @Override
            public void onException(Throwable throwable) {
                SonaReportEvent.Builder aBuilder = new SonaReportEvent.Builder();
                aBuilder.code(-21002);
                aBuilder.message(throwable != null ? throwable.getMessage() : "云信进入聊天室异常");
                aBuilder.reason("ENTER_FAILED_OTHER_REASON");
                aBuilder.sdk("NIM");
                aBuilder.description("云信进入房间其他错误");
                aBuilder.level(23);
                SonaReportEvent event = aBuilder.build();
                ReportSender.ReportDispatcher.report(event);
                if (isActive()) {
                    dispatchMessage(ComponentMessage.CONNECT_INIT_FAIL, "云信进入聊天室参数错误");
                    dispatchMessage(ComponentMessage.ERROR_MSG, 30001);
                }
                logoutIm();
            }
        });
    }

    /**
     * Handles only UNLOGIN and NET_BROKEN; every other status is ignored.
     */
    private void onOnlineStatusChanged(ChatRoomStatusChangeData statusChangeData) {
        StatusCode status = statusChangeData.status;
        if (status == StatusCode.UNLOGIN) {
            String roomId = getRoomId(ConnectSupplierEnum.NETEASE.getValue());
            // With no NetEase room id there is no room to match against, so the event is dropped.
            if (TextUtils.isEmpty(roomId)) {
                return;
            }
            // Acts only on events for the current room, and then asks the service for that room's
            // enter error code. Only the six listed codes dispatch CONNECT_ERROR and a -21003
            // report; any other code passes silently.
            if (TextUtils.equals(statusChangeData.roomId, getRoomId(ConnectSupplierEnum.NETEASE.getValue()))) {
                int errorCode = NIMClient.getService(ChatRoomService.class).getEnterErrorCode(statusChangeData.roomId);
                if (errorCode == 414 || errorCode == 403 || errorCode == 503 ||
                        errorCode == 13001 || errorCode == 13002 || errorCode == 13003) {
                    if (isActive()) {
                        dispatchMessage(ComponentMessage.CONNECT_ERROR, errorCode);
                    }
                    SonaReportEvent.Builder aBuilder = new SonaReportEvent.Builder();
                    aBuilder.code(-21003);
                    aBuilder.message("云信聊天室出错code = " + errorCode);
                    aBuilder.reason("ROOM_EXCEPTION_CONNECT");
                    aBuilder.description("云信断连");
                    aBuilder.sdk("NIM");
                    aBuilder.level(23);
                    SonaReportEvent event = aBuilder.build();
                    ReportSender.ReportDispatcher.report(event);
                }
            }
        } else if (status == StatusCode.NET_BROKEN) {
            SonaReportEvent.Builder aBuilder = new SonaReportEvent.Builder();
            aBuilder.code(-21003);
            aBuilder.message("云信聊天室出错code = " + statusChangeData.status);
            aBuilder.reason("ROOM_EXCEPTION_CONNECT");
            aBuilder.description("云信断连");
            aBuilder.sdk("NIM");
            aBuilder.level(23);
            SonaReportEvent event = aBuilder.build();
            ReportSender.ReportDispatcher.report(event);
        }
    }

    /**
     * Builds a RoomBase from the user's uid, config.roomId and the kick reason value, using empty
     * strings when config or UserInfo is missing. USER_KICK is dispatched without an isActive
     * check.
     */
    private void onKickOut(ChatRoomKickOutEvent kickOutEvent) {
        ConnectionConfig config = acquire(ConnectionConfig.class);
        String serial = config != null ? config.roomId : "";

        UserInfo uConnection = acquire(UserInfo.class);
        String uid2 = uConnection != null ? uConnection.getUid() : "";

        RoomBase kickInfo = new RoomBase(uid2, serial, Integer.valueOf(kickOutEvent.getReason().getValue()));
        dispatchMessage(ComponentMessage.USER_KICK, kickInfo);

        SonaReportEvent.Builder aBuilder = new SonaReportEvent.Builder();
        aBuilder.code(21005);
        aBuilder.message("云信收到被踢");
        aBuilder.level(3);
        SonaReportEvent event = aBuilder.build();
        ReportSender.ReportDispatcher.report(event);
    }

    /**
     * Copies the SDK list into a raw-typed list before handing it to sendToDispatcher.
     */
    private void onReceiveMessages(List<ChatRoomMessage> list) {
        List messages = new ArrayList<>();
        messages.addAll(list);
        sendToDispatcher(messages);
    }

    /**
     * Exits the room only when a room id exists, then unregisters the same observer instances.
     * Clearing assembled2 turns any pending login callback into a no-op, and disposing the timer
     * stops further polling.
     */
    @Override
    public void unAssembling() {
        super.unAssembling();
        String roomId = getRoomId(ConnectSupplierEnum.NETEASE.getValue());
        if (!TextUtils.isEmpty(roomId)) {
            NIMClient.getService(ChatRoomService.class).exitChatRoom(getRoomId(ConnectSupplierEnum.NETEASE.getValue()));
        }
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatusObserver, false);
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(messageObserver, false);
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, false);
        assembled2 = false;
        loggedIn = false;
        if (null != loginTimer) {
            loginTimer.dispose();
        }
    }

    /**
     * Polls the IM login state every 3 seconds, at most 5 times, and enters the room once logged in.
     */
    public final void startLoginTimer(EnterChatRoomData chatRoomData) {
        // The first tick fires after 3000 ms and then one fires every 3000 ms. take(5) limits the
        // ticks to indices 0 to 4, about 15 s in total. Checks and entry run on the main thread,
        // and stream errors are only printed.
        loginTimer = Flowable.interval(3000L, 3000L, TimeUnit.MILLISECONDS)
                .take(5L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> checkImLoginAndEnter(chatRoomData, aLong), Throwable::printStackTrace);
    }

    /**
     * time is the tick index from startLoginTimer. On a logged-in account it sets loggedIn before
     * entering, so the login success callback skips its own entry, and then it disposes the timer.
     */
    private void checkImLoginAndEnter(EnterChatRoomData chatRoomData, Long time) throws Exception {
        if (IMService.getInstance().getAuthService().isAccountLogged()) {
            loggedIn = true;
            SonaReportEvent.Builder aBuilder = new SonaReportEvent.Builder();
            aBuilder.message("CheckTask云信账号登录成功");
            aBuilder.level(3);
            SonaReportEvent event = aBuilder.build();
            ReportSender.ReportDispatcher.report(event);
            enterChatRoom(chatRoomData);
            if (null != loginTimer) {
                loginTimer.dispose();
            }
        } else {
            // Index 4 is the fifth and last tick, about 15 s after the start, so the error is
            // reported once, when polling ends without a login; take(5) then completes the stream
            // by itself.
            if (time.longValue() == 4L) {
                reportEnterRoomError("云信进入聊天室异常 check nim login task fail");
            }
        }
    }

    /**
     * Calls logout only when the auth status is anything other than StatusCodeEnum.LOGINED; when
     * it is LOGINED, nothing happens.
     */
    public final void logoutIm() {
        if(IMService.getInstance().getAuthService().getStatus() != StatusCodeEnum.LOGINED) {
            IMService.getInstance().getAuthService().logout();
        }
    }


}
