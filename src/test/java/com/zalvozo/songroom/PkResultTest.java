/*
 * Drives the PK result page against an in-process test backend. Each test may first post both
 * contestants' scores for race r-1 (round 1, session 1). It then navigates to the result route,
 * builds the activity that was started, and waits until the view model holds a result or the page
 * is finishing. Setup order matters: the backend starts, the account route group and the song-room
 * routes are registered, and u-1 logs in, all before any navigation. Without that order the route
 * would not resolve, or the page would not load as u-1.
 */
package com.zalvozo.songroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$account;
import com.zalvozo.songroom.module.result.PkResultActivity;
import com.zalvozo.songroom.module.result.SongShareDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.TestBackend;
import lifecycle.StApplicationLifeCycle;

/**
 * The PK result page, opened through its route: the backend compares the two singers' submitted
 * scores; a win shows the winner's panel with the defeated rival, a loss the fail panel whose share
 * button opens the share card; a round the backend does not know closes the page with its message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PkResultTest {
    /**
     * A fresh backend for each test, stopped in tearDown, so scores submitted in one test never
     * reach the next.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$account());
        StApplicationLifeCycle.register(app);
        // The song-room routes must be loaded before open() builds /singRoom/pkResult. Otherwise
        // no activity is started and the assertNotNull in open() fails.
        EntSongRoomTest.loadSongRoomRoutes();
        // Logs in as u-1, the contestant that submit() gives myScore. The win test therefore
        // expects the user's own score in the left slot.
        EntSongRoomTest.logIn(server, "u-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Posts one round's records for race r-1 with the same round and session values that open()
     * passes, u-1 with myScore and u-2 with rivalScore. Anything but a 200 answer fails the test
     * here. Example: submit(92, 85) stores 92 for u-1 and 85 for u-2.
     */
    private void submit(int myScore, int rivalScore) throws Exception {
        String json = "{\"raceId\":\"r-1\",\"round\":1,\"session\":1,\"records\":["
                + "{\"contestantId\":\"u-1\",\"score\":" + myScore + "},"
                + "{\"contestantId\":\"u-2\",\"score\":" + rivalScore + "}]}";
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/community_play/v1/pk/race/submit").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        assertEquals(200, connection.getResponseCode());
    }

    /**
     * Navigates through the router rather than starting the activity directly, so the route
     * mapping and its three string extras are exercised. Robolectric records the intent that was
     * started, and that intent is used to build and set up the activity.
     */
    private PkResultActivity open(String raceId) throws Exception {
        ARouter.getInstance().build("/singRoom/pkResult")
                .withString("raceId", raceId).withString("round", "1").withString("session", "1")
                .navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PkResultActivity.class.getName(), started.getComponent().getClassName());
        PkResultActivity activity = Robolectric.buildActivity(PkResultActivity.class, started).setup().get();
        // The result loads asynchronously, so this waits for either outcome: a result in the view
        // model, or the page finishing as it does for an unknown round. It then drains the main
        // looper so that observers have updated the views before any assertion.
        TestBackend.await(() -> activity.isFinishing() || activity.getMViewModel().getPkResult().getValue() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads a view's text as a String. It throws ClassCastException if the id names a view that is
     * not a TextView.
     */
    private static String text(PkResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aWinShowsTheWinnersPanelWithTheDefeatedRival() throws Exception {
        submit(92, 85);
        PkResultActivity activity = open("r-1");

        // 92 against 85 is a win: the success panel shows and the fail panel is gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.successRl).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.failRl).getVisibility());
        assertEquals("92", text(activity, R.id.leftScore));
        assertEquals("挑战成功", text(activity, R.id.successTv));
        assertEquals("已连续战胜1个对手", text(activity, R.id.loserTipTv));
    }

    @Test
    public void aLossShowsTheFailPanelAndItsShareOpensTheShareCard() throws Exception {
        submit(70, 85);
        PkResultActivity activity = open("r-1");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.failRl).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.successRl).getVisibility());
        // 70 against 85 is a loss; the fail subtitle puts the user's score first and the rival's
        // second.
        assertEquals("70 : 85", text(activity, R.id.failSubTv));
        activity.findViewById(R.id.shareTv).performClick();
        // Idles the main looper so that a dialog shown by the click is attached before the
        // fragment manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SongShareDialog));
    }

    @Test
    public void aRoundTheBackendDoesNotKnowClosesThePage() throws Exception {
        // No scores were ever submitted for r-9, so the backend has no result to return. open()
        // returns here because the activity is finishing.
        PkResultActivity activity = open("r-9");

        assertTrue(activity.isFinishing());
        assertEquals("比赛结果不存在", ShadowToast.getTextOfLatestToast());
    }
}
