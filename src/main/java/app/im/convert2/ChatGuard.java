/*
 * Decides whether a chat with toAccount may be opened, showing a toast and returning false at the
 * first check that fails. The checks run in order: a running call session (only when isCall is
 * set), then a chat already open with another account according to ChatState, then any session in
 * progress unless sessionType is 1.
 */
package app.im.convert2;

import android.content.Context;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import call.CallSession;
import convert.BaseSessionFragment;
import call.MediaSessionHolder;
import app.lux2.LuxToast;

/**
 * Desc: 监测是否可以进行聊天
 */
public class ChatGuard {
    public static boolean canStartChat(int sessionType, Context context, final String toAccount, boolean isCall) {
        // When the dispatcher reports the call as supported, its boxed Boolean result is returned
        // and none of the checks below run.
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{new Integer(sessionType), context, toAccount, new Boolean(isCall)}, null, true, 2096, 2);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }
        AppMethodBeat.i(1179);

        // 检测呼叫是否进行中
        if (isCall) {
            // Only a session that is non-null and running blocks a call; its name is shown in the
            // toast.
            CallSession callSession = MediaSessionHolder.getInstance().getCurrentSession();
            if (callSession != null && callSession.isRunning()) {
                LuxToast.showText("请先关闭" + callSession.getSessionName());
                AppMethodBeat.o(1179);
                return false;
            }
        }

        // 检测聊天是否在继续
        if (!ChatState.getInstance().matchesTarget(toAccount)) {
            LuxToast.showText("请先关闭之前的聊天界面");
            AppMethodBeat.o(1179);
            return false;
        }

        // 检测是否有会话进行中
        if (sessionType != 1 && ChatState.getInstance() != null && ChatState.getInstance().isInSession()) {
            LuxToast.showText(context.getResources().getString(BaseSessionFragment.SESSION_BUSY_TIP));
            AppMethodBeat.o(1179);
            return false;
        }
        AppMethodBeat.o(1179);
        return true;
    }
}
