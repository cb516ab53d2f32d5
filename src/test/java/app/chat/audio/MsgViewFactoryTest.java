/*
 * Checks how MsgViewFactory picks a view-holder class for a message: by message type for plain
 * messages, by the attachment's class for custom ones, and through holders registered at run time.
 * Registrations go into the static customHolderByAttachment map, which is shared by every test in
 * the run, so tearDown empties it after each test.
 */
package app.chat.audio;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;

/**
 * The customer-service chat's row for each message: text and tips by type, an attachment by its
 * class or the nearest registered superclass, a custom registration first, anything else the
 * default row.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgViewFactoryTest {
    /** An audio attachment of a kind the chat has no row of its own for. */
    static class TranscribedAudio extends AudioAttachment {
    }

    /**
     * An attachment with no holder of its own; toJson returns a fixed empty object because only
     * its class matters here.
     */
    static class CardAttachment implements MsgAttachment {
        @Override
        public String toJson(boolean send) {
            return "{}";
        }
    }

    /**
     * Wraps an attachment in a custom message to the same placeholder session, so only the
     * attachment's class differs between cases.
     */
    private static IMMessage custom(MsgAttachment attachment) {
        return MessageBuilder.createCustomMessage("-1", SessionTypeEnum.Ysf, attachment);
    }

    @org.junit.After
    public void tearDown() {
        // Without this, the CardAttachment and TranscribedAudio registrations would still apply in
        // the other test.
        MsgViewFactory.customHolderByAttachment.clear();
    }

    @Test
    public void rowsFollowTheMessageTypeAndTheAttachmentClass() {
        assertEquals(GodIncomeHeaderHolder.class, MsgViewFactory.getViewHolderClass(MessageBuilder.createTextMessage("-1", SessionTypeEnum.Ysf, "hi")));
        IMMessage audio = MessageBuilder.createAudioMessage("-1", SessionTypeEnum.Ysf, new File("a.aac"), 3000);
        assertEquals(AudioMessageViewHolder.class, MsgViewFactory.getViewHolderClass(audio));
        // TranscribedAudio has no entry of its own, so the lookup climbs to AudioAttachment and
        // uses that row.
        assertEquals(AudioMessageViewHolder.class, MsgViewFactory.getViewHolderClass(custom(new TranscribedAudio())));
        assertEquals(DefaultMsgViewHolder.class, MsgViewFactory.getViewHolderClass(custom(new CardAttachment())));
        // A message created empty has type undef, which falls through to the default row.
        IMMessage empty = message.MessageFactory.createEmptyMessage("-1", SessionTypeEnum.Ysf, 0);
        assertEquals(MsgTypeEnum.undef, empty.getMsgType());
        assertEquals(DefaultMsgViewHolder.class, MsgViewFactory.getViewHolderClass(empty));
    }

    @Test
    public void aCustomRegistrationWinsOverTheDefaultOne() {
        // After this registration, CardAttachment's messages get the registered holder instead of
        // the default row.
        MsgViewFactory.registerHolder(CardAttachment.class, NotificationMsgViewHolder.class, true);
        assertEquals(NotificationMsgViewHolder.class, MsgViewFactory.getViewHolderClass(custom(new CardAttachment())));
        // Registering the subclass changes only its own messages: the plain audio message checked
        // next still gets the audio row.
        MsgViewFactory.registerHolder(TranscribedAudio.class, FileMsgViewHolder.class, true);
        assertEquals(FileMsgViewHolder.class, MsgViewFactory.getViewHolderClass(custom(new TranscribedAudio())));
        assertEquals(AudioMessageViewHolder.class, MsgViewFactory.getViewHolderClass(
                MessageBuilder.createAudioMessage("-1", SessionTypeEnum.Ysf, new File("b.aac"), 1000)));
    }
}
