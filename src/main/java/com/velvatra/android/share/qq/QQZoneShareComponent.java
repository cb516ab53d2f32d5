/*
 * Shares to Qzone through the QQ SDK, always as an image-and-text post. It reports the outcome to
 * a ShareTask through the same TaskListener the QQ friend share uses, with the SDK's answer routed
 * back through onActivityResult to that listener.
 */
package com.velvatra.android.share.qq;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.velvatra.share.share.common.ShareComponent;
import com.velvatra.share.share.model.ShareModel;

import java.util.ArrayList;

import app.share.ShareHandler;
import share.TencentProvider;
import share3.ShareTask;

/**
 * Shares to Qzone through the QQ SDK: title, summary, link and picture; with qqZoneType 109 the
 * picture is the local image file.
 */
@ShareComponent(name = "qqZone")
public class QQZoneShareComponent implements ShareHandler {
    static final int TYPE_IMAGE = 109;

    final ShareTask task;
    final IUiListener listener;

    public QQZoneShareComponent(ShareTask task) {
        this.task = task;
        // Reusing QQShareComponent's listener gives both channels the same mapping of complete,
        // error and cancel onto the task.
        this.listener = new QQShareComponent.TaskListener(task);
    }

    @Override
    public void share(FragmentActivity activity, ShareModel shareModel) {
        if (shareModel == null) {
            // A missing model is reported with code -1 before the SDK is touched.
            task.reportError(-1, "no share content");
            return;
        }
        Bundle params = new Bundle();
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, shareModel.title);
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, shareModel.desc);
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, shareModel.url);
        ArrayList<String> images = new ArrayList<>();
        // With qqZoneType 109 the local file path is used, otherwise the icon link. A null choice
        // leaves the list empty, so no picture is passed.
        String image = shareModel.qqZoneType == TYPE_IMAGE ? shareModel.imgFilePath : shareModel.icon;
        if (image != null) {
            images.add(image);
        }
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, images);
        TencentProvider.createTencent().shareToQzone(activity, params, listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }
}
