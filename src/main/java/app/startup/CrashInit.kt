package app.startup

import android.app.Application
import app.info.CrashConfig
import com.velvatra.environment.EnvironmentService
import crash.CrashHandler
import crash.CrashMonitor
import crash.CrashReporter
import debugprefs.DebugPrefs
import ks.LogFileUtils
import moduleinit.BaseModuleInit
import xcrash.ICrashCallback
import xcrash.TombstoneManager
import xcrash.XCrash

/**
 * Crash capture and reports, once the user agreement is accepted (a report carries the device's
 * data). xCrash writes a crash's log (tombstone); the reporter sends it to the environment's API
 * host ("key_api_host") at the crash, and a log whose report did not reach the server (the process
 * ended first) at the next start. CrashHandler, registered over xCrash, first writes the crash to
 * Logan.
 */
class CrashInit : BaseModuleInit() {
    override fun tag(): String = "Crash"

    override fun init(application: Application?) {
        application ?: return
        val environment = EnvironmentService.getInstance()
        CrashReporter.initialize(application, CrashMonitor.Options().apply {
            config = CrashConfig(environment.isDebug).apply {
                appId = environment.appId
                appVersion = environment.version
                channel = environment.channelId
                deviceId = environment.deviceId.orEmpty()
            }
            reportUrl = DebugPrefs.get("key_api_host", "").ifEmpty { "https://api.example" }.trimEnd('/') + "/crash/report"
        })
        val report = ICrashCallback { logPath, emergency -> CrashReporter.sendCrashLog(logPath, emergency, false) }
        XCrash.init(application, XCrash.InitParameters().setJavaCallback(report).setNativeCallback(report).setAnrCallback(report))
        CrashHandler.getInstance().register()
        // A log whose report was assembled holds the report's JSON; a raw log is assembled first.
        for (log in TombstoneManager.getAllTombstones()) {
            CrashReporter.sendCrashLog(log.path, null, LogFileUtils.readFile(log.path)?.startsWith("{") == true)
        }
    }

    override fun asyncInit(application: Application?) {
    }
}
