/*
 * Gives BusTrunk subclasses no-op BusCall methods: call returns null, and callAsync never invokes
 * its callback.
 */
package com.oblaria.core

abstract class BusTrunkAdapter : BusTrunk() {

    override fun call(vararg params: Any?): Any? {
        return null
    }

    override fun callAsync(callback: ((Result) -> Unit)?, vararg params: Any?) {

    }
}
