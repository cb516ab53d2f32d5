/*
 * Base screen fragment that merges the user-visible hint, hidden changes and its own
 * initialization into one visibility state, and turns changes into first-visible, visible and
 * invisible callbacks. Visible and invisible passes are pushed down to child fragments of this
 * type, so nested tabs follow their parent. A pending flag pairs page start with page end across
 * visibility, resume and pause. It also inflates and binds the layout, registers with the default
 * EventBus when asked, holds Rx disposables until destroy and wires an optional toolbar. Most
 * methods first ask PatchDispatcher, and when it reports the call as supported they return at
 * once, using its result where one is needed.
 */
package app.ui.fragment;

import com.velvatra.lux.utils.LuxResourcesKt;

import app.tracker2.AutoTrackerHelper;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.tracker.annotation.TrackerDataInstrumented;

import resources.DrawableIds;
import resources.ViewIds;

import java.util.List;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

@Deprecated
public abstract class BaseFragment extends Fragment {
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Becomes true once onActivityCreated has run initView; before that, every visibility change
     * is ignored.
     */
    private boolean mHasInit = false;
    /**
     * Set on the first visible transition and never reset, so onFragmentFirstVisible runs once per
     * instance.
     */
    private boolean mHasVisible = false;
    /**
     * A parent going invisible sets this on the child that was visible then, so the parent's next
     * visible pass restores only that child.
     */
    private boolean mIsCurrentFragment = false;
    /**
     * True means a page start is due. onPageStart clears it and onPageEnd sets it again, which
     * keeps starts and ends alternating.
     */
    private boolean mIsPageStart = true;
    private boolean mIsVisible = false;
    public final String TAG = getClass().getSimpleName();
    public View layoutView;

    private void onNavigationClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 5425, 21).isSupported) {
            return;
        }
        onBackPressed();
    }

    private void registerEventBus(boolean isRegister) {
        // Does nothing unless needEventBus is overridden to return true.
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(isRegister)}, this, false, 5425, 20).isSupported || !needEventBus()) {
            return;
        }
        // Registers only when asked to register and not yet registered; every other case
        // unregisters.
        if (!isRegister || EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        } else {
            EventBus.getDefault().register(this);
        }
    }

    public void bindView(View root) {
        if (PatchDispatcher.dispatch(new Object[]{root}, this, false, 5425, 6).isSupported) {
            return;
        }
        ButterKnife.bind(this, root);
    }

    public boolean fragmentIsVisible() {
        return this.mIsVisible;
    }

    public void handleFragmentStatusChanged(boolean fragmentVisible) {
        // Ignored before initialization and when the state does not change, so repeated hints or
        // hidden calls cannot fire callbacks twice.
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(fragmentVisible)}, this, false, 5425, 13).isSupported || !this.mHasInit || this.mIsVisible == fragmentVisible) {
            return;
        }
        this.mIsVisible = fragmentVisible;
        if (fragmentVisible) {
            if (!this.mHasVisible) {
                this.mHasVisible = true;
                onFragmentFirstVisible();
            }
            onFragmentVisible();
        } else if (this.mHasVisible) {
            onFragmentInvisible();
        }
    }

    public void initToolbar(@StringRes int titleId) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(titleId)}, this, false, 5425, 14).isSupported) {
            return;
        }
        initToolbar(titleId, true);
    }

    public boolean isHasVisible() {
        return this.mHasVisible;
    }

    public boolean isPageStart() {
        return this.mIsPageStart;
    }

    public boolean needFullScreen() {
        return false;
    }

    public void needToolbarElevation(boolean show) {
        // Only removes elevation. A true argument, or an API level below Lollipop where
        // setElevation is absent, leaves the toolbar unchanged.
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(show)}, this, false, 5425, 18).isSupported || show || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        View view = getView();
        if (view == null) {
            return;
        }
        View toolbar = (Toolbar) view.findViewById(ViewIds.toolbar);
        if (toolbar == null) {
            return;
        }
        toolbar.setElevation(0.0f);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 5425, 7).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
        initView();
        // Must be set before the status check, or the hint would be dropped; this replays any
        // user-visible hint received before initialization.
        this.mHasInit = true;
        handleFragmentStatusChanged(getUserVisibleHint());
    }

    public boolean onBackPressed() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 5425, 2);
        if (dispatch.isSupported) {
            return ((Boolean) dispatch.result).booleanValue();
        }
        // Finishes the host activity and reports the press as handled; true is returned even when
        // no activity is attached.
        if (getActivity() == null) {
            return true;
        }
        getActivity().finish();
        return true;
    }

    @Override
    @TrackerDataInstrumented
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 5425, 3).isSupported) {
            return;
        }
        AutoTrackerHelper.trackFragmentCreate(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        registerEventBus(true);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{inflater, container, savedInstanceState}, this, false, 5425, 4);
        if (dispatch.isSupported) {
            return (View) dispatch.result;
        }
        this.layoutView = inflater.inflate(getLayoutId(), container, false);
        // initViewModel runs after inflation but before onViewCreated binds the views.
        initViewModel();
        return this.layoutView;
    }

    @Override
    @TrackerDataInstrumented
    public void onDestroy() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 5425, 8).isSupported) {
            return;
        }
        registerEventBus(false);
        this.mCompositeDisposable.clear();
        super.onDestroy();
        AutoTrackerHelper.trackFragmentDestroy(this);
    }

    public void onFragmentFirstVisible() {
    }

    public void onFragmentInvisible() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 5425, 1).isSupported) {
            return;
        }
        if (!this.mHasVisible || !isAdded()) {
            return;
        }
        onPageEnd();
        // Example: when a parent with children A (shown) and B goes invisible, only A is marked
        // current, both visible flags are cleared, and only A gets onFragmentInvisible, which ends
        // A's page.
        List<Fragment> childFragments = getChildFragmentManager().getFragments();
        if (childFragments != null && !childFragments.isEmpty()) {
            for (Fragment fragment : childFragments) {
                if (fragment instanceof BaseFragment) {
                    BaseFragment child = (BaseFragment) fragment;
                    // remember which child was visible so it can be restored later
                    if (child.fragmentIsVisible()) {
                        child.mIsCurrentFragment = true;
                    }
                    // Written directly rather than through handleFragmentStatusChanged, so the
                    // child gets no callbacks beyond the one below.
                    child.mIsVisible = false;
                    if (child.mIsCurrentFragment) {
                        child.onFragmentInvisible();
                    }
                }
            }
        }
    }

    public void onFragmentVisible() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 5425, 0).isSupported) {
            return;
        }
        if (!this.mHasVisible || !isAdded()) {
            return;
        }
        // Starts the page only when a start is pending, so a repeated visible pass does not start
        // it twice.
        if (this.mIsPageStart) {
            onPageStart();
        }
        List<Fragment> childFragments = getChildFragmentManager().getFragments();
        if (childFragments != null && !childFragments.isEmpty()) {
            for (Fragment fragment : childFragments) {
                if (fragment instanceof BaseFragment) {
                    BaseFragment child = (BaseFragment) fragment;
                    // Continuing the example: when the parent returns, A is marked visible again
                    // and loses its current mark, then gets onFragmentVisible and starts its page.
                    // B stays invisible because it never had the mark.
                    if (child.mIsCurrentFragment) {
                        child.mIsVisible = true;
                        child.mIsCurrentFragment = false;
                    }
                    if (child.isHasVisible() && child.fragmentIsVisible()) {
                        child.onFragmentVisible();
                    }
                }
            }
        }
    }

    @Override
    @TrackerDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hidden)}, this, false, 5425, 12).isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
        // Being shown counts as visible and being hidden as invisible, through the same duplicate
        // check as the user-visible hint.
        handleFragmentStatusChanged(!hidden);
        AutoTrackerHelper.trackFragmentHiddenChanged(this, hidden);
    }

    public void onPageEnd() {
        this.mIsPageStart = true;
    }

    public void onPageStart() {
        this.mIsPageStart = false;
    }

    @Override
    @TrackerDataInstrumented
    public void onPause() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 5425, 11).isSupported) {
            return;
        }
        super.onPause();
        // Pause ends the page only for a visible fragment, and resume starts it only when visible
        // with a start pending, so hidden tabs neither start nor end pages.
        if (this.mIsVisible) {
            onPageEnd();
        }
        AutoTrackerHelper.trackFragmentPause(this);
    }

    @Override
    @TrackerDataInstrumented
    public void onResume() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 5425, 10).isSupported) {
            return;
        }
        super.onResume();
        Log.d("FragmentName", getClass().getSimpleName());
        if (this.mIsVisible && this.mIsPageStart) {
            onPageStart();
        }
        AutoTrackerHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{view, savedInstanceState}, this, false, 5425, 5).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        if (!needFullScreen()) {
            // Fragments that are not full screen pad themselves for the system bars.
            view.setFitsSystemWindows(true);
        }
        bindView(view);
    }

    public void register(Disposable disposable) {
        if (PatchDispatcher.dispatch(new Object[]{disposable}, this, false, 5425, 19).isSupported) {
            return;
        }
        // Everything added here is cleared in onDestroy.
        this.mCompositeDisposable.add(disposable);
    }

    @Override
    @TrackerDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(isVisibleToUser)}, this, false, 5425, 9).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super stores it and feeds it into the shared visibility state.
        handleFragmentStatusChanged(getUserVisibleHint());
        AutoTrackerHelper.trackFragmentVisibleHint(this, isVisibleToUser);
    }

    public void initToolbar(String title) {
        if (PatchDispatcher.dispatch(new Object[]{title}, this, false, 5425, 15).isSupported) {
            return;
        }
        initToolbar(title, true);
    }

    public void initToolbar(@StringRes int titleId, boolean backEnable) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(titleId), new Boolean(backEnable)}, this, false, 5425, 16).isSupported) {
            return;
        }
        // Resolves the resource id to a string and hands it to the String overload.
        initToolbar(LuxResourcesKt.getString(titleId), backEnable);
    }

    public void initToolbar(String title, boolean backEnable) {
        if (PatchDispatcher.dispatch(new Object[]{title, new Boolean(backEnable)}, this, false, 5425, 17).isSupported) {
            return;
        }
        // Does nothing until the view exists, so call it from onViewCreated or later; a layout
        // without the toolbar id is also skipped.
        View view = getView();
        if (view == null) {
            return;
        }
        Toolbar toolbar = (Toolbar) view.findViewById(ViewIds.toolbar);
        if (toolbar == null) {
            return;
        }
        if (backEnable) {
            // With back enabled, tapping the navigation icon goes through onNavigationClick to
            // onBackPressed.
            toolbar.setNavigationIcon(DrawableIds.navigationBack);
            toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        }
        ((TextView) toolbar.findViewById(ViewIds.toolbarTitle)).setText(title);
    }

    /**
     * Override to return true to register in onCreate and unregister in onDestroy.
     */
    public boolean needEventBus() {
        return false;
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initViewModel() {
    }
}
