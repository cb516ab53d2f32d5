/*
 * Base for a refresh indicator whose subclasses name a layout plus the ids of an indicator view, a
 * label and an icon container. bindView reads the state field and, through showIcon, showLabel and
 * showIndicator, makes at most one of the three visible on a ViewHolder. showIcon also starts or
 * clears an endless one-second spin on the refresh icon. isLoading reports the loading flag,
 * except that a holder with no indicator id always counts as loading. Most methods first offer the
 * call to PatchDispatcher and return early when the result reports isSupported.
 */
package ui.loading;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.adapter.ViewHolder;
import res.RefreshIds;

/**
 * 自定义刷新指示器holder
 */
public abstract class RefreshIndicatorHolder {

    /**
     * Starts at 1, so a fresh holder binds with all three views hidden; values outside 1 to 4 make
     * bindView change nothing.
     */
    public int state = 1;
    public boolean loading = false;

    public final void startRotateAnimation(ImageView iconView) {
        if (PatchDispatcher.dispatch(new Object[]{iconView}, this, false, 5474, 2).isSupported) {
            return;
        }
        // A pivot relative to self at 0.5 rotates about the view's center. A linear
        // interpolator keeps the speed even across repeats.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // One full turn per second.
        rotateAnimation.setDuration(1000);
        // The spin repeats until showIcon clears it.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        iconView.startAnimation(rotateAnimation);
    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Returning 0 means the layout has no indicator view: showIndicator then does nothing and
     * isLoading returns true.
     */
    @IdRes
    public abstract int getIndicatorId();

    @IdRes
    public abstract int getLabelId();

    @IdRes
    public abstract int getIconId();

    /**
     * showIcon runs in every listed state, even when hiding, so the spin is cleared whenever the
     * state is not 2.
     */
    public void bindView(ViewHolder holder) {
        if (PatchDispatcher.dispatch(new Object[]{holder}, this, false, 5474, 0).isSupported) {
            return;
        }

        // 按状态只显示图标、文字或指示器之一，状态 1 时全部隐藏
        switch (state) {
            case 1:
                showIcon(holder, false);
                showLabel(holder, false);
                showIndicator(holder, false);
                break;
            case 2:
                showIcon(holder, true);
                showLabel(holder, false);
                showIndicator(holder, false);
                break;
            case 3:
                showIcon(holder, false);
                showLabel(holder, true);
                showIndicator(holder, false);
                break;
            case 4:
                showIcon(holder, false);
                showLabel(holder, false);
                showIndicator(holder, true);
                break;
        }
    }

    public int getState() {
        return state;
    }

    /**
     * Only stores the value; bindView must run again before the views follow the new state.
     */
    public void setState(int state) {
        this.state = state;

    }

    public final boolean isLoading() {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[0], this, false, 5474, 5);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // With no indicator id, loading is reported as true whatever the loading field holds.
        if (getIndicatorId() == 0) {
            return true;
        }
        return loading;
    }

    public final void setLoading(boolean isLoading) {
        this.loading = isLoading;
    }

    public final void showIndicator(ViewHolder holder, boolean visible) {
        if (PatchDispatcher.dispatch(new Object[]{holder, new Boolean(visible)}, this, false, 5474, 4).isSupported) {
            return;
        }
        int id = getIndicatorId();
        if (id != 0) {
            holder.setVisible(id, visible);
        }
    }

    public final void showLabel(ViewHolder holder, boolean visible) {
        if (PatchDispatcher.dispatch(new Object[]{holder, new Boolean(visible)}, this, false, 5474, 3).isSupported) {
            return;
        }
        holder.setVisible(getLabelId(), visible);
    }

    public final void showIcon(ViewHolder holder, boolean visible) {
        if (PatchDispatcher.dispatch(new Object[]{holder, new Boolean(visible)}, this, false, 5474, 1).isSupported) {
            return;
        }
        holder.setVisible(getIconId(), visible);
        // The spinning view is looked up by the fixed RefreshIds.refreshIcon and cast to
        // ImageView, whatever getIconId() returns.
        ImageView imageView = (ImageView) holder.getView(RefreshIds.refreshIcon);
        if (visible) {
            // Each call to show restarts the spin from 0 degrees, replacing any animation already
            // running.
            startRotateAnimation(imageView);
        } else {
            // Clearing stops the endless repeat, which would otherwise never end by itself.
            imageView.clearAnimation();
        }
    }
}
