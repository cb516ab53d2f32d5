/*
 * Feeds JSON strings straight into the IM custom-attachment parser and checks the class and data
 * of what comes back. JUnit builds a new test instance per test, so each test gets a fresh parser
 * and no state passes between them. The withdrawal case also round-trips the card through toJson
 * and parse again.
 */
package com.bx.baseim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bx.baseim.extension.session.SystemHintAttachment;
import com.bx.baseim.model.DefaultPatternModel;
import com.bx.baseim.model.Pattern13Model;
import com.bx.baseim.model.UIPattern13Model;
import com.bx.baseim.request.ShareRequest;
import com.velvatra.imservice.attchment.MsgAttachment;
import com.velvatra.nimlib.attachment.DefaultCustomAttachment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Received custom messages become attachments by their pattern or their type (the parser the IM
 * init installs): a known pattern its card with its data, an unknown one the default card, a type
 * its attachment class, broken content nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomAttachmentParseTest {

    private final CropCustomAttachParser parser = CropCustomAttachParser.newInstance();

    @Test
    public void aWithdrawalTipIsPattern13WithItsDataAndSurvivesStorage() {
        // Here type is the string "117", while the fallback test gives it as the number 117.
        // patternId 13 is what selects UIPattern13Model, with undo nested inside patternData.
        String json = "{\"type\":\"117\",\"data\":{\"msg\":\"u-1\",\"extMsgId\":\"m-9\",\"timestamp\":\"5\"},"
                + "\"pattern\":{\"patternId\":13,\"msg\":\"a message was withdrawn\",\"patternData\":{\"content\":\"tip\",\"undo\":{\"content\":\"hello\"}}}}";
        MsgAttachment attachment = parser.parse("u-1", json);
        UIPattern13Model tip = (UIPattern13Model) attachment;
        assertTrue(tip.isRollBackMsg());
        assertFalse(tip.isJoinGroup());
        Pattern13Model data = tip.getPatternData();
        assertEquals("tip", data.content);
        assertEquals("hello", data.undo.getContent());
        assertEquals("a message was withdrawn", tip.getTextContent(false));
        // The alias form puts the name and a full-width colon before the pattern's msg.
        assertEquals("Ann：a message was withdrawn", tip.getAliasTextContent(false, "Ann"));

        // What is stored is read back as the same card.
        UIPattern13Model again = (UIPattern13Model) parser.parse("u-1", tip.toJson(false));
        // The undo content and the withdrawal flag must both survive the toJson and parse round
        // trip.
        assertEquals("hello", again.getPatternData().undo.getContent());
        assertTrue(again.isRollBackMsg());
    }

    @Test
    public void aCommunityShareIsSharedOnWithItsAuthorsNickname() {
        MsgAttachment share = parser.parse("u-1", "{\"type\":1126,\"data\":{\"community_title\":\"Post\","
                + "\"community_type\":\"2\",\"community_nick\":\"Ann\"}}");
        // The share request copies the community fields from the parsed attachment, which are read
        // back here from its jsonObject.
        ShareRequest request = ShareRequest.createMessageRequest("u-2", share);
        assertEquals("Ann", request.jsonObject.getString("community_nick"));
        assertEquals("2", request.jsonObject.getString("community_type"));
    }

    @Test
    public void unknownPatternsAndTypesFallBackAndBrokenContentGivesNothing() {
        MsgAttachment unknownPattern = parser.parse("u-1", "{\"type\":0,\"pattern\":{\"patternId\":99,\"msg\":\"new card\"}}");
        assertTrue(unknownPattern instanceof DefaultPatternModel);
        assertEquals("new card", ((DefaultPatternModel) unknownPattern).getTextContent(false));

        // Type 117 without a pattern gives a SystemHintAttachment, while the same type with
        // pattern 13 above gave the pattern card, so a pattern wins over the type.
        MsgAttachment hint = parser.parse("u-1", "{\"type\":117,\"data\":{\"msg\":\"hint\"}}");
        assertTrue(hint instanceof SystemHintAttachment);

        MsgAttachment unknownType = parser.parse("u-1", "{\"type\":4242,\"data\":{\"msg\":\"x\"}}");
        assertTrue(unknownType instanceof DefaultCustomAttachment);

        // Content that is not JSON yields null instead of an exception.
        assertNull(parser.parse("u-1", "not json"));
    }
}
