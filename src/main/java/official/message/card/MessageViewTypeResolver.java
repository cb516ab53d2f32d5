/*
 * Picks the view type key for a message, and with it the card delegate that renders it. patternId
 * 12 maps to 3. patternId 10 maps to 2 when the pattern has a non-empty msgIcon and to 1
 * otherwise. Every other id, including a null pattern, maps to 1. These keys match the ones the
 * adapter registers its delegates under.
 */
package official.message.card;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bx.im.model.OfficialMessageModel;
import com.bx.im.model.Pattern;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class MessageViewTypeResolver {
    public static int resolveViewType(@NonNull OfficialMessageModel msg) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{msg}, null, true, 348, 0);
        // A supported dispatch result replaces the whole computation, and its value is cast to
        // int.
        if (patch.isSupported) {
            return (int) patch.result;
        }
        AppMethodBeat.i(118909);
        if (msg.patternId == 12) { //多消息卡
            AppMethodBeat.o(118909);
            return 3;
        } else if (msg.patternId == 10) { //图标卡 或 头条卡
            Pattern pattern = msg.pattern;
            if (pattern != null && !TextUtils.isEmpty(pattern.msgIcon)) { //图标卡
                AppMethodBeat.o(118909);
                return 2;
            } else {
                AppMethodBeat.o(118909);
                return 1;
            }
        } else {
            AppMethodBeat.o(118909);
            return 1; //默认 头条卡
        }
    }
}
