/*
 * Holds three public integer constants named as view ids, with consecutive values.
 */
package app.lux;

public final class ViewIds {
    public static final int viewIdFirst = 2131363605;
    public static final int viewIdSecond = 2131363606;
    public static final int viewIdThird = 2131363607;
}
