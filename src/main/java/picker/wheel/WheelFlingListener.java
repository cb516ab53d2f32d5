/*
 * Hooks a GestureDetector to a picker wheel: onFling hands velocityY to the wheel's fling,
 * ignoring the horizontal velocity and both motion events. When PatchDispatcher reports the call
 * as supported, its Boolean result is returned instead.
 */
package picker.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.component.picker.wheelview.view.LuxPickerWheelView;

/**
 * Passes the vertical fling velocity to the wheel view.
 */
public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {

    public final LuxPickerWheelView wheelView;

    public WheelFlingListener(LuxPickerWheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[] {e1, e2, new Float(velocityX), new Float(velocityY)}, this, false, 7301, 0);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        AppMethodBeat.i(120025);
        wheelView.fling(velocityY);
        AppMethodBeat.o(120025);
        // Returning true tells GestureDetector the fling was consumed.
        return true;
    }
}
