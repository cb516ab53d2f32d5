/*
 * Starts the SmAntiFraud SDK through one static helper: the channel and organization key are put
 * into an SmOption, which is then passed with the context to SmAntiFraud.create.
 */
package com.android.shumei;

import android.content.Context;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.ishumei.smantifraud.SmAntiFraud;

public class ShumeiUtil {

    /**
     * 初始化数美云盾
     *
     * @param context      上下文
     * @param organization 数美云盾接入权限key
     * @param channel      渠道标识
     */
    public static void init(Context context, String organization, String channel) {
        // The AppMethodBeat.i and AppMethodBeat.o calls with the same number open and close every
        // method body in these files.
        AppMethodBeat.i(98014);
        SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
        option.setChannel(channel);
        option.setOrganization(organization);
        // Both option fields are set before this call, so create receives the complete option.
        SmAntiFraud.create(context, option);
        AppMethodBeat.o(98014);
    }

}
