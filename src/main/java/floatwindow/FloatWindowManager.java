package floatwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velvatra.debug.online.menu.floatwindow.floatingview.EnFloatingView;

/**
 * The online debug float button: one view, shown on top of the current screen's content and moved
 * to each screen that comes to the front while it shows.
 */
public class FloatWindowManager {
    private static final FloatWindowManager INSTANCE = new FloatWindowManager();

    private EnFloatingView view;
    private boolean showing;

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity) {
        showing = true;
        attach(activity);
    }

    /** Moves the shown button onto this activity (a screen came to the front). */
    public void attach(Activity activity) {
        if (!showing || activity == null) {
            return;
        }
        if (view == null) {
            view = new EnFloatingView(activity.getApplicationContext());
        }
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || view.getParent() == content) {
            return;
        }
        detach();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        content.addView(view, params);
    }

    public void dismiss() {
        showing = false;
        detach();
    }

    public boolean isShowing() {
        return showing;
    }

    private void detach() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
