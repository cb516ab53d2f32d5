/*
 * Holds eight integer constants, one through eight, in a private static array, and hands callers a
 * fresh copy of that array rather than the array itself.
 */
package com.qiyukf.nimlib.core.status;

import com.bx.soraka.trace.core.AppMethodBeat;

public final class StatusCodes {
    protected StatusCodes () {
    }

    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_FIVE = 5;
    public static final int VALUE_SIX = 6;
    public static final int VALUE_SEVEN = 7;
    public static final int VALUE_EIGHT = 8;

    private static final int[] valueArray = new int[]{
        VALUE_ONE,
        VALUE_TWO,
        VALUE_THREE,
        VALUE_FOUR,
        VALUE_FIVE,
        VALUE_SIX,
        VALUE_SEVEN,
        VALUE_EIGHT,
    };

    /**
     * The clone is a new int array, so a caller that writes into the result leaves valueArray
     * unchanged for later callers; the matching AppMethodBeat i and o calls bracket the work with
     * the same id.
     */
    public static int[] copyValues() {
        AppMethodBeat.i(101594);
        int[] iArr = valueArray.clone();
        AppMethodBeat.o(101594);
        return iArr;
    }
}
