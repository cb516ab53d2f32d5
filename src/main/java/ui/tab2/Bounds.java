/*
 * Holds an integer rectangle given by left, top, right and bottom, plus start and end X and Y
 * values, and derives width, height and horizontal center from the edges.
 */
package ui.tab2;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class Bounds {

    public int left;
    public int top;
    public int right;
    public int bottom;
    public int startX;
    public int endX;
    public int startY;
    public int endY;

    public int getWidth() {
        return right - left;
    }

    public int getHeight() {
        return bottom - top;
    }

    public int getCenterX() {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[0], this, false, 4642, 0);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        AppMethodBeat.i(106714);
        // Integer division rounds down: left 10 and right 15 give width 5 and center 10 + 2 = 12.
        int centerX = left + (getWidth() / 2);
        AppMethodBeat.o(106714);
        return centerX;
    }
}
