/*
 * Lets code outside the SDK push raw video frames into the live room as a custom capture source.
 * The factory returns one preset device for every device ID and drops its reference to it on
 * destroy. The SDK drives the device: allocateAndStart stores the client, startCapture and
 * stopCapture flip a flag, and stopAndDeAllocate destroys the client. deliverFrame copies each
 * frame into a reused direct buffer and applies a new resolution when the frame length changes. It
 * forwards the frame only while capturing and while a client is set.
 */
package audio.stream;

import android.os.Build;
import android.os.SystemClock;
import android.view.View;

import com.zego.zegoavkit2.ZegoVideoCaptureDevice;
import com.zego.zegoavkit2.ZegoVideoCaptureFactory;
import com.zego.zegoavkit2.ZegoVideoDataFormat;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.constants.ZegoAvConfig;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger2;

public class VideoCaptureFactory extends ZegoVideoCaptureFactory {
    /**
     * After destroy this is null, so a later create returns null until a device is assigned again.
     */
    public CaptureDevice device;

    public VideoCaptureFactory(CaptureDevice device) {
        this.device = device;
    }

    public CaptureDevice getDevice() {
        return device;
    }

    @Override
    public ZegoVideoCaptureDevice create(String deviceID) {
        return device;
    }

    @Override
    public void destroy(ZegoVideoCaptureDevice captureDevice) {
        device = null;
    }

    public static class CaptureDevice extends ZegoVideoCaptureDevice {
        /**
         * Set by startCapture and stopCapture, and read in deliverFrame on the producer's thread
         * without taking the lock.
         */
        public AtomicBoolean capturing = new AtomicBoolean(false);
        /**
         * Cleared in stopAndDeAllocate and read in deliverFrame under the same monitor, so no
         * frame is sent to a client after it has been destroyed.
         */
        public volatile Client client = null;
        public volatile Frame frame = null;
        /**
         * Capacity of the current frame buffer; it is 0 until the first acquireFrame, which
         * compares it with each incoming length.
         */
        public int bufferSize = 0;
        /**
         * Must be set for applyResolution to reach the SDK; while it is null, a size change only
         * reallocates the buffer.
         */
        public ZegoLiveRoom room;

        public class Frame {
            public ZegoVideoCaptureDevice.VideoCaptureFormat format;
            public ByteBuffer buffer;
        }

        // Reuses the frame buffer; a new size reallocates it and reconfigures the resolution.
        public final synchronized Frame acquireFrame(int bufLen, int w, int h) {
            // The check uses the length only. Lengths of 1,382,400 and then 1,382,400 reuse the
            // buffer, and a later 3,110,400 reallocates it and reapplies the resolution. A new
            // width and height with an equal length changes nothing here.
            if (null == frame || bufLen != bufferSize) {
                if (null != frame) {
                    frame.buffer.clear();
                } else {
                    frame = new Frame();
                    frame.format = new VideoCaptureFormat();
                }
                applyResolution(w, h);
                frame.buffer = ByteBuffer.allocateDirect(bufLen);
                bufferSize = bufLen;
            }
            return frame;
        }

        @Override
        public int supportBufferType() {
            return 1;
        }

        @Override
        public int setFrontCam(int i) {
            return 0;
        }

        @Override
        public int setCaptureRotation(int i) {
            return 0;
        }

        @Override
        public void allocateAndStart(Client client) {
            Logger2.log("videoCaptureFrom allocateAndStart");
            this.client = client;
            client.setFillMode(1);
        }

        @Override
        public synchronized void stopAndDeAllocate() {
            Logger2.log("video stopAndDeAllocate");
            // Needs a client from allocateAndStart; destroying and clearing it under the lock
            // keeps deliverFrame's send block from using it midway.
            this.client.destroy();
            this.client = null;
        }

        @Override
        public int startPreview() {
            return 0;
        }

        @Override
        public int stopPreview() {
            return 0;
        }

        @Override
        public int startCapture() {
            Logger2.log("video startCapture");
            capturing.set(true);
            return 0;
        }

        @Override
        public int stopCapture() {
            Logger2.log("video stopCapture");
            capturing.set(false);
            return 0;
        }

        @Override
        public int setFrameRate(int i) {
            return 0;
        }

        @Override
        public int setView(View view) {
            return 0;
        }

        @Override
        public int setViewRotation(int i) {
            return 0;
        }

        @Override
        public int setResolution(int i, int i1) {
            return 0;
        }

        @Override
        public int setViewMode(int i) {
            return 0;
        }

        @Override
        public int enableTorch(boolean b) {
            return 0;
        }

        @Override
        public int takeSnapshot() {
            return 0;
        }

        @Override
        public int setPowerlineFreq(int i) {
            return 0;
        }

        // Copies the raw frame and hands it to the SDK client while capturing.
        public void deliverFrame(byte[] data, int length, ZegoVideoDataFormat fmt) {
            Frame currentFrame = acquireFrame(length, fmt.width, fmt.height);
            // acquireFrame sized the capacity to exactly length, so resetting the position to 0
            // lets the put fill the buffer without overflow.
            currentFrame.buffer.clear();
            currentFrame.buffer.put(data, 0, length);
            currentFrame.format.width = fmt.width;
            currentFrame.format.height = fmt.height;
            currentFrame.format.strides = fmt.strides;
            currentFrame.format.rotation = 0;
            currentFrame.format.pixel_format = 5;
            // Frames that arrive before startCapture or after stopCapture are still copied but are
            // not forwarded.
            if (capturing.get()) {
                long ts;
                // elapsedRealtimeNanos needs API 17; older devices convert milliseconds instead,
                // e.g. 1,500 ms becomes 1,500,000,000 ns.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    ts = SystemClock.elapsedRealtimeNanos();
                } else {
                    ts = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
                }
                synchronized (this) {
                    Client currentClient = client;
                    if (null != currentClient) {
                        currentClient.onByteBufferFrameCaptured(
                                currentFrame.buffer,
                                length,
                                currentFrame.format, ts, 1000000000);
                    }
                }
            }
        }

        public final void applyResolution(int width, int height) {
            // A fresh config is built on each call, so every size change also resets the bitrate
            // to 1.2 Mbps and the frame rate to 15.
            ZegoAvConfig config = new ZegoAvConfig(3);
            config.setVideoEncodeResolution(width, height);
            config.setVideoCaptureResolution(width, height);
            config.setVideoBitrate(1200000);
            config.setVideoFPS(15);
            if (null != room) {
                room.setAVConfig(config);
            }
        }
    }
}
