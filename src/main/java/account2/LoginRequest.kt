/*
 * Pairs a NimLoginInfo with an optional callback, both fixed at construction.
 */
package account2

import im.recent.ResultCallback

class LoginRequest(private val loginInfo: NimLoginInfo, private val callback: ResultCallback<Void?>?) {

    fun getCallback(): ResultCallback<Void?>? {
        return callback
    }

    fun getLoginInfo(): NimLoginInfo {
        return loginInfo
    }

}
