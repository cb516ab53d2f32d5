/*
 * Connects a room's message connection to one listener. The room driver sends connection events to
 * onMessage. It turns received messages into MessageEntity objects for the listener and runs the
 * init callbacks stored in the driver. Outgoing messages go through doSendMessage, which checks
 * the driver's connection and ConnectionConfig and then hands the message to an ImMessageSender
 * built with this plugin. sendRaw writes a string straight to the connection. An IM hot-switch
 * message is parsed and posted to the driver, which stores the new send type in ConnectionConfig
 * and reconnects with the new IM type.
 */
package app.player;

import android.text.TextUtils;

import app.im.message.ImMessageSender;
import app.im.message.MessageSocket;

import app.floatwindow.model.ExtraBundle;
import app.sona.listener.ListenerAttachable;
import app.sona.listener.MessageListener;
import app.sona.plugin.PluginCallback;
import app.user3.RoomDriver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.sona.component.ComponentMessage;
import com.velvatra.sona.component.connection.MessageGroupEnum;
import com.velvatra.sona.component.connection.MessageItemEnum;
import com.velvatra.sona.data.entity.RoomInfo;
import com.velvatra.sona.driver.ComponentType;
import com.velvatra.sona.plugin.entity.MessageEntity;
import com.velvatra.sona.plugin.entity.PluginEnum;
import com.velvatra.sona.plugin.internal.ConnectMessage;
import com.velvatra.sona.report.SonaReportEvent;

import connectinit.ConnectInitCallback;

import callback.ViewCallback;

import connection.ConnectionMessage;

import com.velvatra.sona.report.ReportSender;

import config.ConnectionConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public class ConnectPlugin extends BasePlugin implements app.sona.plugin.ConnectPlugin, MessageListener, MessageSocket {

    /**
     * Created once in the constructor from the driver and this plugin. doSendMessage passes every
     * outgoing ConnectMessage to it once its checks pass.
     */
    public ImMessageSender messageSender;
    /**
     * The only receiver of forwarded events, and null means they are dropped. attach and
     * setListener set it, and reset clears it.
     */
    public MessageListener listener;
    public RoomDriver roomDriver;

    @Override
    public void attach(ListenerAttachable listenerAttachable) {
        AppMethodBeat.i(141328);
        // The argument is cast, so a ListenerAttachable that is not also a MessageListener throws
        // ClassCastException here.
        setListener((MessageListener) listenerAttachable);
        AppMethodBeat.o(141328);
    }

    public ConnectPlugin(RoomDriver roomDriver) {
        AppMethodBeat.i(141306);
        this.roomDriver = roomDriver;
        this.messageSender = new ImMessageSender(roomDriver, this, this);
        AppMethodBeat.o(141306);
    }

    @Override
    public void sendConnectMessage(ConnectMessage connectMessage, PluginCallback pluginCallback) {
        AppMethodBeat.i(141307);
        // Always passes 0 as the int argument. ImMessageSender.dispatchMessage decides what it
        // means.
        doSendMessage(connectMessage, 0, pluginCallback);
        AppMethodBeat.o(141307);
    }

    @Override
    public void onMessage(ComponentMessage componentMessage, Object obj) {
        AppMethodBeat.i(141322);
        switch (componentMessage) {
            case CONNECT_DISCONNECT:
                onDisconnect();
                break;
            case CONNECT_RECONNECT:
                onReconnect();
                break;
            case CONNECT_ERROR:
                // The payload is unboxed from Integer, so a null or non-Integer payload throws
                // here.
                onConnectError((Integer) obj);
                break;
            case CONNECT_REV_MESSAGE:
                // Payloads of any other type are skipped without notice.
                if (obj instanceof ConnectionMessage) {
                    ConnectionMessage connectionMessage = (ConnectionMessage) obj;
                    MessageGroupEnum group = connectionMessage.getGroup();
                    MessageItemEnum item = connectionMessage.getItem();
                    String content = connectionMessage.getData();
                    // BASIC picks a role type from the item's value, while CMD and CUSTOM map to
                    // fixed types. A group not listed makes no entity but still reaches the item
                    // checks below.
                    switch (group) {
                        case BASIC:
                            onReceiveMessage(new MessageEntity(MessageEntity.MessageType.Role.fromValue(item.getValue()), content));
                            break;
                        case CMD:
                            onReceiveMessage(new MessageEntity(MessageEntity.MessageType.COMMAND, content));
                            break;
                        case CUSTOM:
                            onReceiveMessage(new MessageEntity(MessageEntity.MessageType.CUSTOM, content));
                            break;
                    }
                    // A hot-switch message has already gone to the listener above. Empty content
                    // returns early, so neither the switch nor the report happens.
                    if (item == MessageItemEnum.IM_HOT_SWITCH) {
                        if (TextUtils.isEmpty(content)) {
                            AppMethodBeat.o(141322);
                            return;
                        }
                        // Example: content {"imType":"x","imSendType":2} posts applyImHotSwitch(2,
                        // "x"). A parse failure is printed and swallowed, and the report below is
                        // still sent.
                        try {
                            JSONObject parseObject = JSON.parseObject(content);
                            final String string = parseObject.getString("imType");
                            final int intValue = parseObject.getIntValue("imSendType");
                            // Posted to the driver instead of run inline, so the config update and
                            // reconnect happen after this call returns.
                            this.roomDriver.post(new Runnable() {
                                @Override
                                public final void run() {
                                    ConnectPlugin.this.applyImHotSwitch(intValue, string);
                                }
                            });
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        // Reports the raw content whether or not parsing worked.
                        SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
                        builder.setCode(32005);
                        builder.setMessage(content);
                        builder.setType(3);
                        SonaReportEvent event = builder.build();
                        ReportSender.ReportDispatcher.report(event);
                    } else if (item == MessageItemEnum.IM_CHANNEL_RECONNECT) {
                        if (TextUtils.isEmpty(content)) {
                            AppMethodBeat.o(141322);
                            return;
                        }
                        SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
                        builder.setCode(32006);
                        builder.setMessage(content);
                        builder.setType(3);
                        SonaReportEvent event = builder.build();
                        ReportSender.ReportDispatcher.report(event);
                    }
                }
                break;
            case CONNECT_INIT_SUCCESS:
                // IM_CHANGE_END is dispatched on every init success, even when no callback is
                // stored.
                this.roomDriver.dispatchMessage(ComponentMessage.IM_CHANGE_END, null);
                // The stored callback is used once. It is removed after the call, so a later init
                // event cannot fire it again.
                ConnectInitCallback connectInitCallback = this.roomDriver.acquire(ConnectInitCallback.class);
                if (connectInitCallback != null) {
                    connectInitCallback.onSuccess();
                    this.roomDriver.remove(ConnectInitCallback.class);
                    break;
                }
                break;
            case CONNECT_INIT_FAIL:
                ConnectInitCallback initFailCallback = this.roomDriver.acquire(ConnectInitCallback.class);
                if (initFailCallback != null) {
                    // On failure the payload is cast to String and passed as the message with the
                    // fixed code 50018.
                    initFailCallback.onFailure(50018, (String) obj);
                    this.roomDriver.remove(ConnectInitCallback.class);
                    break;
                }
                break;
        }
        AppMethodBeat.o(141322);
    }

    @Override
    public PluginEnum getPluginType() {
        return PluginEnum.CONNECT;
    }

    @Override
    public void reset() {
        AppMethodBeat.i(141325);
        super.reset();
        // Besides clearing the listener, reset also removes the ExtraBundle from the driver.
        this.roomDriver.remove(ExtraBundle.class);
        this.listener = null;
        AppMethodBeat.o(141325);
    }

    public void setListener(MessageListener messageListener) {
        this.listener = messageListener;
    }

    @Override
    public void sendRaw(@NotNull final String str, @NotNull final Function2<? super Integer, ? super String, Unit> callback) {
        AppMethodBeat.i(141324);
        if (this.roomDriver.getConnection() != null) {
            this.roomDriver.getConnection().sendMessage(str, new ViewCallback() {
                @Override
                public void onSuccess() {
                    AppMethodBeat.i(141293);
                    // Success reaches the same callback as an error, as code 0 with an empty
                    // message.
                    callback.invoke(0, "");
                    AppMethodBeat.o(141293);
                }

                @Override
                public void onError(int code, String message) {
                    AppMethodBeat.i(141296);
                    callback.invoke(code, message);
                    AppMethodBeat.o(141296);
                }
            });
        } else {
            // With no connection the callback runs at once, with the same code and text that
            // doSendMessage gives its callback.
            callback.invoke(50001, "房间状态不对");
        }
        AppMethodBeat.o(141324);
    }

    public void doSendMessage(ConnectMessage connectMessage, int i, PluginCallback pluginCallback) {
        AppMethodBeat.i(141309);
        // Fails if either the connection or ConnectionConfig is missing. The report is only sent
        // when the connection itself is null, so a missing config alone only reaches the callback.
        // With a null callback the caller is not told at all.
        if (this.roomDriver.getConnection() == null || this.roomDriver.acquire(ConnectionConfig.class) == null) {
            if (this.roomDriver.getConnection() == null) {
                SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
                builder.setCode(-32001);
                builder.setMessage("状态不对<2>");
                builder.setType(7);
                SonaReportEvent event = builder.build();
                ReportSender.ReportDispatcher.report(event);
            }
            if (pluginCallback != null) {
                pluginCallback.onFailure(50001, "房间状态不对");
            }
        } else {
            // An IM component that is not ready is reported but does not block the send. The
            // message is still dispatched below.
            if (!this.roomDriver.isComponentReady(ComponentType.IM)) {
                SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
                builder.setCode(-32001);
                builder.setMessage("状态不对<1>");
                builder.setType(7);
                SonaReportEvent event = builder.build();
                ReportSender.ReportDispatcher.report(event);
            }
            // The config is acquired again for its roomId. The check above ensured it was non-null
            // at that point.
            this.messageSender.dispatchMessage(connectMessage, i, this.roomDriver.acquire(ConnectionConfig.class).roomId, pluginCallback);
        }
        AppMethodBeat.o(141309);
    }

    @Override
    public void onReceiveMessage(MessageEntity messageEntity) {
        MessageListener messageListener;
        AppMethodBeat.i(141315);
        // Received messages are dropped while the IM component is not ready. Disconnect, reconnect
        // and error events only need a listener.
        if (this.roomDriver.isComponentReady(ComponentType.IM) && (messageListener = this.listener) != null) {
            messageListener.onReceiveMessage(messageEntity);
        }
        AppMethodBeat.o(141315);
    }

    @Override
    public void onDisconnect() {
        AppMethodBeat.i(141316);
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        MessageListener messageListener = this.listener;
        if (messageListener != null) {
            messageListener.onDisconnect();
        }
        AppMethodBeat.o(141316);
    }

    @Override
    public void onReconnect() {
        AppMethodBeat.i(141317);
        MessageListener messageListener = this.listener;
        if (messageListener != null) {
            messageListener.onReconnect();
        }
        AppMethodBeat.o(141317);
    }

    @Override
    public void onConnectError(int i) {
        AppMethodBeat.i(141318);
        MessageListener messageListener = this.listener;
        if (messageListener != null) {
            messageListener.onConnectError(i);
        }
        AppMethodBeat.o(141318);
    }

    // Applies an IM hot switch: stores the new send type and switches the IM type.
    private void applyImHotSwitch(int i, String str) {
        AppMethodBeat.i(141329);
        // Without a connection neither the config update nor the reconnect happens. The send type
        // is stored before connect runs.
        if (this.roomDriver.getConnection() != null) {
            // Applies ImSendTypeSetter as a mapper to the stored ConnectionConfig, which ends up
            // in setImSendType below.
            this.roomDriver.observe(ConnectionConfig.class).update(new ImSendTypeSetter(i));
            this.roomDriver.getConnection().connect(str);
        }
        AppMethodBeat.o(141329);
    }

    public static ConnectionConfig setImSendType(int i, ConnectionConfig connectionConfig) {
        RoomInfo.IMConfig iMConfig;
        AppMethodBeat.i(141330);
        // A null config, or one whose imConfig is null, is left unchanged. The same reference,
        // which may be null, is returned as the mapper's result either way.
        if (!(connectionConfig == null || (iMConfig = connectionConfig.imConfig) == null)) {
            iMConfig.setImSendType(i);
        }
        AppMethodBeat.o(141330);
        return connectionConfig;
    }
}
