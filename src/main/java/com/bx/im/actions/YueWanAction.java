/*
 * Chat toolbar action that, in a P2P chat, opens the order creation page aimed at the chat
 * partner. onClick delegates to yuePrompt, which needs the P2P view model and a passing authority
 * check, then routes using the view model's uid.
 */
package com.bx.im.actions;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.im.DrawableRes2;
import app.im.StringIds;

import app.im.status.MessageViewModel;

public class YueWanAction extends BaseAction {
    public YueWanAction() {
        super(DrawableRes2.yueWanIcon, StringIds.yueWanTitle);
    }

    private boolean isCanUse() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 196, 2);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(110854);
        // Refused without an activity or a P2P view model; otherwise authority code 11 decides.
        if (getActivity() == null || this.mMessageViewModel == null) {
            AppMethodBeat.o(110854);
            return false;
        }
        boolean checkAuthority = this.mMessageViewModel.checkAuthority(11, true);
        AppMethodBeat.o(110854);
        return checkAuthority;
    }

    @Override
    public boolean onClick(View view) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{view}, this, false, 196, 0);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(110852);
        // The result of yuePrompt is returned unchanged, so false means the action was blocked.
        boolean yuePrompt = yuePrompt();
        AppMethodBeat.o(110852);
        return yuePrompt;
    }

    public boolean yuePrompt() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 196, 1);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(110853);
        MessageViewModel viewModel = this.mMessageViewModel;
        if (viewModel == null) {
            AppMethodBeat.o(110853);
            return false;
        } else if (!isCanUse()) {
            AppMethodBeat.o(110853);
            return false;
        } else {
            String uid = viewModel.getUid();
            // An empty uid still counts as success: nothing is opened, but true is returned.
            if (!TextUtils.isEmpty(uid)) {
                // catId and pageFrom are sent as empty strings; only toUid carries data.
                ARouter.getInstance().build("/order/create").withString("toUid", uid).withString("catId", "").withString("pageFrom", "").navigation();
            }
            AppMethodBeat.o(110853);
            return true;
        }
    }
}
