/*
 * Logging helpers that drop empty input and prefix each message with the file and method name of a
 * frame from the current thread's stack trace. logWithTag writes through Logger2.log under the
 * given tag, and logTrace writes through Logger2.e under a fixed tag. Both build the prefix with
 * addCallerInfo.
 */
package app.media4;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import logging.Logger2;

public class TraceLog {

    /**
     * Prefixes the message with the caller's file and method name.
     */
    public static String addCallerInfo(String msg) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{msg}, null, true, 2757, 9);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        AppMethodBeat.i(18381);
        StackTraceElement[] stackElements = Thread.currentThread().getStackTrace();

        // The frame at this fixed depth is used. If the stack has four frames or fewer, the
        // message is returned unchanged. Otherwise the frame's file name and method name are
        // joined by '|' and followed by ']' before the message.
        int index = 4;
        if (stackElements.length > index) {
            String callerClazzName = "";
            msg = callerClazzName + "" + stackElements[index].getFileName()
                    + "" + "|" + stackElements[index].getMethodName() + "]" + msg;
        }
        AppMethodBeat.o(18381);
        return msg;

    }

    public static void logWithTag(String tag, String msg) {
        if (PatchDispatcher.dispatch(new Object[]{tag, msg}, null, true, 2757, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(18373);
        // A null or empty tag or message ends the call without logging anything.
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            AppMethodBeat.o(18373);
            return;
        }
        Logger2.log(tag, addCallerInfo(msg));
        AppMethodBeat.o(18373);
    }

    public static void logTrace(String msg) {
        if (PatchDispatcher.dispatch(new Object[]{msg}, null, true, 2757, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(18371);
        if (TextUtils.isEmpty(msg)) {
            AppMethodBeat.o(18371);
            return;
        }
        Logger2.e("YPP_Trace", addCallerInfo(msg));
        AppMethodBeat.o(18371);
    }
}
