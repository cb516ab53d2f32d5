/*
 * Copy-on-write list of interceptors: adding or removing during dispatch leaves an ongoing forEach
 * untouched, and duplicate entries are kept.
 */
package com.zalvozo.songroom.main.board

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 消息拦截器
 */
class Interceptors {

    val set = CopyOnWriteArrayList<Interceptor>()

    fun add(interceptor: Interceptor) {
        set.add(interceptor)
    }

    fun remove(interceptor: Interceptor) {
        set.remove(interceptor)
    }


}
