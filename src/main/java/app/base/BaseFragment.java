/*
 * Deprecated fragment base that adds lifecycle housekeeping on top of the parent
 * app.ui.fragment.BaseFragment. onCreate registers with the default EventBus, and onDestroy
 * unregisters and clears the CompositeDisposable that register fills. Visibility changes pause and
 * resume this fragment's Glide requests, and onResume fires the onFirstResume hook once. Most
 * methods first pass their arguments to PatchDispatcher.dispatch. When the result reports
 * isSupported, they return at once with the patch result and skip both the parent call and their
 * own body.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

@Deprecated
public abstract class BaseFragment extends app.ui.fragment.BaseFragment {
    /**
     * Starts true and is cleared by the first onResume that runs its body, so onFirstResume runs
     * at most once per instance.
     */
    public boolean firstResume = true;
    /**
     * Final, so register always adds to this one container for the whole life of the fragment, and
     * onDestroy clears that same container.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public BaseFragment() {
        getClass().getSimpleName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 2735, 3);
        if (patchResult.isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        registerEventBus(true);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{inflater, container, savedInstanceState}, this, false, 2735, 2);
        if (patchResult.isSupported) {
            return (View) patchResult.result;
        }
        // Runs before the parent builds the view, so a subclass overriding onPreCreateView sees no
        // view yet.
        onPreCreateView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void onPreCreateView() {
    }

    @Override
    public void onDestroy() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 2735, 6);
        if (patchResult.isSupported) {
            return;
        }
        // Unregisters first, so no EventBus event reaches the fragment while its disposables and
        // the parent are being torn down.
        registerEventBus(false);
        // Disposables added through register are passed to clear() before super.onDestroy runs.
        this.disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onFragmentInvisible() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 2735, 1);
        if (patchResult.isSupported) {
            return;
        }
        super.onFragmentInvisible();
        // Image requests stay paused while the fragment is invisible, and onFragmentVisible
        // resumes them.
        com.bumptech.glide.Glide.with(this).pauseRequests();
    }

    @Override
    public void onFragmentVisible() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 2735, 0);
        if (patchResult.isSupported) {
            return;
        }
        super.onFragmentVisible();
        com.bumptech.glide.Glide.with(this).resumeRequests();
    }

    @Override
    public void onResume() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 2735, 5);
        if (patchResult.isSupported) {
            return;
        }
        super.onResume();
        if (this.firstResume) {
            this.firstResume = false;
            onFirstResume();
        }
    }

    public void onFirstResume() {
    }

    /**
     * Returns false here, so registerEventBus returns early in both directions unless a subclass
     * overrides this to return true.
     */
    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public void register(Disposable disposable) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{disposable}, this, false, 2735, 4);
        if (patchResult.isSupported) {
            return;
        }
        this.disposables.add(disposable);
    }

    public final void registerEventBus(boolean bRegister) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{new Boolean(bRegister)}, this, false, 2735, 7);
        if (patchResult.isSupported) {
            return;
        }
        if (!needEventBus()) {
            return;
        }
        if (bRegister) {
            // Guarded because EventBus throws when one subscriber registers twice; the unregister
            // branch below has no such check.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            EventBus.getDefault().unregister(this);
        }
    }
}
