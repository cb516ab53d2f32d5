/*
 * Concrete controller that returns fixed top, middle and bottom view ids and a layout id from the
 * shared id holders.
 */
package ui.visibility;

import app.adapter3.LayoutIds;
import app.adapter3.ViewIds;

public final class DefaultVisibilityController extends VisibilityController {

    @Override
    public int getBottomId() {
        return ViewIds.bottomView;
    }

    @Override
    public int getMiddleId() {
        return ViewIds.middleView;
    }

    @Override
    public int getTopId() {
        return ViewIds.topView;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.visibilityLayout;
    }
}
