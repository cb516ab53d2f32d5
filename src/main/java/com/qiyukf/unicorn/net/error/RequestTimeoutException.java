/*
 * Checked exception for a timed-out request: the two-argument constructor appends code 408 to the
 * message and stores it, while the no-argument one leaves the code at 0.
 */
package com.qiyukf.unicorn.net.error;

import com.bx.soraka.trace.core.AppMethodBeat;

public final class RequestTimeoutException extends Exception {

    private int code;

    public RequestTimeoutException() {
    }

    public RequestTimeoutException(String message, Throwable cause) {
        super(message + " code is: " + 408, cause);
        AppMethodBeat.i(120410);
        this.code = 408;
        AppMethodBeat.o(120410);
    }

    public final int getCode() {
        return code;
    }
}
