/*
 * Inclusive integer range given by start and count, ending at start + count - 1. Its two computed
 * methods go through PatchDispatcher first and use its result when isSupported.
 */
package ui.wheel;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class NumberRange {
    public int start;
    public int count;

    public NumberRange() {
        this(0, 0);
    }

    public NumberRange(int start, int count) {
        this.start = start;
        this.count = count;
    }

    /**
     * Example: start 3 and count 4 cover 3 to 6; count 0 makes the end start - 1, so nothing is
     * contained.
     */
    public boolean contains(int value){
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(value)}, this, false, 5615, 1);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(49223);
        boolean ret = value >= getStart() && value <= getEnd();
        AppMethodBeat.o(49223);
        return ret;
    }

    public int getCount() {
        return count;
    }

    public int getStart() {
        return start;
    }

    public int getEnd(){
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5615, 0);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(49221);
        int ret = getStart() + getCount() - 1;
        AppMethodBeat.o(49221);
        return ret;
    }
}
