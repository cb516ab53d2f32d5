// Stand-in for the Zego LiveRoom SDK (not served): an external video capture device and the SDK
// client it hands captured frames to.
package com.zego.zegoavkit2;

import android.view.View;

import java.nio.ByteBuffer;

public abstract class ZegoVideoCaptureDevice {
    public static class VideoCaptureFormat {
        public int width;
        public int height;
        public int[] strides = new int[4];
        public int rotation;
        public int pixel_format;
    }

    public interface Client {
        void destroy();
        void setFillMode(int mode);
        void onByteBufferFrameCaptured(ByteBuffer data, int size, VideoCaptureFormat format, long referenceTimeNs, int referenceTimeScale);
    }

    protected abstract void allocateAndStart(Client client);
    protected abstract void stopAndDeAllocate();
    protected abstract int startCapture();
    protected abstract int stopCapture();
    protected abstract int supportBufferType();
    protected abstract int setFrameRate(int frameRate);
    protected abstract int setResolution(int width, int height);
    protected abstract int setFrontCam(int front);
    protected abstract int setView(View view);
    protected abstract int setViewMode(int mode);
    protected abstract int setViewRotation(int rotation);
    protected abstract int setCaptureRotation(int rotation);
    protected abstract int startPreview();
    protected abstract int stopPreview();
    protected abstract int enableTorch(boolean enable);
    protected abstract int takeSnapshot();
    protected abstract int setPowerlineFreq(int freq);
}
