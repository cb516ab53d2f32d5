/*
 * Builds and sends passport and user-profile requests. Each method gets a service interface from
 * ApiServiceManager, fills a body (usually through RequestParam, sometimes a typed request
 * object), and returns the Flowable after applying the RxSchedulers.ioToMain transformer. Phone
 * numbers and most passwords pass through encrypt before being sent, while password login sends an
 * MD5 hash instead. Five of the login and bind calls attach the map from buildExtParams under
 * "ext", so device identifiers and channel data are read fresh on every call.
 */
package app.login

import android.text.TextUtils
import appcontext.AppContextHolder
import app.login.hint.LoginHint
import app.mcn.McnTaskUtil
import app.meta.AppInfo
import app.meta.ContextUtils
import app.meta.JsonUtils
import app.meta.Md5Util
import io.reactivex.Flowable
import app.security.encrypt
import app.user2.UserManager
import com.ishumei.smantifraud.SmAntiFraud
import com.mt.login.repository.model.CheckCodeModel
import com.mt.login.repository.model.CountryResult
import com.mt.login.repository.model.CreateInfoModel
import com.mt.login.repository.model.EditPwdRequest
import com.mt.login.repository.model.OauthBean
import com.mt.login.repository.model.RecommendUserInfo
import com.mt.login.repository.model.SendCodeModel
import com.mt.login.repository.model.ThirdBindReq
import com.mt.repository.model.LoginResponseModel
import com.elralix.net.ApiServiceManager
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.RxSchedulers
import com.elralix.net.params.RequestParam
import com.velvatra.environment.EnvironmentService
import kotlin.jvm.JvmStatic
import login.LoginHolder

object LoginApi {
    /**
     * 检测昵称是否存在
     */
    @JvmStatic
    fun updateNickname(nickname: String?): Flowable<ResponseResult<String>> {
        val service = ApiServiceManager.getInstance().obtainService(UserApi::class.java)
        val param: RequestParam = RequestParam.paramBuilder()
            .putParam("nickname", nickname)
            .build()
        // Despite the method name, this posts the nickname to the existence-check endpoint and
        // returns its String result.
        return service.isNicknameExists(param.requestBody)
            .compose(RxSchedulers.ioToMain())
    }

    /**
     * 创建用户信息提交
     */
    @JvmStatic
    fun updateUserInfo(
        uid: String?,
        userId: String?,
        nickname: String?,
        avatar: String?,
        gender: String?,
        birthday: String?
    ): Flowable<ResponseResult<CreateInfoModel>> {
        val service = ApiServiceManager.getInstance().obtainService(UserApi::class.java)
        val param: RequestParam = RequestParam.paramBuilder()
            .putParam("uid", uid)
            .putParam("userId", userId)
            .putParam("nickname", nickname)
            .putParam("avatar", avatar)
            .putParam("gender", gender)
            .putParam("birthday", birthday)
            .build()
        // All six profile fields are sent in one createUser body, which yields a CreateInfoModel.
        return service.createUser(param.requestBody)
            .compose(RxSchedulers.ioToMain())

    }

    /**
     * 修改密码
     */
    @JvmStatic
    fun changePassword(
        oldPassword: String?,
        newPassword: String?,
        type: Int
    ): Flowable<ResponseResult<Boolean>> {
        val service = ApiServiceManager.getInstance()
            .obtainService(UserApi::class.java)

        // Both user ids come from UserManager at call time rather than from the caller.
        val userId = UserManager.getInstance().getUserId()
        val auid = UserManager.getInstance().getUid()
        // A null or blank old password is sent as an empty string without being encrypted.
        val oldPwd = if (oldPassword.isNullOrBlank()) "" else oldPassword.encrypt()
        // The new password goes to encrypt with no blank check, unlike the old one.
        val newPwd = newPassword.encrypt()

        // Uses a typed EditPwdRequest body instead of a RequestParam body; type is passed through
        // unchanged.
        return service.editPassword(EditPwdRequest(userId, auid, oldPwd, newPwd, type))
            .compose(RxSchedulers.ioToMain())
    }

    /**
     * 获取国家编码
     */
    @JvmStatic
    fun getCountryList(): Flowable<ResponseResult<CountryResult>> {
        // This request takes no parameters; it only fetches the national code list.
        return ApiServiceManager.getInstance()
            .obtainService(PassportApi::class.java)
            .getNationalCodes()
            .compose(RxSchedulers.ioToMain())
    }

    @JvmStatic
    fun getOauthInfo(userId: String?, appCode: String?): Flowable<ResponseResult<OauthBean>> {
        val service = ApiServiceManager.getInstance().obtainService(PassportApi::class.java)
        val param: RequestParam = RequestParam.paramBuilder()
            .putParam("userId", userId)
            .putParam("appCode", appCode)
            .build()
        // Sends userId and appCode to fetchOauthKey and returns an OauthBean.
        return service.fetchOauthKey(param.requestBody)
            .compose(RxSchedulers.ioToMain())
    }


    @JvmStatic
    fun updateGender(gender: String?): Flowable<ResponseResult<String>> {
        val service = ApiServiceManager.getInstance().obtainService(UserApi::class.java)
        val param: RequestParam = RequestParam.paramBuilder()
            .putParam("gender", gender)
            .build()
        // Although named updateGender, this posts the gender to the recommended-nickname query and
        // returns its String result.
        return service.queryRecommendedNickname(param.requestBody)
            .compose(RxSchedulers.ioToMain())
    }

    /**
     * 获取推荐用户信息
     */
    @JvmStatic
    fun getRecommendUser(gender: String?): Flowable<ResponseResult<RecommendUserInfo>> {
        val service = ApiServiceManager.getInstance().obtainService(UserApi::class.java)
        val param: RequestParam = RequestParam.paramBuilder()
            .putParam("gender", gender)
            .build()
        // Same gender-only body as the nickname query, but this returns a RecommendUserInfo.
        return service.queryRecommendedUserInfo(param.requestBody)
            .compose(RxSchedulers.ioToMain())
    }


    @JvmStatic
    fun loginByUnion(
        unionKey: String?,
        unionType: String?,
        authActivate: Int?
    ): Flowable<ResponseResult<LoginResponseModel>> {
        // The union key and type are sent unencrypted, together with the anti-fraud device id, the
        // udid and the ext map.
        return ApiServiceManager.getInstance().obtainService(PassportApi::class.java)
            .loginByUnion(
                RequestParam.paramBuilder()
                    .putParam("unionKey", unionKey)
                    .putParam("unionType", unionType)
                    .putParam("deviceId", SmAntiFraud.getDeviceId())
                    .putParam("udid", AppInfo.getUdid())
                    .putParam("ext", buildExtParams(authActivate))
                    .build()
                    .requestBody
            )
            .compose(RxSchedulers.ioToMain())
    }

    @JvmStatic
    fun bindThirdPartyAccount(
        nationCode: String?,
        mobile: String?,
        authToken: String?,
        unionKey: String?,
        unionType: String?,
        forceBind: Boolean?,
        authActivate: Int?
    ): Flowable<ResponseResult<LoginResponseModel>> {
        // Only the mobile number is encrypted here; authToken, the union fields and forceBind are
        // passed as given.
        return ApiServiceManager.getInstance().obtainService(PassportApi::class.java)
            .registerUnion(
                RequestParam.paramBuilder()
                    .putParam("nationCode", nationCode)
                    .putParam("mobile", mobile.encrypt())
                    .putParam("authToken", authToken)
                    .putParam("unionKey", unionKey)
                    .putParam("unionType", unionType)
                    .putParam("forceBind", forceBind)
                    .putParam("ext", buildExtParams(authActivate))
                    .build()
                    .requestBody
            )
            .compose(RxSchedulers.ioToMain())
    }

    @JvmStatic
    fun loginByPassword(
        nationCode: String?,
        mobile: String?,
        password: String,
        authActivate: Int?
    ): Flowable<ResponseResult<LoginResponseModel>> {
        // The password is trimmed of leading and trailing characters at or below space, then
        // MD5-hashed. For example, "  abc\n" is hashed as "abc". This differs from reset and
        // change, which send encrypt output.
        return ApiServiceManager.getInstance().obtainService(PassportApi::class.java)
            .loginByMobile(
                RequestParam.paramBuilder()
                    .putParam("nationCode", nationCode)
                    .putParam("mobile", mobile.encrypt())
                    .putParam("password", Md5Util.md5(password.trim { it <= ' ' }))
                    .putParam("deviceId", SmAntiFraud.getDeviceId())
                    .putParam("udid", AppInfo.getUdid())
                    .putParam("ext", buildExtParams(authActivate))
                    .build()
                    .requestBody
            )
            .compose(RxSchedulers.ioToMain())
    }

    @JvmStatic
    fun resetPasswordByMobile(
        nationCode: String?,
        mobile: String?,
        password: String?,
        authToken: String?
    ): Flowable<ResponseResult<Boolean>> {
        // Uses PasswordResetService rather than PassportApi. The password here is encrypted, not
        // hashed.
        return ApiServiceManager.getInstance().obtainService(PasswordResetService::class.java)
            .resetPassword(
                RequestParam.paramBuilder()
                    .putParam("nationCode", nationCode)
                    .putParam("mobile", mobile.encrypt())
                    .putParam("authToken", authToken)
                    .putParam("password", password.encrypt())
                    .build()
                    .requestBody
            )
            .compose(RxSchedulers.ioToMain())
    }

    @JvmStatic
    fun loginByEncryptedMobile(
        nationCode: String?,
        mobile: String?,
        mobileEnc: String?,
        authToken: String?,
        authActivate: Int?
    ): Flowable<ResponseResult<LoginResponseModel>> {
        // Sends the caller's mobileEnc unchanged and also an encrypted copy of the plain mobile,
        // so either may be null without the other.
        return ApiServiceManager.getInstance().obtainService(PassportApi::class.java)
            .loginByCode(
                RequestParam.paramBuilder()
                    .putParam("nationCode", nationCode)
                    .putParam("mobileEnc", mobileEnc)
                    .putParam("mobile", mobile.encrypt())
                    .putParam("authToken", authToken)
                    .putParam("ext", buildExtParams(authActivate))
                    .build()
                    .requestBody
            )
            .compose(RxSchedulers.ioToMain())
    }

    fun checkVerifyCode(
        nationCode: String?,
        mobile: String?,
        encrypted: String?,
        verifyCode: String?,
        smsType: String?
    ): Flowable<ResponseResult<CheckCodeModel>> {
        // A null or empty mobile becomes "". Otherwise the number is trimmed and all spaces are
        // removed before encrypting, so "138 0013 8000" is encrypted as "13800138000". The !! only
        // runs after isEmpty has ruled out null.
        return ApiServiceManager.getInstance().obtainService(PassportApi::class.java)
            .checkVerificationCode(
                RequestParam.paramBuilder()
                    .putParam("nationCode", nationCode)
                    .putParam("mobile", if (TextUtils.isEmpty(mobile)) "" else mobile!!.trim().replace(" ", "").encrypt())
                    .putParam("mobileEnc", encrypted)
                    .putParam("verifyCode", verifyCode)
                    .putParam("bizType", smsType)
                    .build()
                    .requestBody
            )
            .compose(RxSchedulers.ioToMain())
    }

    /**
     * Device and channel details sent as "ext" with login requests.
     */
    fun buildExtParams(authActivate: Int?): Map<String, Any?> =
        hashMapOf<String, Any?>().apply {
            // A new HashMap is built on every call, so each value reflects the device state at
            // request time, and any value may be null.
            put("oaid", LoginHint.getOaid())
            put("mac", ContextUtils.getMacAddress())
            put("androidId", AppInfo.getAndroidId())
            // The "imei" key is filled from LoginHint.getDeviceInfo.
            put("imei", LoginHint.getDeviceInfo())
            // The MCN task id is looked up with the application-wide context from
            // AppContextHolder, not a caller-supplied context.
            put("mcnTaskId", McnTaskUtil.getMcnTaskId(AppContextHolder.getContext()))
            // authActivate is added only when it is non-null, so the key is absent rather than
            // mapped to null.
            authActivate?.let { put("authActivate", it) }
            // Market-track data is included only when the channel id exactly equals "bx-hw"; every
            // other channel omits the key.
            if (TextUtils.equals("bx-hw", EnvironmentService.getInstance().getChannelId())) {
                // The market-track object is serialized to a JSON string before being placed in
                // the map.
                put("outerMarketTrack", JsonUtils.toJson(LoginHolder.getMarketTrack()))
            }
        }

    fun loginByToken(
        token: String?,
        gyuid: String?,
        authActivate: Int?
    ): Flowable<ResponseResult<LoginResponseModel>> {
        // Posts token and gyuid with the ext map to loginByGt; neither value is encrypted here.
        return ApiServiceManager.getInstance().obtainService(PassportApi::class.java)
            .loginByGt(
                RequestParam.paramBuilder()
                    .putParam("token", token)
                    .putParam("gyuid", gyuid)
                    .putParam("ext", buildExtParams(authActivate))
                    .build()
                    .requestBody
            )
            .compose(RxSchedulers.ioToMain())
    }

    fun sendCode(
        nationCode: String?,
        mobile: String?,
        encrypted: String?,
        sendMode: String?,
        sendType: String?,
        rid: String?,
        unionKey: String?,
        unionType: String?,
        forceBind: Boolean?
    ): Flowable<ResponseResult<SendCodeModel>> {
        // Normalizes the mobile the same way as checkVerifyCode. sendType is sent under the key
        // bizType, the same key checkVerifyCode uses for smsType.
        return ApiServiceManager.getInstance().obtainService(PassportApi::class.java)
            .sendVerificationCode(
                RequestParam.paramBuilder()
                    .putParam("nationCode", nationCode)
                    .putParam("mobile", if (TextUtils.isEmpty(mobile)) "" else mobile!!.trim().replace(" ", "").encrypt())
                    .putParam("mobileEnc", encrypted)
                    .putParam("sendMode", sendMode)
                    .putParam("bizType", sendType)
                    .putParam("deviceId", SmAntiFraud.getDeviceId())
                    .putParam("rid", rid)
                    .putParam("unionKey", unionKey)
                    .putParam("unionType", unionType)
                    .putParam("forceBind", forceBind)
                    .putParam("udid", AppInfo.getUdid())
                    .build()
                    .requestBody
            )
            .compose(RxSchedulers.ioToMain())
    }

    fun bindThird(req: ThirdBindReq?): Flowable<ResponseResult<LoginResponseModel>> {
        // Passes the ThirdBindReq straight through as the body, with no ext map and no encryption
        // added here.
        return ApiServiceManager.getInstance().obtainService(PassportApi::class.java)
            .registerUnionGt(req)
            .compose(RxSchedulers.ioToMain())
    }
}
