package com.zalvozo.songroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$account;
import com.zalvozo.songroom.module.signup.SignUpSuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import backend.SongRoomEndpoints;
import backend.TestBackend;
import lifecycle.StApplicationLifeCycle;

/**
 * Signing up for a PK race: the sign-up screen joins the race's wait list on the backend and shows
 * how many signed up and the time left; back quits the wait.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignUpRaceTest {
    private BackendServer server;
    private SongRoomEndpoints songRoom;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$account());
        StApplicationLifeCycle.register(app);
        songRoom = server.area(SongRoomEndpoints.class);
        EntSongRoomTest.logIn(server, "u-21");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signingUpJoinsTheWaitListAndShowsTheCount() throws Exception {
        SongRoomEndpoints.Race race = songRoom.addRace("7001", "1", "周末赏金赛", 1, System.currentTimeMillis() + 5 * 60_000L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpSuccessActivity.class);
        intent.putExtra("raceId", "7001");
        Activity activity = Robolectric.buildActivity(SignUpSuccessActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.titleTv);
        TestBackend.await(() -> title.getText().length() > 0);

        assertEquals(java.util.Collections.singletonList("u-21"), race.waiting);
        assertEquals("1位玩家已入场…", title.getText().toString());
        assertEquals("共1人参加赏金赛", ((TextView) activity.findViewById(R.id.subTitleTv)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.timeTv)).getText().toString().startsWith("0"));

        activity.onBackPressed();
        TestBackend.await(race.waiting::isEmpty);
        assertFalse(race.waiting.contains("u-21"));
    }
}
