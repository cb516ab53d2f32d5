/*
 * Drives GiftCardPraiseActivity against the TestBackend. The ImScreenEndpoints giftCards map keys
 * each card id to a one-element Boolean array: null for a card not yet rated, otherwise the stored
 * rating. Each test seeds a card, opens the page with the card id as the "giftCardId" extra, and
 * polls with TestBackend.await until the page's groups change visibility. It then checks the shown
 * text and what the backend stored.
 */
package com.bx.im.giftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.im.ViewIds;
import appcontext.AppContextHolder;
import backend.BackendServer;
import backend.ImScreenEndpoints;
import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GiftCardPraiseActivityTest {

    private BackendServer server;
    private ImScreenEndpoints area;

    @Before
    public void startBackend() throws Exception {
        // The backend's current user is set before the page sends anything.
        server = TestBackend.start();
        server.currentUser = "1001";
        // As the app's start does: the context the pages read their strings through.
        AppContextHolder.init(RuntimeEnvironment.getApplication(), new AppContextHolder.Config());
        area = server.area(ImScreenEndpoints.class);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * setup() takes the activity through create, start and resume, so the card load has already
     * begun when this returns.
     */
    private GiftCardPraiseActivity open(String giftCardId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftCardPraiseActivity.class);
        intent.putExtra("giftCardId", giftCardId);
        return Robolectric.buildActivity(GiftCardPraiseActivity.class, intent).setup().get();
    }

    @Test
    public void praiseIsSentStoredAndShown() throws Exception {
        // A new Boolean[1] holds null, which is the unrated case that offers the choices.
        area.giftCards.put("card-1", new Boolean[1]);
        GiftCardPraiseActivity activity = open("card-1");
        View leftGroup = activity.findViewById(ViewIds.leftGroup);
        // The left group turning visible marks the end of the load; the result group must still be
        // hidden at that point.
        TestBackend.await(() -> leftGroup.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(ViewIds.resultGroup).getVisibility());

        // The click sends the praise. The test then waits for the result group and checks that the
        // backend stored true for the card.
        activity.findViewById(ViewIds.leftButton).performClick();
        View resultGroup = activity.findViewById(ViewIds.resultGroup);
        TestBackend.await(() -> resultGroup.getVisibility() == View.VISIBLE);
        assertEquals("已好评", ((TextView) activity.findViewById(ViewIds.resultTv)).getText().toString());
        assertEquals(Boolean.TRUE, area.giftCards.get("card-1")[0]);
    }

    @Test
    public void aRatedCardShowsItsRatingWithoutChoices() throws Exception {
        // A card already stored as false must open straight onto its rating.
        area.giftCards.put("card-2", new Boolean[]{false});
        GiftCardPraiseActivity activity = open("card-2");
        View resultGroup = activity.findViewById(ViewIds.resultGroup);
        TestBackend.await(() -> resultGroup.getVisibility() == View.VISIBLE);
        assertEquals("已差评", ((TextView) activity.findViewById(ViewIds.resultTv)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(ViewIds.leftGroup).getVisibility());
    }

    @Test
    public void anUnknownCardClosesThePage() throws Exception {
        // "missing" is never put into giftCards, so the card load fails.
        GiftCardPraiseActivity activity = open("missing");
        // The page closes itself a moment after the failed load.
        TestBackend.await(() -> {
            // Each poll advances the main looper's clock by 100 ms, so the finish that is posted
            // with a delay can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return activity.isFinishing();
        });
        assertTrue(activity.isFinishing());
    }
}
