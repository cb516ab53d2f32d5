package api

import com.velvatra.imservice.model.IMUserInfo
import com.velvatra.imservice.sdk.IMObserver
import im.recent.ResponseHandler

/**
 * IM user infos: fetched from the IM server, observed as they change, and those held locally.
 */
interface IUserInfoApi {
    fun fetchUserInfo(list: List<String>): ResponseHandler<List<IMUserInfo>>

    fun observeUserInfoUpdate2(observer: IMObserver<List<IMUserInfo>>, flag: Boolean)

    fun getAllUserInfo(): List<IMUserInfo>
}
