/*
 * Shrinks pages vertically as they leave the center, with a floor of 0.9 for pages that are partly
 * or fully off-screen.
 */
package ui.pager.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

public class ScaleYPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (PatchDispatcher.dispatch(new Object[]{page, new Float(position)}, this, false, 4519, 0).isSupported) {
            return;
        }

        AppMethodBeat.i(104437);

        if (position < -1.0F) {
            page.setScaleY(0.9F);
        } else if (position <= 1.0F) {
            // 1 - |position| drops below 0.9 once |position| passes 0.1, so position 0.05 gives
            // 0.95 and anything beyond a tenth of a page stays at 0.9.
            float scale = Math.max(0.9F, 1 - Math.abs(position));
            page.setScaleY(scale);
        } else {
            page.setScaleY(0.9F);
        }

        AppMethodBeat.o(104437);
    }

}
