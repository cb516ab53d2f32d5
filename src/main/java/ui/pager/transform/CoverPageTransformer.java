/*
 * Pager transformer that scales pages down to minScale away from the center and slides them
 * sideways, so neighbours peek in with pageMargin between them. The padding ratio, page width and
 * translation offset are worked out lazily on the first calls, with zero meaning "not yet
 * computed", and reused afterwards. Positions are first shifted by the padding ratio so that a
 * page aligned with the left padding counts as centered.
 */
package ui.pager.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

public class CoverPageTransformer implements ViewPager.PageTransformer {

    public ViewPager viewPager;
    public int pageMargin;
    /**
     * Derived once from pageWidth, maxScale and minScale, so changing the scales after the first
     * transform does not update it.
     */
    public float translationOffset = 0.0F;
    public float pageWidth = 0.0F;
    public float paddingRatio = 0.0F;
    public float maxScale = 1.0F;
    public float minScale = 0.9F;

    public CoverPageTransformer(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void transformPage(View page, float position) {
        if (PatchDispatcher.dispatch(new Object[]{page, new Float(position)}, this, false, 4518, 0).isSupported) {
            return;
        }

        AppMethodBeat.i(104435);
        // Example: left and right padding 60 and measured width 720 give 60 / 600 = 0.1, the share
        // of a page the left padding takes up.
        if (this.paddingRatio == 0.0F) {
            float paddingLeft = (float) this.viewPager.getPaddingLeft();
            float paddingRight = (float) this.viewPager.getPaddingRight();
            this.paddingRatio = paddingLeft / (this.viewPager.getMeasuredWidth() - paddingLeft - paddingRight);
        }

        position -= this.paddingRatio;
        // The first page's width is cached; with width 600, maxScale 1.0 and minScale 0.9 the
        // offset is 600 * 0.1 / 2 = 30, the width lost on each side at minimum scale.
        if (this.pageWidth == 0.0F) {
            this.pageWidth = (float) page.getWidth();
            this.translationOffset = this.pageWidth * (2.0F - this.maxScale - this.minScale) / 2.0F;
        }

        if (position <= -1.0F) {
            page.setTranslationX(this.translationOffset + (float) this.pageMargin);
            page.setScaleX(this.minScale);
            page.setScaleY(this.minScale);
        } else if ((double) position <= 1.0D) {
            // Scale is 1.0 at position 0, 0.95 at ±0.5 and 0.9 at ±1, meeting the off-screen
            // branches without a jump.
            float scaleFactor = (this.maxScale - this.minScale) * Math.abs(1.0F - Math.abs(position));
            float translationX = -this.translationOffset * position;
            // The margin term grows from 0 at |position| 0.5 to the full margin at 1, so at -1 the
            // shift is 30 + margin, matching the branch above.
            if ((double) position <= -0.5D) {
                page.setTranslationX(translationX + (float) this.pageMargin * Math.abs(Math.abs(position) - 0.5F) / 0.5F);
            } else if (position <= 0.0F) {
                page.setTranslationX(translationX);
            } else if ((double) position >= 0.5D) {
                page.setTranslationX(translationX - (float) this.pageMargin * Math.abs(Math.abs(position) - 0.5F) / 0.5F);
            } else {
                page.setTranslationX(translationX);
            }

            page.setScaleX(this.minScale + scaleFactor);
            page.setScaleY(this.minScale + scaleFactor);
        } else {
            // Mirror of the left off-screen case: the page is pulled left by the offset plus the
            // margin.
            page.setScaleX(this.minScale);
            page.setScaleY(this.minScale);
            page.setTranslationX(-this.translationOffset - (float) this.pageMargin);
        }

        AppMethodBeat.o(104435);
    }

}
