/*
 * Holds three consecutive dimension resource ids, set once in a static initializer.
 */
package app.res5;

public final class DimenResIds {
    public static final int firstResId;
    public static final int secondResId;
    public static final int thirdResId;

    static {
        firstResId = 2131558494;
        secondResId = 2131558495;
        thirdResId = 2131558496;
    }
}
