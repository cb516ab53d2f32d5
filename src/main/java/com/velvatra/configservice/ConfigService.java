/*
 * A single shared instance that forwards init, the typed reads and refresh to one delegate. The
 * delegate is looked up on the first of these calls and reused afterwards. Nothing is cached here,
 * so every read returns whatever the delegate answers.
 */
package com.velvatra.configservice;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Entry point to the app config. Every call goes to the provider that ARouter finds at
 * "/configte/service".
 */
public class ConfigService implements IConfigService {

    private static volatile ConfigService instance;

    private IConfigService delegate;

    public static ConfigService getInstance() {
        if (instance == null) {
            synchronized (ConfigService.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance. The volatile field lets threads that skip the lock
                // see a fully built object.
                if (instance == null) {
                    instance = new ConfigService();
                }
            }
        }
        return instance;
    }

    private IConfigService delegate() {
        if (delegate == null) {
            delegate = (IConfigService) ARouter.getInstance().build("/configte/service").navigation();
        }
        return delegate;
    }

    @Override
    public void init(Context context) {
        delegate().init(context);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return delegate().getInt(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return delegate().getString(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return delegate().getBoolean(key, defaultValue);
    }

    @Override
    public void refresh() {
        delegate().refresh();
    }
}
