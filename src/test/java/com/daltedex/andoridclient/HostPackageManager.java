package com.daltedex.andoridclient;

import android.Manifest;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import java.util.Set;

/**
 * Host part: the phone's package manager, which holds the app's runtime permissions (the
 * platform's dangerous ones, of the kinds the app asks for) as granted only once the user allowed
 * them, as the app's own permission checks see them.
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
public class HostPackageManager extends ShadowApplicationPackageManager {
    private static final Set<String> RUNTIME = Set.of(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);

    @Implementation
    @Override
    protected int checkPermission(String permName, String pkgName) {
        if (RUNTIME.contains(permName) && RuntimeEnvironment.getApplication().getPackageName().equals(pkgName)) {
            return RuntimeEnvironment.getApplication().checkPermission(permName, Process.myPid(), Process.myUid());
        }
        return super.checkPermission(permName, pkgName);
    }
}
