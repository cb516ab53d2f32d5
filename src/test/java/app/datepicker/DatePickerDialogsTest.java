/*
 * Drives three bottom dialogs inside a Robolectric activity: the date wheel, the single-item
 * picker and the bottom menu. Each test shows a dialog through the activity's fragment manager and
 * idles the main looper so the dialog's view is built. It then reads or moves the wheels and
 * clicks the buttons by id, and a second idle lets the click's dismissal finish before isAdded is
 * checked. Results arrive through each dialog's listener and are collected in a list, so both the
 * values and how many were sent can be asserted.
 */
package app.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DatePickerDialogsTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // The plain Application set in @Config runs no start-up code, so the router and its
        // environment route group are set up here before any dialog is shown.
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$environment());
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // show dialogs.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void dateWheelStartsOnTheGivenDateAndSureHandsItBack() {
        List<String> heard = new ArrayList<>();
        DateWheelDialog dialog = DateWheelDialog.newInstance("2000-02-15");
        dialog.setOnDateSelectListener(heard::add);
        dialog.show(activity.getSupportFragmentManager(), "date");
        shadowOf(Looper.getMainLooper()).idle();

        // The wheels hold indices into the years and months lists, so the shown values are read
        // through them; months come back as two-digit strings.
        assertEquals("2000", dialog.years.get(dialog.wheelYear.getCurrentItem()));
        assertEquals("02", dialog.months.get(dialog.wheelMonth.getCurrentItem()));
        dialog.rootView.findViewById(res.ResId.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("2000-02-15"), heard);
        // Sure also dismisses the dialog, so it is no longer added once the looper has run.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void dateWheelOffersTheMonthsDaysAndKeepsTheScrolledDayAcrossYears() {
        List<String> heard = new ArrayList<>();
        DateWheelDialog dialog = DateWheelDialog.newInstance("2001-02-15");
        dialog.setOnDateSelectListener(heard::add);
        dialog.show(activity.getSupportFragmentManager(), "date");
        shadowOf(Looper.getMainLooper()).idle();
        // February 2001 has 28 days.
        assertEquals(28, dialog.wheelDay.getViewAdapter().getItemsCount());

        // Index 19 is day 20. Switching the year to leap 2000 keeps that day, so sure hands back
        // 2000-02-20.
        dialog.wheelDay.setCurrentItem(19);
        dialog.wheelYear.setCurrentItem(dialog.years.indexOf("2000"));
        dialog.rootView.findViewById(res.ResId.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("2000-02-20"), heard);
    }

    @Test
    public void dateRules() {
        DateWheelDialog dialog = new DateWheelDialog();
        // 2000 is divisible by 400 and so is leap; 1900 is a century year not divisible by 400 and
        // so is not.
        assertEquals(true, dialog.isLeapYear(2000));
        assertEquals(false, dialog.isLeapYear(1900));
        // February gets 29 days in leap 2004 and 28 in 2001.
        assertEquals(29, dialog.buildDays(2004, 2).size());
        assertEquals(28, dialog.buildDays(2001, 2).size());
        assertEquals(12, dialog.buildMonths().size());
        // An unparseable string gives null rather than throwing.
        assertNull(DateWheelDialog.parseDate("not a date"));
    }

    @Test
    public void singlePickerHandsBackTheWheelItemAndCancelSendsNothing() {
        List<String> heard = new ArrayList<>();
        SinglePickerDialog dialog = SinglePickerDialog.newInstance(new ArrayList<>(List.of("男", "女")));
        dialog.setOnPickListener(heard::add);
        dialog.show(activity.getSupportFragmentManager(), "single");
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 selects the second item, which sure hands back.
        dialog.wheel.setCurrentItem(1);
        dialog.rootView.findViewById(res.ResId.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("女"), heard);

        SinglePickerDialog second = SinglePickerDialog.newInstance(new ArrayList<>(List.of("a")));
        second.setOnPickListener(heard::add);
        second.show(activity.getSupportFragmentManager(), "single2");
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel dismisses without calling the listener, so the list still holds only the first
        // pick.
        second.rootView.findViewById(res.ResId.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("女"), heard);
        assertFalse(second.isAdded());
    }

    @Test
    public void singlePickerWithoutItemsClosesOnSure() {
        // Built without newInstance, so it has no item list; sure still closes it.
        SinglePickerDialog dialog = new SinglePickerDialog();
        dialog.show(activity.getSupportFragmentManager(), "single");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.rootView.findViewById(res.ResId.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aBottomMenuOfOneItemShowsAndRunsIt() {
        List<String> heard = new ArrayList<>();
        BottomMenuDialog menu = new BottomMenuDialog.Builder().addItem("复制文字", v -> heard.add("copy")).build();
        menu.show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        // Each item is a TextView child of the menu's container, in the order it was added.
        TextView row = (TextView) menu.container.getChildAt(0);
        assertEquals("复制文字", row.getText().toString());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("copy"), heard);
    }
}
