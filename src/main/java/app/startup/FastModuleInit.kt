/*
 * Registers five startup tasks into the shared ModuleInitRegistry and runs them in two passes for
 * this scene. The init block fills the registry when this class is constructed, filter records the
 * process name and always accepts, and asyncInit and init then run the async and sync callbacks of
 * every matching entry, both with isDelay false. Entries using packageNameFilter run only when the
 * stored process name equals the app package. For example, in the main process the sync pass runs
 * Doric, StApplicationLifeCycle and AccountListener, and the async pass runs Lux and
 * SmartRefreshLayoutInit; in any other process the sync pass runs only Doric.
 */
package app.startup

import account.AccountListener
import android.app.Application
import android.content.Context
import app.lux.LuxDoricLibrary
import appcontext.AppContextHolder
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.mtui.common.refresh.BxRefreshFooter
import com.mt.mtui.common.refresh.BxRefreshHeader
import com.velvatra.doric.common.YPPCommonLibrary
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import pub.doric.extension.MediaLibrary as ExtDoricLibrary
import lifecycle.StApplicationLifeCycle
import moduleinit.BaseModuleInit
import pub.doric.Doric
import pub.doric.DoricRegistry

class FastModuleInit : BaseModuleInit() {
    private val scene = "FastModuleInit"
    /**
     * 当前进程名
     */
    private var processName = ""

    override fun tag(): String {
        return scene
    }

    override fun asyncInit(app: Application?) {
        AppMethodBeat.i(144);
        app?.apply {
            // isAsync true selects each entry's asyncInit callback; Lux and SmartRefreshLayoutInit
            // register only this one, and Doric's is an empty lambda.
            ModuleInitRegistry.runInit(
                scene,
                false,
                this,
                processName,
                true
            )
        }
        AppMethodBeat.o(144);
    }

    override fun init(app: Application?) {
        AppMethodBeat.i(145);
        app?.apply {
            // isAsync false selects the init callbacks and reports each one's duration under this
            // scene's tag.
            ModuleInitRegistry.runInit(
                scene,
                false,
                this,
                processName,
                false
            )
        }
        AppMethodBeat.o(145);
    }

    override fun filter(app: Application?, processName: String?): Boolean {
        // Only a non-null name replaces the stored one; a null keeps the previous value.
        processName?.apply { this@FastModuleInit.processName = this }
        return true
    }

    init {
        AppMethodBeat.i(149);
        // The registry is a shared object, so each construction of this class appends these five
        // entries again.
        ModuleInitRegistry
            .register(
                "Lux",
                ModuleInitRegistry.alwaysFilter,
                null,
                {
                    AppContextHolder.init(it, AppContextHolder.Config().apply {
                        luxVersion = 1
                    })
                }
            )
            .register(
                "SmartRefreshLayoutInit",
                ModuleInitRegistry.alwaysFilter,
                null,
                {
                    // Layouts that do not set their own header or footer get the Bx ones from
                    // these creators.
                    SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaderCreator)
                    SmartRefreshLayout.setDefaultRefreshFooterCreator(RefreshFooterCreator)
                }
            )
            .register(
                "Doric",
                ModuleInitRegistry.alwaysFilter,
                {
                    Doric.init(it)
                    DoricRegistry.register(YPPCommonLibrary())
                    DoricRegistry.register(LuxDoricLibrary())
                    DoricRegistry.register(ExtDoricLibrary())
                }, {}
            )
            .register(
                "StApplicationLifeCycle",
                ModuleInitRegistry.packageNameFilter,
                { StApplicationLifeCycle.register(it) },
                null
            )
            .register(
                "AccountListener",
                ModuleInitRegistry.packageNameFilter,
                { AccountListener.register(it) },
                null
            )
        AppMethodBeat.o(149);
    }


    private object RefreshHeaderCreator : DefaultRefreshHeaderCreator {
        /**
         * A new BxRefreshHeader is built on every call; the layout argument is not used.
         */
        override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            AppMethodBeat.i(114);
            return BxRefreshHeader(context).also{
                AppMethodBeat.o(114);
            }
        }
    }

    private object RefreshFooterCreator : DefaultRefreshFooterCreator {
        override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            AppMethodBeat.i(140);
            return BxRefreshFooter(context).also{
                AppMethodBeat.o(140);
            }
        }
    }
}
