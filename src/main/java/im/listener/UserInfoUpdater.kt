/*
 * Accepts any number of HMUserInfo values in one call, and each value may be null.
 */
package im.listener

import com.velvatra.hermes.adapter.entity.HMUserInfo

interface UserInfoUpdater{

    fun updateUserInfos(vararg userInfo: HMUserInfo?)
}
