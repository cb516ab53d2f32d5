package com.daltedex.andoridclient;

import android.content.Context;

/**
 * The app's STApplication as a device starts it (robolectric.properties): a device gives every app a
 * native library folder, which Robolectric leaves null (SoLoader reads it once the agreement is accepted).
 */
public class TestSTApplication extends STApplication {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        getApplicationInfo().nativeLibraryDir = getDir("lib", Context.MODE_PRIVATE).getPath();
    }
}
