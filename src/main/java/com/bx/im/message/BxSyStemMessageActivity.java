/*
 * Hosts the official message screen reached at route "/message/center". onCreate injects the title
 * and account extras, and initView reads them again from the intent and places an
 * OfficialMessageFragment built from them into the container view. onResume and onPause mark the
 * start and end of a fixed tracking page. Every method except getLayoutId first asks
 * PatchDispatcher and returns early when it reports the call as supported, and AppMethodBeat i/o
 * pairs with a per-method number bracket the bodies.
 */
package com.bx.im.message;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.lux.base.BaseActivity;
import com.velvatra.tracker.annotation.PageId;

import app.fragments.FragmentUtils;
import app.im.LayoutResIds;
import app.im.ViewIds;
import track.Tracker;

import official.message.OfficialMessageFragment;

@Route(path = "/message/center")
@PageId(name = "BxSyStemMessageActivity")
public class BxSyStemMessageActivity extends BaseActivity {

    @Autowired(name = "messageTitle")
    public String messageTitle;
    @Autowired(name = "messageAccount")
    public String messageAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 341, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(118759);
        // Fills messageTitle and messageAccount from the intent extras before super.onCreate runs,
        // so both fields are already set during the base class setup.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        app.tracker.Tracker.setActivityName(this, "PageId-CBAFEG86");
        AppMethodBeat.o(118759);
    }

    @Override
    public int getLayoutId() {
        return LayoutResIds.activity_bxtw;
    }

    @Override
    public void initView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 341, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(118763);
        // getStringExtra yields null for a missing key, so here an absent extra overwrites any
        // injected value with null, unlike the injector, which keeps the old value.
        if (getIntent() != null) {
            messageTitle = getIntent().getStringExtra("messageTitle");
            messageAccount = getIntent().getStringExtra("messageAccount");
        }
        OfficialMessageFragment messageFragment = OfficialMessageFragment.newInstance(messageTitle, messageAccount);
        // The fragment gets the same title and account and replaces whatever is in the container
        // view.
        FragmentUtils.replaceFragmentInContainer(getSupportFragmentManager(), messageFragment, ViewIds.container);
        AppMethodBeat.o(118763);
    }

    @Override
    public void onPause() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 341, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(118767);
        super.onPause();
        // Ends page tracking after the base pause, pairing with the pageStart call made in
        // onResume.
        trackPage(false);
        AppMethodBeat.o(118767);
    }

    @Override
    public void onResume() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 341, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(118766);
        super.onResume();
        trackPage(true);
        AppMethodBeat.o(118766);
    }

    public final void trackPage(boolean visible) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(visible)}, this, false, 341, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(118770);
        String pageName = "page_SystemBxxzs";
        if (TextUtils.isEmpty(pageName)) {
            AppMethodBeat.o(118770);
            return;
        }
        // true calls Tracker.pageStart and false calls Tracker.pageEnd, so one resume/pause cycle
        // records one start and one end for "page_SystemBxxzs".
        if (visible) {
            Tracker.pageStart(pageName);
        } else {
            Tracker.pageEnd(pageName);
        }
        AppMethodBeat.o(118770);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hasFocus)}, this, false, 341, 5).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        // Reports the focus change to the method trace tool after the base handling; unlike the
        // other methods there is no i/o pair here.
        AppMethodBeat.at(this, hasFocus);
    }
}
