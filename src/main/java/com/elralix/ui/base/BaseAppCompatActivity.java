/*
 * A base screen that subclasses extend. Its onCreate does its steps in a fixed order: the super
 * call, optional EventBus registration, full-screen and status-bar mode, then bindView and finally
 * initView. The three boolean hooks decide which of those steps take effect, and getLayoutId
 * supplies the layout. onDestroy undoes the registration and disposes every subscription handed to
 * register. The initToolbar overloads all reach the three-argument version. Most methods first
 * pass their arguments to PatchDispatcher and skip their own body when the result reports
 * isSupported.
 */
package com.elralix.ui.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.elralix.ui.R;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.text2.StatusBarUtil;

public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * Taken from the runtime class, so each subclass gets its own simple name without overriding
     * anything.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * Holds what register receives until onDestroy disposes it. RxJava disposes anything added to
     * a composite after that at once.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    static {
        // Runs once when the class loads, before any subclass inflates a layout that uses vector
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Layout resource id that bindView passes to setContentView, so every subclass must return a
     * valid id.
     */
    public abstract int getLayoutId();

    /**
     * Set as the toolbar's navigation listener by initToolbar. Unless the dispatcher takes over, a
     * click acts like the back button.
     */
    private void onNavigationClick(View view) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{view}, this, false, 5424, 10);
        if (patch.isSupported) {
            return;
        }
        onBackPressed();
    }

    /**
     * registerEventBus does nothing unless an override returns true, so only opted-in subclasses
     * are touched.
     */
    public boolean needEventBus() {
        return false;
    }

    /**
     * When register is false it unregisters. onCreate passes true and onDestroy passes false.
     */
    private void registerEventBus(boolean register) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{new Boolean(register)}, this, false, 5424, 9);
        if (patch.isSupported) {
            return;
        }
        if (!needEventBus()) {
            return;
        }
        if (register && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Read once in onCreate: true selects the light status-bar mode and false the dark one.
     */
    public boolean statusBarLightModel() {
        return true;
    }

    /**
     * When this returns true, onCreate sets full screen before it chooses the status-bar mode.
     */
    public boolean needFullScreen() {
        return false;
    }

    /**
     * ButterKnife binding must follow setContentView because it looks up views in the hierarchy
     * just inflated. An override must keep that order.
     */
    public void bindView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 5424, 1).isSupported) {
            return;
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    /**
     * Empty hook, called last in onCreate, so overrides can rely on views already being bound.
     */
    public void initView() {
    }

    /**
     * Resolves through the (int, boolean) overload, so the navigation icon and the elevation both
     * stay on.
     */
    public void initToolbar(@StringRes int title) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{new Integer(title)}, this, false, 5424, 4);
        if (patch.isSupported) {
            return;
        }
        initToolbar(title, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 5424, 0);
        if (patch.isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Registration happens before bindView, so any subscriber method invoked during
        // registration runs before views are bound.
        registerEventBus(true);
        // Window and status-bar settings are applied before setContentView inflates the layout.
        if (needFullScreen()) {
            StatusBarUtil.setFullScreen(this);
        }
        if (statusBarLightModel()) {
            StatusBarUtil.setLightMode(this);
        } else {
            StatusBarUtil.setDarkMode(this);
        }
        bindView();
        initView();
    }

    @Override
    public void onDestroy() {
        // When the dispatcher reports isSupported, super.onDestroy is skipped as well.
        PatchResult patch = PatchDispatcher.dispatch(new Object[0], this, false, 5424, 2);
        if (patch.isSupported) {
            return;
        }
        // Unregistering before disposing stops events from arriving while subscriptions are being
        // torn down.
        registerEventBus(false);
        mCompositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Ties the subscription's lifetime to this activity, and onDestroy disposes it with all the
     * others.
     */
    public void register(Disposable disposable) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{disposable}, this, false, 5424, 3);
        if (patch.isSupported) {
            return;
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * Leaves both the navigation icon and the elevation at their defaults of true.
     */
    public void initToolbar(String title) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{title}, this, false, 5424, 5);
        if (patch.isSupported) {
            return;
        }
        initToolbar(title, true, true);
    }

    public void initToolbar(@StringRes int title, boolean navIcon) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{new Integer(title), new Boolean(navIcon)}, this, false, 5424, 6);
        if (patch.isSupported) {
            return;
        }
        initToolbar(getString(title), navIcon, true);
    }

    public void initToolbar(String title, boolean navIcon) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{title, new Boolean(navIcon)}, this, false, 5424, 7);
        if (patch.isSupported) {
            return;
        }
        initToolbar(title, navIcon, true);
    }

    /**
     * Returns quietly when the layout has no R.id.toolbar. For example, ("Settings", false, false)
     * sets no back icon and, on API 21 and up, an elevation of 0.
     */
    public void initToolbar(String title, boolean navIcon, boolean elevation) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{title, new Boolean(navIcon), new Boolean(elevation)}, this, false, 5424, 8);
        if (patch.isSupported) {
            return;
        }
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        if (navIcon) {
            toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            // Clicks go through onNavigationClick, so its dispatcher check also applies to each
            // click.
            toolbar.setNavigationOnClickListener(view -> {
                onNavigationClick(view);
            });
        }
        if (!elevation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0);
        }
        // The title goes to the TextView with id toolbar_title inside the toolbar, not to the
        // Toolbar's built-in title.
        TextView titleView = toolbar.findViewById(R.id.toolbar_title);
        titleView.setText(title);
    }
}
