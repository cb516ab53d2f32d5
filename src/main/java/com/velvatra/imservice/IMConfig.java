package com.velvatra.imservice;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvatra.environment.EnvironmentService;

/**
 * Settings of the IM module kept across launches.
 */
public class IMConfig {
    private static final String KEY_FIRST_LAUNCH_TIME = "im_first_launch_time";

    /**
     * When the IM module first ran on this install (ms); stored on the first call, so messages
     * from before the install can be told apart.
     */
    public long getFirstLaunchTime() {
        SharedPreferences prefs = EnvironmentService.getInstance().getContext()
                .getSharedPreferences("im_config", Context.MODE_PRIVATE);
        long time = prefs.getLong(KEY_FIRST_LAUNCH_TIME, 0L);
        if (time == 0L) {
            time = System.currentTimeMillis();
            prefs.edit().putLong(KEY_FIRST_LAUNCH_TIME, time).apply();
        }
        return time;
    }
}
