/*
 * Attaches an anti-spam option to an IM message, with the option enabled only for text and image
 * messages. A null message is left alone. AntiSpamConfig is initialised before the option is set
 * on the message.
 */
package app.im.convert2;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.constant.MsgTypeEnum;
import com.velvatra.imservice.model.AntiSpamOption;

import util.AntiSpamConfig;

/**
 * Desc: 防刷屏机制
 */

public class AntiSpamHelper {
    public static void applyAntiSpam(IMessage msg) {
        // When the patch dispatcher reports the call as supported, the method returns before doing
        // any work.
        if (PatchDispatcher.dispatch(new Object[]{msg}, null, true, 2111, 0).isSupported) {
            return;
        }

        AppMethodBeat.i(1877);

        if (msg == null) {
            AppMethodBeat.o(1877);
            return;
        }

        AntiSpamOption antiSpamOption = new AntiSpamOption();
        // Every other message type, such as audio, still gets an option object, but with enable
        // set to false.
        antiSpamOption.enable = msg.getMsgType() == MsgTypeEnum.text || msg.getMsgType() == MsgTypeEnum.image;

        AntiSpamConfig.ensureInitialized();
        msg.setNIMAntiSpamOption(antiSpamOption);

        AppMethodBeat.o(1877);
    }
}
