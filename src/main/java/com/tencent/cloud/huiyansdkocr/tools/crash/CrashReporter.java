/*
 * Sets up and controls crash reporting through the Bugly CrashReport API, behind the CrashService
 * interface. init tags the SDK, builds a UserStrategy with channel, package name and app version,
 * and registers a callback that attaches selected app meta-data to each crash before starting the
 * library. setUserId labels later reports, and closeReports turns off both native and Java crash
 * reporting.
 */
package com.tencent.cloud.huiyansdkocr.tools.crash;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.bugly.idasc.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

/**
 * 错误报告工具
 *
 */
public class CrashReporter implements CrashService {
    @Override
    public void closeReports() {
        // AppMethodBeat.i and AppMethodBeat.o form a matched entry/exit trace pair that shares one
        // id per method.
        AppMethodBeat.i(149637);
        CrashReport.closeNativeReport();
        CrashReport.closeBugly();
        AppMethodBeat.o(149637);
    }

    @Override
    public void init(Context context) {
        AppMethodBeat.i(149633);
        // Every library call below gets the application context rather than the caller's context,
        // which may be a short-lived Activity.
        final Context appContext = context.getApplicationContext();
        CrashReport.setSdkExtraData(appContext, "YOUR_BUGLY_APP_ID",
                "v2.8.1");

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(appContext);

        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType,
                                                                       String errorType, String errorMessage, String errorStack) {
                AppMethodBeat.i(149622);
                Map<String, String> resultMap = new HashMap<>();
                try {

                    PackageManager pm = appContext.getPackageManager();
                    ApplicationInfo ai = pm.getApplicationInfo(appContext.getPackageName(),
                            PackageManager.GET_META_DATA);
                    Bundle bundle = ai.metaData;
                    // metaData is null when the manifest declares no meta-data entries.
                    if (bundle != null) {
                        for (String key : bundle.keySet()) {
                            if (key != null && key.startsWith("wb_version_")) {
                                resultMap.put(key, bundle.getString(key));
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                AppMethodBeat.o(149622);
                return resultMap;
            }
        });

        strategy.setAppChannel("pro");
        strategy.setAppPackageName(context.getApplicationContext().getPackageName());
        strategy.setAppVersion("v2.8.1");
        CrashReport.putUserData(appContext, "wbocr",
                "pro");
        // false turns off the library's debug mode. The strategy is handed over here, so all of
        // its settings must be made before this call.
        CrashReport.initCrashReport(appContext, "YOUR_BUGLY_APP_ID", false, strategy);
        AppMethodBeat.o(149633);
    }

    @Override
    public void setUserId(String userId) {
        AppMethodBeat.i(149636);
        // The id is passed straight to the crash library, with no null or empty check here.
        CrashReport.setUserId(userId);
        AppMethodBeat.o(149636);
    }
}
