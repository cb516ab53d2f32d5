/*
 * Receives a possibly null IMUserInfo list; omitted extra becomes "0".
 */
package app.session.sync

import com.velvatra.imservice.model.IMUserInfo

interface SelectUserInfoCallback {

    fun onSelectUserInfoCallback(success: Boolean, userInfos: List<IMUserInfo>?, extra: String? = "0")

}
