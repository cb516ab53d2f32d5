/*
 * Reads a JSON payload from an intent extra, logs it and parses it as a RedPacketSent. It posts a
 * BalanceChangedEvent on the default EventBus only when parsing yields a record that carries a
 * non-empty current balance.
 */
package app.im.doric

import android.content.Intent
import app.meta.JsonUtils
import com.bx.im.doric.RedPacketSent
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import app.account.BalanceChangedEvent
import logging.Logger2
import org.greenrobot.eventbus.EventBus

object RedPacketSentHandler {

    @JvmStatic
    fun handleRedPacketSent(intent: Intent) {
        if (PatchDispatcher.dispatch(arrayOf(intent), null, true, 732, 0).isSupported) return
        AppMethodBeat.i(146880);
        val data = intent.getStringExtra("__briralio_data__")
        Logger2.info("onRedPacketSentAction data=$data")
        val info = JsonUtils.toObjectT(data, RedPacketSent::class.java)
        info?.let {
            // An absent or empty balance posts nothing, so subscribers hear of a change only when
            // the payload reports a balance.
            if (!info.currentBalance.isNullOrEmpty()) {
                EventBus.getDefault().post(BalanceChangedEvent())
            }
        }
        AppMethodBeat.o(146880);
    }
}
