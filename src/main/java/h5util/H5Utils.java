package h5util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.velvatra.android.h5container.widget.H5TitleBar;

import webpage.H5Context;

/**
 * Navigation bar helpers of the H5 page.
 */
public final class H5Utils {

    private H5Utils() {
    }

    /**
     * Applies the bar type the page asked for ("pure" is the immersive bar, anything else the
     * plain one).
     */
    public static void applyNavbarType(H5Context h5Context, String navbarType) {
        H5TitleBar titleBar = h5Context.getTitleBar();
        if (titleBar != null) {
            titleBar.setTitleBarType(navbarType);
        }
    }

    /**
     * The immersive bar: transparent over the page, its ground as opaque as asked (0 to 1; none
     * given leaves it transparent).
     */
    public static void setPureTitleBar(Activity activity, H5TitleBar navBar, Float opacity) {
        float alpha = opacity == null ? 0f : Math.max(0f, Math.min(1f, opacity));
        navBar.setBackgroundColor(Color.argb(Math.round(alpha * 255), 255, 255, 255));
    }

    /**
     * Shows or hides the page's title bar.
     */
    public static void setBarsVisible(H5Context h5Context, boolean visible) {
        H5TitleBar titleBar = h5Context.getTitleBar();
        if (titleBar != null) {
            titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
