/*
 * Shares to a QQ friend and reports the SDK's outcome to a ShareTask. share builds the SDK's
 * parameter bundle and starts the share. The answer comes back through onActivityResult, which
 * feeds it to the same listener, and TaskListener turns it into the task's success, error or
 * failure.
 */
package com.velvatra.android.share.qq;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.velvatra.share.share.common.ShareComponent;
import com.velvatra.share.share.model.ShareModel;

import app.share.ShareHandler;
import share.TencentProvider;
import share3.ShareTask;

/**
 * Shares to a QQ friend through the QQ SDK: a web page (title, summary, link, picture), or a
 * local picture when the model's qqType is 107. The QQ answer goes to the task.
 */
@ShareComponent(name = "qqFriends")
public class QQShareComponent implements ShareHandler {
    static final int TYPE_IMAGE = 107;

    final ShareTask task;
    final IUiListener listener;

    public QQShareComponent(ShareTask task) {
        this.task = task;
        // One listener per component, shared by share and onActivityResult, so the SDK's answer
        // reaches the task that started the share.
        this.listener = new TaskListener(task);
    }

    @Override
    public void share(FragmentActivity activity, ShareModel shareModel) {
        if (shareModel == null) {
            // A missing model is reported with code -1, and no SDK call is made.
            task.reportError(-1, "no share content");
            return;
        }
        Bundle params = new Bundle();
        // Only a qqType of exactly 107 sends a bare local image; any other value, 0 included,
        // sends the web-page form.
        if (shareModel.qqType == TYPE_IMAGE) {
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, shareModel.imgFilePath);
        } else {
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString(QQShare.SHARE_TO_QQ_TITLE, shareModel.title);
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareModel.desc);
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareModel.url);
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareModel.icon);
        }
        TencentProvider.createTencent().shareToQQ(activity, params, listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }

    /**
     * Package-visible so QQZoneShareComponent can reuse it. A cancel is reported as a failure with
     * no code, while an SDK error passes on its own code and message.
     */
    static class TaskListener implements IUiListener {
        private final ShareTask task;

        TaskListener(ShareTask task) {
            this.task = task;
        }

        @Override
        public void onComplete(Object response) {
            task.reportSuccess(response);
        }

        @Override
        public void onError(UiError error) {
            task.reportError(error.errorCode, error.errorMessage);
        }

        @Override
        public void onCancel() {
            task.reportFailure();
        }
    }
}
