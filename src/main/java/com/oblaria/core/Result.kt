/*
 * A serializable call outcome that carries a code, a message and a Bundle. Both code and subCode
 * default to RESULT_FAILURE. arg1, arg2 and subCode are declared in the body, so equals, hashCode
 * and copy leave them out.
 */
package com.oblaria.core

import android.os.Bundle
import java.io.Serializable

data class Result @JvmOverloads constructor(@JvmField var code: Int = RESULT_FAILURE, @JvmField var message: String? = null, @JvmField var data: Bundle? = null) : Serializable {
    @JvmField
    var arg1: Any? = null
    @JvmField
    var arg2: Any? = null
    var subCode: Int = RESULT_FAILURE

    companion object {
        const val RESULT_SUCCESS = 0
        const val RESULT_CANCEL = 1
        const val RESULT_FAILURE = -1
    }
}
