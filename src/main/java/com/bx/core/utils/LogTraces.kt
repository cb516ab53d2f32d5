/*
 * Builds one-line trace logs that name the calling code and serialize an extra object to JSON.
 * logTrace takes the caller from getCallerLocation and the extra value from toJsonOrDefault. Each
 * function first offers its arguments to PatchDispatcher and returns straight away if the dispatch
 * is supported.
 */
@file:JvmName("LogTraces")

package com.bx.core.utils

import com.alibaba.fastjson.JSON
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import logging.Logger2

fun getCallerLocation(): String {
    val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), null, true, 3106, 1)
    if (patchResult.isSupported) {
        return patchResult.result as String
    }
    AppMethodBeat.i(37288)
    // first stack frame that does not belong to this file
    var element: StackTraceElement? = null
    for (traceElement in Throwable().stackTrace) {
        // This name matches the JvmName set at the top of the file. Without it, the facade class
        // would have a different name and frames from this file would not be skipped.
        if (traceElement.className != "com.bx.core.utils.LogTraces") {
            element = traceElement
            break
        }
    }

    val caller = element?.run {
        var clazz: String
        try {
            // For example, "a.b.Foo" gives "Foo". A name with no dot gives index 0, so the whole
            // name is kept.
            clazz = className.substring(className.lastIndexOf(".") + 1)
        } catch (e: Exception) {
            clazz = ""
        }
        String.format("%s.%s(Line:%d)", clazz, methodName, lineNumber)
    } ?: ""
    AppMethodBeat.o(37288)
    return caller
}

fun logTrace(msg: String?, ext: Any?) {
    val results = PatchDispatcher.dispatch(arrayOf(msg, ext), null, true, 3106, 0)
    if (results.isSupported) {
        return
    }
    AppMethodBeat.i(37279)
    Logger2.log("LogTraces", "TRACE：{ ${getCallerLocation()} }，MSG：{ ${msg ?: ""} }，EXT：${ext.toJsonOrDefault()}")
    AppMethodBeat.o(37279)
}

fun <T> T.toJsonOrDefault(dft: String = "{}"): String {
    val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(this, dft), null, true, 3106, 2)
    if (patchResult.isSupported) {
        return patchResult.result as String
    }
    AppMethodBeat.i(37292)
    if (this == null) {
        AppMethodBeat.o(37292)
        return dft
    }
    var json = dft
    try {
        // If serializing fails, dft is returned unchanged.
        json = JSON.toJSONString(this)
    } catch (e: Exception) {
    }
    AppMethodBeat.o(37292)
    return json
}
