/*
 * Builds a lookup table once, when the class loads. It maps the 1-based value of each b.a constant
 * to one of the case numbers 1 to 5 that ActionClickListener switches on. The array has one slot
 * per element returned by b.a.a().
 */
package app.voice2;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.ui.tip.b;

// maps the tip item types to the cases of ActionClickListener
public final class ActionTypeIndex {

    public static final int[] actionTypeIndex;

    static {
        AppMethodBeat.i(130499);
        actionTypeIndex = new int[b.a.a().length];
        // Each assignment has its own try block, so a NoSuchFieldError for one constant leaves
        // only that slot at 0. ActionClickListener's switch then treats that slot as its default
        // case.
        try {
            actionTypeIndex[b.a.b - 1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            actionTypeIndex[b.a.c - 1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            actionTypeIndex[b.a.d - 1] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            actionTypeIndex[b.a.e - 1] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            actionTypeIndex[b.a.a - 1] = 5;
            AppMethodBeat.o(130499);
        } catch (NoSuchFieldError unused5) {
            AppMethodBeat.o(130499);
        }
    }
}
