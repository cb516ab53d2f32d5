/*
 * Abstract credential provider that callers reach through ARouter, so they depend only on this
 * type and not on the implementation registered for the route.
 */
package com.velvatra.android.security.securityservice;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's SDK credentials, served by the provider at route /security/service.
 */
public abstract class SecurityService implements IProvider {

    public static SecurityService getInstance() {
        return (SecurityService) ARouter.getInstance().build("/security/service").navigation();
    }

    public abstract long getAppId();

    public abstract byte[] getAppSign();

    public abstract long getZegoAppId();

    public abstract byte[] getZegoAppSign();
}
