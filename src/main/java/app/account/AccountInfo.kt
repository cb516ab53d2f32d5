/*
 * Contract for the current account's login state and account id.
 */
package app.account

interface AccountInfo {

    fun isLogin(): Boolean

    fun getAccId(): String
}
