/*
 * Shows SelectDateDialog with a BIRTHDAY argument and drives its year, month and day wheels. The
 * wheels should open on the given date. Confirming passes the date's epoch milliseconds to
 * listener2 and dismisses the dialog. A date under 18 is refused and the dialog stays. Moving the
 * month rebuilds the day list for that month's length. Birth years are counted back from the
 * current year, so "30 years ago" stays valid whenever the test runs.
 */
package com.mivomex.common.dialog.selectdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$environment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SelectDateDialogTest {

    /**
     * Registers the environment route group before each dialog is built. BIRTHDAY is given as
     * yyyy-MM-dd, and picked receives each value the dialog confirms.
     */
    private SelectDateDialog open(String birthday, List<Long> picked) {
        // The app's environment service (screen size for the dialog height) comes through the router.
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$environment());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SelectDateDialog dialog = new SelectDateDialog();
        Bundle args = new Bundle();
        args.putString("BIRTHDAY", birthday);
        dialog.setArguments(args);
        dialog.listener2 = picked::add;
        dialog.show(activity.getSupportFragmentManager(), SelectDateDialog.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static String year(int yearsAgo) {
        // Subtracts yearsAgo from the current calendar year and returns the result as text,
        // matching the year wheel's labels.
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - yearsAgo);
    }

    @Test
    public void opensOnTheBirthdayAndConfirmsThePickedDate() throws Exception {
        List<Long> picked = new ArrayList<>();
        String birthYear = year(30);
        SelectDateDialog dialog = open(birthYear + "-05-17", picked);
        assertEquals(birthYear, dialog.years.get(dialog.wvYear.getCurrentItem()));
        assertEquals("05", dialog.months.get(dialog.wvMonth.getCurrentItem()));
        assertEquals("17", dialog.days.get(dialog.wvDay.getCurrentItem()));

        dialog.rootView.findViewById(res.ViewIds.sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected value is local midnight of that date in the default time zone, as
        // SimpleDateFormat parses it, so the dialog must produce the same instant.
        long expected = new SimpleDateFormat("yyyy-MM-dd").parse(birthYear + "-05-17").getTime();
        assertEquals(List.of(expected), picked);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void anUnderAgeDateIsRefusedAndTheDialogStays() {
        List<Long> picked = new ArrayList<>();
        SelectDateDialog dialog = open(year(30) + "-05-17", picked);
        // The last year of the wheel is last year: under 18.
        dialog.wvYear.setCurrentItem(dialog.years.size() - 1);
        dialog.rootView.findViewById(res.ViewIds.sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picked.isEmpty());
        assertTrue(dialog.isAdded());
    }

    @Test
    public void changingTheMonthResetsTheDayAndFollowsTheMonthLength() {
        // Uses the 31st so that moving to February cannot keep the day index.
        SelectDateDialog dialog = open("2000-01-31", new ArrayList<>());
        assertEquals("31", dialog.days.get(dialog.wvDay.getCurrentItem()));
        // The year the day list follows is the one the year wheel last moved to.
        dragByRows(dialog.wvYear, -1);
        // Dragging one row and back leaves the wheel on 2000 but fires its change, which sets
        // dialog.year.
        dragByRows(dialog.wvYear, 1);
        assertEquals(2000, dialog.year);
        // A drag up by one row moves the month wheel to the next month: February of a leap year.
        dragByRows(dialog.wvMonth, -1);
        assertEquals("02", dialog.months.get(dialog.wvMonth.getCurrentItem()));
        // 2000 is divisible by 400, so it is a leap year and February has 29 days.
        assertEquals(29, dialog.days.size());
        // The day resets to the first item rather than clamping 31 to 29.
        assertEquals(0, dialog.wvDay.getCurrentItem());
    }

    /**
     * Lays the wheel out at 300 by 500 px, takes a row to be a fifth of that (100 px), and drags
     * from the centre by rows times 101 px. So -1 moves 101 px up, and the extra pixel carries the
     * drag past a whole row.
     */
    private static void dragByRows(View wheel, int rows) {
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 300, 500);
        float row = 500 / 5f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 250, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 250 + rows * (row + 1), 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 150, 250 + rows * (row + 1), 0));
    }
}
