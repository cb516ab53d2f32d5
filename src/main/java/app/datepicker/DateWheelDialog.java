/*
 * Shows a dialog anchored at the bottom with three linked wheels for year, month and day, and
 * reports the confirmed date as a "yyyy-MM-dd" string. newInstance stores the starting date in the
 * arguments. initView splits it into year, month and day strings, builds the year and month lists,
 * moves those wheels onto the matching entries, and then builds the day list for that year and
 * month. The selected* fields and the three lists are shared state. A year or month scroll
 * rebuilds the day list through updateDayWheel, and the confirm button reads all three wheels back
 * through those lists.
 */
package app.datepicker;

import app.meta.ScreenUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.elralix.ui.widget.spinnerwheel.AbstractWheel;
import com.elralix.ui.widget.spinnerwheel.WheelVerticalView;

import dialog2.BaseDialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import res.ResDrawables;
import res.ResId;
import res.ResLayout;
import res.ResStyles;

/**
 * @description: 日期滚轮拾取器
 */
public class DateWheelDialog extends BaseDialogFragment {

    /**
     * The three wheels are bound to the years, months and days lists, and each wheel's current
     * item is an index into its own list.
     */
    public WheelVerticalView wheelYear;
    public WheelVerticalView wheelMonth;
    public WheelVerticalView wheelDay;

    /**
     * 选中的年
     */
    public int selectedYear;
    /**
     * 选中的月
     */
    public int selectedMonth;
    /**
     * 选中的日期
     */
    public String selectedDayStr;
    /**
     * 选中的年
     */
    public String selectedYearStr;
    /**
     * 选中的月
     */
    public String selectedMonthStr;

    /**
     * Each list holds zero-padded or four-digit display strings; days is replaced whenever
     * updateDayWheel runs.
     */
    public List<String> years;
    public List<String> months;
    public List<String> days;

    /**
     * 年数组中选中的索引
     */
    public int yearIndex;
    /**
     * 月数组中选中的索引
     */
    public int monthIndex;
    /**
     * 日期数组中选中的索引
     */
    public int dayIndex;
    /**
     * Read only when confirm is pressed, so it may be set any time before that; when null, a valid
     * date still closes the dialog.
     */
    public DateSelectListener listener;

    public static DateWheelDialog newInstance(String selectDate) {
        // A null or empty date falls back to "1970-01-01", the first year on the year wheel, so
        // initView always has a date string to split.
        if (TextUtils.isEmpty(selectDate)) {
            selectDate = "1970-01-01";
        }
        Bundle bundle = new Bundle();
        bundle.putString("selectDate", selectDate);
        DateWheelDialog dateDialog = new DateWheelDialog();
        dateDialog.setArguments(bundle);
        return dateDialog;
    }

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return ResLayout.dialog_date_picker;
    }

    @Override
    public void initView() {
        // 拦截搜索键
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_SEARCH);
        rootView.findViewById(ResId.btn_cancel).setOnClickListener(v -> onCancelClick(v));
        rootView.findViewById(ResId.btn_sure).setOnClickListener(this::onClickSure);
        wheelYear = rootView.findViewById(ResId.wheel_year);
        wheelMonth = rootView.findViewById(ResId.wheel_month);
        wheelDay = rootView.findViewById(ResId.wheel_day);
        readArguments();
        // Seeds selectedYear and selectedMonth from index 0 (1970 and 1); they are set from the
        // preset indices below, and the wheel listeners change them when the user scrolls.
        updateSelectedYear(years = buildYears(), 0);
        updateSelectedMonth(months = buildMonths(), 0);
        // yearIndex stays at 0 (1970) when no entry matches, for example a start year later than
        // the current year.
        for (int i = 0; i < years.size(); i++) {
            if (selectedYearStr.equals(years.get(i))) {
                yearIndex = i;
            }
        }
        StringListAdapter yearAdapter = createAdapter(years);
        wheelYear.setViewAdapter(yearAdapter);
        wheelYear.setCurrentItem(yearIndex);
        wheelYear.addChangingListener((wheel, oldValue, newValue) -> onYearChanged(wheel, oldValue, newValue));
        // Months are stored zero-padded, so a start month must be two digits, as in "03", to
        // match; otherwise the wheel starts on "01".
        for (int j = 0; j < months.size(); j++) {
            if (selectedMonthStr.equals(months.get(j))) {
                monthIndex = j;
            }
        }
        StringListAdapter monthAdapter = createAdapter(months);
        wheelMonth.setViewAdapter(monthAdapter);
        wheelMonth.setCurrentItem(monthIndex);
        wheelMonth.addChangingListener((wheel, oldValue, newValue) -> onMonthChanged(wheel, oldValue, newValue));
        // Reads the values back from the found indices so that selectedYear and selectedMonth
        // match what the wheels show before the day list is built.
        updateSelectedYear(years, yearIndex);
        updateSelectedMonth(months, monthIndex);
        //updating days wheel
        updateDayWheel(selectedYear, selectedMonth);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount();
        window.setGravity(gravity());
        window.setBackgroundDrawableResource(ResDrawables.dialogBackground);
        window.addFlags(getWindowFlags());
        window.setWindowAnimations(ResStyles.dialogAnim);
        // The window spans the full screen width and one third of the screen height, and gravity()
        // pins it to the bottom.
        params.width = ScreenUtils.getScreenWidth(getContext());
        params.height = ScreenUtils.getScreenHeight(getContext()) / 3;
        window.setAttributes(params);
    }

    public final void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String selectDate = bundle.getString("selectDate");
            if (!TextUtils.isEmpty(selectDate)) {
                try {
                    // The fixed positions assume the "yyyy-MM-dd" layout: "2015-03-08" gives
                    // "2015" and "03", and the last two characters give "08". Any exception is
                    // swallowed, and fields not yet assigned keep their values.
                    selectedYearStr = selectDate.substring(0, 4);
                    selectedMonthStr = selectDate.substring(5, 7);
                    selectedDayStr = selectDate.substring(selectDate.length() - 2);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 更新日期索引
     */
    public final void updateDayIndex() {
        // "01" is always at index 0 of a day list, so the search is skipped.
        if ("01".equals(selectedDayStr)) {
            dayIndex = 0;
            return;
        }
        // Falls back to index 0 when the day is missing from the list, for example "31" after a
        // switch to a 30-day month.
        for (int i = 0; i < days.size(); i++) {
            if (selectedDayStr.equals(days.get(i))) {
                dayIndex = i;
                break;
            } else {
                dayIndex = 0;
            }
        }
    }

    public void setOnDateSelectListener(DateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 确定
     */
    public final void onClickSure(View view) {
        // Indexes the lists with the wheels' current items, so the lists must still match the
        // adapters set on the wheels.
        selectedYearStr = years.get(wheelYear.getCurrentItem());
        selectedMonthStr = months.get(wheelMonth.getCurrentItem());
        selectedDayStr = days.get(wheelDay.getCurrentItem());
        String selectedDate = selectedYearStr + "-" + selectedMonthStr + "-" + selectedDayStr;
        // A string that cannot be parsed keeps the dialog open and skips the listener.
        if (parseDate(selectedDate) == null) {
            return;
        }
        if (listener != null) {
            listener.onDateSelected(selectedDate);
        }
        dismiss();
    }

    /**
     * 取消
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    private void onYearChanged(AbstractWheel wheel, int oldValue, int newValue) {
        updateSelectedYear(years, newValue);
        // Captures the shown day before the rebuild so it carries over to the new year. If the new
        // list lacks it, as with "29" going from February 2024 to 2023, updateDayIndex moves the
        // wheel to "01".
        selectedDayStr = days.get(wheelDay.getCurrentItem());
        updateDayWheel(selectedYear, selectedMonth);
    }

    private void onMonthChanged(AbstractWheel wheel, int oldValue, int newValue) {
        monthIndex = newValue;
        // A month change always resets the day wheel to its first day instead of keeping the shown
        // one.
        selectedDayStr = "01";
        updateSelectedMonth(months, newValue);
        updateDayWheel(selectedYear, selectedMonth);
    }

    public final void updateSelectedYear(List<String> years, int index) {
        selectedYear = Integer.parseInt(years.get(index));
    }

    public final void updateSelectedMonth(List<String> years, int index) {
        selectedMonth = Integer.parseInt(years.get(index));
    }

    /**
     * 是否是闰年
     */
    public final boolean isLeapYear(int year) {
        // Uses the Gregorian rule: century years are leap only when divisible by 400, and other
        // years when divisible by 4. So 2000 and 2024 are leap years, and 1900 is not.
        if (year % 100 == 0) {
            if (year % 400 == 0) {
                return true;
            }
        } else if (year % 4 == 0) {
            return true;
        }
        return false;
    }

    public final List<String> buildYears() {
        List<String> years = new ArrayList<>();
        // Formats the current date's year with the default locale and parses it back to get the
        // last entry; the list runs from 1970 to that year inclusive.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy", Locale.getDefault());

        int firstYear = 1970;
        Date date = new Date();
        int lastYear = Integer.parseInt(dateFormat.format(date));
        for (int i = firstYear; i <= lastYear; i++) {
            years.add("" + i);
        }
        return years;
    }

    public final List<String> buildMonths() {
        List<String> years = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // Zero-padding makes the entries match the "MM" part of the date strings read in
            // readArguments and built in onClickSure.
            if (i < 10) {
                years.add("0" + i);
            } else {
                years.add("" + i);
            }
        }
        return years;
    }

    public final List<String> buildDays(int year, int month) {
        // Months not named in the switch (April, June, September, November) keep 30 days; for
        // example, buildDays(2024, 2) gives "01" to "29".
        int days = 30;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 2:
                days = isLeapYear(year) ? 29 : 28;
                break;
        }
        List<String> dayArray = new ArrayList<>();
        for (int i = 1; i <= days; i++) {
            if (i < 10) {
                dayArray.add("0" + i);
            } else {
                dayArray.add("" + i);

            }
        }
        return dayArray;
    }

    public final StringListAdapter createAdapter(List<String> list) {
        return new StringListAdapter(context, list);
    }

    public final void updateDayWheel(int year, int month) {
        // Replaces days before updateDayIndex runs, and that method reads selectedDayStr, so
        // callers must set the day string first.
        days = buildDays(year, month);
        updateDayIndex();
        StringListAdapter dayAdapter = createAdapter(days);
        wheelDay.setViewAdapter(dayAdapter);
        wheelDay.setCurrentItem(dayIndex);
    }

    /**
     * Returns null on a ParseException after printing the stack trace; here it serves only as a
     * validity check on the confirmed string.
     */
    public static Date parseDate(String dateStr) {
        String formatStr = "yyyy-MM-dd";
        SimpleDateFormat format = new SimpleDateFormat(formatStr, Locale.getDefault());
        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return date;
    }

    /**
     * Receives the confirmed date in the same "yyyy-MM-dd" form that newInstance accepts.
     */
    public interface DateSelectListener {

        void onDateSelected(String dateStr);
    }
}
