/*
 * Ids of the state container and toolbar inside LayoutIds.baseContent.
 */
package luxres;

/**
 * View ids in LayoutIds.baseContent.
 */
public final class ViewIds {
    public static final int stateContainer = R.id.lux_state_container;
    public static final int luxToolbar = R.id.lux_toolbar;
}
