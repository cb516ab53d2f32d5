/*
 * Maps animation progress through a cubic Bezier curve from (0,0) to (1,1) with two control
 * points. getInterpolation searches the curve parameter in 4096 steps for the first point whose x
 * reaches the input, and returns that point's y. lastIndex keeps the search position between
 * calls, so rising inputs do not rescan from zero.
 */
package interpolator;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class BezierInterpolator implements Interpolator {
    /**
     * Search start for the next call. It assumes inputs rise between calls until y passes 0.999,
     * which resets it to 0.
     */
    private int lastIndex = 0;

    private final PointF controlPoint1 = new PointF();
    private final PointF controlPoint2 = new PointF();

    public BezierInterpolator(float x1, float y1, float x2, float y2) {
        AppMethodBeat.i(124582);

        controlPoint1.x = x1;
        controlPoint1.y = y1;
        controlPoint2.x = x2;
        controlPoint2.y = y2;

        AppMethodBeat.o(124582);
    }

    @Override
    public float getInterpolation(float input) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{new Float(input)}, this, false, 7321, 0);
        if (patchResult.isSupported) {
            return ((Float) patchResult.result).floatValue();
        }

        AppMethodBeat.i(124584);

        float t = input;
        // A linear search over t = i/4096 starting at lastIndex. If no step reaches the input, t
        // keeps the last value tried, 4095/4096.
        for (int i = lastIndex; i < 4096; i++) {
            t = (1.0f * i) / 4096;
            double x = cubicBezier(t, 0, controlPoint1.x, controlPoint2.x, 1.0);
            if (x >= input) {
                lastIndex = i;
                break;
            }
        }
        double y = cubicBezier(t, 0, controlPoint1.y, controlPoint2.y, 1.0);
        // Values within 0.001 of the end snap to exactly 1 and reset the search.
        if (y > 0.999d) {
            y = 1.0d;
            lastIndex = 0;
        }

        float result = (float) y;
        AppMethodBeat.o(124584);

        return result;
    }

    /**
     * Bernstein form: (1-t)^3·start + 3(1-t)^2·t·c1 + 3(1-t)·t^2·c2 + t^3·end. Example: t = 0.5
     * with start 0, c1 0.25, c2 0.75 and end 1 gives 0 + 0.09375 + 0.28125 + 0.125 = 0.5.
     */
    public static double cubicBezier(final double t, final double start, final double c1, final double c2, final double end) {
        double s = 1.0 - t;
        double t2 = t * t;
        double s2 = s * s;
        double t3 = t2 * t;
        return (s2 * s * start) + (s2 * 3.0 * t * c1) + (s * 3.0 * t2 * c2) + (t3 * end);
    }

}
