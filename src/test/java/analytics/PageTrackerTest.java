/*
 * Checks that PageTracker remembers the last reported page and names it as refer_page on the next
 * event it builds. That event carries the page id in value and the element id in key.
 */
package analytics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.analytics.EventParams;
import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PageTrackerTest {

    @Test
    public void aPageEventNamesThePageReportedBeforeAsItsReferrer() throws Exception {
        TestBackend.start().stop(); // joins the environment service the location lookup reads
        // Reporting the room page makes it the page the next event refers back to.
        PageTracker.report("PageId-ROOM", "ElementId-ENTER", Collections.singletonMap("roomId", "7"));

        // createModel and toEvent build the gift page's event without reporting it.
        EventParams next = PageTracker.INSTANCE.toEvent(PageTracker.INSTANCE.createModel("PageId-GIFT", "ElementId-SEND", null));
        assertEquals("PageId-GIFT", next.value);
        assertEquals("ElementId-SEND", next.key);
        assertEquals("PageId-ROOM", next.extras.get("refer_page"));
        // no location fix: the event carries 0,0
        assertEquals("0.0", next.extras.get("longitude"));
    }
}
