/*
 * Builds IM text and file messages addressed to a session id, always with the Ysf session type.
 * The file message passes file.getName() alongside the file, so file must be non-null.
 */
package chat.message;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class MessageFactory {

    public static final IMMessage createFileMessage(String sessionId, File file, String extra) {
        AppMethodBeat.i(113916);
        IMMessage message = im.MessageBuilder.createFileMessage(sessionId, SessionTypeEnum.Ysf, file, file.getName());
        AppMethodBeat.o(113916);
        return message;
    }

    public static final IMMessage createTextMessage(String sessionId, String text) {
        AppMethodBeat.i(113919);
        IMMessage message = im.MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.Ysf, text);
        AppMethodBeat.o(113919);
        return message;
    }

}
