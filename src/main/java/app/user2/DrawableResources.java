/*
 * Holds the launcher foreground drawable's resource id as a constant.
 */
package app.user2;

public final class DrawableResources {

    public static final int iconId = R.drawable.ic_launcher_foreground;
}
