/*
 * Friend channel for WeChat. All the work is in WechatShareSender.send, which reports a missing
 * model or a missing WeChat app through the callback under the name "wechatFriends".
 */
package com.velvatra.android.share.wechat;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.velvatra.share.share.common.ShareComponent;
import com.velvatra.share.share.model.ShareModel;

import app.share.ShareHandler;
import share3.ShareErrorCallback;

/** Shares to a WeChat friend; wechatType 102 shares the image file. */
@ShareComponent(name = "wechatFriends")
public class WechatFriendsShareComponent implements ShareHandler {
    private final ShareErrorCallback callback;

    public WechatFriendsShareComponent(ShareErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void share(FragmentActivity activity, ShareModel shareModel) {
        // The image form is asked for only when wechatType is exactly 102, and the sender still
        // falls back to text when imgFilePath is null.
        WechatShareSender.send(activity, shareModel, callback, "wechatFriends",
                shareModel != null && shareModel.wechatType == 102);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
