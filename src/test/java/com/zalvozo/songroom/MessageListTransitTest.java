/*
 * Installs a room monitor with no screen container and sends one text attachment through
 * MessageListTransit. It then reads the room's CRoomMessageList back from GaiaDataCenter. tearDown
 * clears the data pool, leaves and drops the monitor singleton, then stops the backend, so a kept
 * list or room does not reach the next test.
 */
package com.zalvozo.songroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.elralix.gaia.repository.GaiaDataCenter;
import com.zalvozo.songroom.im.attachment.TextAttachment;
import com.zalvozo.songroom.main.CRoomMessageList;
import com.zalvozo.songroom.main.EntSongRoomMonitor;
import com.zalvozo.songroom.main.board.middle.MessageListTransit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A room text that comes while the room has no screen container is kept in the room's data, where
 * the message list reads it when it is built.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageListTransitTest {
    private backend.BackendServer server;

    @Before
    public void setUp() throws Exception {
        // the room reads the app's environment (context, network) through the router
        server = backend.TestBackend.start();
        appcontext.AppContextHolder.init(RuntimeEnvironment.getApplication(), new appcontext.AppContextHolder.Config());
    }

    @After
    public void tearDown() {
        GaiaDataCenter.Companion.getInstance().clearDataPool();
        // The monitor is null if the test failed before installing one, hence the check before
        // leaving the room.
        if (EntSongRoomMonitor.Companion.getInstance() != null) {
            EntSongRoomMonitor.Companion.getInstance().exitChatRoomImpl();
        }
        EntSongRoomMonitor.Companion.setInstance(null);
        server.stop();
    }

    @Test
    public void aTextComingBeforeTheRoomsContainerIsKeptForTheList() {
        // A new monitor is set as the singleton but no container is attached, which is the case
        // under test.
        EntSongRoomMonitor.Companion.setInstance(EntSongRoomMonitor.Companion.newInstance());
        TextAttachment text = new TextAttachment();
        text.setUid("host-9");
        text.setNickname("Host");
        text.setContent("welcome");

        MessageListTransit.INSTANCE.dispatchMessage(text);

        CRoomMessageList kept = GaiaDataCenter.Companion.getInstance().getData(CRoomMessageList.class);
        assertNotNull(kept);
        assertEquals(1, kept.getList().size());
        // getShowContent yields a character sequence, so it is turned into a String before
        // comparing with the sent content.
        assertEquals("welcome", kept.getList().get(0).getShowContent().toString());
    }
}
