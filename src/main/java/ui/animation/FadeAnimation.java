/*
 * Builds a single alpha animator that fades a view from startAlpha up to fully opaque; the default
 * start is 0.
 */
package ui.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class FadeAnimation implements AnimatorProvider {
    public final float startAlpha;

    public FadeAnimation() {
        this(0.0f);
    }

    public FadeAnimation(float f) {
        this.startAlpha = f;
    }

    @Override
    public Animator[] createAnimators(View view) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{view}, this, false, 5456, 0);
        if (proxy.isSupported) {
            return (Animator[]) proxy.result;
        }
        AppMethodBeat.i(35406);
        // The animator is returned unstarted with its default duration; the caller decides when to
        // play it.
        Animator[] animatorArr = {ObjectAnimator.ofFloat(view, "alpha", this.startAlpha, 1.0f)};
        AppMethodBeat.o(35406);
        return animatorArr;
    }
}
