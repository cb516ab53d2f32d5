/*
 * Robolectric tests for the account-change list screen. Each test records changes through
 * WalletEndpoints on a backend started in setUp for a chosen user. It then opens
 * TransactionsActivity with a pageType extra and waits with TestBackend.await until the
 * asynchronous load has filled the list or set the view's state. Finally it checks the rows
 * rendered in the RecyclerView together with activity.journalEntries.
 */
package wallet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bx.core.base.SmartRecycleView;
import com.bx.wallet.ui.transactions.TransactionsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import aboutme.Screens;
import backend.BackendServer;
import backend.TestBackend;
import backend.WalletEndpoints;
import res.Ids;

/** Trade details (/wallet/incomeBillDetail): the account's changes from the server, newest first, signed by direction. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TransactionsTest {

    /**
     * One backend per test, started in setUp and stopped in tearDown; two tests point its
     * currentUser at users of their own.
     */
    private BackendServer server;
    /**
     * The wallet part of that server, where tests record balance changes before the screen asks
     * for them.
     */
    private WalletEndpoints endpoints;

    @Before
    public void setUp() throws Exception {
        // Starts the backend for user u4, the user whose changes the first test records.
        server = Screens.start("u4");
        endpoints = server.area(WalletEndpoints.class);
    }

    @After
    public void tearDown() {
        // Stopped after every test, so the next setUp starts its own server.
        server.stop();
    }

    /**
     * Depth-first search for the first visible TextView with non-empty text. An invisible TextView
     * gives null, and a visible empty one gives "", which the parent loop skips. So a layout
     * holding a visible empty label and then a visible label reading "x" yields "x".
     */
    private static String textIn(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((android.view.ViewGroup) view).getChildAt(i));
                if (text != null && !text.isEmpty()) return text;
            }
        }
        return null;
    }

    /**
     * The activity reads the page kind from the pageType extra, so the Intent must carry it before
     * setup() drives create, start and resume.
     */
    private TransactionsActivity open(String pageType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionsActivity.class).putExtra("pageType", pageType);
        return Robolectric.buildActivity(TransactionsActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheDiamondChanges() throws Exception {
        // Two diamond changes and one cash change for the same user; only the two diamond ones are
        // expected on this page.
        endpoints.change("u4", "diamond", "充值", new BigDecimal("60"), 4);
        endpoints.change("u4", "diamond", "送出礼物", new BigDecimal("-30"), 3);
        endpoints.change("u4", "cash", "提现", new BigDecimal("-5"), 6);
        TransactionsActivity activity = open("3");
        assertEquals("余额明细", activity.getTitleForType("3"));
        RecyclerView list = activity.recycleView.getRecyclerView();
        // Rows bind only after the server answers, so the test waits for two children before
        // reading them.
        TestBackend.await(() -> list.getChildCount() >= 2);
        // The -30 change was recorded after the +60 one, yet it is the first row, so the list is
        // newest first.
        View newest = list.getChildAt(0);
        assertEquals("送出礼物", ((TextView) newest.findViewById(Ids.tvMemo)).getText().toString());
        assertEquals("-30", ((TextView) newest.findViewById(Ids.tvAmount)).getText().toString());
        // A positive amount is shown with a plus sign added, while the outgoing -30 keeps its
        // minus.
        assertEquals("+60", ((TextView) list.getChildAt(1).findViewById(Ids.tvAmount)).getText().toString());
        assertEquals(2, activity.journalEntries.size());
    }

    @Test
    public void noChangesShowTheEmptyState() throws Exception {
        // Nothing is recorded for u5, so the server answers with no changes.
        server.currentUser = "u5";
        TransactionsActivity activity = open("3");
        // Waits until the recycle view reports a state that is not CORE_STATE before checking what
        // it shows.
        TestBackend.await(() -> activity.recycleView.getState() != null
                && !SmartRecycleView.CORE_STATE.equals(activity.recycleView.getState()));
        assertEquals(0, activity.journalEntries.size());
        // The first visible non-empty text inside the recycle view is expected to be the
        // empty-state message.
        assertEquals("你暂时还没有明细哦~", textIn(activity.recycleView));
    }

    @Test
    public void aMonthGoingOnOnTheNextPageCountsOn() throws Exception {
        server.currentUser = "u-pages";
        // This records 21 changes, one more than the 20 that the first load is expected to bring.
        for (int i = 0; i < 21; i++) endpoints.change("u-pages", "diamond", "充值", new BigDecimal("1"), 4);
        TransactionsActivity activity = open("3");
        RecyclerView list = activity.recycleView.getRecyclerView();
        TestBackend.await(() -> activity.journalEntries.size() == 20 && list.getChildCount() > 0);
        // Scrolling far past the last row is how the test makes the list ask for the next page.
        list.scrollBy(0, 100000);
        TestBackend.await(() -> activity.journalEntries.size() == 21);
        // The single entry from the second page carries indexInGroup 20, so the count within its
        // group goes on from the first page instead of starting again.
        assertEquals(20, activity.journalEntries.get(20).indexInGroup);
    }
}
