/*
 * Answers getEnv by gathering the environment name, version, device id, app id and dev-mode flag
 * into one JSON object, then resolving the promise with it. No arguments are read, and this method
 * never rejects.
 */
package com.velvatra.doric.common;

import com.github.midatix.jscore.JSONBuilder;
import com.github.midatix.jscore.JavaValue;
import com.velvatra.environment.EnvironmentService;

import pub.doric.DoricContext;
import pub.doric.devkit.DoricDev;
import pub.doric.extension.bridge.DoricMethod;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.extension.bridge.DoricPromise;
import pub.doric.plugin.DoricJavaPlugin;

/**
 * What a page learns of the app it runs in: environment.getEnv().
 */
@DoricPlugin(name = "environment")
public class DoricEnvironmentPlugin extends DoricJavaPlugin {

    public DoricEnvironmentPlugin(DoricContext doricContext) {
        super(doricContext);
    }

    @DoricMethod
    public void getEnv(DoricPromise promise) {
        EnvironmentService env = EnvironmentService.getInstance();
        // The values are read again on every call rather than cached, so a changed environment or
        // dev-mode setting shows up on the next getEnv.
        promise.resolve(new JavaValue(new JSONBuilder()
                .put("env", env.getEnvironmentName())
                .put("version", env.getVersion())
                .put("deviceId", env.getDeviceId())
                .put("appId", env.getAppId())
                .put("devMode", DoricDev.getInstance().isInDevMode())
                .toJSONObject()));
    }
}
