/*
 * Request body that carries a single password string.
 */
package com.mt.teenager

import com.bx.core.net.BxBaseRequest

data class PasswordRequest(val password:String):BxBaseRequest(){

}
