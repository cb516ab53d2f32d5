/*
 * Builds one animator that slides a view up from one view-height below its laid-out position.
 */
package ui.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class SlideUpAnimation implements AnimatorProvider {
    @Override
    public Animator[] createAnimators(View view) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{view}, this, false, 5458, 0);
        if (proxy.isSupported) {
            return (Animator[]) proxy.result;
        }
        AppMethodBeat.i(35424);
        // The measured height is read now: a view measured 200 pixels tall starts 200 lower, and
        // an unmeasured view does not move.
        Animator[] animatorArr = {ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0.0f)};
        AppMethodBeat.o(35424);
        return animatorArr;
    }
}
