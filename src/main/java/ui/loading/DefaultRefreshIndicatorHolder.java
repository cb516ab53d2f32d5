/*
 * Supplies the default layout and the view ids for the refresh indicator, label and icon
 * container, so RefreshIndicatorHolder's binding logic works on the standard refresh layout.
 */
package ui.loading;

import res.RefreshIds;
import res.RefreshLayouts;

public final class DefaultRefreshIndicatorHolder extends RefreshIndicatorHolder {

    @Override
    public int getLayoutId() {
        return RefreshLayouts.refreshIndicatorLayout;
    }

    @Override
    public int getIndicatorId() {
        return RefreshIds.refreshIndicator;
    }

    @Override
    public int getLabelId() {
        return RefreshIds.refreshLabel;
    }

    @Override
    public int getIconId() {
        return RefreshIds.refreshIconContainer;
    }

}
