package com.velvatra.configservice;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The app config fetched from the server: typed reads with defaults, and refresh().
 */
public interface IConfigService extends IProvider {

    int getInt(String key, int defaultValue);

    String getString(String key, String defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    void refresh();
}
