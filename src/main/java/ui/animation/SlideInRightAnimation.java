/*
 * Builds one animator that slides a view in from the right, starting one root-view width away and
 * ending at its laid-out position.
 */
package ui.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class SlideInRightAnimation implements AnimatorProvider {
    @Override
    public Animator[] createAnimators(View view) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{view}, this, false, 5460, 0);
        if (proxy.isSupported) {
            return (Animator[]) proxy.result;
        }
        AppMethodBeat.i(35430);
        // The root width is read now: a 1080-pixel-wide root gives 1080 to 0, and a root not yet
        // measured gives no movement.
        Animator[] animatorArr = {ObjectAnimator.ofFloat(view, "translationX", view.getRootView().getWidth(), 0.0f)};
        AppMethodBeat.o(35430);
        return animatorArr;
    }
}
