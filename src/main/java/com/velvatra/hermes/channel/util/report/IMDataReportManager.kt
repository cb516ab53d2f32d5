/*
 * Measures IM timings and reports them, along with message send failures. The SceneTimer is
 * started and finished in pairs by the start and end methods, and its callback sends the elapsed
 * time on by scene. Session sync and load times are reported right away. Message send times are
 * first stored as rows in the local report table, then sent in batches by reportLocalData. Once a
 * session sync finishes, the stored send times are flushed even if fewer than 20 are waiting. Send
 * errors are reported at once with an integer code.
 */
package com.velvatra.hermes.channel.util.report

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.hermes.channel.repository.model.ImSdkReportItemReq
import com.velvatra.hermes.comm.consts.HermesException
import com.velvatra.hermes.comm.threads.CoroutinePool
import com.velvatra.hermes.db.HDBHelper
import com.velvatra.hermes.db.entity.HReportInfoEntity
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.hermes.log.HermesLogger
import app.im.session.ImSessionRepository
import app.trace.SceneTimer

/**
 * IM数据上报
 */
object IMDataReportManager {

    /**
     * Lets only one flush at a time read, delete and upload the stored rows, so two coroutines
     * cannot pick up the same rows.
     */
    private val reportLock = Mutex()

    /**
     * 定时器
     */
    private val calculationTime = SceneTimer { scene, event, ret ->
        AppMethodBeat.i(93432);
        // Elapsed time is endTime minus startTime; for example 1000 and 1350 give 350. A null
        // result gives 0, and any value of 0 or less reports nothing.
        val spend = if (ret != null) (ret.endTime - ret.startTime) else 0
        if (spend > 0) {
            // Each scene string matches the one passed to start and finish below; for MsgSendTime
            // the message type comes back as ext and is dropped if it is not an Int.
            when (scene) {
                "SessionSyncTime" -> {
                    reportSessionSyncTime(spend)
                    // Forces a flush of the stored send times even when there are fewer than 20 of
                    // them.
                    reportLocalData("MsgSendTime", true)
                }
                "SessionLoadTime" -> {
                    reportSessionLoadTime(spend)
                }
                "MsgSendTime" -> {
                    (ret?.ext as? Int)?.let { msgType ->
                        reportSendMessage(msgType, spend)
                    }
                }
            }
        }
        AppMethodBeat.o(93432);
    }

    fun reportSendError(messageId: String, e: Throwable?) {
        AppMethodBeat.i(93440);
        if (e == null) {
            reportSendFailed(-1, messageId)
            AppMethodBeat.o(93440);
            return
        }
        // A null or non-numeric errorCode leaves the code at -1; a parse failure is logged instead
        // of thrown.
        if (e is HermesException) {
            var code = -1
            try {
                e.errorCode?.let {
                    code = it.toInt()
                }
            } catch (e: Exception) {
                HermesLogger.info("IMReportManager", "IMReportManager e:$e")
            }
            reportSendFailed(code, messageId)
            AppMethodBeat.o(93440);
            return
        }
        reportSendFailed(-1, messageId)
        AppMethodBeat.o(93440);
    }

    fun reportSendFailed(errorCode: Int, mid: String) {
        AppMethodBeat.i(93441);
        ImSessionRepository.sendFailedReport(errorCode, mid)
        AppMethodBeat.o(93441);
    }

    fun reportSessionSyncTime(spend: Long) {
        AppMethodBeat.i(93442);
        ImSessionRepository.reportItem("SessionSyncTime", null, spend.toString())
        AppMethodBeat.o(93442);
    }

    fun reportSessionLoadTime(spend: Long) {
        AppMethodBeat.i(93444);
        ImSessionRepository.reportItem("SessionLoadTime", null, spend.toString())
        AppMethodBeat.o(93444);
    }

    fun reportSendMessage(msgType: Int, spendTime: Long) {
        AppMethodBeat.i(93445);
        CoroutinePool.scope.launch {
            AppMethodBeat.i(93437);
            // Each send becomes one row under the MsgSendTime key, with the message type and
            // duration kept as strings.
            val message = HReportInfoEntity().apply {
                reportKey = "MsgSendTime"
                reportType = "$msgType"
                reportData = "$spendTime"
            }
            HDBHelper.reportDao?.insert(message)
            // Runs after the insert in the same coroutine, so the new row is counted toward the
            // threshold of 20.
            reportLocalData("MsgSendTime")
            AppMethodBeat.o(93437);
        }
        AppMethodBeat.o(93445);
    }

    fun reportLocalData(key: String, forceReport: Boolean = false) {
        AppMethodBeat.i(93447);
        CoroutinePool.scope.launch {
            AppMethodBeat.i(93434);
            reportLock.withLock {
            val reportLocalData = HDBHelper.reportDao?.getReportInfoByKey(key)
            // 不足20条且非强制时暂不上报
            if (reportLocalData == null || (reportLocalData.size < 20 && !forceReport)) {
                AppMethodBeat.o(93434);
                return@launch
            }
            // A null reportData is sent as an empty string.
            val list = mutableListOf<ImSdkReportItemReq>()
            reportLocalData.forEach { bean ->
                list.add(ImSdkReportItemReq(bean.reportType, bean.reportData ?: ""))
            }
            // The rows are removed from the table before the batch is handed to the repository.
            HDBHelper.reportDao?.deleteList(reportLocalData)
            if (list.isNotEmpty()) {
                ImSessionRepository.imSdkReport(key, list)
            }
            AppMethodBeat.o(93434);
            }
        }
        AppMethodBeat.o(93447);
    }


    /**
     * Session sync, session load and message send each pair a start method with an end method that
     * uses the same scene string.
     */
    fun startSessionSync(event: String) {
        AppMethodBeat.i(93451);
        calculationTime.start("SessionSyncTime", event)
        AppMethodBeat.o(93451);
    }

    fun endSessionSync(event: String) {
        AppMethodBeat.i(93452);
        calculationTime.finish("SessionSyncTime", event)
        AppMethodBeat.o(93452);
    }

    fun startSessionLoad(event: String) {
        AppMethodBeat.i(93453);
        calculationTime.start("SessionLoadTime", event)
        AppMethodBeat.o(93453);
    }

    fun endSessionLoad(event: String) {
        AppMethodBeat.i(93454);
        calculationTime.finish("SessionLoadTime", event)
        AppMethodBeat.o(93454);
    }

    /**
     * msgType is stored as the timer's extra data and read back as ret.ext; endMsgSend needs only
     * the message id.
     */
    fun startMsgSend(messageId: String, msgType: Int) {
        AppMethodBeat.i(93455);
        calculationTime.start("MsgSendTime", messageId, msgType)
        AppMethodBeat.o(93455);
    }

    fun endMsgSend(messageId: String) {
        AppMethodBeat.i(93456);
        calculationTime.finish("MsgSendTime", messageId)
        AppMethodBeat.o(93456);
    }
}
