/*
 * Reads the "pay_result" string from an Intent's extras and classifies it by exact, case-sensitive
 * comparison with "success", "fail" or "cancel". Each method returns PatchDispatcher's result
 * instead when it reports isSupported.
 */
package app.pay2;

import android.content.Intent;
import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class PayResultParser
{

    public PayResultParser()
    {
    }

    public static String getPayResult(Intent intent)
    {
        PatchResult result = PatchDispatcher.dispatch(new Object[] {
            intent
        }, null, true, 7122, 1);
        if (result.isSupported)
        {
            return (String)result.result;
        }
        AppMethodBeat.i(128436);
        if (intent == null || intent.getExtras() == null)
        {
            AppMethodBeat.o(128436);
            return "";
        } else
        {
            // Returns "" when the key is absent, so callers never see null from this method.
            String payResult = intent.getExtras().getString("pay_result", "");
            AppMethodBeat.o(128436);
            return payResult;
        }
    }

    public static boolean isCancel(String s)
    {
        PatchResult result = PatchDispatcher.dispatch(new Object[] {
            s
        }, null, true, 7122, 4);
        if (result.isSupported)
        {
            return ((Boolean)result.result).booleanValue();
        }
        AppMethodBeat.i(128440);
        // TextUtils.equals accepts null, so a null result gives false from each is-method rather
        // than throwing.
        boolean equals = TextUtils.equals(s, "cancel");
        AppMethodBeat.o(128440);
        return equals;
    }

    public static boolean isFail(String s)
    {
        PatchResult result = PatchDispatcher.dispatch(new Object[] {
            s
        }, null, true, 7122, 3);
        if (result.isSupported)
        {
            return ((Boolean)result.result).booleanValue();
        }
        AppMethodBeat.i(128438);
        boolean equals = TextUtils.equals(s, "fail");
        AppMethodBeat.o(128438);
        return equals;
    }

    public static boolean isSuccess(String s)
    {
        PatchResult result = PatchDispatcher.dispatch(new Object[] {
            s
        }, null, true, 7122, 2);
        if (result.isSupported)
        {
            return ((Boolean)result.result).booleanValue();
        }
        AppMethodBeat.i(128437);
        boolean equals = TextUtils.equals(s, "success");
        AppMethodBeat.o(128437);
        return equals;
    }
}
