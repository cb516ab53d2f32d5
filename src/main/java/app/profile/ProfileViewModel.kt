/*
 * Loads the signed-in user's home info and a given user's detail from UserSettingsRepository and
 * publishes each through its own LiveData. A successful home load also copies fields into the
 * BaseUserInfo held by AccountService. It then caches the data as JSON, encoded with TextCodec, in
 * UserPreferences under the MD5 of the current uid. Each load subscribes a ResultSubscriber, then
 * passes it to register from DisposableViewModel.
 */
package app.profile

import android.app.Application
import android.text.TextUtils
import app.lux2.LuxToast
import app.meta.JsonUtils
import app.meta.Md5Util
import mine.MineInfo
import app.text2.TextCodec
import app.user2.UserManager
import app.util2.UserPreferences
import app.vm.DisposableViewModel
import aboutme.api.UserSettingsRepository
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.aboutme.net.response.UserDetailInfo
import com.mt.repository.model.BaseUserInfo
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.accountservice.AccountService
import androidx.lifecycle.MutableLiveData

class ProfileViewModel(application: Application) : DisposableViewModel(application) {
    /**
     * Filled with postValue, so it can be set off the main thread; it holds null when a home load
     * succeeds with no data.
     */
    val mineInfoLiveData = MutableLiveData<MineInfo?>()
    /**
     * Holds null after a failure, an error or a success with no data, so observers cannot tell
     * these cases apart by value alone.
     */
    val userDetailLiveData = MutableLiveData<UserDetailInfo?>()

    fun loadMineInfo() {
        AppMethodBeat.i(155957)
        val init =
            UserSettingsRepository.getUserHome()

        val callback =
            object : ResultSubscriber<MineInfo>() {
                public override fun onSuccesses(data: MineInfo?) {
                    AppMethodBeat.i(155945)
                    super.onSuccesses(data)
                    // The value is posted before the null check, so observers also receive null,
                    // and the method returns without touching local storage.
                    mineInfoLiveData.postValue(data)
                    if (data == null) {
                        AppMethodBeat.o(155945)
                        return
                    }
                    // The account record is updated before the cache write, so both reflect the
                    // same data.
                    updateLocalUserInfo(data)
                    val manager = UserManager.getInstance()
                    val uid = manager.uid
                    // cache the profile under the hashed uid
                    if (!uid.isNullOrEmpty()) {
                        // Hashing the uid gives each account its own cache entry; with a null or
                        // empty uid nothing is cached.
                        val key = Md5Util.md5(uid)
                        val value = TextCodec.encode(JsonUtils.toJson(data))
                        UserPreferences.getInstance().put(key, value)
                    }
                    AppMethodBeat.o(155945)
                }
            }
        init.subscribeWith(callback)
        register(callback)
        AppMethodBeat.o(155957)
    }

    fun loadUserDetail(uid: String?) {
        AppMethodBeat.i(155961)
        val init =
            UserSettingsRepository.getUserDetail(
                uid
            )

        val callback =
            object : ResultSubscriber<UserDetailInfo>() {
                public override fun onSuccesses(data: UserDetailInfo?) {
                    AppMethodBeat.i(155952)
                    super.onSuccesses(data)
                    // setValue must run on the main thread, so these callbacks depend on being
                    // delivered there.
                    userDetailLiveData.setValue(data)
                    AppMethodBeat.o(155952)
                }

                public override fun onFailure(
                    code: String?,
                    msg: String?
                ) {
                    AppMethodBeat.i(155954)
                    super.onFailure(code, msg)
                    // Only a failure shows the server message as a toast; onError clears the data
                    // without one.
                    LuxToast.show(msg)
                    userDetailLiveData.setValue(null)
                    AppMethodBeat.o(155954)
                }

                public override fun onError(t: Throwable) {
                    AppMethodBeat.i(155955)
                    super.onError(t)
                    userDetailLiveData.setValue(null)
                    AppMethodBeat.o(155955)
                }
            }
        init.subscribeWith(callback)
        register(callback)
        AppMethodBeat.o(155961)
    }

    /**
     * Reads the stored BaseUserInfo and overwrites each field only when its MineInfo source is
     * non-empty, so blank values keep what was stored. The whole object is then written back
     * through updateUserInfo.
     */
    fun updateLocalUserInfo(mineInfo: MineInfo) {
        AppMethodBeat.i(155959)
        val info = AccountService.getInstance().getUserInfo(
            BaseUserInfo::class.java
        )
        if (!TextUtils.isEmpty(mineInfo.city)) {
            info.avatar = mineInfo.city
        }
        if (!TextUtils.isEmpty(mineInfo.uid)) {
            info.uid = mineInfo.uid
        }
        if (!TextUtils.isEmpty(mineInfo.avatar2)) {
            info.userId = mineInfo.avatar2
        }
        if (!TextUtils.isEmpty(mineInfo.sign)) {
            info.nickname = mineInfo.sign
        }
        if (!TextUtils.isEmpty(mineInfo.avatar)) {
            info.accId = mineInfo.avatar
        }
        // Unlike the other fields, this one is written on every call, from the numeric age.
        info.gender = mineInfo.age.toString()
        if (!TextUtils.isEmpty(mineInfo.cover)) {
            info.mobileHide = mineInfo.cover
        }
        if (!TextUtils.isEmpty(mineInfo.bio)) {
            info.nationCode = mineInfo.bio
        }
        AccountService.getInstance().updateUserInfo(info)
        AppMethodBeat.o(155959)
    }

    companion object
}
