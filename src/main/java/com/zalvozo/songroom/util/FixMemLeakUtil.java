/*
 * Releases a reference that the input-method service object holds by setting one of its fields to
 * null through reflection. A static flag records the first failure, so later calls skip the
 * reflection. Every return path closes the opening AppMethodBeat.i call with a matching o call
 * using the same number.
 */
package com.zalvozo.songroom.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.lang.reflect.Field;

/**
 * Clears the InputMethodManager fields named in arr by reflection.
 */
public class FixMemLeakUtil {
    /**
     * Starts true and can only turn false. Being static, one failure turns the clearing off for
     * the rest of the process.
     */
    private static boolean sHasField = true;

    public static void fixLeak(Context context) {
        AppMethodBeat.i(23586);
        if(context == null) {
            AppMethodBeat.o(23586);
            return;
        }

        if(!sHasField) {
            AppMethodBeat.o(23586);
            return;
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm == null) {
            AppMethodBeat.o(23586);
            return;
        }

        // Names the single field to clear. A field this platform build lacks makes the lookup
        // throw, which the catch below handles.
        String[] arr = {"mLastSrvView"};
        for(int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                Field f = imm.getClass().getDeclaredField(param);
                f.setAccessible(true);
                f.set(imm, null);
            } catch (Throwable t) {
                t.printStackTrace();
                // Once the field is missing or inaccessible, later calls return early instead of
                // retrying the reflection.
                sHasField = false;
            }
        }
        AppMethodBeat.o(23586);
    }
}
