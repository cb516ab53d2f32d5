/*
 * Builds a fragment screen from a subclass layout, optionally wrapped in a shared frame that holds
 * a LuxToolbar and a StateLayout, and switches that frame between content, loading, empty and
 * network-error states. The lifecycle callbacks run setup in a fixed order: onCreate prepares view
 * models and reads arguments, onCreateView builds the view tree, onViewCreated sets up the toolbar
 * and then the view, onActivityCreated binds view models, and onDestroyView clears registered
 * RxJava subscriptions. Most work is handed to ToolbarStateHost.ViewHelper, with this fragment as
 * the host. Each method with a body first offers its arguments to PatchDispatcher.dispatch; when
 * the result is supported, it returns that result, or returns at once, instead of running its own
 * body.
 */
package ui.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.tracker2.AutoTrackerHelper
import com.velvatra.android.statemanager.StateLayout
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import com.velvatra.lux.widget.toolbar.LuxToolbar
import com.velvatra.tracker.annotation.TrackerDataInstrumented
import kotlin.jvm.JvmOverloads
import luxstate.EmptyState.EmptyMo
import luxstate.LoadingState.LoadingMo
import luxstate.NetErrorState.NetErrorMo
import state.StateProperty
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import androidx.lifecycle.AndroidViewModel

/**
 * 基础的 fragment
 */
abstract class BaseFragment : Fragment(), ToolbarStateHost {

    /**
     * Set by ToolbarStateHost.ViewHelper.inflateBaseContent from the shared frame. It stays null
     * when onCreateView takes the plain-layout path, so every shown use goes through a ?. call.
     */
    override var luxToolbar: LuxToolbar? = null
    /**
     * Receives the subclass layout in onCreateView and is null on the plain-layout path. In that
     * case the state calls below do nothing.
     */
    override var stateContainer: StateLayout? = null
    /**
     * Simple name of the runtime class, so each subclass gets its own tag rather than
     * BaseFragment.
     */
    val TAG: String = this.javaClass.simpleName
    /**
     * Holds subscriptions added through register. onDestroyView empties it with clear, which
     * disposes them but leaves the container usable for the next view.
     */
    override val mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * The view model is scoped to owner alone. Passing the activity instead of this fragment makes
     * fragments of that activity share one instance of clazz.
     */
    open fun <T : AndroidViewModel> createViewModel(owner: ViewModelStoreOwner, clazz: Class<T>): T {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any>(owner, clazz), this, false, 7446, 14)
        if (result.isSupported) {
            return result.result as T
        }
        return ToolbarStateHost.ViewHelper.createViewModel(this, owner, clazz)
    }

    /**
     * Inflates the shared frame and, as a side effect, fills luxToolbar and stateContainer.
     * onCreateView relies on stateContainer being set here before it inflates the subclass layout
     * into it.
     */
    open fun initBaseContentView(inflater: LayoutInflater, container: ViewGroup?): ViewGroup {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(inflater, container), this, false, 7446, 23)
        if (result.isSupported) {
            return result.result as ViewGroup
        }
        return ToolbarStateHost.ViewHelper.inflateBaseContent(this, inflater, container)
    }

    /**
     * Runs after onViewCreated, so initViewModel overrides can already reach the views set up in
     * initView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(savedInstanceState), this, false, 7446, 3).isSupported) {
            return
        }
        super.onActivityCreated(savedInstanceState)
        initViewModel()
    }

    /**
     * Called from onCreate only when arguments are non-null, so overrides always get a real
     * bundle.
     */
    open fun initExtra(bundle: Bundle) {
        if (PatchDispatcher.dispatch(arrayOf<Any>(bundle), this, false, 7446, 16).isSupported) {
            return
        }
        ToolbarStateHost.ViewHelper.initExtra(this, bundle)
    }

    /**
     * Tracks creation before super.onCreate, then runs createViewModel before initExtra, so
     * initExtra overrides can use whatever createViewModel prepared.
     */
    @TrackerDataInstrumented
    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(savedInstanceState), this, false, 7446, 0).isSupported) {
            return
        }
        AutoTrackerHelper.trackFragmentCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        var args = arguments

        createViewModel()
        if (args != null) {
            initExtra(args)
        }
    }

    /**
     * Called from onViewCreated after initToolbar. The helper default does nothing, so subclasses
     * bind their views here.
     */
    open fun initView() {
        if (PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 7446, 17).isSupported) {
            return
        }
        ToolbarStateHost.ViewHelper.initView(this)
    }

    /**
     * Runs before initView each time a new view is created. The helper default does nothing.
     */
    open fun initToolbar() {
        if (PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 7446, 18).isSupported) {
            return
        }
        ToolbarStateHost.ViewHelper.initToolbar(this)
    }

    /**
     * The helper default does nothing; this is the subclass hook for binding view models once the
     * activity is created.
     */
    open fun initViewModel() {
        if (PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 7446, 19).isSupported) {
            return
        }
        ToolbarStateHost.ViewHelper.initViewModel(this)
    }

    /**
     * Forwards to the host activity and does nothing while the fragment is detached and activity
     * is null.
     */
    open fun onBackPressed() {
        if (PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 7446, 13).isSupported) {
            return
        }
        activity?.onBackPressed();
    }

    /**
     * 是否需要使用状态容器
     */
    open fun needStateLayout(): Boolean {
        // The default returns needToolBar(), so a subclass that turns the toolbar off also drops
        // the state frame unless it overrides this method as well.
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 7446, 22)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return ToolbarStateHost.ViewHelper.needStateLayout(this)
    }

    /**
     * With the defaults both checks are true: the subclass layout goes into stateContainer inside
     * the shared frame, and the frame is returned. Example: a subclass overriding only needToolBar
     * to false gets false || false, because needStateLayout follows needToolBar, so its layout is
     * inflated on its own.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(inflater, container, savedInstanceState), this,
                false, 7446, 1)
        if (result.isSupported) {
            return result.result as View?
        }
        var root: View
        if (needToolBar() || needStateLayout()) {
            root = initBaseContentView(inflater, container)
            // The two-argument inflate attaches the layout to stateContainer. Its return value is
            // not kept because the frame is the root.
            inflater.inflate(getLayoutId(), stateContainer)
            // Selects the same state name that showNormal uses, so the subclass layout is what
            // shows first.
            stateContainer?.showState("CoreState")
            return root;
        } else {
            // attachToRoot is false so the fragment manager, not this call, adds the view to
            // container.
            root = inflater.inflate(getLayoutId(), container, false)
            return root;
        }
    }

    /**
     * Also read by needStateLayout and inflateBaseContent, so overriding it changes both the frame
     * choice and the toolbar visibility.
     */
    override fun needToolBar(): Boolean {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 7446, 21)
        if (result.isSupported) {
            return result.result as Boolean
        }
        //默认需要toolbar
        return ToolbarStateHost.ViewHelper.defaultNeedToolBar(this)
    }

    /**
     * Layout resource inflated in onCreateView, either into stateContainer or on its own.
     */
    abstract fun getLayoutId(): Int

    /**
     * The fragment can outlive its view and create a new one, so subscriptions are cleared here
     * rather than in onDestroy.
     */
    override fun onDestroyView() {
        if (PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 7446, 4).isSupported) {
            return
        }
        super.onDestroyView()
        mCompositeDisposable.clear();
    }
    /**
     * initToolbar runs before initView, and both run again for every new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(view, savedInstanceState), this, false, 7446, 2).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initView()
    }


    /**
     * A null disposable is skipped by the helper. A non-null one stays registered until the next
     * onDestroyView.
     */
    open fun register(disposable: Disposable?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(disposable), this, false, 7446, 20).isSupported) {
            return
        }
        ToolbarStateHost.ViewHelper.register(this, disposable)
    }
    /**
     * 设置toolbar是否遮在状态布局上
     */
    override fun setToolBarOverlay(on: Boolean) {
        // true sets the state container's top margin to 0 so the toolbar covers it; false pushes
        // the container down by the toolbar height.
        if (PatchDispatcher.dispatch(arrayOf<Any>(on), this, false, 7446, 24).isSupported) {
            return
        }
        ToolbarStateHost.ViewHelper.setToolBarOverlay2(this, on)
    }


    @JvmOverloads
    open fun showLoading(loadingMo: LoadingMo? = null) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(loadingMo), this, false, 7446, 5).isSupported) {
            return
        }
        if (loadingMo == null)
            showStatus("LuxLoadingState")
        else
            showStatus(loadingMo)
    }

    @JvmOverloads
    open fun showNormal(stateProperty: StateProperty? = null) {
        // Null returns to CoreState, the content state selected in onCreateView.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(stateProperty), this, false, 7446, 7).isSupported) {
            return
        }
        if (stateProperty == null)
            showStatus("CoreState")
        else
            showStatus(stateProperty)
    }

    @JvmOverloads
    open fun showEmpty(emptyMo: EmptyMo? = null) {
        // Follows the same pattern as showLoading, using the LuxEmptyState name.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(emptyMo), this, false, 7446, 9).isSupported) {
            return
        }
        if (emptyMo == null)
            showStatus("LuxEmptyState")
        else
            showStatus(emptyMo)
    }

    @JvmOverloads
    open fun showError(netErrorMo: NetErrorMo? = null) {
        // Follows the same pattern as showLoading, using the LuxNetErrorState name.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(netErrorMo), this, false, 7446, 11).isSupported) {
            return
        }
        if (netErrorMo == null)
            showStatus("LuxNetErrorState")
        else
            showStatus(netErrorMo)
    }

    open fun showStatus(stateProperty: StateProperty) {
        // This overload and the String one both do nothing when stateContainer is null, as on the
        // plain-layout path.
        if (PatchDispatcher.dispatch(arrayOf<Any>(stateProperty), this, false, 7446, 25).isSupported) {
            return
        }
        ToolbarStateHost.ViewHelper.showStatusProperty(this, stateProperty)
    }

    open fun createViewModel() {
        // Called from onCreate after super.onCreate and before initExtra. The helper default does
        // nothing.
        if (PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 7446, 15).isSupported) {
            return
        }
        ToolbarStateHost.ViewHelper.prepareViewModel(this)
    }

    open fun showStatus(stateProperty: String) {
        if (PatchDispatcher.dispatch(arrayOf<Any>(stateProperty), this, false, 7446, 26).isSupported) {
            return
        }
        ToolbarStateHost.ViewHelper.showStatusName(this, stateProperty)
    }

    @TrackerDataInstrumented
    override fun onDestroy() {
        // Tracking here, as in the tracked callbacks below, runs after the super call, whereas
        // onCreate tracks before it.
        if (PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 7446, 31).isSupported) {
            return
        }
        super.onDestroy()
        AutoTrackerHelper.trackFragmentDestroy(this)
    }

    @TrackerDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any>(hidden), this, false, 7446, 29).isSupported) {
            return
        }
        super.onHiddenChanged(hidden)
        AutoTrackerHelper.trackFragmentHiddenChanged(this, hidden)
    }

    @TrackerDataInstrumented
    override fun onPause() {
        if (PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 7446, 32).isSupported) {
            return
        }
        super.onPause()
        AutoTrackerHelper.trackFragmentPause(this)
    }

    @TrackerDataInstrumented
    override fun onResume() {
        if (PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 7446, 30).isSupported) {
            return
        }
        super.onResume()
        AutoTrackerHelper.trackFragmentResume(this)
    }

    @TrackerDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any>(isVisibleToUser), this, false, 7446, 33).isSupported) {
            return
        }
        super.setUserVisibleHint(isVisibleToUser)
        AutoTrackerHelper.trackFragmentVisibleHint(this, isVisibleToUser)
    }

}
