package interpolator;

import android.view.animation.Interpolator;

/**
 * The paint page's bars slide in and out fast, then ease out (a cubic ease-out).
 */
public class PaintInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        float rest = 1f - input;
        return 1f - rest * rest * rest;
    }
}
