/*
 * Callback contract for code that wants each room message forwarded by EntpInterceptorBoard.
 */
package com.zalvozo.songroom.main.board

/**
 * 适用于房间消息的拦截
 * */
interface Interceptor {
    fun process(msgType: Any, msg: Any?)
}
