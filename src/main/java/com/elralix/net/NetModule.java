package com.elralix.net;

import android.app.Application;

import com.velvatra.environment.EnvironmentService;

/**
 * The network module's view of the app.
 */
public class NetModule {

    public static Application getApplication() {
        return (Application) EnvironmentService.getInstance().getContext();
    }
}
