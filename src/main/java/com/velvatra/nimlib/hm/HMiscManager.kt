/*
 * Reports read-receipt error codes through ReadReceipts.reportErrCode no more than once per
 * session, using errorMap as shared memory between the two methods. reportError sends a code only
 * for a session not yet in the set and adds the session when the report succeeds. reportSuccess
 * sends "200" only for a session already in the set and removes it on success. A null session id
 * makes either call do nothing.
 */
package com.velvatra.nimlib.hm

import app.chat2.ReadReceipts
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.lift.ResultSubscriber
import api.GodIncomeHeaderHolder
import java.util.Collections
import java.util.LinkedHashSet

object HMiscManager : GodIncomeHeaderHolder {
    // Reports "200" for a session whose error was reported before, then forgets that session.
    override fun reportSuccess(sessionId: String?) {
        AppMethodBeat.i(24986)
        if (sessionId == null) {
            AppMethodBeat.o(24986)
            return
        }
        if (!errorMap.contains(sessionId)) {
            AppMethodBeat.o(24986)
            return
        }
        // The set changes only inside this success callback, so if the report fails the session
        // stays listed and a later call sends "200" again.
        ReadReceipts.reportErrCode("200").subscribe(object : ResultSubscriber<Boolean>() {
            override fun onSuccesses(model: Boolean?) {
                AppMethodBeat.i(24968)
                super.onSuccesses(model)
                errorMap.remove(sessionId)
                AppMethodBeat.o(24968)
            }
        })
        AppMethodBeat.o(24986)
    }

    // Reports an error code once per session and remembers the session once the report succeeded.
    override fun reportError(sessionId: String?, errCode: String?) {
        AppMethodBeat.i(24985)
        if (sessionId == null) {
            AppMethodBeat.o(24985)
            return
        }
        if (errorMap.contains(sessionId)) {
            AppMethodBeat.o(24985)
            return
        }
        // A null code is sent as "-1". Because the session is added only on success, a failed
        // report is retried by the next call, and calls made while a report is still pending also
        // send.
        ReadReceipts.reportErrCode(errCode ?: "-1").subscribe(object : ResultSubscriber<Boolean>() {
            override fun onSuccesses(model: Boolean?) {
                AppMethodBeat.i(24970)
                super.onSuccesses(model)
                errorMap.add(sessionId)
                AppMethodBeat.o(24970)
            }
        })
        AppMethodBeat.o(24985)
    }

    /**
     * The synchronizedSet wrapper locks each single add, remove or contains call, while
     * LinkedHashSet keeps session ids in insertion order.
     */
    internal val errorMap: MutableSet<String> by lazy {
        AppMethodBeat.i(24953)
        AppMethodBeat.i(24955)
        Collections.synchronizedSet(LinkedHashSet<String>()).also {
            AppMethodBeat.o(24955)
            AppMethodBeat.o(24953)
        }
    }
}
