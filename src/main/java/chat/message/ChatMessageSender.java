/*
 * Sending a message here consists solely of handing it to EvaluateHelper.postToListener.
 */
package chat.message;

import app.evaluate.EvaluateHelper;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public class ChatMessageSender {

    public static void send(IMMessage message) {
        AppMethodBeat.i(113843);
        EvaluateHelper.postToListener(message);
        AppMethodBeat.o(113843);
    }

}
