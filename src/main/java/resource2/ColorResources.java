/*
 * Three compile-time color resource ids kept as named integer constants.
 */
package resource2;

public final class ColorResources {

    public static final int firstColorId = 2131099721;
    public static final int secondColorId = 2131099904;
    public static final int thirdColorId = 2131100308;
}
