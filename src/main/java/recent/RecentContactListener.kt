package recent

import com.velvatra.imservice.sdk.RecentContact

/**
 * Told by RecentManager, on the main thread, of each changed one-to-one or team session.
 */
interface RecentContactListener {
    fun onNotifyItem(contact: RecentContact?)
}
