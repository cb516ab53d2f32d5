package aboutme;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvatra.lux.widget.cell.LuxBaseCell;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import appcontext.AppContextHolder;
import backend.BackendServer;
import backend.TestBackend;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Opens the app's routes as Android would start their activities, for the about-me tests. */
public final class Screens {

    /**
     * Starts the backend stand-in for the signed-in user uid and does what the app's start does for
     * these screens (the application context holder).
     */
    public static BackendServer start(String uid) throws Exception {
        BackendServer server = TestBackend.start();
        server.currentUser = uid;
        AppContextHolder.init(RuntimeEnvironment.getApplication(), new AppContextHolder.Config());
        return server;
    }

    /** Navigates to path through the app's router and starts the activity it asks for. */
    public static Activity open(String path) {
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        return startNext();
    }

    /** Starts the next activity the app asked for, or null. */
    public static Activity startNext() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the latest toast, from its text or its custom view. */
    public static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        CharSequence text = ShadowToast.getTextOfLatestToast();
        if (text != null && text.length() > 0) {
            return text.toString();
        }
        return textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null && !text.isEmpty()) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The cell with the given id and title among the laid-out rows, or null. */
    public static LuxBaseCell cell(RecyclerView rows, int cellId, String title) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            LuxBaseCell cell = rows.getChildAt(i).findViewById(cellId);
            if (cell != null && title.contentEquals(cell.getTitle())) {
                return cell;
            }
        }
        return null;
    }
}
