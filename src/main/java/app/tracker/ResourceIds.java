/*
 * Holds two public integer constants whose values differ by one.
 */
package app.tracker;

public final class ResourceIds {
    public static final int viewIdFirst = 2131364324;
    public static final int viewIdSecond = 2131364325;
}
