/*
 * Feeds the room connection's dispatcher fake chat-room messages and records what it hands on as
 * ConnectionMessage objects. Messages are dynamic proxies answering only the session id, type and
 * attachment. Notifications are real attachments parsed from JSON. A custom attachment is a lambda
 * returning fixed JSON. One list dispatch, one single-message dispatch and one dispatch after
 * release are checked against the same output list.
 */
package app.msg.util;

import static org.junit.Assert.assertEquals;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.velvatra.sona.component.connection.MessageGroupEnum;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import connection.ConnectionMessage;

/**
 * The room connection's dispatcher: a chat-room command notification hands on its extension as a
 * command; a custom message its attachment; an empty attachment, another notification, a message
 * the bridge rejects, a payload that is no list and anything after release hand on nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatRoomMessageDispatcherTest {

    /**
     * Any getter besides the three handled here returns null, so the dispatcher must decide on
     * session, type and attachment alone.
     */
    private static ChatRoomMessage message(String session, MsgTypeEnum type, MsgAttachment attachment) {
        return (ChatRoomMessage) Proxy.newProxyInstance(ChatRoomMessage.class.getClassLoader(), new Class<?>[]{ChatRoomMessage.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getSessionId": return session;
                        case "getMsgType": return type;
                        case "getAttachment": return attachment;
                        default: return null;
                    }
                });
    }

    /**
     * Parses the same `id` and `ext` keys a server notification carries, so the attachment is
     * built through its own parser.
     */
    private static ChatRoomNotificationAttachment notification(String id, String ext) throws Exception {
        ChatRoomNotificationAttachment attachment = new ChatRoomNotificationAttachment();
        attachment.parse(new JSONObject().put("id", id).put("ext", ext));
        return attachment;
    }

    @Test
    public void commandsAndCustomMessagesOfTheRoomAreHandedOnInOrder() throws Exception {
        List<ConnectionMessage> heard = new ArrayList<>();
        // Arguments: the room id "n_1", a bridge check that accepts only messages of session
        // "n_1", the sink that records output, and null as the last argument.
        ChatRoomMessageDispatcher dispatcher = new ChatRoomMessageDispatcher("n_1",
                m -> "n_1".equals(m.getSessionId()), heard::add, null);
        // MsgAttachment's single method returns the attachment JSON. Here it is a type-901 payload
        // whose data holds "hi".
        MsgAttachment custom = send -> "{\"type\":901,\"data\":{\"content\":\"hi\"}}";

        // Of these five messages, two are handed on. The first goes out as a command. The
        // member-in notification is ignored. The "n_2" message fails the bridge check. The empty
        // attachment is dropped. The last one goes out as a custom message.
        dispatcher.dispatch(Arrays.asList(
                message("n_1", MsgTypeEnum.notification, notification("ChatRoomCommand", "{\"cmd\":\"mute\"}")),
                message("n_1", MsgTypeEnum.notification, notification("ChatRoomMemberIn", "{\"cmd\":\"in\"}")),
                message("n_2", MsgTypeEnum.custom, custom),
                message("n_1", MsgTypeEnum.custom, send -> ""),
                message("n_1", MsgTypeEnum.custom, custom)));
        // A single message, rather than a list, is not handed on, so the count below stays at 2.
        dispatcher.dispatch(message("n_1", MsgTypeEnum.custom, custom));

        assertEquals(2, heard.size());
        assertEquals(MessageGroupEnum.CMD, heard.get(0).getGroup());
        // A command's data is the notification's `ext` JSON.
        assertEquals("mute", new JSONObject(heard.get(0).getData()).getString("cmd"));
        assertEquals(MessageGroupEnum.CUSTOM, heard.get(1).getGroup());
        // A custom message's data is the attachment's whole JSON, which is why its content is
        // nested under "data".
        assertEquals("hi", new JSONObject(heard.get(1).getData()).getJSONObject("data").getString("content"));

        dispatcher.release();
        dispatcher.dispatch(List.of(message("n_1", MsgTypeEnum.custom, custom)));
        // After release even a valid list produces nothing.
        assertEquals(2, heard.size());
    }
}
