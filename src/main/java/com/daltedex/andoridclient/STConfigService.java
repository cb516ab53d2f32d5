/*
 * Serves config values from a fastjson object that is fetched remotely, persisted as text and
 * cached in memory. init must run first, since it creates the KeyValueCache that both getConfig
 * and the refresh callback use. The getters call getConfig, which returns the in-memory object or
 * else parses the persisted text once and keeps it. refresh requests the config asynchronously. On
 * success it persists the config, replaces the cached object and pushes the image whitelist and
 * image quality rule to their modules.
 */
package com.daltedex.andoridclient;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.lift.ResultSubscriber;
import com.velvatra.configservice.IConfigService;

import app.api.AppConfigKt;

import org.jetbrains.annotations.Nullable;

import cache.KeyValueCache;

import image.ImageWhiteList;

import imagemonitor.ImageMonitor;

@Route(path = "/configte/service")
public class STConfigService implements IConfigService {
    public KeyValueCache configCenter;
    /**
     * Null until a refresh succeeds or getConfig finds persisted text; once set, getConfig returns
     * it without touching storage.
     */
    public JSONObject cachedConfig;

    @Override
    public void init(Context context) {
        AppMethodBeat.i(92);
        configCenter = new KeyValueCache("demo_config_center");
        AppMethodBeat.o(92);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        AppMethodBeat.i(93);
        try {
            JSONObject jsonObject = getConfig();
            if (jsonObject != null && jsonObject.containsKey(key)) {
                // With fastjson, a key present with a null value gives 0 here rather than
                // defaultValue, while a non-numeric value throws and falls through to
                // defaultValue.
                int ret = jsonObject.getIntValue(key);
                AppMethodBeat.o(93);
                return ret;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(93);
        return defaultValue;
    }

    @Override
    public String getString(String key, String defaultValue) {
        AppMethodBeat.i(94);
        try {
            JSONObject jsonObject = getConfig();
            if (jsonObject != null && jsonObject.containsKey(key)) {
                // A present key with a null value returns null, not defaultValue.
                String ret = jsonObject.getString(key);
                AppMethodBeat.o(94);
                return ret;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(94);
        return defaultValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        AppMethodBeat.i(95);
        try {
            JSONObject jsonObject = getConfig();
            if (jsonObject != null && jsonObject.containsKey(key)) {
                // getBoolean yields a Boolean, so a null value fails on unboxing and the catch
                // then returns defaultValue.
                boolean ret = jsonObject.getBoolean(key);
                AppMethodBeat.o(95);
                return ret;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(95);
        return defaultValue;
    }

    @Override
    public void refresh() {
        AppMethodBeat.i(100);
        AppConfigKt.requestAppConfig().subscribe(new ResultSubscriber<JSONObject>() {
            @Override
            public void onSuccesses(@org.jetbrains.annotations.Nullable JSONObject config) {
                AppMethodBeat.i(56);
                handleConfig(config);
                AppMethodBeat.o(56);
            }

            /**
             * 处理配置中信息
             */
            private void handleConfig(@org.jetbrains.annotations.Nullable JSONObject config) {
                AppMethodBeat.i(54);
                // Runs the base callback before the null check, so the base callback also sees a
                // null result.
                super.onSuccesses(config);
                if (config == null) {
                    AppMethodBeat.o(54);
                    return;
                }
                // Stored as text under demo_config, the key getConfig reads back when the
                // in-memory copy is null.
                configCenter.put("demo_config", config.toJSONString());
                cachedConfig = config;
                // 处理 imageWhiteList
                if (config.containsKey("imageWhiteList")) {
                    String imageWhiteListStr = config.getString("imageWhiteList");
                    if (!TextUtils.isEmpty(imageWhiteListStr)) {
                        // Split on commas with no trimming, so "a.com, b.com" gives "a.com" and "
                        // b.com".
                        ImageWhiteList.setWhiteList(imageWhiteListStr.split(","));
                    }
                }
                // 处理图片监控中配置
                if (config.containsKey("imageQualityReportRule")) {
                    String imgQualityReportStr = config.getString("imageQualityReportRule");
                    if (!TextUtils.isEmpty(imgQualityReportStr)) {
                        ImageMonitor.updateQualityRule(imgQualityReportStr);
                    }
                }
                AppMethodBeat.o(54);
            }

        });
        AppMethodBeat.o(100);
    }

    public JSONObject getConfig() {
        AppMethodBeat.i(99);
        if (cachedConfig != null) {
            AppMethodBeat.o(99);
            return cachedConfig;
        }
        // With nothing stored, cachedConfig stays null and each later call reads storage again
        // until a config arrives.
        String str = configCenter.get("demo_config", "");
        if (!TextUtils.isEmpty(str)) {
            cachedConfig = JSON.parseObject(str);
        }
        JSONObject jsonObject = cachedConfig;
        AppMethodBeat.o(99);
        return jsonObject;
    }
}
