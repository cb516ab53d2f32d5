package com.zalvozo.songroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.velvatra.android.audioservice.ActionType;
import com.zalvozo.songroom.main.EntSongRoomMonitor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import session.ActionCallback;
import session.CallSession;
import session.MediaSessionHolder;

/**
 * What the running room answers another media session (a call, a recording) that asks it to
 * pause, close or show its float window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EntSongRoomMonitorTest {

    private final List<String> answers = new ArrayList<>();
    private EntSongRoomMonitor monitor;

    private ActionCallback ask(ActionType type, String callerSession) {
        return new ActionCallback() {
            @Override
            public ActionType actionType() {
                return type;
            }

            @Override
            public void result(int errorCode, String message) {
                answers.add(errorCode + " " + message);
            }

            @Override
            public String callSessionType() {
                return callerSession;
            }
        };
    }

    private backend.BackendServer server;

    @org.junit.Before
    public void setUp() throws Exception {
        // the room reads the app's environment (context, network) through the router
        server = backend.TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
        if (monitor != null) {
            monitor.exitChatRoomImpl();
        }
        EntSongRoomMonitor.Companion.setInstance(null);
    }

    @Test
    public void theRunningRoomIsTheMediaSessionOthersAsk() {
        monitor = EntSongRoomMonitor.Companion.newInstance();
        // registered with the media sessions, but running only once published
        CallSession session = MediaSessionHolder.getInstance().getSession();
        assertEquals(EntSongRoomMonitor.SESSION_TYPE, session.getSessionType());
        assertEquals(false, session.isRunning());
        EntSongRoomMonitor.Companion.setInstance(monitor);
        assertEquals(true, MediaSessionHolder.getInstance().getSession().isRunning());

        monitor.exitChatRoomImpl();
        assertNull(MediaSessionHolder.getInstance().getSession());
    }

    @Test
    public void withoutARoleTheRoomRefusesToPauseAndAsksToConfirmClosing() {
        monitor = EntSongRoomMonitor.Companion.newInstance();
        EntSongRoomMonitor.Companion.setInstance(monitor);

        monitor.doAction(ask(ActionType.PAUSE_ALL, "call"));
        // the float window is closed and the caller is another session: nothing to close
        monitor.doAction(ask(ActionType.CLOSE, "call"));
        // asked as the room's own session, a room with no container counts as on a seat
        monitor.doAction(ask(ActionType.CLOSE, EntSongRoomMonitor.SESSION_TYPE));
        monitor.doAction(ask(ActionType.FLOATWINDOW_SHOW, "call"));

        assertEquals("[1 当前聊天室麦上或排队中，请先下麦, 1 聊天室不存于悬浮窗状态, "
                + "2 当前正在麦上，确认切换将下麦并退出当前房间, 2 在聊天室且悬浮窗关闭]", answers.toString());
    }

    @Test
    public void aForcedCloseClosesTheRoom() {
        monitor = EntSongRoomMonitor.Companion.newInstance();
        EntSongRoomMonitor.Companion.setInstance(monitor);

        monitor.doAction(ask(ActionType.CLOSE_FORCE, "call"));

        assertEquals("[0 关闭成功]", answers.toString());
        assertNull(EntSongRoomMonitor.Companion.getInstance());
    }
}
