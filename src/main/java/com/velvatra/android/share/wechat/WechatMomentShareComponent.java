/*
 * Moments channel for WeChat, built like the friends channel. WechatShareSender.send does the work
 * and reports errors through the callback under the name "wechatMoment".
 */
package com.velvatra.android.share.wechat;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.velvatra.share.share.common.ShareComponent;
import com.velvatra.share.share.model.ShareModel;

import app.share.ShareHandler;
import share3.ShareErrorCallback;

/** Shares to WeChat moments; wechatTimelineType 105 shares the image file. */
@ShareComponent(name = "wechatMoment")
public class WechatMomentShareComponent implements ShareHandler {
    private final ShareErrorCallback callback;

    public WechatMomentShareComponent(ShareErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void share(FragmentActivity activity, ShareModel shareModel) {
        // Only a wechatTimelineType of exactly 105 asks for the image form, and the sender falls
        // back to text when imgFilePath is null.
        WechatShareSender.send(activity, shareModel, callback, "wechatMoment",
                shareModel != null && shareModel.wechatTimelineType == 105);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
