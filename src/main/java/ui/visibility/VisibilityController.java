/*
 * Shows or hides the top, middle and bottom views of a list item according to a numeric mode,
 * while subclasses supply the view and layout ids. applyVisibility maps the mode to three setGone
 * calls. A top id of 0 means there is no top view, so setTopGone skips it and shouldShow returns
 * true. shouldShow, applyVisibility and the three setters first ask PatchDispatcher and stop early
 * when it handles the call.
 */
package ui.visibility;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.adapter3.BaseViewHolder;

public abstract class VisibilityController {
    /**
     * Defaults to 1, which shows all three areas.
     */
    public int mode = 1;

    /**
     * Consulted by shouldShow only when a top view exists.
     */
    public boolean forceVisible = false;

    public final boolean shouldShow() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 8935, 4);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // without a top view there is nothing to hide
        if (getTopId() == 0) {
            return true;
        }

        // When a top view exists, the answer depends solely on this flag, which starts false.
        return forceVisible;
    }

    /**
     * 加载显示区域，上、中、下
     * <p>
     * mode   top   middle  bottom
     * 1 	  显示    显示    显示
     * 2 	  显示    显示    不显示
     * 3 	  显示    不显示   显示
     * 4 	  不显示   显示    显示
     */
    public void applyVisibility(BaseViewHolder holder) {
        if (PatchDispatcher.dispatch(new Object[]{holder}, this, false, 8935, 0).isSupported) {
            return;
        }

        // There is no default branch, so a mode outside 1 to 4 makes no setGone calls and the
        // views keep their current visibility.
        switch (mode) {
            case 1:
                setBottomGone(holder, false);
                setMiddleGone(holder, false);
                setTopGone(holder, false);
                break;

            case 2:
                setBottomGone(holder, true);
                setMiddleGone(holder, false);
                setTopGone(holder, false);
                break;

            case 3:
                setBottomGone(holder, false);
                setMiddleGone(holder, true);
                setTopGone(holder, false);
                break;

            case 4:
                setBottomGone(holder, false);
                setMiddleGone(holder, false);
                setTopGone(holder, true);
                break;
        }
    }

    public int getMode() {
        return this.mode;
    }

    public final void setForceVisible(boolean forceVisible) {
        this.forceVisible = forceVisible;
    }

    /**
     * The value is stored unchecked; applyVisibility decides which values have any effect.
     */
    public void setMode(int recommend) {
        this.mode = recommend;
    }

    @IdRes
    public abstract int getBottomId();

    @IdRes
    public abstract int getMiddleId();

    @IdRes
    public abstract int getTopId();

    @LayoutRes
    public abstract int getLayoutId();

    public final void setTopGone(BaseViewHolder holder, boolean needHide) {
        if (PatchDispatcher.dispatch(new Object[]{holder, new Boolean(needHide)}, this, false, 8935, 3).isSupported) {
            return;
        }

        int topId = getTopId();
        // Zero stands for "no top view", so setGone is not called with it; the middle and bottom
        // setters pass their ids through without this check.
        if (topId == 0) {
            return;
        }

        holder.setGone(topId, needHide);
    }

    public final void setMiddleGone(BaseViewHolder holder, boolean needHide) {
        if (PatchDispatcher.dispatch(new Object[]{holder, new Boolean(needHide)}, this, false, 8935, 2).isSupported) {
            return;
        }

        int middleId = getMiddleId();
        holder.setGone(middleId, needHide);
    }

    public final void setBottomGone(BaseViewHolder holder, boolean needHide) {
        if (PatchDispatcher.dispatch(new Object[]{holder, new Boolean(needHide)}, this, false, 8935, 1).isSupported) {
            return;
        }

        int bottomId = getBottomId();
        holder.setGone(bottomId, needHide);
    }
}
