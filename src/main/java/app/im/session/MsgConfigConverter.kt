/*
 * Pass-through converter for MsgConfig: invoke returns its argument unchanged, including null.
 */
package app.im.session

import com.velvatra.hermes.channel.repository.model.MsgConfig

class MsgConfigConverter : (MsgConfig?) -> MsgConfig? {
    fun passThrough(relust: MsgConfig?): MsgConfig? {
        return relust
    }

    override fun invoke(p1: MsgConfig?): MsgConfig? {
        return passThrough(p1)
    }


}
