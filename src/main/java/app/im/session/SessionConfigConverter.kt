/*
 * Pass-through converter for SessionConfigInfo: invoke returns its argument unchanged, so a null
 * result stays null.
 */
package app.im.session

import com.velvatra.hermes.channel.repository.model.SessionConfigInfo

class SessionConfigConverter : (SessionConfigInfo?) -> SessionConfigInfo? {
    fun passThrough(relust: SessionConfigInfo?): SessionConfigInfo? {
        return relust
    }

    override fun invoke(p1: SessionConfigInfo?): SessionConfigInfo? {
        return passThrough(p1)
    }
}
