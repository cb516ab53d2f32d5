/*
 * A lazily created, process-wide singleton that stores a first-order user id in the cache and
 * announces it as a UserSession event.
 */
package app.im.session2

import app.model.UserSession
import cache.CacheManager
import org.greenrobot.eventbus.EventBus

/**
 * FirstOrderManager
 *
 * @constructor 新建一个FirstOrderManager
 */
class FirstOrderManager {
    companion object {
        @Volatile
        private var instance: FirstOrderManager? = null

        fun getInstance(): FirstOrderManager {
            // Double-checked locking on the volatile field ensures that only one instance is ever
            // created across threads.
            return instance ?: synchronized(this) {
                instance ?: FirstOrderManager().also { instance = it }
            }
        }
    }

    /**
     * 记录首单用户并发送事件
     */
    fun recordFirstOrder(uid: String) {
        CacheManager.getInstance().put("god_first_order_key", uid)
        EventBus.getDefault().post(UserSession(uid))
    }
}
