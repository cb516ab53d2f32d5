/*
 * Four drawable resource ids held as compile-time integer constants with ordinal names.
 */
package resource2;

public final class DrawableResources {
    public static final int firstDrawableId = 2131232148;
    public static final int secondDrawableId = 2131232151;
    public static final int thirdDrawableId = 2131232152;
    public static final int fourthDrawableId = 2131232153;
}
