package com.bx.imagepicker.imagepick.imagepicker.helper;

/**
 * How a selected cell is marked: a plain check or its number in the selection.
 */
public enum SelectStyle {
    NORMAL,
    COUNTABLE
}
