/*
 * Runs app startup in two stages: attachBaseContext does base initialization and subscribes to
 * EventBus, then onCreate initializes modules and starts the SDKs only once the user agreement is
 * accepted.
 */
package com.daltedex.andoridclient;

import android.app.Application;
import android.content.Context;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.startup.BaseInitializer;
import app.startup.ModuleInitializer;
import startup.SdkInitializer;

import agreement.AgreementEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

import auth.AuthUtils;

public class STApplication extends Application {
    private final ModuleInitializer mInitManager;

    public STApplication() {
        AppMethodBeat.i(70);
        // The shared ModuleInitializer is fetched here, before any Context exists, and is used in
        // onCreate.
        mInitManager = ModuleInitializer.Companion.getInstance();
        AppMethodBeat.o(70);
    }

    @Override
    public void attachBaseContext(Context base) {
        AppMethodBeat.i(71);
        super.attachBaseContext(base);
        BaseInitializer.init(this);
        // Registered before onCreate so that an AgreementEvent posted later, when the user
        // accepts, reaches onAgreementEvent on the main thread and starts the SDKs then.
        EventBus.getDefault().register(this);
        AppMethodBeat.o(71);
    }

    @Override
    public void onCreate() {
        AppMethodBeat.i(72);
        super.onCreate();
        mInitManager.initModules(this);
        if (AuthUtils.isAgreementAccepted()) {
            SdkInitializer.instance.init(this);
        }
        AppMethodBeat.o(72);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgreementEvent(AgreementEvent event) {
        AppMethodBeat.i(73);
        SdkInitializer.instance.init(this);
        AppMethodBeat.o(73);
    }
}
