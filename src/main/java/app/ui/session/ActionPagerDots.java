/*
 * Connects an action list to a ViewPager inside the given root view and keeps a row of page dots
 * beneath it matched to the selected page. bind creates the ActionPagerAdapter, draws the dots
 * with page 0 active, and registers a listener that redraws them on each page selection.
 * updateDots and drawDots both rebuild the whole row from scratch.
 */
package app.ui.session;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.api.customization.action.BaseAction;

import java.util.List;

import app.res4.DrawableRes2;
import app.res4.IdRes2;
import app.text2.DensityUtils;

public final class ActionPagerDots {
    public static void bind(View rootView, List<BaseAction> actions) {
        AppMethodBeat.i(92565);
        ViewPager viewPager = rootView.findViewById(IdRes2.actionsViewPager);
        ViewGroup dotsContainer = rootView.findViewById(IdRes2.actionsIndicator);
        ActionPagerAdapter adapter = new ActionPagerAdapter(viewPager, actions);
        viewPager.setAdapter(adapter);
        int pageCount = adapter.getCount();
        // pageCount is captured once here, so the dots keep that count even if the adapter's pages
        // change later.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageSelected(int position) {
                AppMethodBeat.i(92562);
                updateDots(dotsContainer, pageCount, position);
                AppMethodBeat.o(92562);
            }

            @Override
            public final void onPageScrollStateChanged(int state) {
            }
        });
        drawDots(dotsContainer, pageCount, 0);
        AppMethodBeat.o(92565);
    }

    public static void updateDots(ViewGroup container, int totalPages, int activeIndex) {
        AppMethodBeat.i(92567);
        drawDots(container, totalPages, activeIndex);
        AppMethodBeat.o(92567);
    }

    public static void drawDots(ViewGroup container, int totalPages, int activeIndex) {
        AppMethodBeat.i(92566);
        // Old dots are removed first, so a redraw never stacks rows. With zero or one page, the
        // container is left empty.
        container.removeAllViews();
        if (totalPages <= 1) {
            AppMethodBeat.o(92566);
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtils.dp2px(2.0f), 0, DensityUtils.dp2px(2.0f), 0);
        for (int i = 0; i < totalPages; i++) {
            ImageView dot = new ImageView(container.getContext());
            // Each dot's id is its page index. Only the dot matching activeIndex gets the selected
            // drawable, so an out-of-range index leaves every dot normal.
            dot.setId(i);
            dot.setBackgroundResource(i == activeIndex ? DrawableRes2.indicatorSelected : DrawableRes2.indicatorNormal);
            container.addView(dot, params);
        }
        AppMethodBeat.o(92566);
    }
}
