/*
 * Holds one style resource id, assigned once in the static initializer.
 */
package app.res.ids;

public final class StyleIds {
    public static final int resId;

    static {
        resId = 2131954424;
    }
}
