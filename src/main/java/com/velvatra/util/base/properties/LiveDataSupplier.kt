/*
 * A factory function object that returns a new, empty MutableLiveData on every call.
 */
package com.velvatra.util.base.properties

import androidx.lifecycle.MutableLiveData

object LiveDataSupplier: () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData<Any>()
    }
}
