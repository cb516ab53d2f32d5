/*
 * Keeps a few device and push identifiers as strings in CacheManager, with one fixed cache key per
 * value. Every getter reads through getStoredValue and every setter writes through putValue, so
 * all cache access goes through those two methods. Each method first calls
 * PatchDispatcher.dispatch; when the result isSupported, a getter returns result.result cast to
 * String? and a setter returns without writing. Otherwise the body runs between matching
 * AppMethodBeat.i and AppMethodBeat.o calls.
 */
package app.push

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult

import cache.CacheManager

object DeviceInfoStore {
    /**
     * These keys are shared by the getters and setters below; renaming one leaves values stored
     * under the old key unreachable through this object.
     */
    private const val KEY_NOTIFICATION_STATUS: String = "device_notification_status"
    /**
     * 极光获取的推送 id
     */
    private const val KEY_JPUSH_REGISTER_ID: String = "device_jpush_register_id"
    private const val KEY_JPUSH_SHUMEI_ID: String = "device_jpush_shumei_id"
    private const val KEY_AGENT_PUSH_REGISTER_ID: String = "device_agent_push_register_id"

    init {
        AppMethodBeat.i(119872)
        AppMethodBeat.o(119872)
    }

    /**
     * Public, so callers may read any cache key, not only the four declared here;
     * CacheManager.getString is given an empty fallback for a missing key.
     */
    fun getStoredValue(key: String): String? {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any>(key), this, false, 6864, 8)
        if (result.isSupported) {
            // The cast is `as String?`, so a patched result that is non-null and not a String
            // throws ClassCastException here.
            return result.result as String?
        }
        AppMethodBeat.i(119869)
        val value = CacheManager.getInstance().getString(key, "")
        AppMethodBeat.o(119869)
        return value
    }

    fun getNotificationStatus(): String? {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOfNulls<Any>(0), this, false, 6864, 0)
        if (result.isSupported) {
            return result.result as String?
        }
        AppMethodBeat.i(119861)
        val statusKey: String? = getStoredValue(KEY_NOTIFICATION_STATUS)
        AppMethodBeat.o(119861)
        return statusKey
    }

    /**
     * Accepts null and hands it to CacheManager.putString unchanged through putValue.
     */
    fun setNotificationStatus(notificationStatus: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notificationStatus), this, false, 6864, 1).isSupported) {
            return
        }
        AppMethodBeat.i(119862)
        putValue(KEY_NOTIFICATION_STATUS, notificationStatus)
        AppMethodBeat.o(119862)
    }

    fun getJpushShumeiId(): String? {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOfNulls<Any>(0), this, false, 6864, 2)
        if (result.isSupported) {
            return result.result as String?
        }
        AppMethodBeat.i(119863)
        val jpushSMID: String? = getStoredValue(KEY_JPUSH_SHUMEI_ID)
        AppMethodBeat.o(119863)
        return jpushSMID
    }

    fun setJpushShumeiId(jpushShumeiId: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(jpushShumeiId), this, false, 6864, 3).isSupported) {
            return
        }
        AppMethodBeat.i(119864)
        putValue(KEY_JPUSH_SHUMEI_ID, jpushShumeiId)
        AppMethodBeat.o(119864)
    }

    fun getJpushRegisterId(): String? {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOfNulls<Any>(0), this, false, 6864, 4)
        if (result.isSupported) {
            return result.result as String?
        }
        AppMethodBeat.i(119865)
        val registerIdKey: String? = getStoredValue(KEY_JPUSH_REGISTER_ID)
        AppMethodBeat.o(119865)
        return registerIdKey
    }

    fun setJpushRegisterId(jpushRegisterId: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(jpushRegisterId), this, false, 6864, 5).isSupported) {
            return
        }
        AppMethodBeat.i(119866)
        putValue(KEY_JPUSH_REGISTER_ID, jpushRegisterId)
        AppMethodBeat.o(119866)
    }

    fun getPushRegisterId(): String? {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOfNulls<Any>(0), this, false, 6864, 6)
        if (result.isSupported) {
            return result.result as String?
        }
        AppMethodBeat.i(119867)
        val pushRegisterId: String? = getStoredValue(KEY_AGENT_PUSH_REGISTER_ID)
        AppMethodBeat.o(119867)
        return pushRegisterId
    }

    /**
     * Unlike the other setters, this one takes a non-null regId, so Kotlin callers cannot pass
     * null here.
     */
    fun setPushRegisterId(regId: String) {
        if (PatchDispatcher.dispatch(arrayOf<Any>(regId), this, false, 6864, 7).isSupported) {
            return
        }
        AppMethodBeat.i(119868)
        putValue(KEY_AGENT_PUSH_REGISTER_ID, regId)
        AppMethodBeat.o(119868)
    }

    /**
     * Writes any key and bypasses the named setters; a value round-trips only when it is read back
     * with the same key string through getStoredValue.
     */
    fun putValue(key: String, value: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(key, value), this, false, 6864, 9).isSupported) {
            return
        }
        AppMethodBeat.i(119870)
        CacheManager.getInstance().putString(key, value)
        AppMethodBeat.o(119870)
    }

}
