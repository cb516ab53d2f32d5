/*
 * Keeps a process-wide, thread-safe map from user token to remark alias. updateAll feeds
 * RemarkEntity lists through updateEntry, which writes or removes one alias and calls
 * UserInfoCache.refreshUserInfo when the alias differs from the cached one. putAlias writes
 * without that refresh, getAlias reads, and clearAll empties the map. Every method first hands its
 * arguments to PatchDispatcher.dispatch and returns early when isSupported is true.
 */
package app.im.convert2

import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.aboutme.database.entity.RemarkEntity
import com.velvatra.avenger.base.PatchDispatcher

import java.util.concurrent.ConcurrentHashMap

object RemarkCache {

    /**
     * Holds only non-empty aliases under non-empty tokens, because every write path removes the
     * key instead of storing a null or empty alias.
     */
    private val aliasCache=ConcurrentHashMap<String, String>()

    fun clearAll() {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(),
                this,
                false,
                2331,
                4
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(11008)
        aliasCache.clear()
        AppMethodBeat.o(11008)
    }

    fun getAlias(token: String?): String? {
        val result = PatchDispatcher.dispatch(
            arrayOf<Any?>(token),
            this,
            false,
            2331,
            3
        )
        if (result.isSupported) {
            return result.result as String?
        }
        AppMethodBeat.i(11007)
        // ConcurrentHashMap rejects null keys, so a null token returns null without reaching the
        // lookup.
        val alias = if (token != null) {
            aliasCache[token]
        } else {
            null
        }
        AppMethodBeat.o(11007)
        return alias
    }

    fun updateEntry(entry: RemarkEntity?) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(entry),
                this,
                false,
                2331,
                0
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(11003)
        if (entry != null) {
            val key = entry.token
            if (key != null && key.isNotEmpty()) {
                val old = aliasCache[key]
                // Compared before the write, so the refresh fires on a change. For example, a
                // cached "Bob" with an entry alias of null gives changed true, removes the key and
                // refreshes that token.
                val changed = old != entry.alias
                if (entry.alias.isNullOrEmpty()) {
                    aliasCache.remove(key)
                } else {
                    aliasCache[key] = entry.alias
                }

                if (changed) {
                    // Runs after the write, so the cache already holds the new alias when the
                    // refresh is requested.
                    UserInfoCache.refreshUserInfo(key)
                }
            }
        }
        AppMethodBeat.o(11003)
    }

    fun updateAll(entries: List<RemarkEntity?>?) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(entries),
                this,
                false,
                2331,
                1
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(11004)
        // A null or empty list wipes the whole cache, while a non-empty list only touches the
        // tokens it names and leaves all other entries in place.
        if (entries != null && entries.isNotEmpty()) {
            for (e in entries) {
                updateEntry(e)
            }

        } else {
            aliasCache.clear()
        }
        AppMethodBeat.o(11004)
    }

    fun putAlias(token: String?, alias: String?) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(token, alias),
                this,
                false,
                2331,
                2
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(11006)
        if (!token.isNullOrEmpty()) {
            if (alias.isNullOrEmpty()) {
                aliasCache.remove(token)
            } else {
                aliasCache[token] = alias
            }
        }

        AppMethodBeat.o(11006)
    }
}
