// Stand-in for the Zego LiveRoom SDK (not served): installs the app's external video capture.
package com.zego.zegoavkit2;

public final class ZegoExternalVideoCapture {
    private static ZegoVideoCaptureFactory factory;

    public static void setVideoCaptureFactory(ZegoVideoCaptureFactory captureFactory, int channelIndex) {
        factory = captureFactory;
    }
}
