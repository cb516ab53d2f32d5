/*
 * Opens the match activity for race 9001 with user u-1 logged in. Match notices are injected
 * straight into the notification manager as custom event 1154 with a JSON body. Each test turns on
 * MatchMessageCenter's receiving, builds the activity and dispatches a notice. It then runs the
 * main looper so the posted handling reaches the views before the checks. The cases cover a full
 * notice, a notice with only one side, and a cancelled race.
 */
package com.zalvozo.songroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bx.baseim.notification.CustomNotificationManager;
import com.zalvozo.songroom.module.match.MatchActivity;
import com.zalvozo.songroom.module.match.MatchMessageCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * The PK match screen: it waits for the race's match notice; the notice, as the long connection
 * hands it to the app's notification manager, shows both singers and the song.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MatchTest {
    private backend.BackendServer server;

    @org.junit.Before
    public void setUp() throws Exception {
        server = backend.TestBackend.start();
        lifecycle.StApplicationLifeCycle.register(org.robolectric.RuntimeEnvironment.getApplication());
        EntSongRoomTest.logIn(server, "u-1");
    }

    @org.junit.After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aMatchNoticeShowsBothSingers() {
        // The module's start-up opens the match notices.
        MatchMessageCenter.INSTANCE.openReceiveMessage();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MatchActivity.class);
        intent.putExtra("raceId", "9001");
        // With raceCatType 1 the title already shows the expected race type text before any notice
        // arrives.
        intent.putExtra("raceCatType", 1);
        Activity activity = Robolectric.buildActivity(MatchActivity.class, intent).setup().get();
        // Before any notice the waiting view is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.matchingView).getVisibility());
        assertEquals("赏金赛", ((TextView) activity.findViewById(R.id.matchTitleTv)).getText().toString());

        // The notice's raceId matches the intent's 9001, and the logged-in u-1 is the red side.
        CustomNotificationManager.getInstance().dispatchCustomEvent("1154",
                "{\"redUid\":\"u-1\",\"redNickname\":\"Tom\",\"blueUid\":\"u-2\",\"blueNickname\":\"Amy\","
                        + "\"musicName\":\"晴天\",\"singerName\":\"周杰伦\",\"roomId\":\"880001\",\"raceId\":\"9001\","
                        + "\"round\":\"1\",\"session\":\"1\",\"raceType\":\"赏金赛\",\"raceSchedule\":\"第1轮\",\"raceCancel\":false}");
        // The notice's handling is queued on the main looper; idling runs it so the views below
        // already reflect the notice.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.findViewById(R.id.matchingView).getVisibility());
        // The red side fills the left name and the blue side the right. Below, the subtitle takes
        // raceSchedule, not raceType.
        assertEquals("Tom", ((TextView) activity.findViewById(R.id.leftName)).getText().toString());
        assertEquals("Amy", ((TextView) activity.findViewById(R.id.rightName)).getText().toString());
        assertEquals("晴天", ((TextView) activity.findViewById(R.id.matchedSongName)).getText().toString());
        assertEquals("第1轮", ((TextView) activity.findViewById(R.id.matchSubTitleTv)).getText().toString());
    }

    @Test
    public void aNoticeWithoutARivalShowsNobodyMatched() {
        MatchMessageCenter.INSTANCE.openReceiveMessage();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MatchActivity.class);
        intent.putExtra("raceId", "9001");
        Activity activity = Robolectric.buildActivity(MatchActivity.class, intent).setup().get();

        // Only the red side is present, with no blue uid and no room id.
        CustomNotificationManager.getInstance().dispatchCustomEvent("1154", "{\"redUid\":\"u-1\",\"raceId\":\"9001\"}");
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // A notice missing one side is no match: the screen keeps matching and shows the empty seat.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyFl).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.matchingView).getVisibility());
    }

    @Test
    public void aCancelledRaceClosesThePageAndOpensNoRoom() throws Exception {
        // With the song room routes loaded, any attempt by the screen to open the room shows up as
        // a started activity in the loop below.
        EntSongRoomTest.loadSongRoomRoutes();
        MatchMessageCenter.INSTANCE.openReceiveMessage();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MatchActivity.class);
        intent.putExtra("raceId", "9001");
        Activity activity = Robolectric.buildActivity(MatchActivity.class, intent).setup().get();

        CustomNotificationManager.getInstance().dispatchCustomEvent("1154",
                "{\"redUid\":\"u-1\",\"blueUid\":\"u-2\",\"roomId\":\"880001\",\"raceId\":\"9001\",\"raceCancel\":true}");
        // idleFor moves the main looper's clock ahead four seconds, so work posted with a delay
        // also runs before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));

        // Drains every started activity from the application shadow; none may target the song room
        // activity. An intent with no component counts as not matching.
        for (Intent started; (started = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(com.zalvozo.songroom.module.room.EntSongRoomActivity.class.getName(),
                    started.getComponent() == null ? null : started.getComponent().getClassName());
        }
        assertTrue(activity.isFinishing());
        // The success view stays hidden even though the notice names both sides.
        assertEquals(View.GONE, activity.findViewById(R.id.matchingSuccessView).getVisibility());
    }
}
