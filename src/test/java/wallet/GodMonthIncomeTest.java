/*
 * Drives the god's monthly income screen against a test backend: each test seeds the income start
 * and contributions under g1, opens the screen through its route, and reads either the recycler
 * rows or the month picker. Row 0 is a header with the month's total and contributor count; later
 * rows are contributors. The picker tests check which years and months are offered and which month
 * stays selected when the year changes.
 */
package wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$wallet;
import com.bx.core.base.SmartRecycleView;
import com.bx.wallet.ui.income.GodMonthIncomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import income.DatePickerDialog;

import aboutme.Screens;
import backend.BackendServer;
import backend.TestBackend;
import backend.WalletEndpoints;
import res.Ids;

/** The god's month income (/wallet/godIncome): this month's contributors from the server, biggest first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GodMonthIncomeTest {

    private BackendServer server;
    private WalletEndpoints endpoints;

    @Before
    public void setUp() throws Exception {
        // A backend is started before each test and stopped after it; the wallet route group must
        // be added so "/wallet/godIncome" resolves.
        server = Screens.start("g1");
        endpoints = server.area(WalletEndpoints.class);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$wallet());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds yyyy-MM with a zero-padded month because Calendar.MONTH is 0-based: in March MONTH is
     * 2, becoming 3 and then "03".
     */
    private static String thisMonth() {
        Calendar now = Calendar.getInstance();
        int month = now.get(Calendar.MONTH) + 1;
        return now.get(Calendar.YEAR) + "-" + (month < 10 ? "0" + month : String.valueOf(month));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsThisMonthsContributors() throws Exception {
        ArrayList<WalletEndpoints.Contribution> gifts = new ArrayList<>();
        gifts.add(new WalletEndpoints.Contribution(thisMonth(), "u7", "小鱼", new BigDecimal("30")));
        gifts.add(new WalletEndpoints.Contribution(thisMonth(), "u8", "阿木", new BigDecimal("120")));
        // The 2001-01 gift is outside this month and must not count: the total is 30 + 120 = 150,
        // shown as "150.0", with 2 contributors.
        gifts.add(new WalletEndpoints.Contribution("2001-01", "u9", "旧人", new BigDecimal("5")));
        endpoints.contributions.put("g1", gifts);

        GodMonthIncomeActivity activity = (GodMonthIncomeActivity) Screens.open("/wallet/godIncome");
        SmartRecycleView list = activity.findViewById(Ids.smartRecycleView);
        RecyclerView rows = list.getRecyclerView();
        // Waits for the header plus both contributor rows, since the data arrives asynchronously.
        TestBackend.await(() -> rows.getChildCount() >= 3);
        View header = rows.getChildAt(0);
        assertEquals("150.0", text(header, Ids.tvIncome));
        assertEquals("2", text(header, Ids.tvContributorNum));
        // Contributors are ordered by amount, largest first, so 120 comes before 30.
        assertEquals("阿木", text(rows.getChildAt(1), Ids.userName));
        assertEquals("贡献 120", text(rows.getChildAt(1), Ids.amount));
        assertEquals("小鱼", text(rows.getChildAt(2), Ids.userName));
    }

    @Test
    public void thePickerOffersTheMonthsFromTheIncomesStart() throws Exception {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Income starting last November gives two years, last year and this one, and last year
        // offers only November and December.
        GodMonthIncomeActivity activity = openWithAGiftSince((year - 1) + "-11-01");
        activity.findViewById(Ids.calenderView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("DatePickerDialog");
        assertEquals(2, picker.yearAdapter.getItemsCount());
        assertEquals((year - 1) + "年", picker.yearAdapter.getItemText(0));
        assertEquals(Arrays.asList("11月", "12月"), picker.startYearMonths);
        // The current year, index 1 of the two, is the one selected when the picker opens.
        assertEquals(year + "年", picker.getSelectedYearText());
    }

    @Test
    public void aMonthWithoutContributorsShowsItsOwnFigures() throws Exception {
        GodMonthIncomeActivity activity = openWithAGiftSince((Calendar.getInstance().get(Calendar.YEAR) - 1) + "-11-01");
        RecyclerView rows = ((SmartRecycleView) activity.findViewById(Ids.smartRecycleView)).getRecyclerView();
        assertEquals("30.0", text(rows.getChildAt(0), Ids.tvIncome));
        // the user picks last November, when nobody gave anything
        activity.findViewById(Ids.calenderView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("DatePickerDialog");
        // Year index 0 is last year; refreshMonthWheel rebuilds its months, November and December,
        // before month index 0, November, is chosen.
        picker.yearWheel.setCurrentItem(0);
        picker.refreshMonthWheel();
        picker.monthWheel.setCurrentItem(0);
        picker.getView().findViewById(Ids.confirm).performClick();
        // Confirming reloads the list; the wait ends once the header shows the empty month's 0.0
        // total.
        TestBackend.await(() -> rows.getChildCount() >= 1 && text(rows.getChildAt(0), Ids.tvIncome).equals("0.0"));
        assertEquals("0", text(rows.getChildAt(0), Ids.tvContributorNum));
    }

    @Test
    public void backInTheFirstYearThePickedMonthStays() throws Exception {
        GodMonthIncomeActivity activity = openWithAGiftSince((Calendar.getInstance().get(Calendar.YEAR) - 2) + "-02-01");
        activity.findViewById(Ids.calenderView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("DatePickerDialog");
        // the user picks June of last year, then scrolls back to the first year, which starts in February
        picker.yearWheel.setCurrentItem(1);
        picker.refreshMonthWheel();
        picker.monthWheel.setCurrentItem(5);
        picker.refreshMonthWheel();
        picker.yearWheel.setCurrentItem(0);
        picker.refreshMonthWheel();
        // In the first year's list, starting in February, index 5 would be July, yet June stays
        // selected, so the month is kept by its text rather than its position.
        assertEquals("6月", picker.getSelectedMonthText());
    }

    /** Opens the income page of a god whose income starts on the given day, with one gift this month. */
    private GodMonthIncomeActivity openWithAGiftSince(String start) throws Exception {
        // Seeds a single 30-coin gift this month, so the wait below is for two rows: the header
        // and that contributor.
        endpoints.incomeStart.put("g1", start);
        ArrayList<WalletEndpoints.Contribution> gifts = new ArrayList<>();
        gifts.add(new WalletEndpoints.Contribution(thisMonth(), "u7", "小鱼", new BigDecimal("30")));
        endpoints.contributions.put("g1", gifts);

        GodMonthIncomeActivity activity = (GodMonthIncomeActivity) Screens.open("/wallet/godIncome");
        RecyclerView rows = ((SmartRecycleView) activity.findViewById(Ids.smartRecycleView)).getRecyclerView();
        TestBackend.await(() -> rows.getChildCount() >= 2);
        return activity;
    }
}
