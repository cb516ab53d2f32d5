/*
 * Pass-through converter for offline session sync results: invoke returns its argument unchanged,
 * so a null result stays null.
 */
package app.im.session

import com.velvatra.hermes.channel.repository.model.OfflineSessionSync

class OfflineSessionConverter : (OfflineSessionSync?) -> OfflineSessionSync? {
    fun passThrough(relust: OfflineSessionSync?): OfflineSessionSync? {
        return relust
    }

    override fun invoke(p1: OfflineSessionSync?): OfflineSessionSync? {
        return passThrough(p1)
    }
}
