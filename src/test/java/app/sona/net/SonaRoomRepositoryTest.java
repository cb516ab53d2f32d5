/*
 * Calls SonaRoomRepository's static Flowable methods against the test backend, with the server's
 * current user set to 2001 before each test. The await helper turns each call into a plain value
 * by waiting for its first item or its error. The test then creates a room, enters it with a wrong
 * and then the right password, counts members, leaves, and counts again.
 */
package app.sona.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.velvatra.sona.data.entity.RoomInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import backend.TestBackend;
import io.reactivex.Flowable;

/** The voice room's server side through the engine's own repository: create, enter, count, leave. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SonaRoomRepositoryTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        server.currentUser = "2001";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The item and the error go into the same reference, so the result is either a value or a
     * Throwable, and callers tell them apart by type; a later item would replace an earlier one.
     */
    private static <T> Object await(Flowable<T> flowable) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        flowable.subscribe(answer::set, answer::set);
        TestBackend.await(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void aRoomIsEnteredWithItsPasswordAndLeft() throws Exception {
        RoomInfo created = (RoomInfo) await(SonaRoomRepository.createRoom2("biz1", "KTV", "pw"));
        assertNotNull(created.getRoomId());
        // The stream room id mapped under that key is expected to be "z_" plus the room id; for
        // example, room id 17 gives "z_17".
        assertEquals("z_" + created.getRoomId(), created.getStreamConfig().getStreamRoomId().get("ZEGO"));

        // A wrong password is refused by the server and reaches the subscriber as an error.
        Object refused = await(SonaRoomRepository.enterRoom2("biz1", "KTV", "nope", new HashMap<>()));
        assertTrue(String.valueOf(refused), refused instanceof Throwable);

        RoomInfo entered = (RoomInfo) await(SonaRoomRepository.enterRoom2("biz1", "KTV", "pw", new HashMap<>()));
        assertEquals(created.getRoomId(), entered.getRoomId());
        // The count is compared as an Object, so it must equal the boxed Integer 1; a Long 1 would
        // not match.
        assertEquals(1, await(SonaRoomRepository.getMemberCount(entered.getRoomId())));

        // leaveRoom2 must emit Boolean true, again compared by equals(); afterwards the same
        // room's count drops to 0.
        assertEquals(true, await(SonaRoomRepository.leaveRoom2(entered.getRoomId())));
        assertEquals(0, await(SonaRoomRepository.getMemberCount(entered.getRoomId())));
    }
}
