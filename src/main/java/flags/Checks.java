/*
 * String and Integer tests for the value 1, each overridable through PatchDispatcher.
 */
package flags;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class Checks {
    public static boolean isStringOne(String val) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{val}, null, true, 5416, 2);
        if (result.isSupported) {
            return (Boolean)result.result;
        } else {
            AppMethodBeat.i(93371);
            // Only exactly "1" passes; null, empty, " 1" and "01" all return false.
            boolean flag = !TextUtils.isEmpty(val) && "1".equals(val);
            AppMethodBeat.o(93371);
            return flag;
        }
    }

    public static boolean isIntegerOne(Integer val) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{val}, null, true, 5416, 3);
        if (result.isSupported) {
            return (Boolean)result.result;
        } else {
            AppMethodBeat.i(93372);
            // The null check comes first because val == 1 unboxes. The comparison is by int value,
            // so any Integer holding 1 matches, not just a cached instance.
            boolean flag = val != null && val == 1;
            AppMethodBeat.o(93372);
            return flag;
        }
    }
}
