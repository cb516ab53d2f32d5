package com.daltedex.andoridclient;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Host part: the camera and video encoder a device has. Recording through MediaRecorder leaves a
 * video file at the output path when stopped, as the device's encoder would (a small MPEG-4
 * file: its "ftyp" box, then empty media data).
 */
@Implements(MediaRecorder.class)
public class HostCamera extends ShadowMediaRecorder {

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        if (getOutputPath() == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0, 'm', 'p', '4', '2', 'i', 's', 'o', 'm'});
            out.write(new byte[]{0, 0, 0, 8, 'm', 'd', 'a', 't'});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
