package sync

import com.velvatra.hermes.db.entity.HMessageEntity

/** Messages of a session fetched from the server: whether it worked, the page, and whether it was the last one. */
interface MessageSyncCallback {
    fun onSynced(success: Boolean, msgList: List<HMessageEntity>?, isEnd: Boolean)
}
