package com.velvatra.android.share.wechat;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.velvatra.share.share.model.ShareModel;

import java.io.File;

import share3.ShareErrorCallback;

/**
 * Hands a share to the WeChat app (com.tencent.mm): the page text and link, or the image file when
 * the channel's type asks for an image. Without WeChat on the device the callback gets an error.
 */
final class WechatShareSender {
    static final String WECHAT_PACKAGE = "com.tencent.mm";

    static void send(FragmentActivity activity, ShareModel model, ShareErrorCallback callback,
                     String channel, boolean image) {
        if (model == null) {
            callback.onError(channel, "no share content");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WECHAT_PACKAGE);
        if (image && model.imgFilePath != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(model.imgFilePath)));
        } else {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, model.title);
            intent.putExtra(Intent.EXTRA_TEXT, join(model.desc, model.url));
        }
        intent.putExtra("share_scene", channel);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            callback.onError(channel, "WeChat is not installed");
            return;
        }
        activity.startActivity(intent);
    }

    static String join(String text, String url) {
        if (text == null || text.isEmpty()) {
            return url;
        }
        return url == null || url.isEmpty() ? text : text + " " + url;
    }
}
