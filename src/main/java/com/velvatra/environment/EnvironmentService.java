/*
 * Holds one lazily created instance that forwards the IEnvironmentService calls to a provider
 * looked up through ARouter the first time any of them is made, so ARouter's routing has to be
 * ready before that first call. The provider is cached once found. getEnvironmentName,
 * isDevEnvironment and getChannelId are answered here instead, from the debug preferences and the
 * build config.
 */
package com.velvatra.environment;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.daltedex.andoridclient.BuildConfig;
import com.velvatra.debug.config.ApiEnv;

import debugprefs.DebugPrefs;

/**
 * Entry point to the app's environment. Every call goes to the provider that ARouter finds at
 * "/environment/service".
 */
public class EnvironmentService implements IEnvironmentService {

    /**
     * Volatile so that a thread reading the field outside the lock in getInstance sees a fully
     * built instance.
     */
    private static volatile EnvironmentService instance;

    private IEnvironmentService delegate;

    public static EnvironmentService getInstance() {
        // Checked once without the lock so calls after creation don't synchronize, and again
        // inside it so two threads that both saw null build only one instance.
        if (instance == null) {
            synchronized (EnvironmentService.class) {
                if (instance == null) {
                    instance = new EnvironmentService();
                }
            }
        }
        return instance;
    }

    private IEnvironmentService delegate() {
        // A null lookup result is not cached, so the next call looks up again.
        if (delegate == null) {
            delegate = (IEnvironmentService) ARouter.getInstance().build("/environment/service").navigation();
        }
        return delegate;
    }

    @Override
    public void init(Context context) {
        delegate().init(context);
    }

    @Override
    public boolean isDebug() {
        return delegate().isDebug();
    }

    @Override
    public String getVersion() {
        return delegate().getVersion();
    }

    @Override
    public Context getContext() {
        return delegate().getContext();
    }

    @Override
    public String getAppId() {
        return delegate().getAppId();
    }

    @Override
    public String getNewAppId() {
        return delegate().getNewAppId();
    }

    @Override
    public String getDeviceId() {
        return delegate().getDeviceId();
    }

    @Override
    public String getEnvId() {
        return delegate().getEnvId();
    }

    @Override
    public boolean isAuditMode() {
        return delegate().isAuditMode();
    }

    @Override
    public boolean isTestEnvironment() {
        return delegate().isTestEnvironment();
    }

    /**
     * The API environment chosen in the debug menu (dev, uat or pro); pro when none was chosen.
     */
    public String getEnvironmentName() {
        return DebugPrefs.get("key_api_env", ApiEnv.PRO.getValue());
    }

    public boolean isDevEnvironment() {
        // TextUtils.equals compares against a null name without throwing and gives false for it.
        return TextUtils.equals(ApiEnv.DEV.getValue(), getEnvironmentName());
    }

    public String getChannelId() {
        return BuildConfig.CHANNEL;
    }
}
