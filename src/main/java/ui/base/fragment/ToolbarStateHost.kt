/*
 * Defines a screen that owns a LuxToolbar, a StateLayout and a CompositeDisposable, plus a
 * stateless helper object that does the shared work for any such host. BaseFragment implements the
 * interface and forwards its methods to ViewHelper, passing itself, so the helper reads and writes
 * the host's toolbar and container fields. inflateBaseContent has to run first because it sets
 * those fields, and the overlay and state helpers have no effect while they are null. Most helpers
 * first offer their arguments to PatchDispatcher.dispatch with a null target and return early when
 * the result is supported.
 */
package ui.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.android.statemanager.StateLayout
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import com.velvatra.lux.widget.toolbar.LuxToolbar
import luxres.LayoutIds
import luxres.ViewIds
import state.StateProperty
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import androidx.lifecycle.AndroidViewModel

interface ToolbarStateHost {
    /**
     * Collects disposables added through ViewHelper.register. BaseFragment clears it in
     * onDestroyView.
     */
    val mCompositeDisposable: CompositeDisposable

    /**
     * Written by inflateBaseContent and null until then.
     */
    var luxToolbar: LuxToolbar?

    var stateContainer: StateLayout?

    fun needToolBar(): Boolean

    /**
     * true lets the toolbar overlap the state container; false places the container below it.
     */
    fun setToolBarOverlay(on: Boolean)

    object ViewHelper {
        // host is only handed to the dispatcher. The view model's scope comes from owner alone.
        fun <T : AndroidViewModel> createViewModel(host: ToolbarStateHost, owner: ViewModelStoreOwner, clazz: Class<T>): T {
            val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any>(host, owner, clazz), null, true, 7461, 0)
            if (result.isSupported) {
                return result.result as T
            }
            AppMethodBeat.i(136386)
            val viewModel = ViewModelProvider(owner).get(
                    clazz
            )
            AppMethodBeat.o(136386)
            return viewModel
        }

        // Inflates LayoutIds.baseContent without attaching it to container. Both fields must be
        // assigned before setToolBarOverlay runs, because that method reads them to set the
        // container's top margin.
        fun inflateBaseContent(host: ToolbarStateHost, inflater: LayoutInflater, container: ViewGroup?): ViewGroup {
            val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(host, inflater, container), null, true,
                    7461, 4)
            if (result.isSupported) {
                return result.result as ViewGroup
            }
            AppMethodBeat.i(136395)
            val root = inflater.inflate(LayoutIds.baseContent, container, false) as ViewGroup
            host.stateContainer = root.findViewById(ViewIds.stateContainer)
            host.luxToolbar = root.findViewById(ViewIds.luxToolbar)
            // A shown toolbar starts with the container below it. A hidden one uses GONE so it
            // takes no space, and the container's margin is left as it was.
            if (host.needToolBar()) {
                host.luxToolbar?.setVisibility(View.VISIBLE)
                host.setToolBarOverlay(false)
            } else {
                host.luxToolbar?.setVisibility(View.GONE)
            }

            AppMethodBeat.o(136395)
            return root;
        }
        fun initExtra(host: ToolbarStateHost, bundle: Bundle) {
            // Does nothing beyond the dispatch and the trace pair.
            if (PatchDispatcher.dispatch(arrayOf<Any>(host, bundle), null, true, 7461, 1).isSupported) {
                return
            }
            AppMethodBeat.i(136388)
            AppMethodBeat.o(136388)
        }

        // This method, initViewModel, initView and initToolbar are empty defaults. Subclasses
        // replace them by overriding the matching BaseFragment methods.
        fun prepareViewModel(host: ToolbarStateHost) {

        }

        fun initViewModel(host: ToolbarStateHost) {
        }

        fun initView(host: ToolbarStateHost) {
        }

        fun initToolbar(host: ToolbarStateHost) {
        }

        fun needStateLayout(host: ToolbarStateHost): Boolean {
            // Follows needToolBar, so a host that shows a toolbar always gets the state frame too.
            val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any>(host), null, true, 7461, 3)
            if (result.isSupported) {
                return result.result as Boolean
            }
            AppMethodBeat.i(136392)
            val needToolBar = host.needToolBar()
            AppMethodBeat.o(136392)
            return needToolBar
        }

        // Always returns true, so by default every BaseFragment gets the toolbar and, through
        // needStateLayout, the state frame.
        fun defaultNeedToolBar(host: ToolbarStateHost): Boolean {
            return true
        }

        fun register(host: ToolbarStateHost, disposable: Disposable?) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(host, disposable), null, true, 7461, 2).isSupported) {
                return
            }
            AppMethodBeat.i(136389)
            // A null disposable is skipped instead of being added.
            if (disposable != null) {

                host.mCompositeDisposable.add(disposable);
            }
            AppMethodBeat.o(136389)
        }

        fun setToolBarOverlay2(host: ToolbarStateHost, on: Boolean) {
            // Reuses the container's current margin params when they exist. Example: on = false
            // with a toolbar height of 48 sets topMargin to 48, while on = true sets it to 0. When
            // stateContainer is null, fallback params are built but never applied, because
            // setLayoutParams goes through a ?. call.
            if (PatchDispatcher.dispatch(arrayOf<Any>(host, on), null, true, 7461, 5).isSupported) {
                return
            }
            AppMethodBeat.i(136398)
            val params = host.stateContainer?.getLayoutParams() as ViewGroup.MarginLayoutParams?
                    ?: FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                    )
            params.topMargin = if (on) {
                0
            } else {
        // With no toolbar the margin falls back to 0.
        host.luxToolbar?.getToolbarHeight() ?: 0
            }
            host.stateContainer?.setLayoutParams(params)
            AppMethodBeat.o(136398)
        }

        fun showStatusProperty(host: ToolbarStateHost, stateProperty: StateProperty) {
            if (PatchDispatcher.dispatch(arrayOf<Any>(host, stateProperty), null, true, 7461, 6).isSupported) {
                return
            }
            AppMethodBeat.i(136402)
            // Shows the given property only when stateContainer exists; otherwise the call is a
            // no-op.
            host.stateContainer?.let {

                it?.showStateProperty(stateProperty);
            }
            AppMethodBeat.o(136402)
        }

        fun showStatusName(host: ToolbarStateHost, stateProperty: String) {
            if (PatchDispatcher.dispatch(arrayOf<Any>(host, stateProperty), null, true, 7461, 7).isSupported) {
                return
            }
            AppMethodBeat.i(136403)
            // Selects a state by its registered name, such as CoreState or the Lux names that
            // BaseFragment passes.
            host.stateContainer?.showState(stateProperty);
            AppMethodBeat.o(136403)
        }
    }
}
