package com.velvatra.util.base.properties

import app.lifecycle4.v_2

/**
 * Each call builds a new instance; nothing is shared.
 */
object LiveDataSupplier: () -> v_2<Any> {
    override fun invoke(): v_2<Any> {
        return v_2<Any>()
    }
}
