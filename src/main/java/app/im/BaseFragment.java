/*
 * Builds a fragment base class that links lifecycle callbacks to visibility hooks, image request
 * pausing, EventBus registration and disposal of registered disposables. Every overridden step
 * first calls PatchDispatcher.dispatch with its own index, and returns at once when the result
 * reports isSupported; onCreateView then returns the dispatched result as its view. onResume and
 * onPause call dispatchVisibility, which drives the first-visible, visible and invisible hooks.
 * onCreate and onDestroy register and unregister with the default EventBus, only when needEventBus
 * returns true, and onDestroy disposes the shared CompositeDisposable.
 */
package app.im;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import disposable.CompositeDisposable;
import disposable.Disposable;
import app.image2.RequestManagers;

import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends fragment.BaseFragment {

    /**
     * Starts true and is cleared on the first onResume, so onFirstResume runs once per instance.
     */
    public boolean firstResumePending = true;
    /**
     * Set by the first visible dispatch; after that onFragmentFirstVisible is not called again.
     */
    public boolean hasBecomeVisible = false;

    /**
     * Collects every disposable passed to register, and onDestroy disposes them before
     * super.onDestroy.
     */
    public final CompositeDisposable disposables;

    public BaseFragment() {
        getClass().getSimpleName();
        disposables = new CompositeDisposable();
    }

    public void initViews() {
    }

    public void onFirstResume() {
    }

    @Override
    public boolean needEventBus() {
        // With the default false, registerEventBus does nothing; a subclass returns true to be
        // registered in onCreate and unregistered in onDestroy.
        return false;
    }

    @Override
    public void register(Disposable disposable) {
        // When the dispatch result is not supported, the disposable joins the shared set.
        if (PatchDispatcher.dispatch(new Object[]{disposable}, this, false, 135, 4).isSupported) {
            return;
        }
        disposables.add(disposable);
    }

    public void dispatchVisibility(boolean visible) {
        Object[] params = new Object[]{new Boolean(visible)};
        PatchResult result = PatchDispatcher.dispatch(params, this, false, 135, 7);
        if (result.isSupported) {
            return;
        }
        // Example: resume, pause, resume calls onFragmentFirstVisible and onFragmentVisible, then
        // onFragmentInvisible, then only onFragmentVisible.
        if (visible) {
            if (!hasBecomeVisible) {
                hasBecomeVisible = true;
                onFragmentFirstVisible();
            }
            onFragmentVisible();
        } else {
            onFragmentInvisible();
        }
    }

    @Override
    public void onFragmentInvisible() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 135, 1);
        if (result.isSupported) {
            return;
        }
        RequestManagers.with(this).pauseRequests();
    }

    @Override
    public void onFragmentVisible() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 135, 0);
        if (result.isSupported) {
            return;
        }
        RequestManagers.with(this).resumeRequests();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 135, 3).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        registerEventBus(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object[] params = new Object[]{inflater, container, savedInstanceState};
        PatchResult result = PatchDispatcher.dispatch(params, this, false, 135, 2);
        if (result.isSupported) {
            // A supported dispatch supplies the view itself, so super.onCreateView and initViews
            // are both skipped.
            return (View) result.result;
        }
        // initViews runs after super.onCreateView has built the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        return view;
    }

    @Override
    public void onResume() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 135, 5).isSupported) {
            return;
        }
        super.onResume();
        // The flag is cleared before onFirstResume runs, and that hook runs before the visibility
        // dispatch and onPageStart.
        if (firstResumePending) {// first enter this page
            firstResumePending = false;
            onFirstResume();
        }
        dispatchVisibility(true);
        onPageStart();
    }

    @Override
    public void onPause() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 135, 6).isSupported) {
            return;
        }
        super.onPause();
        dispatchVisibility(false);
        onPageEnd();
    }

    @Override
    public void onDestroy() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 135, 8).isSupported) {
            return;
        }
        // EventBus removal and disposal both run before super.onDestroy.
        registerEventBus(false);
        disposables.dispose();
        super.onDestroy();
    }

    public final void registerEventBus(boolean register) {
        Object[] params = new Object[]{new Boolean(register)};
        PatchResult result = PatchDispatcher.dispatch(params, this, false, 135, 9);
        if (result.isSupported) {
            return;
        }
        if (!needEventBus()) {
            return;
        }
        if (register) {
            // The isRegistered check stops a repeated call from registering this instance twice,
            // which EventBus rejects.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Left empty; subclasses get visibility changes through dispatchVisibility and its hooks.
     */
    @Override
    @Deprecated
    public void handleFragmentStatusChanged(boolean visible) {
    }
}
