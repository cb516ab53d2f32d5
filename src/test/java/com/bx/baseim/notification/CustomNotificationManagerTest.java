/*
 * Tests how custom notifications are routed. The singleton manager passes each dispatched type and
 * its JSON data to every registered action. An action parses the data into its declared class and
 * handles only its own type, while an empty type goes to its audio/video chat hook. Fed a raw
 * notification, an action first splits the content into type and data. LevelAction records each
 * call as a string, so the tests compare the exact sequence of calls.
 */
package com.bx.baseim.notification;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.annotation.Nullable;

import com.velvatra.imservice.model.CustomNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import chat.notification.action.BaseCustomNotificationAction;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomNotificationManagerTest {

    /**
     * The class is public with a public field so that Gson can fill level from data such as
     * {"level":7}.
     */
    public static class Level {
        public int level;
    }

    /** Records what the manager hands it. */
    static class LevelAction extends BaseCustomNotificationAction<Level> {
        /**
         * Each entry is type:level, plus :sessionId only when a notification was passed. So
         * "levelUp:3:u2" shows the raw path forwarded its notification, while dispatchCustomEvent
         * entries carry no suffix.
         */
        final List<String> heard = new ArrayList<>();

        LevelAction() {
            // "levelUp" is the only type this action answers, and Level.class is the class its
            // JSON data is parsed into.
            super("levelUp", Level.class);
        }

        @Override
        public void handleEvent(@Nullable CustomNotification msg, String type, Level data) {
            heard.add(type + ":" + data.level + (msg == null ? "" : ":" + msg.getSessionId()));
        }

        @Override
        public void handleVideoAudioChatEvent(CustomNotification notification) {
            heard.add("chat:" + notification.getContent());
        }
    }

    @Test
    public void dispatchesEventsOfItsTypeOnlyToTheMatchingAction() {
        LevelAction action = new LevelAction();
        CustomNotificationManager manager = CustomNotificationManager.getInstance();
        manager.addListener(action);
        // The manager is process-wide, so the finally block removes the action even when an
        // assertion fails; otherwise it would keep hearing later tests' events.
        try {
            manager.dispatchCustomEvent("levelUp", "{\"level\":7}");
            // "other" does not match the action's type, so it leaves no entry.
            manager.dispatchCustomEvent("other", "{\"level\":8}");
            // An empty type goes to the audio/video chat hook with the data as content.
            manager.dispatchCustomEvent("", "call");
            assertEquals(List.of("levelUp:7", "chat:call"), action.heard);
        } finally {
            manager.removeListener(action);
        }
        // After removal this dispatch reaches the action no more, and the size stays at the two
        // entries recorded above.
        manager.dispatchCustomEvent("levelUp", "{\"level\":9}");
        assertEquals(2, action.heard.size());
    }

    @Test
    public void rawNotificationIsSplitIntoTypeAndData() {
        LevelAction action = new LevelAction();
        CustomNotification n = new CustomNotification();
        n.setSessionId("u2");
        // Type and data sit as two fields of one JSON object, and the session id "u2" ends up as
        // the third part of the recorded entry.
        n.setContent("{\"type\":\"levelUp\",\"data\":{\"level\":3}}");
        action.handleEvent(n);
        // Malformed content is swallowed, not thrown.
        n.setContent("{not json");
        action.handleEvent(n);
        // Only the well-formed content produced an entry; the malformed second call added nothing.
        assertEquals(List.of("levelUp:3:u2"), action.heard);
    }
}
