/*
 * Routes one bot action to a message holder by the string from c(): url goes to onBotEvent, block
 * sends a block message, popup and float call the holder's hooks, and any other value is ignored.
 */
package app.ui.message;

import com.bx.soraka.trace.core.AppMethodBeat;

public final class ActionDispatcher {
    public static void dispatch(com.qiyukf.unicorn.f.a.a.a.e.a action, BotMessageViewHolder holder) {
        AppMethodBeat.i(125825);
        // c() must not return null, because a switch on a null String throws NullPointerException.
        switch (action.c()) {
            case "url":
                holder.onBotEvent(action.a());
                break;
            case "block":
                holder.sendBlockMessage(action.a(), action.b(), action.d());
                break;
            case "popup":
                holder.onPopup(action.a(), action.b());
                break;
            case "float":
                holder.onFloat();
                break;
            default:
                break;
        }
        AppMethodBeat.o(125825);
    }
}
