/*
 * Reports message ids; extra comes after the vararg, so it must be named.
 */
package app.session.sync

interface MsgDeleteCallback {

    fun onMsgDeleteCallback(success: Boolean, vararg msgIds: String, extra: String? = "0")

}
