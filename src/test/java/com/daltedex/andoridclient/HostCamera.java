package com.daltedex.andoridclient;

import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Host part: the camera and video encoder a device has. Recording through MediaRecorder leaves a
 * video file at the output path when stopped, as the device's encoder would (a small MPEG-4
 * file: its "ftyp" box, then empty media data), and the device's media framework reads from it
 * a video track (when the camera was the video source) and the time recorded on the device's clock,
 * and plays it for that long.
 */
@Implements(MediaRecorder.class)
public class HostCamera extends ShadowMediaRecorder {
    private long startedAt;

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        if (getOutputPath() == null) {
            return;
        }
        if (getVideoSource() == MediaRecorder.VideoSource.CAMERA) {
            ShadowMediaMetadataRetriever.addMetadata(getOutputPath(), MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        }
        int duration = (int) (SystemClock.uptimeMillis() - startedAt);
        ShadowMediaMetadataRetriever.addMetadata(getOutputPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(duration));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(getOutputPath()), new ShadowMediaPlayer.MediaInfo(duration, 0));
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0, 'm', 'p', '4', '2', 'i', 's', 'o', 'm'});
            out.write(new byte[]{0, 0, 0, 8, 'm', 'd', 'a', 't'});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
