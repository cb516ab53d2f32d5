/*
 * Checks how IMMessageHelper turns the SDK's HMMessages into chat rows and preview text. Each
 * message is built from an HMessageEntity with a type constant and content, marked incoming, and
 * given a custom attachment where needed. convertMessage then picks the row class and item type,
 * or returns null.
 */
package app.im.convert2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bx.baseim.extension.session.BusyNotityAttachment;
import com.bx.baseim.model.UIPattern2Model;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMessageText;
import com.bx.baseim.msg.IMMsgType;
import com.velvatra.hermes.adapter.entity.HMMessage;
import com.velvatra.hermes.comm.consts.HMessageType;
import com.velvatra.hermes.db.entity.HMessageEntity;
import com.velvatra.imservice.constant.MsgDirectionEnum;
import com.velvatra.imservice.constant.SessionTypeEnum;

import appcontext.AppContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Conversion of the SDK's messages into the chat list's items: each kind gets its own row type;
 * notification-like attachments give no row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMMessageHelperTest {

    @Before
    public void setUp() {
        // As the app's start sets up its resources (FastModuleInit, "Lux").
        AppContextHolder.init(RuntimeEnvironment.getApplication(), new AppContextHolder.Config());
    }

    /**
     * The entity id joins type and content, so each built message gets its own id.
     */
    private static HMMessage message(int type, String content) {
        HMessageEntity entity = new HMessageEntity("m-" + type + "-" + content);
        entity.setSessionId("u-5");
        entity.setFromAccId("u-5");
        entity.setType(type);
        entity.setContent(content);
        entity.setSessionType(SessionTypeEnum.P2P.getValue());
        HMMessage message = new HMMessage(entity, false);
        message.setDirect(MsgDirectionEnum.In);
        return message;
    }

    @Test
    public void messagesBecomeTheirOwnRows() {
        IMMessageBase text = IMMessageHelper.convertMessage(message(HMessageType.TEXT, "hi"));
        assertTrue(text instanceof IMMessageText);
        assertEquals(IMMsgType.TEXT.getType(), text.getItemType());
        // Follows from the In direction set on the message.
        assertTrue(text.isReceived());

        HMMessage card = message(HMessageType.CUSTOM, "");
        card.setAttachment(new UIPattern2Model());
        // A UIPattern2Model attachment on a custom message gives the PATTERN_2 row type.
        assertEquals(IMMsgType.PATTERN_2.getType(), IMMessageHelper.convertMessage(card).getItemType());

        HMMessage busy = message(HMessageType.CUSTOM, "");
        busy.setAttachment(new BusyNotityAttachment());
        // A BusyNotityAttachment converts to null, so it adds no row to the list.
        assertNull(IMMessageHelper.convertMessage(busy));
    }

    @Test
    public void previewTextFallsBackToTheGenericMessageText() {
        // A null attachment falls back to the generic text; an attachment with its own msg returns
        // that msg instead.
        assertEquals("[消息]", IMMessageHelper.getAttachmentText(null, false));
        BusyNotityAttachment busy = new BusyNotityAttachment();
        busy.msg = "忙碌中";
        assertEquals("忙碌中", IMMessageHelper.getAttachmentText(busy, false));
    }
}
