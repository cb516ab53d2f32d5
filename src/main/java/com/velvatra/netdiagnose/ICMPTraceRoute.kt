/*
 * Wraps a native traceroute library loaded from "bxtraceroute" when the object is first
 * initialised and reports outcomes through one shared ResultCallback. startTraceRoute passes the
 * type and host to native execute and turns its return code into onSuccess or onFailed.
 * stopTraceRoute calls native cancel, and appendResult forwards text to onStart. setCallback
 * should be called first, because a null callback makes every report a no-op.
 */
package com.velvatra.netdiagnose

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import callback2.ResultCallback

object ICMPTraceRoute {

    /**
     * Shared by all three reporting paths; replacing it mid-trace redirects later reports to the
     * new callback.
     */
    private var callback: ResultCallback? = null

    /**
     * 开始遍历路由
     */
    @JvmStatic
    @Synchronized
    fun startTraceRoute(hostname: String, type: String) {
        // When the dispatch reports the call as supported, the method returns without tracing or
        // reporting anything.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(hostname, type), null, true, 8710, 1).isSupported) {
            return
        }
        AppMethodBeat.i(76724);
        try {
            // Type goes first and hostname second; for example, a return of 3 yields onFailed(3,
            // "failed_code=3").
            val errorNum = execute(arrayOf(type, hostname))
            if (errorNum == 0) {
                callback?.onSuccess("success")
            } else {
                callback?.onFailed(errorNum, "failed_code=$errorNum")
            }
        } catch (e: Exception) {
            callback?.onFailed(-1, e.toString())
        } catch (e: Error) {
            callback?.onFailed(-1, e.toString())
        }
        AppMethodBeat.o(76724);
    }

    @JvmStatic
    fun setCallback(callback: ResultCallback?) {
        ICMPTraceRoute.callback = callback
    }

    /**
     * 停止路由
     */
    @JvmStatic
    fun stopTraceRoute() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), null, true, 8710, 2).isSupported) {
            return
        }
        AppMethodBeat.i(76727);
        try {
            // The cancel result is ignored, and this method is not synchronized, so it can run
            // while startTraceRoute holds the object's lock.
            cancel()
        } catch (e: Exception) {
            callback?.onFailed(-1, e.toString())
        } catch (e: Error) {
            callback?.onFailed(-1, e.toString())
        }
        AppMethodBeat.o(76727);
    }

    fun appendResult(text: String) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(text), this, false, 8710, 0).isSupported) {
            return
        }
        AppMethodBeat.i(76719);
        callback?.onStart(text)
        AppMethodBeat.o(76719);
    }

    /**
     * 执行具体路由动作
     */
    external fun execute(command: Array<String>): Int

    /**
     * 取消路由动作
     */
    external fun cancel(): Int

    /**
     * A load failure is only printed, and the error resurfaces as onFailed(-1, ...) on the first
     * native call.
     */
    init {
        AppMethodBeat.i(76732);
        try {
            System.loadLibrary("bxtraceroute")
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }
        AppMethodBeat.o(76732);
    }

}
