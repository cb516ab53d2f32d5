package app.push

import android.text.TextUtils
import android.util.Pair
import android.util.SparseArray
import app.badge2.NotificationHelper
import com.bx.soraka.trace.core.AppMethodBeat
import com.ishumei.smantifraud.SmAntiFraud
import com.velvatra.accountservice.AccountService
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.environment.EnvironmentService
import com.velvatra.pushservice.consts.RegIdType
import com.velvatra.pushservice.repository.model.PushSwitchRequest
import com.velvatra.pushservice.repository.model.RegistrationRequest
import logging.Logger2
import push.service.PushRepository
import com.elralix.net.lift.ResultSubscriber

/**
 *
 * 上传推送 RegistrationId
 *
 */

object PushRegistrationManager {
    private val TAG = PushRegistrationManager::class.java.simpleName

    // 上传的registrationId记录,不同账号,需要分别上传
    internal val registrationIds = SparseArray<String>()

    // 最后登录的用户ID
    private var lastAccountId: String? = null
    // 上一次推送过来的registrationId
    private var lastRegistration: Pair<Int, String?>? = null

    // 重发缓存中的推送ID
    fun resendLastRegistration() {
        // When the patch dispatcher reports the call as handled, the body below is skipped; every
        // method here starts with this check.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6866, 0).isSupported) return

        AppMethodBeat.i(119886)
        // Replays the last pair as received, even a null or rejected id, so the same filtering in
        // onRegistrationIdReceived applies again.
        this.lastRegistration?.let {
            this.onRegistrationIdReceived(it.first, it.second)
        }
        AppMethodBeat.o(119886)
    }

    fun onRegistrationIdReceived(regIdType: Int, registrationId: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(regIdType, registrationId), this, false, 6866, 2).isSupported) return

        AppMethodBeat.i(119888)
        // Stored before validation, so a rejected pair still replaces the previous one for
        // resendLastRegistration.
        this.lastRegistration = Pair(regIdType, registrationId)

        val regId = RegIdType.toServerRegIdType(regIdType)
        // A null or empty id, or a server type of zero or less, uploads nothing and leaves the
        // stored id unchanged.
        if (registrationId.isNullOrEmpty() || regId <= 0) {
            AppMethodBeat.o(119888)
            return
        }

        // 对比，校验两次上传的时候值是否一致
        val old = DeviceInfoStore.getPushRegisterId()
        // The previous id must be read before it is overwritten below, so the request carries both
        // the old and the new value.
        this.uploadRegistrationId(regId, registrationId, old)
        // 保持registrationId在本地
        DeviceInfoStore.setPushRegisterId(registrationId)

        AppMethodBeat.o(119888)
    }

    /***
     * registration id
     */
    fun updateRegistrationId(registrationId: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(registrationId), this, false, 6866, 1).isSupported) return

        AppMethodBeat.i(119887)
        if (registrationId.isNullOrEmpty()) {
            AppMethodBeat.o(119887)
            return
        }
        // 对比，校验两次上传的时候值是否一致
        val regId = 1
        // This path always uploads as type 1 and keeps its own stored id, separate from
        // getPushRegisterId.
        val old = DeviceInfoStore.getJpushRegisterId()
        this.uploadRegistrationId(regId, registrationId, old)
        //保存registrationId在本地
        DeviceInfoStore.setJpushRegisterId(registrationId)
        AppMethodBeat.o(119887)
    }

    /**
     * 上传通知开关
     */
    fun uploadNotifyStatus() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6866, 4).isSupported) return

        AppMethodBeat.i(119890)
        val deviceId = SmAntiFraud.getDeviceId()
        val oldStatus = DeviceInfoStore.getNotificationStatus()
        val status = getNotifyStatus()
        // Skips the upload when there is no device id or the "1"/"0" status matches the last one
        // recorded.
        if (TextUtils.isEmpty(deviceId) || TextUtils.equals(status, oldStatus)) {
            AppMethodBeat.o(119890)
            return
        }
        Logger2.info(TAG, "上传开关状态：deviceId=$deviceId, notifyStatus=$status")
        // 上传到服务端
        val request = PushSwitchRequest(this.getAppId(), deviceId, status)
        PushRepository.setPushSwitch(request).retry(3).subscribe(ResultSubscriber(false))
        // 记录状态
        DeviceInfoStore.setNotificationStatus(status)
        AppMethodBeat.o(119890)
    }

    /**
     *  上传registration id
     *
     * @param regIdType  RegIdType
     * @param registrationId registration id
     */

    fun uploadRegistrationId(
        regIdType: Int,
        registrationId: String?,
        oldRegistrationId: String?
    ) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(regIdType, registrationId, oldRegistrationId), this, false, 6866, 3).isSupported) return

        AppMethodBeat.i(119889)
        // 如果账号发生变化，清除上一个账号缓存的registrationId
        AccountService.getInstance().getUserId().let {
            // A user id that differs from the last one, including the first non-null one, drops
            // every cached id so each type is uploaded again for the new account.
            if (lastAccountId != it) {
                this.registrationIds.clear()
                lastAccountId = AccountService.getInstance().getUserId()
            }

        }

        // 如果已经上传过这个,就不做处理
        if (this.registrationIds.get(regIdType) == registrationId) {
            AppMethodBeat.o(119889)
            return
        }

        // Cached before the request finishes, so repeat calls are suppressed while it is pending.
        // RegistrationSubscriber removes the entry if the request fails.
        this.registrationIds.put(regIdType, registrationId)

        // 请求
        val appId = EnvironmentService.getInstance().getNewAppId().toIntOrNull() ?: 0

        Logger2.debug(
            TAG,
            "uploadRegistrationId:appId: $appId, regIdType: $regIdType,registrationId: $registrationId,oldRegistrationId: $oldRegistrationId"
        )
        val request = RegistrationRequest(appId).apply {
            // The device id saved by the previous upload goes out as oldDeviceId. The current one
            // is saved next for the upload after this.
            oldDeviceId = DeviceInfoStore.getJpushShumeiId()
            deviceId = SmAntiFraud.getDeviceId()
            this.oldRegistrationId = oldRegistrationId
            this.registrationId = registrationId
            status = getNotifyStatus()
            this.regIdType = regIdType
        }
        DeviceInfoStore.setJpushShumeiId(request.deviceId)

        PushRepository.registerDevice(request).retry(3).subscribe(RegistrationSubscriber(regIdType))

        AppMethodBeat.o(119889)
    }

    fun getNotifyStatus(): String {
        val result = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6866, 5)
        if (result.isSupported) return result.result as String

        AppMethodBeat.i(119891)
        val status = if (NotificationHelper.isNotificationEnabled()) "1" else "0"
        AppMethodBeat.o(119891)
        return status
    }

    fun getAppId(): Int {
        val result = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6866, 6)
        if (result.isSupported) return result.result as Int

        AppMethodBeat.i(119892)
        val config = EnvironmentService.getInstance().getNewAppId().toIntOrNull() ?: 0
        AppMethodBeat.o(119892)
        return config
    }

}
