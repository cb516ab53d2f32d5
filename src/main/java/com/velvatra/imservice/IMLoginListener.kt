package com.velvatra.imservice

/**
 * Told the outcome of each IM login of an account (code: the IM server's failure code, if any).
 */
interface IMLoginListener {
    fun onLoginSuccess(account: String)

    fun onLoginFailed(account: String, code: String?)
}
