/*
 * Exercises the Mercury tunnel singleton against an in-process test backend: it connects,
 * handshakes, logs a user in, receives pushes and reconnects after drops or network changes.
 * Listeners set in setUp collect status changes and pushed payloads. The backend's Mercury
 * endpoints report what the server saw: online users, acks and the handshake count. Each step
 * waits with TestBackend.await on a condition and then asserts it. Mercury.INSTANCE is shared by
 * all tests, so tearDown stops it and clears both listeners before stopping the server.
 */
package com.velvatra.mercury.library.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.velvatra.mercury.library.tunnel.model.TunnelStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.BackendServer;
import backend.MercuryEndpoints;
import backend.TestBackend;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MercuryTest {
    private BackendServer server;
    private MercuryEndpoints mercury;
    /**
     * The listener callbacks add to these lists while the test polls them through await, and a
     * copy-on-write list can be read while another call adds to it.
     */
    private final List<TunnelStatus> statuses = new CopyOnWriteArrayList<>();
    private final List<String> pushes = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        mercury = server.area(MercuryEndpoints.class);
        // The listeners are Kotlin function types, so each lambda has to return Unit.INSTANCE.
        Mercury.INSTANCE.setStatusListener(status -> {
            statuses.add(status);
            return Unit.INSTANCE;
        });
        Mercury.INSTANCE.setDataListener(bytes -> {
            pushes.add(new String(bytes, StandardCharsets.UTF_8));
            return Unit.INSTANCE;
        });
    }

    @After
    public void tearDown() {
        // The singleton outlives the test, so it must stop and drop its listeners, or it would
        // keep adding to the lists of a finished test.
        Mercury.INSTANCE.stop();
        Mercury.INSTANCE.setStatusListener(null);
        Mercury.INSTANCE.setDataListener(null);
        server.stop();
    }

    @Test
    public void connectsLogsInReceivesPushesAndReconnectsWhenDropped() throws Exception {
        Mercury.INSTANCE.start();
        TestBackend.await(() -> statuses.contains(TunnelStatus.HANDSHAKE_SUCCESS));
        assertTrue(statuses.contains(TunnelStatus.CONNECTED));
        assertTrue(statuses.contains(TunnelStatus.HANDSHAKE_SUCCESS));

        Mercury.INSTANCE.login("u-1", false, 150, "acc-1", "token-1");
        TestBackend.await(() -> !mercury.online("u-1").isEmpty());
        assertEquals("token-1", mercury.online("u-1").get(0).token);

        String id = mercury.push("u-1", "{\"type\":\"gift\",\"count\":3}");
        // A push counts as delivered only when the payload has reached the data listener and the
        // server has recorded the ack for its id.
        TestBackend.await(() -> !pushes.isEmpty() && mercury.acked.contains(id));
        assertEquals("{\"type\":\"gift\",\"count\":3}", pushes.get(0));
        assertTrue(mercury.acked.contains(id));

        // the server drops the connection: the tunnel comes back and handshakes again
        mercury.dropAll();
        // After dropAll, the handshake count reaching 2 shows the tunnel connected again on its
        // own, and the DISCONNECT status was reported along the way.
        TestBackend.await(() -> mercury.handshakes.get() == 2);
        assertEquals(2, mercury.handshakes.get());
        assertTrue(statuses.contains(TunnelStatus.DISCONNECT));
    }

    @Test
    public void aLoginMadeBeforeTheConnectionIsUpIsSentAfterTheHandshake() throws Exception {
        // login is called before start, so the tunnel has to hold the message and send it once the
        // handshake is done.
        Mercury.INSTANCE.login("u-2", false, 150, "acc-2", "token-2");
        Mercury.INSTANCE.start();
        // the tunnel clears the held login right after sending it
        TestBackend.await(() -> !mercury.online("u-2").isEmpty() && Mercury.INSTANCE.getPendingMessage() == null);
        assertEquals("token-2", mercury.online("u-2").get(0).token);
        assertEquals(null, Mercury.INSTANCE.getPendingMessage());
    }

    @Test
    public void aTunnelThatCouldNotConnectRetriesWhenTheNetworkComesBack() throws Exception {
        // Config is a shared object too; this test raises the connect timeout to 60000 ms and sets
        // it back to 8000 ms at its end.
        com.velvatra.mercury.library.core.Config.INSTANCE.setConnectTimeout(60_000L);
        Mercury.INSTANCE.start();
        TestBackend.await(() -> mercury.handshakes.get() == 1);
        mercury.pause();
        // the tunnel retries at once and cannot connect while the server is away
        TestBackend.await(() -> Mercury.INSTANCE.getTunnel().isRetryScheduled());
        assertTrue(statuses.contains(TunnelStatus.RETRYING));
        // The count reached while the server is paused is the baseline; it can rise only through a
        // handshake after resume and the connectivity broadcast.
        int whilePaused = mercury.handshakes.get();

        mercury.resume();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestBackend.await(() -> mercury.handshakes.get() > whilePaused);
        assertTrue("handshakes " + mercury.handshakes.get() + " after " + whilePaused + ", statuses " + statuses,
                mercury.handshakes.get() > whilePaused);
        assertNotNull(Mercury.INSTANCE.getTunnel());
        com.velvatra.mercury.library.core.Config.INSTANCE.setConnectTimeout(8_000L);
    }
}
