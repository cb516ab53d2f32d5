/*
 * Saves SessionBaseInfo entries and looks one up by session type, which may return null.
 */
package im.listener

import com.velvatra.hermes.channel.repository.model.SessionBaseInfo

interface SessionInfoProvider {
    fun saveSessionBaseInfos(baseInfos: List<SessionBaseInfo>)
    fun getSessionBaseInfo(sessionType: Int) : SessionBaseInfo?
}
