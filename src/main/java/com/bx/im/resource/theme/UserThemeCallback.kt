/*
 * Turns the outcome of the user theme fetch into one onResult call: the model on success, or null
 * on failure or error. A null result can therefore also mean a null model.
 */
package com.bx.im.resource.theme

import com.bx.im.repository.model.UserThemeConfig
import com.elralix.net.lift.ResultSubscriber

class UserThemeCallback(private val onResult: (UserThemeConfig?) -> Unit) : ResultSubscriber<UserThemeConfig>(false) {

    override fun onFailure(code: String?, msg: String?) {
        super.onFailure(code, msg)
        onResult(null)
    }

    override fun onSuccesses(model: UserThemeConfig?) {
        super.onSuccesses(model)
        onResult(model)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        onResult(null)
    }
}
