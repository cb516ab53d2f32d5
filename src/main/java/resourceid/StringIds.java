/*
 * Named string resource ids held as int constants, inlined into reading classes.
 */
package resourceid;

/**
 * Resource id constants.
 */
public final class StringIds {

    public static final int stringTitle = 2131034114;
    public static final int stringSubtitle = 2131034115;
}
