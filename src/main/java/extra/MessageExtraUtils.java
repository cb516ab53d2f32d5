package extra;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.json.JSONObject;

/** The extra line under a message row: the "extraText" the message's extension carries. */
public final class MessageExtraUtils {
    private MessageExtraUtils() {
    }

    public static String getExtraText(IMMessage message) {
        JSONObject ext = message.getExtension();
        return ext == null ? null : ext.optString("extraText", null);
    }
}
