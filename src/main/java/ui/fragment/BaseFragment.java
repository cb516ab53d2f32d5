/*
 * Base fragment that logs its lifecycle, forwards permission results to UrlCodec, and offers
 * delayed tasks that only run while the fragment is still added. All instances share one static
 * Handler.
 */
package ui.fragment;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.util6.UrlCodec;

import logging.Logger2;

/**
 * 界面基类
 *
 */
public abstract class BaseFragment extends Fragment {

    /**
     * new Handler() binds to the Looper of the thread that initializes this class, and that
     * Handler is shared by every subclass.
     */
    public static final Handler mainHandler = new Handler();

    public final void postDelayedIfAdded(final Runnable task, long delayMillis)
    {
        // isAdded is checked when the task fires, not when it is posted, so a fragment detached
        // during the delay skips the task. The fragment stays referenced until the Runnable runs.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                AppMethodBeat.i(87367);
                if (!isAdded()) {
                    AppMethodBeat.o(87367);
                    return;
                }
                task.run();
                AppMethodBeat.o(87367);
            }
        }, delayMillis);
    }

    /** 视图状态改变 */
    public void onVisibilityChanged(int visibility)
    {
        // do nothing
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger2.log("ui", "fragment: " + this.getClass().getSimpleName() + " onActivityCreated()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.log("ui", "fragment: " + this.getClass().getSimpleName() + " onDestroy()");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards only the request code and grant results; the permission names are not passed
        // on.
        UrlCodec.handlePermissionsResult(requestCode, grantResults);
    }
}
