/*
 * Wraps UserSettingsApi, and a second service, PassportApi, declared inside this object against
 * another host, so that callers get Flowables ready to subscribe without building requests
 * themselves. Each method obtains its service from ApiServiceManager, builds any body with
 * RequestParam or a request class, makes a single call and composes RxSchedulers.ioToMain() onto
 * it. The object holds no state; only logout reads outside data, the access token from
 * UserManager. The @JvmStatic methods can be called from Java as static methods, and the rest only
 * through the object's INSTANCE.
 */
package aboutme.api

import mine.MineInfo
import app.user2.UserManager
import com.bx.user.net.model.ThirdPartyAccount
import com.mt.aboutme.database.entity.RemarkEntity
import com.mt.aboutme.net.request.SetAliasRequest
import com.mt.aboutme.net.request.UpdateSettingRequest
import com.mt.aboutme.net.response.AboutUsConfig
import com.mt.aboutme.net.response.OpenPushTip
import com.mt.aboutme.net.response.PermissionSetting
import com.mt.aboutme.net.response.SettingInfo
import com.mt.aboutme.net.response.UserDetailInfo
import com.mt.aboutme.net.response.UserProfileMo
import com.mt.aboutme.setting.api.BlackListItem
import com.mt.repository.model.PageModel
import com.elralix.net.ApiServiceManager
import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.RxSchedulers
import com.elralix.net.params.RequestParam
import io.reactivex.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

object UserSettingsRepository {
    @Host("https://api.service.example")
    interface PassportApi {
        @POST("passport/v1/user/logout")
        fun logout(@Body body: RequestBody?): Flowable<ResponseResult<String>>

        @GET("/msg/appkit/openpush/tip/config")
        fun getOpenPushTipConfig(): Flowable<ResponseResult<OpenPushTip>>

        @GET("/passport/bind/v1/bind/list")
        fun queryBindList(): Flowable<ResponseResult<List<ThirdPartyAccount>>>

    }

    @JvmStatic
    fun getUserHome(): Flowable<ResponseResult<MineInfo>> {
        return ApiServiceManager.getInstance().obtainService(UserSettingsApi::class.java)
            .queryUserHome()
            .compose(RxSchedulers.ioToMain())
    }

    @JvmStatic
    fun getOpenPushTip(): Flowable<ResponseResult<OpenPushTip>> = ApiServiceManager.getInstance().obtainService(PassportApi::class.java)
        .getOpenPushTipConfig().compose(RxSchedulers.ioToMain())

    @JvmStatic
    fun getAliasList(): Flowable<ResponseResult<List<RemarkEntity>>> {
        return ApiServiceManager.getInstance().obtainService(UserSettingsApi::class.java)
            .queryAliasList()
            .compose(RxSchedulers.ioToMain())
    }

    @JvmStatic
    fun getPageMenu(pageKey: String): Flowable<ResponseResult<List<SettingInfo>>> {
        return ApiServiceManager.getInstance().obtainService(UserSettingsApi::class.java)
            .queryPageMenu(RequestParam.paramBuilder().putParam("pageKey", pageKey).build().requestBody)
            .compose(RxSchedulers.ioToMain())
    }

    @JvmStatic
    fun setAlias(request: SetAliasRequest?): Flowable<ResponseResult<String>> {
        return ApiServiceManager.getInstance().obtainService(UserSettingsApi::class.java)
            .updateAlias(request)
            .compose(RxSchedulers.ioToMain())
    }

    @JvmStatic
    fun updateSetting(key: String, value: String): Flowable<ResponseResult<Boolean>> {
        return ApiServiceManager.getInstance().obtainService(UserSettingsApi::class.java)
            .updateSwitch(UpdateSettingRequest(key, value))
            .compose(RxSchedulers.ioToMain())
    }

    fun getAboutUs(): Flowable<ResponseResult<AboutUsConfig>> {
        return ApiServiceManager.getInstance().obtainService(UserSettingsApi::class.java)
            .queryAboutUs()
            .compose(RxSchedulers.ioToMain())
    }

    /**
     * anchor and size go straight into the body. Unlike the follow pages, no start parameter is
     * sent, so paging rests on anchor alone.
     */
    fun getBlackList(anchor: String?, size: Int): Flowable<ResponseResult<PageModel<BlackListItem>>> =
        ApiServiceManager.getInstance().obtainService(UserSettingsApi::class.java)
            .queryBlackList(
                RequestParam.paramBuilder().putParam("anchor", anchor).putParam("size", size).build()
                    .requestBody
            )
            .compose(RxSchedulers.ioToMain())

    fun getPermissionSettings(): Flowable<ResponseResult<List<PermissionSetting>>> =
        ApiServiceManager.getInstance().obtainService(UserSettingsApi::class.java)
            .queryPrivilegeSettings().compose(RxSchedulers.ioToMain())

    /**
     * Reads the bound third-party accounts through PassportApi with a GET that takes no
     * parameters.
     */
    fun getThirdPartyAccounts(): Flowable<ResponseResult<List<ThirdPartyAccount>>>? =
        ApiServiceManager.getInstance().obtainService(PassportApi::class.java)
            .queryBindList().compose(RxSchedulers.ioToMain())

    /**
     * toUid may be null; it is put into the body under "toUid" as given.
     */
    fun getUserDetail(toUid: String?): Flowable<ResponseResult<UserDetailInfo>> =
        ApiServiceManager.getInstance().obtainService(UserSettingsApi::class.java)
            .queryUserDetail(RequestParam.paramBuilder().putParam("toUid", toUid).build().requestBody)
            .compose(RxSchedulers.ioToMain())

    /**
     * Fetches the profile as UserProfileMo through an empty-bodied POST. getUserHome uses a
     * different path and returns MineInfo instead.
     */
    fun getUserProfile2(): Flowable<ResponseResult<UserProfileMo>> {
        return ApiServiceManager.getInstance().obtainService(UserSettingsApi::class.java)
            .getUserProfile().compose(RxSchedulers.ioToMain())
    }

    /**
     * The token is read from UserManager when this method is called, not when the request runs.
     * Call it before the local session token is cleared, or the request carries the cleared value.
     */
    fun logout(): Flowable<ResponseResult<String>> {
        // The body carries only the token. The returned Flowable does not touch local session
        // state, so clearing that is left to the caller.
        return ApiServiceManager.getInstance().obtainService(PassportApi::class.java)
            .logout(
                RequestParam.paramBuilder().putParam("token", UserManager.getInstance().accessToken).build()
                    .requestBody
            ).compose(RxSchedulers.ioToMain())
    }

    /**
     * Only the address is sent, under the key "url"; no image data goes into this request.
     */
    fun updateAvatar(url: String?): Flowable<ResponseResult<String>> {
        return ApiServiceManager.getInstance().obtainService(UserSettingsApi::class.java)
            .updateAvatar(RequestParam.paramBuilder().putParam("url", url).build().requestBody)
            .compose(RxSchedulers.ioToMain())
    }

    /**
     * action is passed through as an Int, so what each value means is settled between the caller
     * and the server.
     */
    fun setBlockState(toUid: String?, action: Int): Flowable<ResponseResult<String>> {
        return ApiServiceManager.getInstance().obtainService(UserSettingsApi::class.java)
            .blockUser(
                RequestParam.paramBuilder().putParam("toUid", toUid).putParam("action", action).build().requestBody
            )
            .compose(RxSchedulers.ioToMain())
    }

    /**
     * Sends one key and value pair per call, so changing several profile fields takes several
     * requests.
     */
    fun updateProfile(key: String?, value: String?): Flowable<ResponseResult<Boolean>> {
        return ApiServiceManager.getInstance().obtainService(UserSettingsApi::class.java)
            .updateProfile(RequestParam.paramBuilder().putParam("key", key).putParam("value", value).build().requestBody)
            .compose(RxSchedulers.ioToMain())
    }

}
