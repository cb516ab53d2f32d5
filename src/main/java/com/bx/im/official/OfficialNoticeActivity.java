/*
 * Shows the screen routed at "/message/officialNotice": an OfficialMessageFragment built from a
 * title and an account taken from the launch intent. onCreate lets ARouter fill the two fields
 * before the base class runs. initView then reads the same extras again and places the fragment in
 * the container. onResume and onPause bracket the visit with tracker start and end calls. Each
 * overridden method first asks PatchDispatcher and returns at once when it reports the call as
 * supported.
 */
package com.bx.im.official;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.core.base.BaseActivity;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import app.fragments.FragmentUtils;
import app.im.LayoutResIds;
import app.im.ViewIds;

import official.message.OfficialMessageFragment;

import track.Tracker;

@Route(path = "/message/officialNotice")
public class OfficialNoticeActivity extends BaseActivity {

    @Autowired(name = "messageTitle")
    public String title;

    @Autowired(name = "messageAccount")
    public String account;

    @Override
    public int getLayoutId() {
        return LayoutResIds.officialNoticeLayout;
    }

    @Override
    public void initView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 371, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(119079);
        // These reads override the injected values; getStringExtra yields null for a missing key
        // rather than keeping the earlier value.
        if (getIntent() != null) {
            title = getIntent().getStringExtra("messageTitle");
            account = getIntent().getStringExtra("messageAccount");
        }
        OfficialMessageFragment officialMessageFragment = OfficialMessageFragment.newInstance(title, account);
        // Replacing rather than adding the fragment keeps at most one message fragment in the
        // container each time initView runs.
        FragmentUtils.replaceFragmentInContainer(getSupportFragmentManager(), officialMessageFragment, ViewIds.fragmentContainer);
        AppMethodBeat.o(119079);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 371, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(119077);
        // Injection happens before super.onCreate so title and account are already set while the
        // base class sets up.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        AppMethodBeat.o(119077);
    }

    @Override
    public void onResume() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 371, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(119081);
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the tracker can pair
        // the start and end of the visit.
        Tracker.onPageStart("page_GovermentMessageList");
        AppMethodBeat.o(119081);
    }

    @Override
    public void onPause() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 371, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(119082);
        super.onPause();
        Tracker.onPageEnd("page_GovermentMessageList");
        AppMethodBeat.o(119082);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hasFocus)}, this, false, 371, 4).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
