/*
 * Holds a payment response: data carries JSON text and type selects the launch path, defaulting to
 * "01".
 */
package app.pay3;

import com.bx.soraka.trace.core.AppMethodBeat;

public class PayResponse {
    public String data;
    public String type;

    public PayResponse() {
        AppMethodBeat.i(89239);
        this.type = "01";
        AppMethodBeat.o(89239);
    }
}
