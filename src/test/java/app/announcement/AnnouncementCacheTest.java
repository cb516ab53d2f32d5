/*
 * Exercises AnnouncementCache. A group announcement counts as seen when it is one's own push or
 * when its push time equals the saved one. Saves and removals reach the IM common database
 * asynchronously, and voice-room reads are kept under their own type. Reads of the stored rows run
 * on a worker thread, and the test waits for the writes to settle before checking them.
 */
package app.announcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.bx.baseim.commdb.table.CommInfoEntity;
import com.bx.im.repository.model.GroupAnnouncementNotifyInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import appcontext.AppContextHolder;
import backend.TestBackend;
import core.AppDataHolder;

/**
 * Group announcements seen and voice rooms read: kept in memory and in the IM common database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnnouncementCacheTest {

    /**
     * Builds the push the cache checks, with only its group, push time and self flag set.
     */
    private static GroupAnnouncementNotifyInfo push(String groupId, long pushTime, boolean self) {
        GroupAnnouncementNotifyInfo info = new GroupAnnouncementNotifyInfo();
        info.setGroupId(groupId);
        info.setPushTime(pushTime);
        info.setSelfPush(self);
        return info;
    }

    /** The rows of a type, read off the main thread as Room requires. */
    private static List<CommInfoEntity> stored(String type) {
        try {
            // A fresh executor per call keeps the query off the main thread, and get() waits for
            // the rows.
            return java.util.concurrent.Executors.newSingleThreadExecutor()
                    .submit(() -> AppDataHolder.getInstance().db().queryByTypes(type)).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void anAnnouncementIsSeenOnlyAtTheSavedPushTimeAndIsStored() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication(), null);
        AnnouncementCache cache = AnnouncementCache.INSTANCE;

        assertFalse(cache.isAnnouncementSeen(push("g-1", 100, false)));
        assertTrue("one's own push is seen", cache.isAnnouncementSeen(push("g-1", 100, true)));

        // The time is saved as the string "100", and that string is what the stored row holds.
        cache.saveAnnouncement("g-1", "100");
        assertTrue(cache.isAnnouncementSeen(push("g-1", 100, false)));
        // Seen means equal to the saved time, so a push at 200 is not seen.
        assertFalse("a newer push is unseen", cache.isAnnouncementSeen(push("g-1", 200, false)));
        assertFalse(cache.isAnnouncementSeen(null));

        // The write happens off the calling thread, so the test polls until the row shows up.
        TestBackend.await(() -> stored("announcement").size() == 1);
        List<CommInfoEntity> rows = stored("announcement");
        assertEquals("g-1", rows.get(0).getDataKey());
        assertEquals("100", rows.get(0).getData());

        assertFalse(cache.isVoiceRoomRead("g-1"));
        cache.markVoiceRoomRead("g-1");
        assertTrue("read today", cache.isVoiceRoomRead("g-1"));

        // Removal clears both the in-memory entry and the announcement row, while the voice_room
        // row stays.
        cache.removeAnnouncement("g-1");
        assertFalse(cache.isAnnouncementSeen(push("g-1", 100, false)));
        TestBackend.await(() -> stored("announcement").isEmpty());
        assertEquals(1, stored("voice_room").size());
    }
}
