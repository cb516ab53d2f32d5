/*
 * Exposes the primary color's generated resource id as a constant.
 */
package app.user2;

public final class ColorResources {

    public static final int colorPrimaryId = R.color.colorPrimary;
}
