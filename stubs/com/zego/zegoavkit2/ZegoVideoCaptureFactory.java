// Stand-in for the Zego LiveRoom SDK (not served): makes the app's external video capture device.
package com.zego.zegoavkit2;

public abstract class ZegoVideoCaptureFactory {
    public abstract ZegoVideoCaptureDevice create(String deviceId);
    public abstract void destroy(ZegoVideoCaptureDevice device);
}
