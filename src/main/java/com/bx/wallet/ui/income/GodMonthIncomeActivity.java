/*
 * Hosts the monthly income screen by inflating a bare container layout and placing a
 * GodMonthIncomeFragment in it, built from the optional pageRefer string read off the launching
 * intent. It asks for full-screen mode with no toolbar.
 */
package com.bx.wallet.ui.income;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bx.core.base.BXBaseActivity;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.tracker.annotation.PageId;

import app.fragments.FragmentUtils;

import res.Ids;
import res.Layouts;

@Route(path = "/wallet/godIncome")
@PageId(name = "PageId-475E6833")
public class GodMonthIncomeActivity extends BXBaseActivity {

    public String pageRefer;

    @Override
    public int getLayoutId() {
        return Layouts.activity_container;
    }

    @Override
    public void initView() {
        // When the patch dispatcher reports the call as handled, the whole body is skipped,
        // fragment setup included.
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2500, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(33506);
        // pageRefer stays null when there is no intent or no such extra, and newInstance then
        // receives null.
        if (getIntent() != null) {
            pageRefer = getIntent().getStringExtra("pageRefer");
        }
        GodMonthIncomeFragment fragment = GodMonthIncomeFragment.newInstance(pageRefer);
        FragmentUtils.replaceFragmentInContainer(getSupportFragmentManager(), fragment, Ids.fragment_container);
        AppMethodBeat.o(33506);
    }

    @Override
    public boolean needFullScreen() {
        return true;
    }

    @Override
    public boolean needToolBar() {
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hasFocus)}, this, false, 2500, 2).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
