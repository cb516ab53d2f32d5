/*
 * Calls ChatNotifier.notifyEvent() only when the result's b() returns 1; any other value does
 * nothing.
 */
package chat.util;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nimlib.g.c;

/**
 *  结果码检查
 */
public final class ResultChecker {
    public static final void handleResult(c result) {
        AppMethodBeat.i(97795);
        if (result.b() == 1) {
            ChatNotifier.notifyEvent();
        }
        AppMethodBeat.o(97795);
    }
}
