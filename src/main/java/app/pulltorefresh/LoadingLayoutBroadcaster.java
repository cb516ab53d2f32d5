/*
 * Fans each loading-label and drawable setter out to every LoadingLayout registered with
 * addLayout, so one call updates several layouts at once. Apart from the set itself, nothing is
 * kept. A layout added after a setter ran never receives that earlier value, so layouts must be
 * registered before labels or drawables are set.
 */
package app.pulltorefresh;

import android.graphics.drawable.Drawable;

import com.bx.core.ui.pulltorefresh.internal.LoadingLayout;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import java.util.HashSet;

/**
 * loadingLayout代理类
 */

public class LoadingLayoutBroadcaster implements LoadingLayoutCallback {
    /**
     * The HashSet ignores a layout added twice, the setters reach the layouts in no fixed order,
     * and nothing here ever removes a layout.
     */
    public final HashSet<LoadingLayout> layouts;


    public LoadingLayoutBroadcaster() {
        AppMethodBeat.i(19584);
        this.layouts = new HashSet<>();
        AppMethodBeat.o(19584);
    }

    public void addLayout(LoadingLayout layout) {

        // A supported patch result skips the body entirely, as it does in every setter below.
        if (PatchDispatcher.dispatch(new Object[]{layout}, this, false, 2819, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(19586);
        // Nulls are dropped here, so the setter loops never call a method on a null layout.
        if (null != layout) {
            this.layouts.add(layout);
        }
        AppMethodBeat.o(19586);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {

        if (PatchDispatcher.dispatch(new Object[]{label}, this, false, 2819, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(19589);
        // With no layouts registered, this loop and those below do nothing and the label is simply
        // lost.
        for (LoadingLayout originalLoadingLayout : layouts) {
            originalLoadingLayout.setLastUpdatedLabel(label);
        }
        AppMethodBeat.o(19589);
    }

    @Override
    public void setLoadingDrawable(Drawable drawable) {

        if (PatchDispatcher.dispatch(new Object[]{drawable}, this, false, 2819, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(19593);
        for (LoadingLayout originalLoadingLayout : layouts) {
            originalLoadingLayout.setLoadingDrawable(drawable);
        }
        AppMethodBeat.o(19593);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {

        if (PatchDispatcher.dispatch(new Object[]{pullLabel}, this, false, 2819, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(19599);
        for (LoadingLayout originalLoadingLayout : layouts) {
            originalLoadingLayout.setPullLabel(pullLabel);
        }
        AppMethodBeat.o(19599);
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {

        if (PatchDispatcher.dispatch(new Object[]{refreshingLabel}, this, false, 2819, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(19596);
        for (LoadingLayout originalLoadingLayout : layouts) {
            originalLoadingLayout.setRefreshingLabel(refreshingLabel);
        }
        AppMethodBeat.o(19596);
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {

        if (PatchDispatcher.dispatch(new Object[]{releaseLabel}, this, false, 2819, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(19601);
        for (LoadingLayout originalLoadingLayout : layouts) {
            originalLoadingLayout.setReleaseLabel(releaseLabel);
        }
        AppMethodBeat.o(19601);
    }
}
