/*
 * Connects a ViewPager and its circle page indicator, both found in a given root view, to an
 * ActionPagerAdapter, and later passes new action lists to that adapter. The indicator is made
 * invisible but keeps its space when all actions fit on one eight-cell page.
 */
package app.chat.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bx.im.actions.BaseAction;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.mtui.viewpagerindicator.CirclePageIndicator;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.im.ViewIds;

import java.util.List;

public class ActionPanelController {

    public app.chat.ui.ActionPagerAdapter pagerAdapter;

    private CirclePageIndicator pageIndicator;

    public ActionPanelController() {
    }

    public ActionPanelController bind(View rootView, List<BaseAction> actions) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{rootView, actions}, this, false, 182, 0);
        if (result.isSupported) {
            return (app.chat.ui.ActionPanelController) result.result;
        }
        AppMethodBeat.i(109458);
        // A null list leaves pagerAdapter null, so a later updateActions call does nothing.
        if (actions == null) {
            AppMethodBeat.o(109458);
            return this;
        }
        ViewPager vp = rootView.findViewById(ViewIds.actionPager);
        CirclePageIndicator indicator = rootView.findViewById(ViewIds.pageIndicator);
        this.pageIndicator = indicator;
        this.pagerAdapter = new app.chat.ui.ActionPagerAdapter(vp, actions);
        vp.setAdapter(this.pagerAdapter);
        indicator.setViewPager(vp, 0);
        // 8 or fewer actions fill at most one page, so the dots are hidden; with 9 they are shown.
        indicator.setVisibility((actions.size() <= 8) ? View.INVISIBLE : View.VISIBLE);
        AppMethodBeat.o(109458);
        return this;
    }

    public void updateActions(List<BaseAction> actions) {
        if (PatchDispatcher.dispatch(new Object[]{actions}, this, false, 182, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(109459);
        if (pagerAdapter != null) {
            pagerAdapter.setActions(actions);
            if (pageIndicator != null) {
                pageIndicator.setVisibility((actions.size() <= 8) ? View.INVISIBLE : View.VISIBLE);
            }
        }
        AppMethodBeat.o(109459);
    }
}
