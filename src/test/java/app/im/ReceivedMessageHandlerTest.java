/*
 * Calls ReceivedMessageHandler's static sorting and notice methods directly on hand-built incoming
 * P2P custom messages, without an IM backend. classifyMessage returns an int class that depends on
 * the sender id and the attachment. handleCustomNotify returns whether it consumed a notice, and
 * for some notices it posts an event on the default EventBus, which the test collects with a
 * registered subscriber.
 */
package app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.bx.baseim.extension.session.DriveInviteAttachment;
import com.bx.baseim.extension.session.OrderOperationAttachment;
import com.bx.baseim.model.UserProfilePatternModel;
import com.velvatra.hermes.adapter.entity.HMMessage;
import com.velvatra.hermes.comm.consts.HMessageType;
import com.velvatra.hermes.db.entity.HMessageEntity;
import com.velvatra.imservice.attchment.MsgAttachment;
import com.velvatra.imservice.constant.MsgDirectionEnum;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.nimlib.attachment.DefaultCustomAttachment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import event.GodStateEvent;

/**
 * The rules by which an incoming P2P message is sorted (shown, dropped, handed to the message
 * service) and how custom notices in it are handled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReceivedMessageHandlerTest {

    /**
     * Every message is an incoming custom P2P message whose session and sender are the given id,
     * so only the sender and the attachment vary.
     */
    private static HMMessage message(String from, MsgAttachment attachment) {
        HMessageEntity entity = new HMessageEntity("m-" + from);
        entity.setSessionId(from);
        entity.setFromAccId(from);
        entity.setType(HMessageType.CUSTOM);
        entity.setContent("");
        entity.setSessionType(SessionTypeEnum.P2P.getValue());
        HMMessage message = new HMMessage(entity, false);
        message.setDirect(MsgDirectionEnum.In);
        message.setAttachment(attachment);
        return message;
    }

    /**
     * Parses the JSON into a DefaultCustomAttachment, the form in which a received notice arrives.
     */
    private static DefaultCustomAttachment notice(String json) {
        DefaultCustomAttachment attachment = new DefaultCustomAttachment();
        attachment.parseData(JSONObject.parseObject(json));
        return attachment;
    }

    @Test
    public void messagesAreSortedBySenderAndAttachment() {
        // The 170_ sender gives 2 with no attachment; for u-7 the attachment class picks between 1
        // and 3.
        assertEquals(2, ReceivedMessageHandler.classifyMessage(message("170_170000001", null)));
        assertEquals(1, ReceivedMessageHandler.classifyMessage(message("u-7", null)));
        assertEquals(1, ReceivedMessageHandler.classifyMessage(message("u-7", new OrderOperationAttachment())));
        assertEquals(3, ReceivedMessageHandler.classifyMessage(message("u-7", new DriveInviteAttachment())));

        UserProfilePatternModel profile = new UserProfilePatternModel();
        // For a profile pattern the type string decides: 2051 gives 3, while 2050 gives 1, like a
        // plain message.
        profile.type = "2051";
        assertEquals(3, ReceivedMessageHandler.classifyMessage(message("u-7", profile)));
        profile.type = "2050";
        assertEquals(1, ReceivedMessageHandler.classifyMessage(message("u-7", profile)));
    }

    @Test
    public void customNoticesStopTheMessageOnlyWhenTheyAreHandled() {
        // frozen_user and GodNum with data are consumed; GodNum without data and unknown types are
        // not, so those messages carry on.
        assertTrue(ReceivedMessageHandler.handleCustomNotify(notice("{\"notify_type\":\"frozen_user\"}"), false));
        assertTrue(ReceivedMessageHandler.handleCustomNotify(notice("{\"notify_type\":\"GodNum\",\"data\":\"7\"}"), false));
        assertFalse(ReceivedMessageHandler.handleCustomNotify(notice("{\"notify_type\":\"GodNum\"}"), false));
        assertFalse(ReceivedMessageHandler.handleCustomNotify(notice("{\"notify_type\":\"other\"}"), false));

        Collector collector = new Collector();
        // Registered only around the one call and unregistered in finally, so it cannot collect
        // events from other tests.
        EventBus.getDefault().register(collector);
        try {
            // A passed certification is announced, and the message still goes on to the session.
            assertFalse(ReceivedMessageHandler.handleCustomNotify(notice("{\"notify_type\":\"new_god_pass\"}"), false));
        } finally {
            EventBus.getDefault().unregister(collector);
        }
        assertEquals(1, collector.events.size());
        // Exactly one GodStateEvent was posted, and it has type godState.
        assertEquals("godState", collector.events.get(0).getType());
    }

    public static class Collector {
        final List<GodStateEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(GodStateEvent event) {
            events.add(event);
        }
    }
}
