/*
 * Drives session mute and pin through IMService's session manager against the test backend and
 * checks both sides. Those sides are the backend's per-user sets, keyed by the signed-in IM
 * account "u-7", and the manager's local `isSessionMuted`. Every request answers asynchronously,
 * so results are appended to a list and the test waits on its size before reading any state. A
 * second test goes through IMSettingsManager. A registered observer collects each result, and the
 * test checks it together with the manager's own set of sessions, removing the observer at the
 * end.
 */
package app.imsession2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bx.baseim.util.IMUserSettingService;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.constant.SessionTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.ImEndpoints;
import backend.TestBackend;
import im.recent.ResultCallback;

/**
 * IM user settings of a session: muted and pinned through IMService's session manager, kept by the
 * server; the routed user-setting service refreshes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionSettingsTest {

    /**
     * Started fresh per test in `setUp` and stopped in `tearDown`.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Starts the backend with IM already signed in as "u-7", which is why the server's sets
        // are read with `get("u-7")`.
        server = com.bx.baseim.login.AutoLoginServiceImplTest.startImSignedIn("u-7");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Turns every outcome of a request into a string in the shared list. A test can then wait on
     * the list's size and afterwards compare the whole list. A failure shows up as "failed <code>"
     * or "error <message>" rather than leaving the wait unsatisfied.
     */
    private static ResultCallback<Boolean> into(List<String> heard) {
        return new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                heard.add("ok");
            }

            @Override
            public void onFailed(int code) {
                heard.add("failed " + code);
            }

            @Override
            public void onException(Throwable exception) {
                heard.add("error " + exception.getMessage());
            }
        };
    }

    @Test
    public void muteAndPinAreKeptByTheServerAndReadBack() throws Exception {
        ImEndpoints im = server.area(ImEndpoints.class);
        List<String> heard = new ArrayList<>();

        IMService.getInstance().getSessionManager().muteSession("u-9", SessionTypeEnum.P2P, into(heard));
        // The server's sets are read only after the callback, since the request completes
        // asynchronously.
        TestBackend.await(() -> heard.size() == 1);
        assertEquals(List.of("ok"), heard);
        assertTrue(im.mutedSessions.get("u-7").contains("u-9"));
        // Right after a successful mute, the manager already reports the session as muted locally.
        assertTrue(IMService.getInstance().getSessionManager().isSessionMuted("u-9"));

        IMService.getInstance().getSessionManager().pinSession("u-9", SessionTypeEnum.P2P, into(heard));
        // The list is shared across calls, so its size counts every answer so far: 2 after the
        // pin.
        TestBackend.await(() -> heard.size() == 2);
        assertTrue(im.topSessions.get("u-7").contains("u-9"));

        IMService.getInstance().getSessionManager().unmuteSession("u-9", SessionTypeEnum.P2P, into(heard));
        TestBackend.await(() -> heard.size() == 3);
        // All three requests succeeded, in the order they were made.
        assertEquals(List.of("ok", "ok", "ok"), heard);
        assertFalse(im.mutedSessions.get("u-7").contains("u-9"));
        assertFalse(IMService.getInstance().getSessionManager().isSessionMuted("u-9"));

        // The routed settings service is found by its interface.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().addRouteGroup(new com.alibaba.android.arouter.routes.ARouter$$Group$$service());
        // No assertion follows; the refresh only has to complete without throwing once the route
        // group is registered.
        IMUserSettingService.INSTANCE.refreshSettings();
    }

    @Test
    public void imSettingsManagerClosesAndOpensASessionThroughTheServer() throws Exception {
        ImEndpoints im = server.area(ImEndpoints.class);
        List<settings.RequestResult> results = new ArrayList<>();
        // Each RequestResult the manager reports is appended in arrival order.
        settings.SettingsListener listener = results::add;
        com.bx.baseim.util.IMSettingsManager.addObserver(listener);

        // Closing a session mutes it: the server keeps it, and the manager reports it as set.
        com.bx.baseim.util.IMSettingsManager.updateSessionSetting("u-11", SessionTypeEnum.P2P, false);
        // The observers hear the answer before the manager's set is updated (NoDisturbCenter).
        TestBackend.await(() -> results.size() == 1 && com.bx.baseim.util.IMSettingsManager.INSTANCE.hasSessionSetting("u-11"));
        assertEquals("u-11", results.get(0).getSessionId());
        // A value of false means the session was closed, which the server records as muted.
        assertFalse(results.get(0).getValue());
        assertTrue(im.mutedSessions.get("u-7").contains("u-11"));
        assertTrue(com.bx.baseim.util.IMSettingsManager.INSTANCE.hasSessionSetting("u-11"));
        // Both of the manager's views of the setting agree once the answer has been applied.
        assertFalse(com.bx.baseim.util.IMSettingsManager.isSessionNotSetting("u-11"));

        // Passing true reopens the session. The server then drops it from the muted set, and the
        // manager removes it from its own set.
        com.bx.baseim.util.IMSettingsManager.updateSessionSetting("u-11", SessionTypeEnum.P2P, true);
        TestBackend.await(() -> results.size() == 2 && !com.bx.baseim.util.IMSettingsManager.INSTANCE.hasSessionSetting("u-11"));
        assertTrue(results.get(1).getValue());
        assertFalse(im.mutedSessions.get("u-7").contains("u-11"));
        assertFalse(com.bx.baseim.util.IMSettingsManager.INSTANCE.hasSessionSetting("u-11"));
        // Removed so that later tests in the same process do not feed this list.
        com.bx.baseim.util.IMSettingsManager.removeObserver(listener);
    }
}
