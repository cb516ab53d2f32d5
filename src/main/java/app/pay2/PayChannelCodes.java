/*
 * Maps a channel name to a two-digit code: "UNION_WEIXIN" gives "01", "UNION_ALIPAY" gives "04",
 * and null, empty or unknown names give "". If PatchDispatcher reports isSupported, its result is
 * returned instead.
 */
package app.pay2;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class PayChannelCodes
{

    public PayChannelCodes()
    {
    }

    public static String toChannelCode(String s)
    {
        PatchResult result = PatchDispatcher.dispatch(new Object[] {
            s
        }, null, true, 7116, 4);
        if (result.isSupported)
        {
            return (String)result.result;
        }
        AppMethodBeat.i(128381);
        // This check must come first, because a switch on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(s))
        {
            AppMethodBeat.o(128381);
            return "";
        }
        switch (s)
        {
        case "UNION_WEIXIN":
            AppMethodBeat.o(128381);
            return "01";
        case "UNION_ALIPAY":
            AppMethodBeat.o(128381);
            return "04";
        default:
            AppMethodBeat.o(128381);
            return "";
        }
    }
}
