package com.igexin.sdk;

import android.app.Activity;

/**
 * Stand-in for the Getui push SDK's service keeper. The SDK's wake-up activity only starts the
 * push service: here the connection is PushManager's, so the activity just closes.
 */
public class GTServiceManager {
    private static final GTServiceManager INSTANCE = new GTServiceManager();

    public static GTServiceManager getInstance() {
        return INSTANCE;
    }

    public void onActivityCreate(Activity activity) {
        PushManager.getInstance().wake(activity.getApplicationContext());
        activity.finish();
    }
}
