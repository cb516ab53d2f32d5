package com.bx.album.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.velvatra.environment.EnvironmentService;

/**
 * How much memory the device has, as a level: BEST devices can afford full-colour (ARGB_8888)
 * decoding of big images, the others keep the lighter defaults.
 */
public final class MemoryUtils {
    private static final long GB = 1024L * 1024L * 1024L;

    public enum LEVEL {
        BEST, NORMAL, LOW
    }

    private MemoryUtils() {
    }

    public static LEVEL getLevel() {
        ActivityManager manager = (ActivityManager) EnvironmentService.getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.isLowRamDevice()) {
            return LEVEL.LOW;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        if (info.totalMem >= 4 * GB) {
            return LEVEL.BEST;
        }
        return info.totalMem >= 2 * GB ? LEVEL.NORMAL : LEVEL.LOW;
    }
}
