/*
 * Horizontal ScrollController built on the Android Scroller: positions and touch coordinates come
 * from the x axis and y stays at zero. Every method first calls PatchDispatcher.dispatch; when the
 * result reports isSupported, its value, or a bare return for void methods, replaces the method
 * body.
 */
package ui.wheel;

import android.content.Context;
import android.view.MotionEvent;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class FlingScroller extends ScrollController {

    public FlingScroller(Context context, ScrollListener listener) {
        super(context, listener);
    }

    @Override
    public int getCurrentX() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5616, 0);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(49228);
        int ret = scroller.getCurrX();
        AppMethodBeat.o(49228);
        return ret;
    }

    @Override
    public int getFinalX() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5616, 1);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(49230);
        int ret = scroller.getFinalX();
        AppMethodBeat.o(49230);
        return ret;
    }

    @Override
    public float getEventX(MotionEvent event) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{event}, this, false, 5616, 2);
        if (result.isSupported) {
            return (Float) result.result;
        }
        AppMethodBeat.i(49231);
        float ret = event.getX();
        AppMethodBeat.o(49231);
        return ret;
    }

    @Override
    public void fling(int start, int velocityX, int velocityY) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(start), new Integer(velocityX), new Integer(velocityY)},
                this, false, 5616, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(49235);
        // Velocity is negated because the frame handler reports lastPosition minus currX: a
        // rightward fling with positive velocityX drives currX negative, so reported offsets are
        // positive, matching the sign of a rightward touch drag. Bounds run from
        // -Integer.MAX_VALUE to Integer.MAX_VALUE on x.
        scroller.fling(start, 0, -velocityX, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE, 0, 0);
        AppMethodBeat.o(49235);
    }

    @Override
    public void startScroll(int distance, int duration) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(distance), new Integer(duration)}, this, false, 5616,
                3).isSupported) {
            return;
        }
        AppMethodBeat.i(49234);
        // Scrolls x from 0 by distance; since offsets are lastPosition minus currX, a positive
        // distance reaches the listener as negative offsets, for example -30 when currX first
        // reaches 30.
        scroller.startScroll(0, 0, distance, 0, duration);
        AppMethodBeat.o(49234);
    }

}
