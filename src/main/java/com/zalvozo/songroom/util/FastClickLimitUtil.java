/*
 * Decides whether a click came too soon after an earlier one. isFastClick, isFastClick2,
 * isFastClick3 and isFastClick5 share one lastClickTime, so a click accepted by one of them also
 * shortens the window for the others. The per-tag method keeps its own map of timestamps. All
 * methods are static synchronized, so checks from different threads run one at a time.
 */
package com.zalvozo.songroom.util;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * 快速点击限制工具类
 */
public class FastClickLimitUtil {
    /**
     * Shared by the four tagless checks, so it holds the time of the last click any of them let
     * through.
     */
    private static long lastClickTime = 0;
    private static final int SPACE_TIME = 500;
    private static final int SPACE_TIME2 = 1000;
    private static final int SPACE_TIME5 = 3000;
    private static Map<Integer, Long> viewMap = new HashMap<>();

    public synchronized static boolean isFastClick() {
        AppMethodBeat.i(23569);
        long time = System.currentTimeMillis();
        // The window is counted from the last accepted click; blocked clicks do not move it.
        if ( time - lastClickTime <= SPACE_TIME) {
            AppMethodBeat.o(23569);
            return true;
        }
        lastClickTime = time;
        AppMethodBeat.o(23569);
        return false;
    }
    //相对isFastClick改为点击+执行代码后的拦截
    public synchronized static boolean isFastClick2() {
        AppMethodBeat.i(23574);
        long time = System.currentTimeMillis();
        // The timestamp is updated even when the click is blocked, so clicks arriving every 400ms
        // keep being blocked for as long as they continue.
        boolean isFastClick = time - lastClickTime <= SPACE_TIME;
        lastClickTime = time;
        AppMethodBeat.o(23574);
        return isFastClick;
    }

    public synchronized static boolean isFastClick3() {
        AppMethodBeat.i(23571);
        long time = System.currentTimeMillis();
        if ( time - lastClickTime <= SPACE_TIME2) {
            AppMethodBeat.o(23571);
            return true;
        }
        lastClickTime = time;
        AppMethodBeat.o(23571);
        return false;
    }

    public synchronized static boolean isFastClick5() {
        AppMethodBeat.i(23573);
        long time = System.currentTimeMillis();
        if(time - lastClickTime <= SPACE_TIME5) {
            AppMethodBeat.o(23573);
            return true;
        }
        lastClickTime = time;
        AppMethodBeat.o(23573);
        return false;
    }

    /**
     * @param threshold 多久以内算快速点击
     */
    public static synchronized boolean isFastClick(int tag, int threshold) {
        AppMethodBeat.i(23576);
        boolean result;
        // Calls for one tag come in pairs. With threshold 500: a call at t=0 stores the time and
        // returns false; a call at t=300 returns true and removes the entry; a call at t=400
        // starts a new pair and returns false.
        if (viewMap.containsKey(tag)) {
            long saveActionTime = viewMap.get(tag);
            long currentTime = System.currentTimeMillis();
            if (currentTime - saveActionTime <= threshold) {
                result = true;
            } else {
                result = false;
            }
            viewMap.remove(tag);
        } else {
            viewMap.put(tag, System.currentTimeMillis());
            result = false;
        }
        AppMethodBeat.o(23576);
        return result;
    }



}
