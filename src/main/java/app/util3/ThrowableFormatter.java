/*
 * Renders a throwable and its chain of causes as text. The deepest cause is printed first, and
 * each wrapper follows with its frames as tab-indented "at" lines; for A caused by B, B's line and
 * frames come before A's.
 */
package app.util3;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowableFormatter {

    public ThrowableFormatter() {
    }

    public static String getStackTraceString(Throwable e) {
        // A null receiver is passed because the method is static; a supported result replaces the
        // formatted string.
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{e}, null, true, 6774, 3);
        if (patch.isSupported) {
            return (String) patch.result;
        } else {
            AppMethodBeat.i(88554);
            StringWriter buffer = new StringWriter();
            printStackTrace(e, new PrintWriter(buffer));
            String ret = buffer.toString();
            AppMethodBeat.o(88554);
            return ret;
        }
    }

    public static void printStackTrace(Throwable e, PrintWriter writer) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{e, writer}, null, true, 6774, 4);
        if (patch.isSupported) {
            ;
        } else {
            AppMethodBeat.i(88555);
            // Recursing first puts causes ahead of their wrappers, and the identity check stops
            // recursion when a throwable names itself as its cause.
            if (e.getCause() != null && e.getCause() != e) {
                printStackTrace(e.getCause(), writer);
            }

            writer.println(e);
            for (StackTraceElement element : e.getStackTrace()) {
                writer.println("\tat " + element);
            }
            AppMethodBeat.o(88555);
        }
    }

    static {
        AppMethodBeat.i(88556);
        AppMethodBeat.o(88556);
    }
}
