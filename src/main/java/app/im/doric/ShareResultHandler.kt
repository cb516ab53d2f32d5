/*
 * Turns a share-result JSON payload from an intent extra into EventBus posts, in order: a
 * SuccessEvent with the outcome, then one Holder per non-null account id on success, then a
 * YppShareResultEvent with a numeric flag, a fixed channel and a reason. Nothing is posted when
 * parsing yields null.
 */
package app.im.doric

import android.content.Intent
import app.holder.Holder
import app.im.event.SuccessEvent
import app.meta.JsonUtils
import com.bx.im.doric.ShareResultBean
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.share.share.model.YppShareResultEvent
import logging.Logger2
import org.greenrobot.eventbus.EventBus

object ShareResultHandler {

    @JvmStatic
    fun handleShareResult(intent: Intent) {
        if (PatchDispatcher.dispatch(arrayOf(intent), null, true, 733, 0).isSupported) return
        AppMethodBeat.i(146887);
        val data = intent.getStringExtra("__briralio_data__")
        Logger2.info("onShareResultAction data=$data")
        val info = JsonUtils.toObjectT(data, ShareResultBean::class.java)
        info?.let {
            // A null success value counts as failure, the same as false.
            val isSuccess = (info.success == true)
            EventBus.getDefault().post(SuccessEvent(isSuccess))
            if (isSuccess) {
                info.users?.forEach { shareObject ->
                    shareObject?.accId?.let {
                        EventBus.getDefault().post(Holder(it))
                    }
                }
            }
            EventBus.getDefault().post(
                    YppShareResultEvent().apply {
                        // The flag is 1 on success and 0 otherwise; the reason is empty on success
                        // and falls back to empty when a failed payload gives none.
                        this.isSuccess = if (isSuccess) 1 else 0
                        this.channel = "yppFriends"
                        this.reason = if (isSuccess) "" else info.reason ?: ""
                    }
            )
        }
        AppMethodBeat.o(146887);
    }
}
