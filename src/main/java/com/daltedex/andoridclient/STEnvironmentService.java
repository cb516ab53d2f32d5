/*
 * Answers environment queries: init keeps the application Context, which getVersion, getAppId and
 * getNewAppId read through. getDeviceId asks SmAntiFraud on every call. getEnvId caches the device
 * info string from DeviceInfoProvider in a field. Audit and test modes are fixed to false.
 */
package com.daltedex.andoridclient;

import util.DebugChecker;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.ishumei.smantifraud.SmAntiFraud;
import com.velvatra.environment.EnvironmentService;
import com.velvatra.environment.IEnvironmentService;

import app.meta2.MetaDataReader;

import device.DeviceInfoProvider;

@Route(path = "/environment/service")
public class STEnvironmentService implements IEnvironmentService {

    public Context applicationContext;
    /**
     * Holds the last non-empty device info string from getEnvId; null or empty means it is not yet
     * computed.
     */
    public String cachedEnvironment;

    @Override
    public void init(Context context) {
        AppMethodBeat.i(89);
        applicationContext = context.getApplicationContext();
        AppMethodBeat.o(89);
    }

    @Override
    public boolean isDebug() {
        AppMethodBeat.i(75);
        boolean isDebugMode = DebugChecker.isDebugMode();
        AppMethodBeat.o(75);
        return isDebugMode;
    }

    @Override
    public String getVersion() {
        AppMethodBeat.i(78);
        String versionName;
        try {
            // Before init, applicationContext is null, so this throws, the catch runs and the
            // method returns an empty string.
            PackageInfo info = applicationContext.getPackageManager().getPackageInfo(getContext().getPackageName(), 0);

            versionName = info.versionName;
        } catch (Exception e) {
            AppMethodBeat.o(78);
            return "";
        }

        AppMethodBeat.o(78);
        return versionName;
    }

    @Override
    public Context getContext() {
        return applicationContext;
    }

    @Override
    public String getAppId() {
        AppMethodBeat.i(80);
        // The APP_ID meta-data int as text, with "0" when it is absent. getNewAppId returns the same value.
        String str = "" + MetaDataReader.getMetaInt(applicationContext, "APP_ID", 0);

        AppMethodBeat.o(80);
        return str;
    }

    @Override
    public String getNewAppId() {
        AppMethodBeat.i(81);
        String str = "" + MetaDataReader.getMetaInt(applicationContext, "APP_ID", 0);
        AppMethodBeat.o(81);
        return str;
    }

    @Override
    public String getDeviceId() {
        AppMethodBeat.i(83);
        // Not cached; the SDK is queried on every call.
        String str = SmAntiFraud.getDeviceId();
        AppMethodBeat.o(83);
        return str;
    }

    @Override
    public String getEnvId() {
        AppMethodBeat.i(86);
        // Only a non-empty value counts as cached, so an empty result is recomputed on each call.
        if (!TextUtils.isEmpty(cachedEnvironment)) {
            String str = cachedEnvironment;
            AppMethodBeat.o(86);
            return str;
        }
        String id = "";
        if (!TextUtils.isEmpty(id)) {
            cachedEnvironment = "";
            AppMethodBeat.o(86);
            return "";
        }

        String string = "";
        try {
            // Uses the Context held by EnvironmentService.getInstance(), not this object's field;
            // any Throwable, or an empty result, leaves string empty.
            String deviceInfo = DeviceInfoProvider.getDeviceInfo(EnvironmentService.getInstance().getContext());
            if (!TextUtils.isEmpty(deviceInfo)) {
                string = deviceInfo;
            }
        } catch (Throwable ignored) {
        }
        cachedEnvironment = string;
        AppMethodBeat.o(86);
        return string;
    }

    @Override
    public boolean isAuditMode() {
        // Both mode checks are constant, whatever the build or context.
        return false;
    }

    @Override
    public boolean isTestEnvironment() {
        return false;
    }
}
