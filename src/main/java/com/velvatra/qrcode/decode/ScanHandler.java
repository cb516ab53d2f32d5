/*
 * Runs the scan loop on the main thread. Construction starts the decode thread and the camera
 * preview and asks for the first frame. Each failed decode asks for another frame, and the first
 * success stops the loop and goes to the activity. quit ends the loop from outside and drops
 * results still queued.
 */
package com.velvatra.qrcode.decode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.velvatra.qrcode.ScannerActivity;

import java.util.Vector;

import qrcamera.CameraManager;
import qrcode.scan.DecodeThread;
import qrcode.scan.ScanViewResultCallback;

/**
 * The scanner's main-thread handler: starts the decode thread and the camera preview, hands each
 * preview frame to the decode thread, and gives the first decoded code to the activity.
 */
public final class ScanHandler extends Handler {
    public static final int DECODE = 1;
    public static final int DECODE_SUCCEEDED = 2;
    public static final int DECODE_FAILED = 3;
    public static final int QUIT = 4;

    private final ScannerActivity activity;
    private final DecodeThread decodeThread;
    /**
     * Cleared by the first success or by quit; once false, every later message is ignored.
     */
    private boolean running = true;

    public ScanHandler(ScannerActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        decodeThread = new DecodeThread(activity, decodeFormats, characterSet,
                new ScanViewResultCallback(activity.getScanView()));
        decodeThread.start();
        CameraManager.getInstance().startPreview();
        requestFrame();
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == DECODE_SUCCEEDED) {
            running = false;
            activity.handleScanResult((Result) message.obj);
        } else if (message.what == DECODE_FAILED) {
            requestFrame();
        }
    }

    private void requestFrame() {
        // Each frame is delivered to the decode thread's handler tagged DECODE.
        CameraManager.getInstance().requestPreviewFrame(decodeThread.getHandler(), DECODE);
        activity.clearViewfinder();
    }

    public void quit() {
        running = false;
        CameraManager.getInstance().stopPreview();
        Message.obtain(decodeThread.getHandler(), QUIT).sendToTarget();
        try {
            // Waits at most half a second for the decode thread to end; an interrupt only stops
            // the wait.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // the thread ends on its own
        }
        // Results the decode thread posted before it stopped are removed, so none reaches the
        // activity after quit.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }
}
