/*
 * A serializable call request with a business code that defaults to -1 and an optional Bundle.
 * arg1 and arg2 are declared in the body, so data class equality and copy ignore them.
 */
package com.oblaria.core

import android.os.Bundle
import java.io.Serializable

data class Request @JvmOverloads constructor(@JvmField var bizCode: Int = -1, @JvmField var data: Bundle? = null) : Serializable {
    @JvmField
    var arg1: Any? = null
    @JvmField
    var arg2: Any? = null

}
