/*
 * Builds two animators, one for scaleX and one for scaleY, that grow a view from startScale to
 * full size. The default start of 0.5 makes the view begin at half its width and half its height.
 */
package ui.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class ScaleAnimation implements AnimatorProvider {
    public final float startScale;

    public ScaleAnimation() {
        this(0.5f);
    }

    public ScaleAnimation(float f) {
        this.startScale = f;
    }

    @Override
    public Animator[] createAnimators(View view) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{view}, this, false, 5457, 0);
        if (proxy.isSupported) {
            return (Animator[]) proxy.result;
        }
        AppMethodBeat.i(35417);
        // Both axes share the same start, so the view keeps its aspect ratio when the two are
        // played together.
        ObjectAnimator[] objectAnimatorArr = {ObjectAnimator.ofFloat(view, "scaleX", this.startScale, 1.0f), ObjectAnimator.ofFloat(view, "scaleY", this.startScale, 1.0f)};
        AppMethodBeat.o(35417);
        return objectAnimatorArr;
    }
}
