/*
 * Runs the analytics cache through Room. Three events are saved, then counted, read and deleted by
 * a time cut-off, with each call made on a worker thread.
 */
package analytics.cache;

import static org.junit.Assert.assertEquals;

import com.velvatra.yppanalytic.sdk.bean.AnalyticBean;
import com.velvatra.yppanalytic.sdk.cache.room.AnalyticRoomBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnalyticCacheTest {

    /** Room refuses the main thread: the cache is used from a worker, as the SDK does. */
    private static <T> T onWorker(Callable<T> work) throws Exception {
        // A new single-thread executor is made per call; get() blocks until the work ends and
        // rethrows any failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void storedEventsAreReadCountedAndDeletedByTime() throws Exception {
        TestBackend.start().stop(); // joins the environment service the database opens with
        List<AnalyticRoomBean> rows = new ArrayList<>();
        for (String event : new String[]{"enter_room", "send_gift", "leave_room"}) {
            AnalyticBean bean = new AnalyticBean();
            bean.setEvent_id(event);
            // toRoom converts each bean into the row type the database stores.
            rows.add(AnalyticCache.toRoom(bean));
        }
        onWorker(() -> {
            AnalyticCache.saveAll(rows);
            return null;
        });
        // The cut-off lies one millisecond past the save, and the test expects all three rows to
        // fall before it.
        long later = System.currentTimeMillis() + 1;

        // A cut-off of 0 lies before any stored row and so counts none.
        assertEquals(0, (int) onWorker(() -> AnalyticCache.countBefore(0)));
        assertEquals(3, (int) onWorker(() -> AnalyticCache.countBefore(later)));
        List<AnalyticBean> read = onWorker(() -> AnalyticCache.queryBefore(later));
        assertEquals(3, read.size());
        // Rows come back in the order they were saved: enter_room, send_gift, leave_room.
        assertEquals("send_gift", read.get(1).getEvent_id());

        // deleteBefore answers how many rows it removed, here 3, after which none are left.
        assertEquals(3, (int) onWorker(() -> AnalyticCache.deleteBefore(later)));
        assertEquals(0, (int) onWorker(() -> AnalyticCache.countBefore(later)));
    }
}
