/*
 * Constructs one Gson once, at class initialization, and keeps no reference.
 */
package app.db;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.google.gson.Gson;

public class GsonWarmer {
    static {
        AppMethodBeat.i(88275);
        new Gson();
        AppMethodBeat.o(88275);
    }
}
