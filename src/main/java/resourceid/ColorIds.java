/*
 * Named color resource ids held as int constants, each inlined into the classes that read it.
 */
package resourceid;

/**
 * Resource id constants.
 */
public final class ColorIds {

    public static final int colorPrimary = 2130968589;
    public static final int colorAccent = 2130970790;
    public static final int colorDivider = 2130970791;
}
