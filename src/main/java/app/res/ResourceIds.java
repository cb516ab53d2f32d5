package app.res;

/**
 * View ids of the animated list pop-up's layout (popup_shader).
 */
public final class ResourceIds {
    public static final int backgroundView = R.id.backgroundView;
    public static final int listView = R.id.listView;
}
