package app.lux;

public final class StringIds {
    /**
     * Text for the action sheet's cancel button, resolved through LuxResourcesKt.getString.
     */
    public static final int defaultTextId = 2131953266;
}
