/*
 * Shows a bottom-anchored dialog with three wheels for year, month and day, preset from a
 * "BIRTHDAY" argument, and hands the chosen date to a listener as a long once it is at least 18
 * years before now. initView builds the year list and the month list, finds the preset positions
 * by matching strings, wires the wheels, then refreshDays builds the day list for that year and
 * month. Wheel changes go through setYear and setMonth into the year and month fields, which
 * refreshDays reads; the day position comes from dayText via resolveDayIndex. onClickSure reads
 * all three wheels, then either snaps them back to the stored indexes or reports the date and
 * dismisses.
 */
package com.mivomex.common.dialog.selectdate;

import utils.ResourceIds;
import app.meta.ScreenUtils;
import app.ui.dialog.BaseDialogFragment;
import app.util.DateUtils;
import app.lux2.LuxToast;
import res.LayoutIds;
import res.StringIds;
import res.StyleIds;
import adapter.ListWheelAdapter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.spinnerwheel.AbstractWheel;
import com.elralix.ui.widget.spinnerwheel.WheelVerticalView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SelectDateDialog extends BaseDialogFragment {
    public static final String TAG;
    @BindView(4345)
    public WheelVerticalView wvYear;
    @BindView(4344)
    public WheelVerticalView wvMonth;
    @BindView(4343)
    public WheelVerticalView wvDay;
    /**
     * Wheel positions found from the preset texts; onClickSure moves the wheels back to them when
     * the age check fails.
     */
    public int dayIndex;
    public int monthIndex;
    public int yearIndex;
    /**
     * Numeric year and month of the current selection, written by setYear and setMonth and read by
     * refreshDays to size the day list.
     */
    public int year;
    public int month;
    public List<String> years;
    public List<String> months;
    public List<String> days;
    public OnDateSelectedListener listener2;
    /**
     * Zero-padded strings in the same form as the wheel entries, so they can be matched against
     * the lists; preset by setDefaultDate and overwritten on confirm.
     */
    public String yearText;
    public String monthText;
    public String dayText;

    static {
        AppMethodBeat.i(136970);
        TAG = SelectDateDialog.class.getSimpleName();
        AppMethodBeat.o(136970);
    }

    /**
     * Returns null after printing the stack trace when the text does not parse; onClickSure treats
     * that null as "do nothing".
     */
    public static Date parseDate(String str) {
        AppMethodBeat.i(136958);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = format.parse(str);
            AppMethodBeat.o(136958);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(136958);
        return null;
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.dialogSelectDate;
    }

    /**
     * Called when the year wheel changes.
     */
    private void onYearChanged(AbstractWheel wheel, int oldValue, int newValue) {
        AppMethodBeat.i(136968);
        setYear(years, newValue);
        refreshDays(year, month);
        AppMethodBeat.o(136968);
    }

    /**
     * Called when the month wheel changes.
     */
    private void onMonthChanged(AbstractWheel wheel, int oldValue, int newValue) {
        AppMethodBeat.i(136965);
        monthIndex = newValue;
        // Setting "01" makes resolveDayIndex take its shortcut to index 0, so changing the month
        // always puts the day wheel on the first day.
        dayText = "01";
        setMonth(months, newValue);
        refreshDays(year, month);
        AppMethodBeat.o(136965);
    }

    /**
     * Splits the argument by position, not by separator: "1990-07-15" gives "1990", "07" and "15";
     * text shorter than seven characters throws. With no argument the texts stay null, nothing
     * matches and every wheel starts at index 0.
     */
    public final void setDefaultDate() {
        AppMethodBeat.i(136945);
        Bundle args = getArguments();
        if (args != null) {
            String birthday = args.getString("BIRTHDAY");
            if (!TextUtils.isEmpty(birthday)) {
                yearText = birthday.substring(0, 4);
                monthText = birthday.substring(5, 7);
                dayText = birthday.substring(birthday.length() - 2);

                Log.i(TAG, "setDefaultDate: " + yearText + "---" + monthText + "----" + dayText);
            }
        }

        AppMethodBeat.o(136945);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(136944);
        if (getDialog().getWindow() != null) {
            // Height is two thirds of the screen width, e.g. 1080 wide gives 720.
            getDialog().getWindow().getAttributes().height = (ScreenUtils.getScreenWidth() / 3) * 2;
        }
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes only the search key; every other key falls through to
                // the dialog's normal handling.
                return keyCode == KeyEvent.KEYCODE_SEARCH;
            }
        });
        setDefaultDate();
        // years
        years = buildYearList();
        // Provisional values from the first entries; they are replaced at the setYear and setMonth
        // calls below once the preset indexes are known.
        setYear(years, 0);
        // months
        months = buildMonthList();
        setMonth(months, 0);
        // If yearText is not in the list, yearIndex keeps its previous value, 0 on first use,
        // which is the oldest year.
        for (int i = 0; i < years.size(); i++) {
            if (years.get(i).equals(yearText)) {

                yearIndex = i;
            }
        }
        // year adpater
        ListWheelAdapter yearAdpater = createAdapter(years);
        wvYear.setViewAdapter(yearAdpater);
        wvYear.setCurrentItem(yearIndex);
        wvYear.addChangingListener((wheel, oldValue, newValue) -> onYearChanged(wheel, oldValue, newValue));
        for (int i = 0; i < months.size(); i++) {
            if (months.get(i).equals(monthText)) {
                monthIndex = i;
            }
        }
        // month adaptor
        ListWheelAdapter monthAdapter = createAdapter(months);
        wvMonth.setViewAdapter(monthAdapter);
        wvMonth.setCurrentItem(monthIndex);
        wvMonth.addChangingListener((wheel, oldValue, newValue) -> onMonthChanged(wheel, oldValue, newValue));
        // year and month must reflect the preset indexes before refreshDays, or the day count
        // would be built for the first year and January.
        setYear(years, yearIndex);
        setMonth(months, monthIndex);
        refreshDays(year, month);
        AppMethodBeat.o(136944);
    }

    public final ListWheelAdapter createAdapter(List<String> list) {
        AppMethodBeat.i(136951);
        ListWheelAdapter adapter = new ListWheelAdapter(context, list);
        AppMethodBeat.o(136951);
        return adapter;
    }

    public final void setYear(List<String> years, int index) {
        AppMethodBeat.i(136946);
        // Throws if the index is outside the list or the entry is not numeric; the wheels only
        // supply indexes into the same list.
        year = Integer.parseInt(years.get(index));
        AppMethodBeat.o(136946);
    }

    public final void setMonth(List<String> months, int index) {
        AppMethodBeat.i(136947);
        month = Integer.parseInt(months.get(index));
        AppMethodBeat.o(136947);
    }

    public final void refreshDays(int year, int month) {
        AppMethodBeat.i(136949);
        days = buildDayList(year, month);
        // Must run after days is replaced, because it searches the new list for dayText.
        resolveDayIndex();
        ListWheelAdapter dayAdapter = createAdapter(days);
        wvDay.setViewAdapter(dayAdapter);
        wvDay.setCurrentItem(dayIndex);
        AppMethodBeat.o(136949);
    }

    /**
     * Falls back to 0 when dayText is absent from the list, e.g. "31" in a 30-day month or a null
     * text, because each non-matching entry resets dayIndex and the loop only stops on a match.
     */
    public final void resolveDayIndex() {
        AppMethodBeat.i(136950);
        if ("01".equals(dayText)) {
            dayIndex = 0;
            AppMethodBeat.o(136950);
            return;
        }
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).equals(dayText)) {
                dayIndex = i;
                break;
            } else {
                dayIndex = 0;
            }
        }
        AppMethodBeat.o(136950);
    }


    // build year list from (current_year - 100) ~ (current_year - 1)
    public final List<String> buildYearList() {
        AppMethodBeat.i(136953);
        List<String> years = new ArrayList<String>();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
        Date currentDate = new Date(System.currentTimeMillis());
        int currentYear = Integer.parseInt(sdf.format(currentDate));

        for (int i = currentYear - 100; i <= currentYear - 1; i++) {
            years.add("" + i);
        }
        AppMethodBeat.o(136953);
        return years;
    }

    // build month list
    public final List<String> buildMonthList() {
        AppMethodBeat.i(136954);
        List<String> months = new ArrayList<String>();
        // Two-digit padding keeps entries equal to the substring taken from the preset and to the
        // MM field that parseDate expects.
        for (int i = 1; i <= 12; i++) {
            if (i < 10) {
                months.add("0" + i);
            } else {
                months.add("" + i);
            }

        }
        AppMethodBeat.o(136954);
        return months;
    }

    // build day list, compute how many days in selected (month, year)
    public final List<String> buildDayList(int year, int month) {
        AppMethodBeat.i(136955);
        // The initial 30 is kept for any month value outside 1 to 12, since the switch has no
        // default branch.
        int dayOfMonth = 30;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                dayOfMonth = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                dayOfMonth = 30;
                break;
            case 2:
                if (isLeapYear(year)) {
                    dayOfMonth = 29;
                } else {
                    dayOfMonth = 28;
                }
        }
        List<String> days = new ArrayList<String>();
        for (int i = 1; i <= dayOfMonth; i++) {
            if (i < 10) {
                days.add("0" + i);
            } else {
                days.add("" + i);
            }

        }
        AppMethodBeat.o(136955);
        return days;
    }

    // check one year is leap year or not
    public final boolean isLeapYear(int year) {
        // Century years are leap only when divisible by 400, other years when divisible by 4: 2000
        // is leap, 1900 is not, 1996 is.
        if (year % 100 == 0) {
            if (year % 400 == 0) {
                return true;
            }
        } else {
            if (year % 4 == 0) {
                return true;
            }
        }
        return false;
    }

    @OnClick(4301)
    public void onClickCancel(View view) {
        AppMethodBeat.i(136956);
        dismiss();
        AppMethodBeat.o(136956);
    }

    /**
     * Returns the current moment shifted back 18 years; any birth date after it belongs to someone
     * under 18.
     */
    public final Date getMaxBirthDate() {
        AppMethodBeat.i(136960);
        Calendar calendar = Calendar.getInstance();
        int calendarYear = calendar.get(Calendar.YEAR);
        calendar.set(Calendar.YEAR, calendarYear - 18);
        Date result = null;
        try {
            result = calendar.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(136960);
        return result;
    }

    @OnClick(4311)
    public void onClickSure(View view) {
        AppMethodBeat.i(136957);
        // Wheel positions index straight into the lists because each adapter was built from the
        // same list object.
        yearText = years.get(wvYear.getCurrentItem());
        monthText = months.get(wvMonth.getCurrentItem());
        dayText = days.get(wvDay.getCurrentItem());
        String dateStr = yearText + "-" + monthText + "-" + dayText;

        Date date = parseDate(dateStr);
        // An unparseable date leaves the dialog open with no message.
        if (date == null) {
            AppMethodBeat.o(136957);
            return;
        }
        // The parsed date is midnight of the chosen day, while the limit keeps today's time of
        // day, so a date exactly 18 years ago today passes.
        if (date.after(getMaxBirthDate())) {
            String message = ResourceIds.getFormattedString(StringIds.ageLimitMessage, 18);
            LuxToast.showText(message);
            // dayIndex holds the value from the last refreshDays, not the day the user just chose.
            wvYear.setCurrentItem(yearIndex, true);
            wvMonth.setCurrentItem(monthIndex, true);
            wvDay.setCurrentItem(dayIndex, true);
        } else {
            // The long passed to the listener comes from DateUtils.parseDate on the same
            // "yyyy-MM-dd" string.
            long time = DateUtils.parseDate(dateStr);
            if (listener2 != null) {
                listener2.onDateSelected(time);
            }

            // Dismisses even when no listener is set.
            dismiss();
        }
        AppMethodBeat.o(136957);
    }

    @Override
    public int windowAnimations() {
        return StyleIds.windowAnimations;
    }

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(long time);
    }
}
