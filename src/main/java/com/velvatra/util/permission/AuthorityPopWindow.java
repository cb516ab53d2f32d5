package com.velvatra.util.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * Tells the user a permission was refused and offers the app's system settings, where it can be
 * turned on.
 */
public final class AuthorityPopWindow {
    private AuthorityPopWindow() {
    }

    /**
     * Shows the notice with text (a default one when empty) over the activity.
     */
    public static void C0(Activity activity, String text) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(TextUtils.isEmpty(text) ? "请在系统设置中开启存储权限" : text)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null))))
                .show();
    }
}
