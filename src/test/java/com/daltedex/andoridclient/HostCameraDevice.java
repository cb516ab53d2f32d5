package com.daltedex.andoridclient;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/**
 * Host part: the device's camera. The camera an app opened last is kept, so that the start can
 * hold something in front of it (a preview frame showing a QR code, AppStart's "camera:" step).
 */
@Implements(Camera.class)
public class HostCameraDevice extends ShadowCamera {
    static Camera opened;

    @Implementation
    protected static Camera open() {
        return opened = ShadowCamera.open();
    }

    @Implementation
    protected static Camera open(int cameraId) {
        return opened = ShadowCamera.open(cameraId);
    }
}
