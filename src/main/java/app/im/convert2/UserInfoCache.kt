/*
 * Keeps a process-wide LRU map from account id to AccountInfo, with token and alias taken from an
 * IM user's avatar and name, and pushes stored updates to registered observers. Entries come from
 * the SDK's user cache, from message fields as a fallback, or from an async fetch whose callback
 * replaces the placeholder and notifies. getOrCreateUserInfo is the main read path: a cached entry
 * with a token, else an SDK lookup, else a message-built placeholder plus a fetch. Map writes lock
 * the map; observer changes and notifications lock the list.
 */
package app.im.convert2

import android.util.LruCache
import androidx.lifecycle.Observer
import com.bx.baseim.cache.NimUserInfoCache
import com.bx.baseim.msg.IMMessageBase
import com.velvatra.imservice.model.IMUserInfo
import im.recent.ResultCallback

object UserInfoCache {
    /**
     * Holds at most 200 entries; beyond that the least recently used one is evicted.
     */
    private val userInfoCache = LruCache<String, AccountInfo>(200)
    private val observers = mutableListOf<Observer<AccountInfo>>()

    /**
     * Results are stored under the accId given here, not the IMUserInfo's own account.
     */
    class FetchCallback(private val accId: String) : ResultCallback<IMUserInfo> {

        override fun onSuccess(userInfo: IMUserInfo?) {
            userInfo?.let {
                val u = AccountInfo(accId)
                // If either avatar or name is missing, both fields come from the existing entry,
                // or stay null without one. For example, avatar "a.png" with an empty name keeps
                // the old token and alias.
                if (userInfo.avatar.isNullOrEmpty() || userInfo.name.isNullOrEmpty()) {
                    userInfoCache.get(accId)?.let { existed ->
                        u.token = existed.token
                        u.alias = existed.alias
                    }
                } else {
                    u.token = userInfo.avatar
                    u.alias = userInfo.name
                }
                userInfo.extensionMap
                synchronized(userInfoCache) {
                    userInfoCache.put(accId, u)
                }
                notifyObservers(u)
            }
        }

        // A failed fetch leaves the placeholder in place and notifies nobody.
        override fun onFailed(code: Int) {
        }

        override fun onException(exception: Throwable?) {
        }

    }

    fun notifyObservers(userInfo: AccountInfo) {
        synchronized(observers) {
            // Iterates a copy because the lock is reentrant, so an observer that adds or removes
            // itself inside onChanged would otherwise alter the list mid-loop.
            observers.toList().forEach {
                it.onChanged(userInfo)
            }
        }
    }

    fun fetchUserInfo(accId: String) {
        NimUserInfoCache.getInstance().fetchUserInfo2(accId, FetchCallback(accId))
    }

    fun getUserInfoCache(): LruCache<String, AccountInfo> {
        return userInfoCache
    }

    fun getOrCreateUserInfo(accId: String, imMessageBase: IMMessageBase): AccountInfo {
        val u = userInfoCache.get(accId)
        // A null or empty token counts as a miss, so a placeholder without an avatar is looked up
        // again on each call.
        if (u != null && u.token?.isNotEmpty() == true) {
            return u
        }
        NimUserInfoCache.getInstance().getUserInfo(accId)?.let { imUserInfo ->
            return AccountInfo(accId).apply {
                token = imUserInfo.avatar
                alias = imUserInfo.name
                imUserInfo.extensionMap
                // SDK values win, and the message's avatar and name only fill gaps.
                if (this.token.isNullOrEmpty()) {
                    this.token = imMessageBase.avatar
                }
                if (this.alias.isNullOrEmpty()) {
                    this.alias = imMessageBase.name
                }
                synchronized(userInfoCache) {
                    userInfoCache.put(accId, this)
                }
            }
        } ?: kotlin.run {
            // Reached only when the SDK has no cached user. The placeholder is returned at once,
            // and FetchCallback later overwrites it and notifies.
            val create = buildFromMessage(imMessageBase)
            synchronized(userInfoCache) {
                userInfoCache.put(accId, create)
            }
            fetchUserInfo(accId)
            return create
        }
    }

    fun buildFromMessage(data: IMMessageBase): AccountInfo {
        // Keyed by the message sender, not the caller's accId. An empty sender produces an entry
        // that is not cached.
        val fromAccount = data.imMessage?.fromAccount ?: ""
        val u = AccountInfo(fromAccount)
        u.alias = data.name
        u.token = data.avatar
        data.imMessage?.run {
            this.remoteExtension?.apply {
                // Extension values that are not strings leave name or avatar null.
                u.name = this["vipLevel"] as? String
                u.avatar = this["vipStatus"] as? String
            }
        }
        if (fromAccount.isNotEmpty()) {
            synchronized(userInfoCache) {
                userInfoCache.put(fromAccount, u)
            }
        }

        return u
    }

    fun refreshUserInfo(accId: String) {
        userInfoCache.get(accId)?.let {
            notifyObservers(it)
        }
    }

    fun addObserver(observer: Observer<AccountInfo>) {
        synchronized(observers) {
            // Duplicates are ignored, so each observer gets one call per update.
            if (!observers.contains(observer)) {
                observers.add(observer)
            }
        }
    }

    fun removeObserver(observer: Observer<AccountInfo>) {
        synchronized(observers) {
            val index = observers.indexOf(observer)
            if (index != -1) {
                observers.removeAt(index)
            }
        }
    }

    /**
     * u serves only as the fallback when imUserInfo lacks an avatar or name. Users without an
     * account are dropped.
     */
    fun putUserInfo(u: AccountInfo?, imUserInfo: IMUserInfo?) {
        imUserInfo?.run {
            if (account.isNullOrEmpty()) return
            val info = AccountInfo(account)
            if (this.avatar.isNullOrEmpty() || this.name.isNullOrEmpty()) {
                u?.run {
                    info.token = u.token
                    info.alias = u.alias
                }
            } else {
                info.token = this.avatar
                info.alias = this.name
            }
            imUserInfo.extensionMap
            synchronized(userInfoCache) {
                userInfoCache.put(account, info)
            }
            notifyObservers(info)
        }
    }

    fun putUserInfos(imUserInfos: MutableList<IMUserInfo>) {
        imUserInfos.forEach {
            // The fallback for each user is its current cache entry.
            putUserInfo(it.account?.let { acc -> userInfoCache.get(acc) }, it)
        }
    }

    /**
     * Observers stay registered.
     */
    fun clear() {
        synchronized(userInfoCache) {
            userInfoCache.evictAll()
        }
    }
}
