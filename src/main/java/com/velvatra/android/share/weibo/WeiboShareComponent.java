/*
 * Shares to Weibo by handing an ACTION_SEND intent to the Weibo app. Every failure, whether a
 * missing model or an app that cannot take the intent, ends in the same toast, and nothing is
 * reported back.
 */
package com.velvatra.android.share.weibo;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.velvatra.share.share.common.ShareComponent;
import com.velvatra.share.share.model.ShareModel;

import java.io.File;

import app.lux2.LuxToast;
import share3.SinaShareTask;

/**
 * Shares to Weibo (com.sina.weibo): the text and link, or the image file when weiboType is 111.
 * Without the Weibo app the share fails with a toast.
 */
@ShareComponent(name = "sinaWeibo")
public class WeiboShareComponent implements app.share.ShareHandler {
    static final String WEIBO_PACKAGE = "com.sina.weibo";

    public WeiboShareComponent(SinaShareTask task) {
    }

    @Override
    public void share(FragmentActivity activity, ShareModel shareModel) {
        if (shareModel == null) {
            LuxToast.showText("分享失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WEIBO_PACKAGE);
        // The image form needs both weiboType 111 and a file path; otherwise text is sent.
        if (shareModel.weiboType == 111 && shareModel.imgFilePath != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(shareModel.imgFilePath)));
        } else {
            intent.setType("text/plain");
            String text = shareModel.title == null ? "" : shareModel.title;
            // A null title becomes empty and a null url is left off. Title "Hi" with url "u" gives
            // "Hi u", and a null title with "u" gives " u".
            intent.putExtra(Intent.EXTRA_TEXT, shareModel.url == null ? text : text + " " + shareModel.url);
        }
        // Checking resolveActivity first keeps startActivity from throwing when the Weibo app is
        // absent.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            LuxToast.showText("分享失败");
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Empty, since the intent is started without asking for a result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
