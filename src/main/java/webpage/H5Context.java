package webpage;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velvatra.android.h5container.widget.H5TitleBar;
import com.velvatra.android.h5container.widget.H5WebView;

import java.util.ArrayList;
import java.util.List;

import app.bridge.H5Handler;
import viewpage.PageDelegate;

/**
 * The page as the bridge and its plugins see it: the activity that shows it, its views (title
 * bar, web view), script evaluation in the page, the main-thread queue and the activity results
 * the page's plugins wait for.
 */
public abstract class H5Context {

    private FragmentActivity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<ActivityResultListener> activityResultListeners = new ArrayList<>();
    private final Handlers handlers = new Handlers();

    public H5Context(FragmentActivity activity, PageDelegate viewPage) {
        this.activity = activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public FragmentActivity getContext() {
        return activity;
    }

    public abstract H5TitleBar getTitleBar();

    public abstract PageDelegate getViewPage();

    public abstract H5WebView getWebView();

    public abstract View getPageView();

    public abstract void evaluateJs(String javaScript);

    /**
     * Sends a script (a "javascript:" command) to the page.
     */
    public void sendToWeb(String javaScript) {
        evaluateJs(javaScript);
    }

    /**
     * Runs the task on the main thread, after what is already queued there.
     */
    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Runs the task at once when called on the main thread, else queues it there.
     */
    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public void addActivityResultListener(ActivityResultListener listener) {
        if (listener != null && !activityResultListeners.contains(listener)) {
            activityResultListeners.add(listener);
        }
    }

    public List<ActivityResultListener> getActivityResultListeners() {
        return activityResultListeners;
    }

    public Handlers getHandlers() {
        return handlers;
    }

    /**
     * Drops what the page held: queued tasks, result listeners, the share handler and the
     * activity.
     */
    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
        activityResultListeners.clear();
        if (handlers.handler != null) {
            handlers.handler.stop();
            handlers.handler = null;
        }
        activity = null;
    }

    /**
     * The page's share handler (the share picker and share options of the share plugin).
     */
    public static class Handlers {
        public H5Handler handler;
    }
}
