/*
 * Holds three static final int constants, so code that reads them gets their values inlined when
 * compiled.
 */
package app.config2;

public final class ResourceIds {

    public static final int resourceId7f0700a1 = 2131165345;

    public static final int resourceId7f0700a3 = 2131165347;

    public static final int resourceId7f0700a7 = 2131165351;


}
