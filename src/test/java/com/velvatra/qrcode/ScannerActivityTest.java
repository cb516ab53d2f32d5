/*
 * Feeds hand-made camera frames to the QR scanner activity under Robolectric and checks that a
 * frame holding a QR code finishes the activity with the decoded text. The camera is read from the
 * CameraManager singleton's private field and given a 240 by 240 preview size to match the frames.
 * A blank frame comes first, to show the scan goes on and a new preview callback is registered.
 * Then a frame drawn from a QR code ends the scan with the result code and the text as an extra.
 */
package com.velvatra.qrcode;

import android.app.Application;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

import backend.TestBackend;
import qrcamera.CameraManager;
import qrres.Ids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QR scanner: a camera frame that shows a QR code ends the scan with the code's text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScannerActivityTest {

    @Test
    public void frameWithQrCodeReturnsItsText() throws Exception {
        ScannerActivity activity = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        SurfaceView preview = activity.findViewById(Ids.previewSurface);
        // The surface callback is invoked directly before the test reads the camera from
        // CameraManager.
        activity.surfaceCreated(preview.getHolder());
        Camera camera = camera();

        // a frame without a code: the scan goes on, the scanner asks the camera for the next frame
        int size = 240;
        // The shadow keeps the last registered preview callback, so a different object in that
        // field later means the scanner asked for another frame.
        Object asked = ReflectionHelpers.getField(shadowOf(camera), "previewCallback");
        // A 240 by 240 NV21 frame takes 240*240 luma bytes plus half as many chroma bytes: 57600 +
        // 28800 = 86400 bytes, all zero here.
        shadowOf(camera).invokePreviewCallback(new byte[size * size * 3 / 2]);
        TestBackend.await(() -> ReflectionHelpers.getField(shadowOf(camera), "previewCallback") != asked);
        assertFalse(activity.isFinishing());

        shadowOf(camera).invokePreviewCallback(frame("andoridclient://debug/menu/scheme", size));
        TestBackend.await(activity::isFinishing);

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(ScannerActivity.resultCode, shadow.getResultCode());
        assertEquals("andoridclient://debug/menu/scheme", shadow.getResultIntent().getStringExtra(ScannerActivity.resultKey));
    }

    private static Camera camera() throws Exception {
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(CameraManager.getInstance());
        Camera.Parameters parameters = camera.getParameters();
        // The frames are plain byte arrays with no size of their own, so the preview size has to
        // match their 240 by 240 layout.
        parameters.setPreviewSize(240, 240);
        camera.setParameters(parameters);
        return camera;
    }

    /** An NV21 frame whose Y plane is the QR code (dark modules dark). */
    private static byte[] frame(String text, int size) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] nv21 = new byte[size * size * 3 / 2];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Only the Y plane, the first size*size bytes, is written: a dark module gives 0
                // and a light one 255, while the chroma bytes stay 0.
                nv21[y * size + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        return nv21;
    }
}
