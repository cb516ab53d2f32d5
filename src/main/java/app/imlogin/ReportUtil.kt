/*
 * Sends error reports through MessageSecretRepository.sendReport, and each send waits five seconds
 * on an RxJava timer or delay. reportError checks the id and the network, passes the call to
 * reportErrorWithPing, and then schedules the plain report. For codes 415 and 408 only,
 * reportErrorWithPing runs a shell ping through runPing, and buildErrorReportJson wraps that
 * output with the message as JSON. That JSON is sent under the fixed tag "PingTrace". Every method
 * first calls PatchDispatcher.dispatch and returns early when the call is supported; otherwise
 * AppMethodBeat.i and AppMethodBeat.o wrap the body with the same number on every exit.
 */
package app.imlogin

import android.annotation.SuppressLint
import android.net.Uri
import androidx.annotation.WorkerThread
import io.reactivex.functions.Consumer
import com.alibaba.fastjson.JSONObject
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.NetModule
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import debugprefs.DebugPrefs
import logging.Logger2
import com.bx.im.common.NetWorkStatusUtil as NetworkUtils
import repository.MessageSecretRepository
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

/**
 * Reporting methods return at once; network work runs on the Schedulers.io() scheduler.
 */
object ReportUtil {

    @SuppressLint("CheckResult")
    @JvmStatic
    fun reportError(id: String?, code: String?, tag: String?, message: String?) {
        // A supported dispatch skips everything, including the delayed send. A null id reports
        // nothing, but an empty id passes this check; only reportErrorWithPing rejects an empty
        // id.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(id, code, tag, message), null, true, 2383, 0).isSupported) {
            return
        }
        AppMethodBeat.i(11214)
        if (id == null) {
            AppMethodBeat.o(11214)
            return
        }
        try {
            // When there is no network, neither report is sent, and nothing is queued for later.
            val networkAvailable = NetworkUtils.isNetworkAvailable(NetModule.getApplication())
            if (!networkAvailable) {
                AppMethodBeat.o(11214)
                return
            }
            // This is called before the plain report is scheduled. It returns at once because its
            // ping runs inside an RxJava chain.
            ReportUtil.reportErrorWithPing(id, code, message)

            // Send the error report after a 5 second delay
            Observable.timer(5, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).subscribe(object : Consumer<Long> {
                override fun accept(aLong: Long?) {
                    if (PatchDispatcher.dispatch(arrayOf<Any?>(aLong), this, false, 2379, 0).isSupported) {
                        return
                    }
                    AppMethodBeat.i(11210)
                    // id, code, tag and message come from the enclosing call; the send's outcome
                    // goes only to ErrorReportSubscriber.
                    MessageSecretRepository.sendReport(id, code, tag, message)
                        .subscribe(ErrorReportSubscriber())
                    AppMethodBeat.o(11210)

                }
            })
        } catch (exception: Exception) {
            // Catches only exceptions thrown on the caller's thread while checking the network and
            // building the chains, not those raised later inside the delayed callbacks.
            Logger2.debug("ReportUtil reportYXError error=" + exception.message)
        }
        AppMethodBeat.o(11214)
    }

    /**
     * Only codes 415 and 408 get an extra report carrying a ping trace.
     */
    @SuppressLint("NamingPattern", "CheckResult")
    @JvmStatic
    fun reportErrorWithPing(id: String?, code: String?, message: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(id, code, message), null, true, 2383, 1).isSupported) {
            return
        }
        AppMethodBeat.i(11216)
        // The code is compared as a string, so a null code or "500" returns here, while "408" or
        // "415" continues.
        if ("415" != code && "408" != code) {
            AppMethodBeat.o(11216)
            return
        }
        if (id == null || id.isEmpty()) {
            AppMethodBeat.o(11216)
            return
        }
        try {
            val networkAvailable = NetworkUtils.isNetworkAvailable(NetModule.getApplication())
            if (!networkAvailable) {
                AppMethodBeat.o(11216)
                return
            }
            // Builds the ping JSON inside subscribe so the blocking ping runs on Schedulers.io(), not the
            // caller's thread.
            Observable.create(object : ObservableOnSubscribe<String> {
                override fun subscribe(emitter: ObservableEmitter<String>) {
                    if (PatchDispatcher.dispatch(arrayOf<Any?>(emitter), this, false, 2380, 0).isSupported) {
                        return
                    }
                    AppMethodBeat.i(11211)
                    // buildErrorReportJson blocks until the ping ends. The downstream delay then
                    // holds the JSON for five more seconds, so the send comes after the ping and
                    // the wait.
                    emitter.onNext(ReportUtil.buildErrorReportJson(message))
                    emitter.onComplete()
                    AppMethodBeat.o(11211)
                }

            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).delay(5, TimeUnit.SECONDS)
                .subscribe(object : Consumer<String> {
                    override fun accept(json: String) {
                        if (PatchDispatcher.dispatch(arrayOf<Any?>(json), this, false, 2382, 0).isSupported) {
                            return
                        }
                        AppMethodBeat.i(11213)
                        // The caller's tag is replaced by "PingTrace", and the message by the JSON
                        // from buildErrorReportJson.
                        MessageSecretRepository.sendReport(id, code, "PingTrace", json)
                            .subscribe(PingReportSubscriber())
                        AppMethodBeat.o(11213)
                    }
                })

        } catch (exception: Exception) {
            Logger2.debug("ReportUtil reportYXErrorWithPing error=" + exception.message)
        }
        AppMethodBeat.o(11216)
    }

    @WorkerThread
    private fun buildErrorReportJson(message: String?): String {
        // When the dispatch is supported, its result becomes the whole JSON string and no ping
        // runs.
        val patchResult: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(message), this, false, 2383, 2)
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        AppMethodBeat.i(11218)
        // runPing blocks until the ping process ends, which is why this method is marked
        // @WorkerThread.
        val pingTrace = ReportUtil.runPing()
        val json = JSONObject()
        json["errorMsg"] = message
        json["pingTrace"] = pingTrace
        val jsonString = json.toJSONString()
        AppMethodBeat.o(11218)
        return jsonString
    }

    private fun runPing(): String {
        val patchResult: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 2383, 3)
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        AppMethodBeat.i(11219)
        val builder = StringBuffer()
        var line: String? = ""
        // The environment setting "key_api_host", when set, names the host pinged instead.
        val apiHost = DebugPrefs.get("key_api_host", "")
        val pingHost = if (apiHost.isEmpty()) "59.111.239.61" else (Uri.parse(apiHost).host ?: apiHost)
        // -c 10 makes ping stop after ten requests, so the read loop below ends when the process
        // closes its output.
        val execCommand = "ping -c 10 $pingHost"
        var ins: InputStream? = null
        var reader: BufferedReader? = null
        try {
            val process = Runtime.getRuntime().exec(execCommand)
            ins = process.inputStream
            reader = BufferedReader(InputStreamReader(process.inputStream))
            // readLine strips line terminators, so the ping output lines are joined with no
            // separator between them.
            while (reader.readLine().also { line = it } != null) {
                builder.append(line)
            }
        } catch (e: Exception) {
            // If exec or a read fails, the method logs the error and returns whatever text was
            // read, which may be empty.
            Logger2.debug("Ping Error" + e.message)
        } finally {
            try {
                // ins and reader both read the same process stream. Each close sits in its own
                // try, so one failure does not skip the other.
                ins?.close()
            } catch (ignore: Exception) {
            }
            try {
                reader?.close()
            } catch (ignore: Exception) {
            }
        }
        val result = builder.toString()
        AppMethodBeat.o(11219)

        return result
    }

}
