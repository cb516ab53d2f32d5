/*
 * Keeps an ordered list of tagged startup callbacks and runs the matching ones on request.
 * register appends an entry and returns the registry for chaining. runInit walks the list in
 * registration order, keeps entries whose isDelay matches and whose filter accepts the process,
 * and calls either the async or the sync callback. Filter and callback failures are caught,
 * reported and logged, so one failing entry never stops the rest of the pass.
 */
package app.startup

import android.app.Application
import com.bx.soraka.trace.core.AppMethodBeat
import logging.Logger2
import report.ExceptionReporter

object ModuleInitRegistry {

    /**
     * register always stores isDelay false, so a runInit call with isDelay true matches no entry.
     */
    private data class InitFunctionData(
        val tag: String,
        val isDelay: Boolean,
        val init: ((app: Application) -> Unit)? = null,
        val asyncInit: ((app: Application) -> Unit)? = null,
        val filterProcess: (app: Application, processName: String?) -> Boolean = alwaysFilter
    )

    private val initializers = mutableListOf<InitFunctionData>()

    val packageNameFilter = { app: Application, p: String? -> app.packageName == p }

    /**
     * Accepts every process, including a null process name.
     */
    val alwaysFilter = { _: Application, _: String? -> true }

    /**
     * 注册初始化函数
     * @param tag 初始化函数标识
     */
    @JvmOverloads
    fun register(
        tag: String,
        filterProcess: (app: Application, processName: String?) -> Boolean = alwaysFilter,
        init: ((app: Application) -> Unit)? = null,
        asyncInit: ((app: Application) -> Unit)? = null
    ): ModuleInitRegistry {
        AppMethodBeat.i(152);
        // Tags are not checked for duplicates; the same tag registered twice runs twice.
        initializers.add(
            InitFunctionData(
                tag = tag,
                isDelay = false,
                filterProcess = filterProcess,
                init = init,
                asyncInit = asyncInit
            )
        )
        AppMethodBeat.o(152);
        return this
    }

    /**
     * 运行步骤
     * @param executeTag 该调用处的标识符，用于监控记录
     * @param isDelay 步骤是否延迟执行
     * @param app Application实例
     * @param processName 当前进程名称
     * @param isAsync 是否异步进行此步骤
     */
    fun runInit(
        executeTag: String,
        isDelay: Boolean,
        app: Application,
        processName: String?,
        isAsync: Boolean
    ) {
        AppMethodBeat.i(158);
        initializers.forEach {
            // The && short-circuits, so the filter runs only for entries whose isDelay matches.
            if (it.isDelay == isDelay && applyFilter(
                    it.tag,
                    app,
                    processName,
                    it.filterProcess
                )
            ) {
                if(isAsync) {
                    // The async callback is neither timed nor reported.
                    invokeInit(it.tag, app, it.asyncInit)
                } else{
                    val time = System.currentTimeMillis()
                    invokeInit(it.tag, app, it.init)
                    // The duration is reported even when the callback was null or threw; for
                    // example, a callback running from 1000 to 1042 ms reports 42 under executeTag
                    // and the entry tag.
                    ExceptionReporter.reportDuration(executeTag, it.tag, System.currentTimeMillis() - time)
                }
            }
        }
        AppMethodBeat.o(158);
    }

    /**
     * 判断初始化函数是否应该执行
     */
    private fun applyFilter(
        tag: String,
        app: Application,
        processName: String?,
        filterProcess: (app: Application, processName: String?) -> Boolean
    ): Boolean {
        return try {
            AppMethodBeat.i(160);
            filterProcess(app, processName).also{
                AppMethodBeat.o(160);
            }
        } catch (t: Throwable) {
            ExceptionReporter.reportError("ModuleInit", "FilterFunctionError", "failed filter $tag", t.message)
            Logger2.error("ModuleInit", "failed filter $tag", t)
            AppMethodBeat.o(160);
            // A throwing filter counts as a rejection, so that entry is skipped.
            false
        }
    }

    /**
     * 执行初始化
     */
    private fun invokeInit(tag: String, app: Application, initializer: ((app: Application) -> Unit)?) {
        AppMethodBeat.i(162);
        // An entry with no callback for this pass is skipped without a report.
        if (initializer != null) {
            try {
                initializer(app)
            } catch (t: Throwable) {
                ExceptionReporter.reportError("ModuleInit", "InitFunctionError", "failed init $tag", t.message)
                Logger2.error("ModuleInit", "failed init $tag", t)
            }
        }
        AppMethodBeat.o(162);
    }
}
