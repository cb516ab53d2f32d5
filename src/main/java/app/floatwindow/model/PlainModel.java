/*
 * Model whose constructors all ignore their arguments; two only emit paired AppMethodBeat calls
 * with matching ids, two are empty.
 */
package app.floatwindow.model;

import com.bx.soraka.trace.core.AppMethodBeat;

public class PlainModel extends BaseModel {

    public PlainModel(int tag) {
        AppMethodBeat.i(146223);
        AppMethodBeat.o(146223);
    }

    public PlainModel(boolean reason, int tag) {
        AppMethodBeat.i(146224);
        AppMethodBeat.o(146224);
    }

    public PlainModel(boolean reason) {
    }

    public PlainModel() {
    }
}
