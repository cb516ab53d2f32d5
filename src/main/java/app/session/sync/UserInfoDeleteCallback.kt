/*
 * Reports success and user ids; omitted extra becomes "0".
 */
package app.session.sync

interface UserInfoDeleteCallback {

    fun onUserInfoDeleteCallback(success: Boolean, userIds: Array<String>, extra: String? = "0")

}
