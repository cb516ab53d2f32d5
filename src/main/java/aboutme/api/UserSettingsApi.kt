/*
 * Declares the Retrofit calls for the signed-in user's own home data, settings, profile and
 * relations on the gateway, each a POST whose answer arrives wrapped in ResponseResult.
 * UserSettingsRepository is the shown caller: it builds the bodies, obtains this service and
 * composes RxSchedulers.ioToMain() onto each result. Some calls take a raw RequestBody and others
 * take a typed request object.
 */
package aboutme.api

import mine.MineInfo
import com.mt.aboutme.database.entity.RemarkEntity
import com.mt.aboutme.net.request.SetAliasRequest
import com.mt.aboutme.net.request.UpdateSettingRequest
import com.mt.aboutme.net.response.AboutUsConfig
import com.mt.aboutme.net.response.PermissionSetting
import com.mt.aboutme.net.response.SettingInfo
import com.mt.aboutme.net.response.UserDetailInfo
import com.mt.aboutme.net.response.UserProfileMo
import com.mt.aboutme.setting.api.BlackListItem
import com.mt.repository.model.PageModel
import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import io.reactivex.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

@Host("https://gateway.service.example")
interface UserSettingsApi {
    @POST("/commonUser/query/user/home")
    fun queryUserHome(): Flowable<ResponseResult<MineInfo>>

    /**
     * Takes a typed request object rather than a RequestBody, so its serialisation is left to
     * whatever converter Retrofit was built with.
     */
    @POST("/commonUser/switch/update")
    fun updateSwitch(@Body request: UpdateSettingRequest): Flowable<ResponseResult<Boolean>>

    @POST("/commonUser/relation/alias/list")
    fun queryAliasList(): Flowable<ResponseResult<List<RemarkEntity>>>

    @POST("/commonUser/relation/update/alias")
    fun updateAlias(@Body request: SetAliasRequest?): Flowable<ResponseResult<String>>

    /**
     * The body carries the paging parameters anchor and size, as getBlackList builds them. The
     * page comes back as a PageModel of BlackListItem.
     */
    @POST("/commonUser/relation/v1/query/black/list")
    fun queryBlackList(@Body body: RequestBody?): Flowable<ResponseResult<PageModel<BlackListItem>>>

    @POST("/commonUser/query/page/menu")
    fun queryPageMenu(@Body body: RequestBody?): Flowable<ResponseResult<List<SettingInfo>>>

    @POST("/commonUser/setting/aboutUs")
    fun queryAboutUs(): Flowable<ResponseResult<AboutUsConfig>>

    @POST("/commonUser/privacy/privilege/settings")
    fun queryPrivilegeSettings(): Flowable<ResponseResult<List<PermissionSetting>>>

    /**
     * One path serves every block-state change: setBlockState sends toUid with an integer action
     * that selects the change.
     */
    @POST("/commonUser/relation/v1/black")
    fun blockUser(@Body body: RequestBody?): Flowable<ResponseResult<String>>

    @POST("/commonUser/avatar/update")
    fun updateAvatar(@Body body: RequestBody): Flowable<ResponseResult<String>>

    @POST("/commonUser/query/user/detail")
    fun queryUserDetail(@Body body: RequestBody?): Flowable<ResponseResult<UserDetailInfo>>

    /**
     * Reports its result as a Boolean, while updateAvatar on the same service returns a String.
     */
    @POST("/commonUser/profile/update")
    fun updateProfile(@Body body: RequestBody): Flowable<ResponseResult<Boolean>>

    @POST("/commonUser/query/user/profile")
    fun getUserProfile(): Flowable<ResponseResult<UserProfileMo>>

}
