/*
 * Mutable toggle settings: a delay in milliseconds that defaults to 500, plus active and paused
 * flags that default to false. Each constructor sets only the fields it receives and leaves the
 * rest at these defaults. Payload is a separate nested holder for one string.
 */
package app.floatwindow.model;

import com.bx.soraka.trace.core.AppMethodBeat;

public class ToggleConfig extends BaseModel {
    public long delayMillis = 500;
    public boolean active = false;
    public boolean paused = false;

    public ToggleConfig() {
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public ToggleConfig(int delay) {
        AppMethodBeat.i(146209);
        this.delayMillis = delay;
        AppMethodBeat.o(146209);
    }

    public ToggleConfig(boolean active, int delay) {
        AppMethodBeat.i(146211);
        this.delayMillis = delay;
        this.active = active;
        AppMethodBeat.o(146211);
    }

    public static class Payload {
        public String text;
    }

    public ToggleConfig(boolean value) {
        super();
        this.active = value;
    }
}
