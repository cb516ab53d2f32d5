/*
 * Collects the resource ids of the main, second and third activity layouts as constants.
 */
package app.user2;

public final class LayoutResources {

    public static final int layoutMainId = R.layout.activity_main;

    public static final int layoutSecondId = R.layout.activity_second;

    public static final int layoutThirdId = R.layout.activity_third;
}
