/*
 * Robolectric test that the teenager-mode status screen refuses entry once the day's allowance is
 * used up. The fake backend is given a 60-second daily limit with 60 seconds already used by user
 * 2001, teenager mode is switched on, and tapping the enter button must show the limit toast.
 */
package com.mt.teenager;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import aboutme.Screens;
import app.teenager.TeenagerModeManager;
import backend.AboutMeEndpoints;
import backend.BackendServer;
import backend.TestBackend;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TeenagerUsedTimeTest {
    private BackendServer server;
    private AboutMeEndpoints area;

    @Before
    public void setUp() throws Exception {
        server = Screens.start("2001");
        area = server.area(AboutMeEndpoints.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void usedTimeOverTheDailyLimitIsRefused() throws Exception {
        // Used time equal to the limit, 60 of 60 seconds, already counts as reaching it, and the
        // toast shows those 60 seconds as 1 minute.
        area.dailyLimitSeconds = 60;
        area.usedSeconds.put("2001", 60);
        TeenagerModeManager.setTeenagerMode(true);
        Activity status = Screens.open("/lanlavo/status");
        TextView enter = status.findViewById(R.id.secondBtnId);
        assertEquals("进入青少年模式", enter.getText().toString());
        enter.performClick();
        // The refusal comes after a backend round trip, so the test waits for any toast before
        // comparing its text.
        TestBackend.await(() -> Screens.latestToast() != null);
        assertEquals("今日使用时长已达1分钟上限，请明天再来", Screens.latestToast());
    }
}
