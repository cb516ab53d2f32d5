/*
 * Robolectric tests of how customer-service attachments parse the service's JSON and render their
 * text. Each test builds one attachment type, feeds it JSON through fromJson or a setter, and
 * checks the getters; the tests share no state. The cases cover the audit result, audited text, a
 * session-end notice, per-shop session statuses and the voice-sending configuration, including
 * fields that are missing, empty or unreadable.
 */
package com.qiyukf.unicorn.attachment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

/** The customer-service message attachments read from the JSON the service sends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomerServiceAttachmentsTest {

    @Test
    public void auditResultNamesTheClientMessageAfterTheHash() throws Exception {
        AuditAttachment audit = new AuditAttachment();
        // msgIdClient holds acc#m-1, and the client id is taken from after the hash, so
        // getClientMsgId yields m-1.
        audit.fromJson(new JSONObject("{\"cmd\":42,\"sessionId\":77,\"msgIdClient\":\"acc#m-1\",\"auditResult\":2,"
                + "\"trashWords\":[\"x\"]}"));
        assertEquals("m-1", audit.getClientMsgId());
        assertEquals(2, audit.getAuditResult());
        assertTrue(audit.isValid());

        AuditAttachment noSession = new AuditAttachment();
        // With only msgIdClient given and every other field missing, isValid is false, while the
        // full object above is valid.
        noSession.fromJson(new JSONObject("{\"msgIdClient\":\"acc#m-2\"}"));
        assertFalse(noSession.isValid());
    }

    @Test
    public void auditedTextShowsTheRenderedInnerContentOnOneLine() throws Exception {
        AuditTextAttachment text = new AuditTextAttachment();
        // Until markAudited is called, getContent returns the raw JSON string as it was set;
        // afterwards it shows the inner content with the br tag turned into a space.
        text.setContent("{\"content\":\"hello<br>world\"}");
        assertEquals("{\"content\":\"hello<br>world\"}", text.getContent(RuntimeEnvironment.getApplication()));
        text.markAudited();
        assertEquals("hello world", text.getContent(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void sessionEndWithoutAMessageShowsThePlaceholderInBrackets() throws Exception {
        com.qiyukf.unicorn.f.a.e.a end = new com.qiyukf.unicorn.f.a.e.a();
        end.fromJson(new JSONObject("{\"cmd\":26,\"sessionid\":9,\"message\":\"\"}"));
        // With message empty, getContent shows the bracketed placeholder rather than an empty
        // string.
        assertEquals("[消息]", end.getContent(RuntimeEnvironment.getApplication()));
        end.a("bye");
        assertEquals("bye", end.getContent(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void shopStatusesAreKeyedByShopId() throws Exception {
        ShopSessionStatusAttachment status = new ShopSessionStatusAttachment();
        // result is a JSON array passed as a string; each element's shop.id becomes a map key and
        // its sessionStatus.status the value.
        status.fromJson(new JSONObject().put("result",
                "[{\"shop\":{\"id\":\"s1\"},\"sessionStatus\":{\"status\":1}},"
                        + "{\"shop\":{\"id\":\"s2\"},\"sessionStatus\":{\"status\":0}}]"));
        Map<String, Integer> map = status.getShopStatusMap();
        assertEquals(Integer.valueOf(1), map.get("s1"));
        assertEquals(Integer.valueOf(0), map.get("s2"));
    }

    @Test
    public void voiceConfigIsOnlyEnabledWithSwitchOnAndAReadableRate() throws Exception {
        VoiceConfigAttachment on = new VoiceConfigAttachment();
        // sendingRate arrives as a string that parses to 1.5f, and switch 1 turns the voice config
        // on.
        on.fromJson(new JSONObject("{\"config\":{\"switch\":1,\"sendingRate\":\"1.5\"}}"));
        assertTrue(on.isEnabled());
        assertEquals(1.5f, on.getSendingRate(), 0f);

        VoiceConfigAttachment bad = new VoiceConfigAttachment();
        // With switch 0 the config is off, and the unreadable rate fast leaves the rate at 0.
        bad.fromJson(new JSONObject("{\"config\":{\"switch\":0,\"sendingRate\":\"fast\"}}"));
        assertFalse(bad.isEnabled());
        assertEquals(0f, bad.getSendingRate(), 0f);
    }
}
