/*
 * Notified when a recent-contact session updates, and with any number of type strings on removal.
 */
package im.recent

import com.velvatra.imservice.sdk.RecentContact

interface RecentContactListener {
    fun onUpdate(session: RecentContact)
    fun onRemove(vararg type: String)
}
