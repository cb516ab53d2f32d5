/*
 * Exercises ChatMessageAdapter and some of its row holders against a signed-in IM session backed
 * by a local BackendServer, which is started before each test and stopped after it. Messages are
 * built with the IM service's message builder and wrapped as IMMessageBase rows. Profile cards are
 * built from JSON through AttachmentFactory and IMMessageHelper, the same path a received
 * attachment takes. The tests cover binding card rows, the time-divider anchor across pages,
 * clickable phrases in tip rows, and how an order-service card writes its status back to the
 * message's attachment.
 */
package app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.baseim.extension.session.ServiceCardAttachment;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMessageOrderService;
import com.bx.baseim.msg.IMMessageText;
import com.velvatra.hermes.adapter.entity.HMMessage;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.imservice.model.SessionInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.chat.item.OrderOperateMessageHolder;
import app.chat.item.SysTipHolder;
import app.chat.item.SystemHintViewHolder;
import app.im.convert2.AttachmentFactory;
import app.im.convert2.IMMessageHelper;
import backend.BackendServer;

/**
 * The chat list's time dividers: a message shows its time when it is five minutes or more after
 * the last message that showed one. Its tip rows mark the phrases a message names as written; a
 * profile card with a background picture but without its colours is bound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatMessageAdapterTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Starts the backend with user u-7 signed in, so IMService and its message builder are
        // ready for the helpers below.
        server = com.bx.baseim.login.AutoLoginServiceImplTest.startImSignedIn("u-7");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private IMMessageBase textAt(long minutes) {
        SessionInfo to = new SessionInfo("u-9", "Nine", "");
        // Each send time is a fixed base plus the given minutes at 60,000 ms each, so textAt(3) is
        // exactly three minutes after textAt(0).
        IMessage message = IMService.getInstance().getMessageBuilder().createTextMessage(to, SessionTypeEnum.P2P, "m" + minutes);
        ((HMMessage) message).getMessage().setSendTime(1_000_000_000L + minutes * 60_000L);
        return new IMMessageText(message);
    }

    /**
     * patternData is spliced in unquoted, so callers pass a JSON object text such as
     * {"title":"card-1"}.
     */
    private IMMessageBase profileCard(int patternId, String patternData) {
        SessionInfo from = new SessionInfo("u-9", "Nine", "");
        String json = "{\"type\":0,\"pattern\":{\"patternId\":" + patternId + ",\"patternData\":" + patternData + "}}";
        return IMMessageHelper.convertSingleMessage(IMService.getInstance().getMessageBuilder().createAttachmentMessage(from,
                SessionTypeEnum.P2P, AttachmentFactory.getInstance().createAttachment(com.alibaba.fastjson.JSON.parseObject(json))));
    }

    @Test
    public void profileCardsWithABackgroundPictureButNoColoursAreBound() {
        // The background picture points at the test server's files path rather than an outside
        // host.
        String picture = "\"bgImage\":\"" + server.baseUrl() + "/files/bg.png\"";
        List<IMMessageBase> rows = Arrays.asList(profileCard(18, "{\"title\":\"card-1\"," + picture + "}"),
                profileCard(18, "{\"title\":\"card-2\"," + picture + ",\"bgColor\":\"#FF8800\"}"),
                profileCard(17, "{\"title\":\"card-3\"," + picture + "}"));
        ChatMessageAdapter adapter = new ChatMessageAdapter(new ArrayList<>(rows), null, null);
        // A themed context, since the row layouts are inflated against the app theme.
        RecyclerView list = new RecyclerView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        for (int i = 0; i < rows.size(); i++) {
            // Each row is created for its own view type and bound at its position, as a
            // RecyclerView would do.
            app.adapter.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            ArrayList<View> titles = new ArrayList<>();
            // Exactly one view shows each card's title: card-1 has no colour, card-2 has one, and
            // card-3 uses pattern 17.
            row.itemView.findViewsWithText(titles, "card-" + (i + 1), View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, titles.size());
        }
    }

    @Test
    public void dividersAreMeasuredFromTheLastShownTime() {
        // At 0, 3, 6 and 8 minutes: 0 is the first and shows its time; 3 is only three after 0; 6
        // is six after 0 and becomes the anchor; 8 is only two after 6.
        List<IMMessageBase> rows = Arrays.asList(textAt(0), textAt(3), textAt(6), textAt(8));
        ChatMessageAdapter adapter = new ChatMessageAdapter(new ArrayList<>(), null, null);
        adapter.updateTimeAnchor(rows, true, true);
        assertTrue(adapter.isMessageMarked(rows.get(0)));
        assertFalse(adapter.isMessageMarked(rows.get(1)));
        assertTrue(adapter.isMessageMarked(rows.get(2)));
        assertFalse(adapter.isMessageMarked(rows.get(3)));

        // A newer page continues from the stored anchor (6 min): 10 is too close, 11 is not.
        List<IMMessageBase> next = Arrays.asList(textAt(10), textAt(11));
        adapter.updateTimeAnchor(next, false, true);
        assertFalse(adapter.isMessageMarked(next.get(0)));
        assertTrue(adapter.isMessageMarked(next.get(1)));
    }

    @Test
    public void tipRowsMarkThePhrasesAsWritten() {
        ChatMessageAdapter adapter = new ChatMessageAdapter(new ArrayList<>(), null, null);
        // Each phrase occurs once in the text, so a span's bounds can be compared directly with
        // the phrase.
        String text = "满100+送券，查看(规则)";
        SpannableString order = new SpannableString(text);
        new OrderOperateMessageHolder(adapter).highlightText(order, "100+", text, false, "");
        assertMarked(order, "100+");
        SpannableString hint = new SpannableString(text);
        new SystemHintViewHolder(adapter, null).applyClickableSpans(hint, "(规则)", text, false, "", 0);
        assertMarked(hint, "(规则)");
        // A link phrase the tip does not contain marks nothing.
        SpannableString tip = new SpannableString(text);
        new SysTipHolder(adapter, null).applyClickSpan(tip, "去充值", text, false, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }
        });
        // Not even a partial match: no ClickableSpan is attached anywhere in the text.
        assertEquals(0, tip.getSpans(0, text.length(), ClickableSpan.class).length);
    }

    /**
     * Passes only if there is exactly one ClickableSpan and it covers the phrase, no more and no
     * less.
     */
    private static void assertMarked(SpannableString text, String phrase) {
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals(phrase, text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
    }

    @Test
    public void aServiceCardKeepsItsStatusOnItsUpdatedCard() {
        IMessage message = IMService.getInstance().getMessageBuilder().createAttachmentMessage(new SessionInfo("u-9", "Nine", ""),
                SessionTypeEnum.P2P, new ServiceCardAttachment());
        // The card's attachment is then replaced, yet the status is read from the original
        // message's attachment, so updateOrderStatus has to reach the attachment that the message
        // holds.
        IMMessageOrderService card = (IMMessageOrderService) IMMessageHelper.convertSingleMessage(message);
        card.setMsgAttachment(new ServiceCardAttachment());
        card.updateOrderStatus("2");
        assertEquals("2", ((ServiceCardAttachment) message.getAttachment()).orderStatus);
    }
}
