/*
 * Holds two string flags for a game screen mode. Each query method treats only the exact string
 * "0" as off, so null, an empty string or any other value counts as on.
 */
package com.bx.h5.model;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.Serializable;

public class GameScreenBean implements Serializable {

    public String full_screen;
    public String landscape_screen;

    public boolean isFullScreen() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 1978, 0);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        AppMethodBeat.i(145645);
        // For example, full_screen "0" gives false, while null, "" or "1" gives true.
        boolean z = !"0".equals(this.full_screen);
        AppMethodBeat.o(145645);
        return z;
    }

    public boolean isLandScapeScreen() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 1978, 1);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        AppMethodBeat.i(145646);
        boolean z = !"0".equals(this.landscape_screen);
        AppMethodBeat.o(145646);
        return z;
    }
}
