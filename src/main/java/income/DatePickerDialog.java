/*
 * Bottom sheet with two wheels, years and months, limited to the span from a start year and month
 * to a current year and month carried in a Serializable argument. onViewCreated reads the bounds,
 * builds a year list and a month list, attaches them as adapters, and puts both wheels on the
 * current date. Whenever a wheel stops scrolling, refreshMonthWheel reads both selected labels and
 * swaps in the month list for the chosen year: the single-year list, the start-year tail, the
 * current-year head or all twelve months. It then repositions the month wheel. Confirm parses the
 * two labels back into numbers and passes them to the listener.
 */
package income;

import app.meta.ChatConvertUtil;
import app.meta.ScreenUtils;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.bx.wallet.ui.income.model.GodChooseDayBean;
import com.elralix.ui.widget.spinnerwheel.WheelVerticalView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import widget.AudioAuxHolder;

import java.util.ArrayList;
import java.util.List;

import common.TimeUtils;

import res.Colors;
import res.Ids;
import res.Layouts;
import res.ResStyles;

// Bottom dialog for choosing a year and a month between the start date and the current date.
public class DatePickerDialog extends dialog2.BaseDialogFragment {
    /**
     * Set through setOnDateSelectedListener; while it is null, confirm neither reports a date nor
     * dismisses the dialog.
     */
    public OnDateSelectedListener listener;
    public WheelVerticalView yearWheel;
    public WheelVerticalView monthWheel;
    public AudioAuxHolder yearAdapter;
    public AudioAuxHolder monthAdapter;
    /**
     * The four bounds are filled only by readArguments, which must run before any list or adapter
     * is built.
     */
    public int startYear;
    public int startMonth;
    public int currentYear;
    public int currentMonth;
    /**
     * Overwritten from the wheel labels each time a wheel stops scrolling.
     */
    public int chosenYear;
    public int chosenMonth;
    public List<String> startYearMonths;
    public List<String> currentYearMonths;
    public List<String> fullYearMonths;
    public List<String> singleYearMonths;
    /**
     * Holds the same object that createMonthAdapter also stores in monthAdapter, so list swaps
     * made through monthAdapter show in the labels read here.
     */
    public AudioAuxHolder monthWheelAdapter;

    public DatePickerDialog() {
        AppMethodBeat.i(33471);
        // Starting every list empty means a list that buildMonths does not fill is empty, never
        // null, when refreshMonthWheel hands it to setItems.
        this.startYearMonths = new ArrayList();
        this.currentYearMonths = new ArrayList();
        this.fullYearMonths = new ArrayList();
        this.singleYearMonths = new ArrayList();
        AppMethodBeat.o(33471);
    }

    private void onCancelClick(View view) {
        // As in every method here, a supported dispatch result replaces the method body, and the
        // trace calls are skipped with it.
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 2499, 18).isSupported) {
            return;
        }
        AppMethodBeat.i(33503);
        dismissAllowingStateLoss();
        AppMethodBeat.o(33503);
    }

    private void onConfirmClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 2499, 17).isSupported) {
            return;
        }
        AppMethodBeat.i(33502);
        notifyDateSelected();
        AppMethodBeat.o(33502);
    }

    public static DatePickerDialog newInstance(GodChooseDayBean model) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{model}, null, true, 2499, 0);
        if (result.isSupported) {
            return (DatePickerDialog) result.result;
        }
        AppMethodBeat.i(33474);
        DatePickerDialog dialog = new DatePickerDialog();
        Bundle args = new Bundle();
        // Stored under "keyTime", the same key readArguments reads back.
        args.putSerializable("keyTime", model);
        dialog.setArguments(args);
        AppMethodBeat.o(33474);
        return dialog;
    }

    public final void loadFullYearMonths() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2499, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(33493);
        // Months 1 to 12, used for any year strictly between the start and current years.
        this.fullYearMonths = TimeUtils.monthRange(1, 12);
        AppMethodBeat.o(33493);
    }

    public void notifyDateSelected() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2499, 14).isSupported) {
            return;
        }
        AppMethodBeat.i(33497);
        if (this.listener != null) {
            // Labels end in the suffix characters, so "2023年" becomes 2023 once "年" is removed.
            int year = ChatConvertUtil.toInt(getSelectedYearText().replace("年", ""));
            int month = ChatConvertUtil.toInt(getSelectedMonthText().replace("月", ""));
            // A label that converts to 0 falls back to the current year or month.
            if (year == 0) {
                year = this.currentYear;
            }
            if (month == 0) {
                month = this.currentMonth;
            }
            this.listener.onDateSelected(year, month);
            dismissAllowingStateLoss();
        }
        AppMethodBeat.o(33497);
    }

    public final List<String> buildYears() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2499, 7);
        if (result.isSupported) {
            return (List) result.result;
        }
        AppMethodBeat.i(33485);
        List<String> years = new ArrayList<>();
        // With startYear 2021 and currentYear 2023 this yields "2021年", "2022年" and "2023年", so
        // wheel index i stands for startYear + i; if startYear exceeds currentYear the list is
        // empty.
        for (int i = this.startYear; i <= this.currentYear; i++) {
            years.add(i + "年");
        }
        AppMethodBeat.o(33485);
        return years;
    }

    // Fills every month list; returns the one belonging to the last year of the range.
    public final List<String> buildMonths() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2499, 8);
        if (result.isSupported) {
            return (List) result.result;
        }
        AppMethodBeat.i(33487);
        List<String> months = new ArrayList<>();
        for (int i = this.startYear; i <= this.currentYear; i++) {
            int i2 = this.startYear;
            int i3 = this.currentYear;
            // When both bounds share one year, the first pass loads the single-year list and
            // returns it at once.
            if (i2 == i3) {
                loadSingleYearMonths();
                List<String> months2 = this.singleYearMonths;
                AppMethodBeat.o(33487);
                return months2;
            }
            // For 2021 to 2023 with startMonth 5 and currentMonth 8, this fills months 5 to 12,
            // then 1 to 12, then 1 to 8, and returns the last of these because the loop ends on
            // the current year.
            if (i == i2) {
                loadStartYearMonths(this.startMonth);
                months = this.startYearMonths;
            } else if (i == i3) {
                loadCurrentYearMonths();
                months = this.currentYearMonths;
            } else {
                loadFullYearMonths();
                months = this.fullYearMonths;
            }
        }
        AppMethodBeat.o(33487);
        return months;
    }

    public final AudioAuxHolder createYearAdapter() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2499, 5);
        if (result.isSupported) {
            return (AudioAuxHolder) result.result;
        }
        AppMethodBeat.i(33483);
        AudioAuxHolder audioAuxHolder = new AudioAuxHolder(getActivity(), buildYears());
        AppMethodBeat.o(33483);
        return audioAuxHolder;
    }

    public final String getSelectedMonthText() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2499, 16);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(33501);
        // Reads the label at the wheel's current index from the adapter attached to the month
        // wheel.
        String k = this.monthWheelAdapter.getItemText(this.monthWheel.getCurrentItem());
        AppMethodBeat.o(33501);
        return k;
    }

    public final String getSelectedYearText() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2499, 15);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(33499);
        String k = this.yearAdapter.getItemText(this.yearWheel.getCurrentItem());
        AppMethodBeat.o(33499);
        return k;
    }

    public final AudioAuxHolder createMonthAdapter() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2499, 6);
        if (result.isSupported) {
            return (AudioAuxHolder) result.result;
        }
        AppMethodBeat.i(33484);
        AudioAuxHolder audioAuxHolder = new AudioAuxHolder(getActivity(), buildMonths());
        // Kept here so refreshMonthWheel can swap this adapter's items later.
        this.monthAdapter = audioAuxHolder;
        AppMethodBeat.o(33484);
        return audioAuxHolder;
    }

    public final void readArguments() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2499, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(33481);
        Bundle args = getArguments();
        // Without arguments all bounds stay 0.
        if (args == null) {
            AppMethodBeat.o(33481);
            return;
        }
        GodChooseDayBean model = (GodChooseDayBean) args.getSerializable("keyTime");
        this.startYear = ChatConvertUtil.toInt(model.startYear);
        this.startMonth = ChatConvertUtil.toInt(model.startMonth);
        this.currentYear = ChatConvertUtil.toInt(model.currentYear);
        this.currentMonth = ChatConvertUtil.toInt(model.currentMonth);
        this.chosenYear = ChatConvertUtil.toInt(model.chooseYear);
        this.chosenMonth = ChatConvertUtil.toInt(model.chooseMonth);
        AppMethodBeat.o(33481);
    }

    public final void refreshMonthWheel() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2499, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(33482);
        // Reading the chosen year first is what decides which month list applies below.
        if (getSelectedYearText() != null) {
            this.chosenYear = ChatConvertUtil.toInt(getSelectedYearText().replace("年", ""));
        } else {
            this.chosenYear = this.startYear;
        }
        if (getSelectedMonthText() != null) {
            this.chosenMonth = ChatConvertUtil.toInt(getSelectedMonthText().replace("月", ""));
        } else {
            // A missing month label defaults to 12, which the branches below clamp into the
            // allowed range.
            this.chosenMonth = 12;
        }
        // With startMonth 3 and currentMonth 8 the items are months 3 to 8: month 2 goes to index
        // 0, month 10 to index 5, month 5 to index 2.
        if (this.startYear == this.currentYear) {
            this.monthAdapter.setItems(this.singleYearMonths);
            int i = this.chosenMonth;
            int i2 = this.startMonth;
            if (i <= i2) {
                this.monthWheel.setCurrentItem(0);
            } else {
                int i3 = this.currentMonth;
                if (i >= i3) {
                    this.monthWheel.setCurrentItem(i3 - i2);
                } else {
                    this.monthWheel.setCurrentItem(i - i2);
                }
            }
        } else {
            int i4 = this.chosenYear;
            // Items run from startMonth to 12. With startMonth 3, month 7 maps to index 4, and
            // month 1, being earlier than the start, maps to 12 − 3 = 9, the last item.
            if (i4 == this.startYear) {
                this.monthAdapter.setItems(this.startYearMonths);
                int i5 = this.startMonth;
                int i6 = this.chosenMonth;
                if (i5 <= i6) {
                    this.monthWheel.setCurrentItem(i6 - i5);
                } else {
                    this.monthWheel.setCurrentItem(12 - i5);
                }
            } else if (i4 == this.currentYear) {
                // Items run from 1 to currentMonth. With currentMonth 8, month 10 clamps to index
                // 7 and month 5 maps to index 4.
                this.monthAdapter.setItems(this.currentYearMonths);
                int i7 = this.currentMonth;
                int i8 = this.chosenMonth;
                if (i7 <= i8) {
                    this.monthWheel.setCurrentItem(i7 - 1);
                } else {
                    this.monthWheel.setCurrentItem(i8 - 1);
                }
            } else {
                // Any middle year offers all twelve months; the month wheel position is left where
                // it was.
                this.monthAdapter.setItems(this.fullYearMonths);
            }
        }
        AppMethodBeat.o(33482);
    }

    public final void loadStartYearMonths(int startMonth) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(startMonth)}, this, false, 2499, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(33489);
        // Months from startMonth up to 12, the choices in the first year of the span.
        this.startYearMonths = TimeUtils.monthRange(startMonth, 12);
        AppMethodBeat.o(33489);
    }

    public final void initWheelPositions() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2499, 13).isSupported) {
            return;
        }
        AppMethodBeat.i(33495);
        // Index currentYear − startYear is the last item of the year list, the current year.
        this.yearWheel.setCurrentItem(this.currentYear - this.startYear);
        if (this.currentYear == this.startYear) {
            WheelVerticalView wheelVerticalView = this.monthWheel;
            int i = this.currentMonth;
            int i2 = this.startMonth;
            // Index currentMonth − startMonth is the last item of the single-year list, clamped to
            // 0 if it would be negative.
            wheelVerticalView.setCurrentItem(i - i2 > 0 ? i - i2 : 0);
        } else {
            // With several years the month wheel holds the current-year list, 1 to currentMonth,
            // so currentMonth − 1 is its last item.
            this.monthWheel.setCurrentItem(this.currentMonth - 1);
        }
        AppMethodBeat.o(33495);
    }

    public final void loadCurrentYearMonths() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2499, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(33492);
        // Months 1 to currentMonth, the choices in the last year of the span.
        this.currentYearMonths = TimeUtils.monthRange(1, this.currentMonth);
        AppMethodBeat.o(33492);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public final void loadSingleYearMonths() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2499, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(33490);
        // Months startMonth to currentMonth, used when the span lies in one year.
        this.singleYearMonths = TimeUtils.monthRange(this.startMonth, this.currentMonth);
        AppMethodBeat.o(33490);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{inflater, container, savedInstanceState}, this, false, 2499, 1);
        if (result.isSupported) {
            return (View) result.result;
        }
        AppMethodBeat.i(33477);
        // Window settings are applied only when the dialog and its window exist.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            // Android requires requestFeature before the window's content is set, so it runs here
            // before the view is returned.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(ResStyles.dialog_animation);
            getDialog().getWindow().setBackgroundDrawableResource(Colors.dialogBackground);
        }
        View rootView = inflater.inflate(Layouts.datePickerDialog, container, false);
        this.yearWheel = (WheelVerticalView) rootView.findViewById(Ids.yearWheel);
        this.monthWheel = (WheelVerticalView) rootView.findViewById(Ids.monthWheel);
        rootView.findViewById(Ids.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DatePickerDialog.this.onCancelClick(view);
            }
        });
        rootView.findViewById(Ids.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DatePickerDialog.this.onConfirmClick(view);
            }
        });
        AppMethodBeat.o(33477);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{view, savedInstanceState}, this, false, 2499, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(33479);
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Stretches the dialog to the full screen width.
            getDialog().getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        }
        // The order matters: the bounds are read before the lists, the adapters are attached
        // before positions are set, and the listeners come last.
        readArguments();
        this.yearAdapter = createYearAdapter();
        this.monthWheelAdapter = createMonthAdapter();
        this.yearWheel.setViewAdapter(this.yearAdapter);
        this.monthWheel.setViewAdapter(this.monthWheelAdapter);
        initWheelPositions();
        // Both wheels share one handler, so finishing a scroll on either one re-derives the chosen
        // date and the month list.
        this.yearWheel.setScrollFinishListener(() -> DatePickerDialog.this.refreshMonthWheel());
        this.monthWheel.setScrollFinishListener(() -> DatePickerDialog.this.refreshMonthWheel());
        AppMethodBeat.o(33479);
    }

    @Override
    public int getLayoutId() {
        return Layouts.datePickerDialog;
    }

    @Override
    public void initView() {
    }

    /**
     * Gets the confirmed year and month as plain numbers, the month counted from 1 as in the
     * labels.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month);
    }
}
