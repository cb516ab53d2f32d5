package com.velvatra.lux.component.picker.wheelview.view;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.List;

import picker.wheel.WheelListener;

/**
 * Lux picker wheel: one column of string items; the row the wheel stops on is reported to the
 * WheelListener.
 */
public class LuxPickerWheelView extends NumberPicker {

    public LuxPickerWheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setItems(List<String> items) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        setDisplayedValues(items.isEmpty() ? new String[]{""} : items.toArray(new String[0]));
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setOnItemSelectedListener(WheelListener listener) {
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onPositionChanged(newVal));
    }
}
