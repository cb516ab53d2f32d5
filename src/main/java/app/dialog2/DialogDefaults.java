/*
 * Holds one shared Integer constant, boxed to 1 in a static initializer.
 */
package app.dialog2;

import com.bx.soraka.trace.core.AppMethodBeat;

public class DialogDefaults {
    public static final Integer defaultValue;

    static {
        AppMethodBeat.i(52766);
        defaultValue = 1;
        AppMethodBeat.o(52766);
    }
}
