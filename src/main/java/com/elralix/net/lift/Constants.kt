/*
 * Holds Chinese user-facing network error messages as compile-time constants, covering
 * disconnection, server connection failure, timeout, DNS resolution and JSON parsing.
 */
package com.elralix.net.lift

import com.bx.soraka.trace.core.AppMethodBeat

class Constants {
    companion object {
        const val NO_NETWORK_ERROR = "网络已断开，请检查网络连接"

        const val SERVER_CONNECT_FAILED_ERROR = "服务器连接失败"
        const val TIMEOUT_ERROR = "网络连接超时，请检查网络"
        const val UNKNOWN_HOST_ERROR = "DNS解析有问题，请检查网络"
        const val JSON_PARSER_ERROR = "json解析异常，请检查数据模型是否有问题"

        init {
            AppMethodBeat.i(9852);
            AppMethodBeat.o(9852);
        }
    }
}
