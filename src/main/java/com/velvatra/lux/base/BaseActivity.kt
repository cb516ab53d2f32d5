/*
 * An abstract base activity: onCreate runs a fixed chain of overridable hooks, and every
 * setContentView and addContentView either goes straight to AppCompatActivity or, when needToolBar
 * or needStateLayout is true, is wrapped in a root built by initBaseContentView whose
 * stateContainer holds the page content. Loading, empty, error and normal pages are switched by
 * state name or state object through ToolbarStateHost.ViewHelper, which also does the toolbar,
 * extras, view and view-model work. Most methods first call PatchDispatcher.dispatch with their
 * arguments and an index, and skip their own body when the result isSupported. Subscriptions
 * collect in mCompositeDisposable until onDestroy, and the live action mode is ended in onPause.
 */
package com.velvatra.lux.base

import android.os.Build
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.velvatra.android.statemanager.StateLayout
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lux.widget.toolbar.LuxToolbar
import luxstate.EmptyState.EmptyMo
import luxstate.LoadingState.LoadingMo
import luxstate.NetErrorState.NetErrorMo
import state.CoreState
import state.StateProperty
import ui.base.fragment.ToolbarStateHost
import app.text2.StatusBarUtil
import androidx.lifecycle.ViewModelStoreOwner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import androidx.lifecycle.AndroidViewModel

/**
 * Activity基类
 *
 */
abstract class BaseActivity : AppCompatActivity(), ToolbarStateHost {
    /**
     * javaClass is the runtime class, so each subclass gets its own simple name as TAG.
     */
    @JvmField
    val TAG = javaClass.simpleName
    /**
     * Set in onActionModeStarted and reset to null in onActionModeFinished, so endActionMode only
     * finishes a mode that is still open.
     */
    private var actionMode: ActionMode? = null
    /**
     * Receives disposables passed to register and is cleared in onDestroy.
     */
    override val mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    override var luxToolbar: LuxToolbar? = null
    /**
     * Only reached through safe calls here, so while it is null any view handed to it is not
     * added.
     */
    override var stateContainer: StateLayout? = null


    private fun endActionMode() {
        // When the dispatcher reports isSupported, the method returns without running its body.
        // The same guard opens most methods below, and those with a return value return the
        // dispatcher's result cast to their type.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 7445, 9).isSupported) {
            return
        }
        // Does nothing when no action mode is open.
        actionMode?.finish()
    }

    override fun addContentView(view: View?, params: ViewGroup.LayoutParams?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(view, params), this, false, 7445, 5).isSupported) {
            return
        }
        // With neither toolbar nor state layout, the view goes into the window unchanged.
        // Otherwise it ends up inside stateContainer.
        if (!needToolBar() && !needStateLayout()) {
            super.addContentView(view, params)
        } else {
            // The first call builds and installs the wrapper root. Later calls only append to the
            // existing container, so the root is not rebuilt.
            if (stateContainer == null) {
                val root = initBaseContentView(layoutInflater, null)
                stateContainer?.addView(view, params)
                super.setContentView(root)
            } else {
                stateContainer?.addView(view, params)
            }
        }
    }

    override fun onActionModeFinished(mode: ActionMode?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(mode), this, false, 7445, 10).isSupported) {
            return
        }
        super.onActionModeFinished(mode)
        actionMode = null
    }

    override fun onActionModeStarted(mode: ActionMode?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(mode), this, false, 7445, 0).isSupported) {
            return
        }
        super.onActionModeStarted(mode)
        actionMode = mode
    }


    override fun onBackPressed() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 7445, 12).isSupported) {
            return
        }
        // When the fragment manager has saved its state, the activity finishes itself instead of
        // using default back handling. finishAfterTransition needs API 21, so older devices call
        // finish.
        if (supportFragmentManager.isStateSaved) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition()
            } else {
                finish()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(savedInstanceState), this, false, 7445, 1).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)

        // Extras are read up front, but initExtra runs only when the intent carries them, so
        // overrides can assume a non-null bundle.
        val args = intent.extras
        initWindow()
        // The layout is installed before the view model is created and before initToolbar and
        // initView run, so those hooks can find views in it.
        setContentView(getLayoutId())
        createViewModel()
        if (args != null) {
            initExtra(args)
        }
        // savedInstanceState is passed on so that a subclass can tell a fresh start from a
        // recreation.
        initFragment(savedInstanceState)
        initToolbar()
        initView()
        initViewModel()
    }

    override fun onDestroy() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 7445, 11).isSupported) {
            return
        }
        // clear() runs before super.onDestroy, while the activity is still alive.
        mCompositeDisposable.clear()
        super.onDestroy()
    }

    override fun onPause() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 7445, 8).isSupported) {
            return
        }
        super.onPause()
        // Any contextual action bar still showing is closed when the activity leaves the
        // foreground.
        endActionMode()
    }

    open fun register(disposable: Disposable?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(disposable), this, false, 7445, 27).isSupported) {
            return
        }
        // Disposables registered here are the ones cleared by onDestroy.
        ToolbarStateHost.ViewHelper.register(this, disposable)
    }

    /**
     * 获取对应的布局ID
     */
    abstract fun getLayoutId(): Int

    /**
     * 是否需要自定义ToolBar
     */
    override fun needToolBar() = false

    override fun setContentView(layoutResID: Int) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(layoutResID), this, false, 7445, 2).isSupported) {
            return
        }
        if (!needToolBar() && !needStateLayout()) {
            super.setContentView(layoutResID)
        } else {
            // A new wrapper root is built on each call, and stateContainer is where the inflated
            // layout goes.
            val root = initBaseContentView(layoutInflater, null)
            // Inflating with stateContainer as parent but attachToRoot false gives the layout its
            // layout params without adding it, because it is added as a state instead.
            val container = layoutInflater.inflate(
                layoutResID, stateContainer, false
            )
            // The page content is registered under the name "CoreState" and shown at once.
            // showNormal() with no argument later returns to this same state.
            stateContainer?.addState(CoreState(container))
            stateContainer?.showState("CoreState")
            super.setContentView(root)
        }
    }


    override fun setToolBarOverlay(enable: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(enable), this, false, 7445, 30).isSupported) {
            return
        }
        ToolbarStateHost.ViewHelper.setToolBarOverlay2(this, enable)
    }

    /*
   * 显示错误状态页面
   * */
    @JvmOverloads
    open fun showError(netErrorMo: NetErrorMo? = null) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(netErrorMo), this, false, 7445, 19).isSupported) {
            return
        }
        // A null argument selects the default named state "LuxNetErrorState". A given model is
        // shown through the object overload, and the empty and loading variants below follow the
        // same pattern.
        if (netErrorMo == null) {
            showStatus("LuxNetErrorState")
        } else {
            showStatus(netErrorMo)
        }
    }

    /*
* 显示空状态页面
* */
    @JvmOverloads
    open fun showEmpty(emptyMo: EmptyMo? = null) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(emptyMo), this, false, 7445, 17).isSupported) {
            return
        }
        if (emptyMo == null) {
            showStatus("LuxEmptyState")
        } else {
            showStatus(emptyMo)
        }
    }

    /*
* 显示加载状态页面
* */
    @JvmOverloads
    open fun showLoading(loadingMo: LoadingMo? = null) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(loadingMo), this, false, 7445, 13).isSupported) {
            return
        }
        if (loadingMo == null) {
            showStatus("LuxLoadingState")
        } else {
            showStatus(loadingMo)
        }
    }

    /*
* 显示正常内容的页面
* */
    @JvmOverloads
    open fun showNormal(stateProperty: StateProperty? = null) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(stateProperty), this, false, 7445, 15).isSupported) {
            return
        }
        if (stateProperty == null) {
            showStatus("CoreState")
        } else {
            showStatus(stateProperty)
        }
    }

    /**
     * Shows a state from a StateProperty object, while the String overload below selects a state
     * by its name.
     */
    open fun showStatus(stateProperty: StateProperty) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(stateProperty), this, false, 7445, 31).isSupported) {
            return
        }
        ToolbarStateHost.ViewHelper.showStatusProperty(this@BaseActivity, stateProperty)
    }

    open fun showStatus(stateProperty: String) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(stateProperty), this, false, 7445, 32).isSupported) {
            return
        }
        ToolbarStateHost.ViewHelper.showStatusName(this@BaseActivity, stateProperty)
    }

    open fun initWindow() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 7445, 7).isSupported) {
            return
        }
        // needFullScreen defaults to needToolBar(), so an activity that wants the custom toolbar
        // also gets the full-screen status bar unless it overrides this.
        if (needFullScreen()) StatusBarUtil.setFullScreen(this)
        // statusBarLightModel returns true unless overridden, so light mode is the default and
        // dark mode is only used by subclasses that return false.
        if (statusBarLightModel()) StatusBarUtil.setLightMode(this) else StatusBarUtil.setDarkMode(this)
    }

    /**
     * 状态栏是否透光
     */
    open fun needFullScreen(): Boolean {
        val result = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 7445, 6)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return needToolBar()
    }


    /**
     * 状态栏颜色模式是否透光
     */
    open fun statusBarLightModel(): Boolean {
        return true
    }

    /**
     * Together with needToolBar, this decides whether the setContentView and addContentView
     * overrides wrap content in the base root.
     */
    open fun needStateLayout(): Boolean {
        val result = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 7445, 28)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return ToolbarStateHost.ViewHelper.needStateLayout(this)
    }

    /**
     * The returned root is what goes to super.setContentView in the wrapped path.
     */
    open fun initBaseContentView(inflater: LayoutInflater, parent: ViewGroup?): ViewGroup {
        val result = PatchDispatcher.dispatch(arrayOf<Any?>(inflater, parent), this, false, 7445, 29)
        if (result.isSupported) {
            return result.result as ViewGroup
        }
        return ToolbarStateHost.ViewHelper.inflateBaseContent(this, inflater, parent)
    }

    open fun initExtra(bundle: Bundle) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(bundle), this, false, 7445, 23).isSupported) {
            return
        }
        ToolbarStateHost.ViewHelper.initExtra(this@BaseActivity, bundle)
    }

    /**
     * Empty hook for subclasses. It runs after initExtra and before initToolbar.
     */
    open fun initFragment(savedInstanceState: Bundle?) {

    }

    open fun initToolbar() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 7445, 25).isSupported) {
            return
        }
        ToolbarStateHost.ViewHelper.initToolbar(this)
    }

    open fun initView() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 7445, 24).isSupported) {
            return
        }
        ToolbarStateHost.ViewHelper.initView(this)
    }

    open fun initViewModel(){
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 7445, 26).isSupported) {
            return
        }
        ToolbarStateHost.ViewHelper.initViewModel(this)
    }

    open fun createViewModel() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 7445, 22).isSupported) {
            return
        }
        ToolbarStateHost.ViewHelper.prepareViewModel(this)
    }

    /**
     * The dispatcher result is cast to T without a check, so it must match clazz.
     */
    open fun <T : AndroidViewModel> createViewModel(owner: ViewModelStoreOwner, clazz: Class<T>): T {
        val result = PatchDispatcher.dispatch(arrayOf<Any?>(owner, clazz), this, false, 7445, 21)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as T
        }
        return ToolbarStateHost.ViewHelper.createViewModel(this@BaseActivity, owner, clazz)
    }

    companion object {

        /**
         * Runs once, when the companion is first initialized, before any activity instance
         * inflates its layout. It turns on AppCompat support for vector drawables referenced from
         * resources.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun setContentView(view: View?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(view), this, false, 7445, 3).isSupported) {
            return
        }
        // A null view is ignored, so the current content stays as it is.
        if (view == null) return
        if (!needToolBar() && !needStateLayout()) {
            super.setContentView(view)
        } else {

            // Unlike addContentView, this builds a new wrapper root on every call, even when
            // stateContainer already exists.
            val root = initBaseContentView(layoutInflater, null)

            stateContainer?.addView(view)
            super.setContentView(root)

        }

    }

    override fun setContentView(view: View?, layoutParams: ViewGroup.LayoutParams?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(view, layoutParams), this, false, 7445, 4).isSupported) {
            return
        }
        if (view == null) return
        if (!needToolBar() && !needStateLayout()) {
            super.setContentView(view, layoutParams)
        } else {

            // Same as the single-argument overload, except that layoutParams are passed along with
            // the view into stateContainer.
            val root = initBaseContentView(layoutInflater, null)

            stateContainer?.addView(view, layoutParams)
            super.setContentView(root)
        }
    }
}
