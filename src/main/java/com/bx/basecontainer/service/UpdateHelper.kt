/*
 * Singleton IUpdateService whose init ignores its context and does nothing.
 */
package com.bx.basecontainer.service

import android.content.Context

object UpdateHelper : IUpdateService {

    override fun init(context: Context?) {
    }
}
