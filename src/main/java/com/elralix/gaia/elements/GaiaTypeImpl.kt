/*
 * Builds a ParameterizedType by hand from a raw class and its type arguments, with no owner type.
 */
package com.elralix.gaia.elements

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class GaiaTypeImpl : ParameterizedType {

    private val raw: Class<*>
    private val args: Array<Type>

    constructor(raw: Class<*>, args: Array<Type>?) {
        this.raw = raw
        // A null args array becomes empty, so getActualTypeArguments never returns null.
        this.args = args ?: emptyArray()
    }

    override fun getActualTypeArguments(): Array<Type> {
        return args
    }

    override fun getOwnerType(): Nothing? {
        return null
    }

    override fun getRawType(): Class<*> {
        return raw
    }
}
