package com.velvatra.environment;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * What the app tells the libraries about itself: context, build and device. The app provides it
 * as the ARouter provider at "/environment/service".
 */
public interface IEnvironmentService extends IProvider {

    boolean isDebug();

    String getVersion();

    Context getContext();

    String getAppId();

    String getNewAppId();

    String getDeviceId();

    String getEnvId();

    boolean isAuditMode();

    boolean isTestEnvironment();
}
