/*
 * Drives the fragment's cover overlay from proximity readings. A near reading while a voice
 * message plays shows the overlay, and a far reading hides it.
 */
package im.session.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.bx.soraka.trace.core.AppMethodBeat;

import voice.AudioPlayer;

public final class ProximityListener implements SensorEventListener {
    public final SessionFragment fragment;

    public ProximityListener(SessionFragment sessionFragment) {
        this.fragment = sessionFragment;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        AppMethodBeat.i(87976);
        // Sensor types other than proximity are ignored.
        if (sensorEvent.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            // A reading counts as near only when it is below both 5 and the sensor's maximum
            // range. For example, with a maximum range of 5, a reading of 0 is near and a reading
            // of 5 is far.
            float f = sensorEvent.values[0];
            // Near the ear: show the overlay only while audio is playing
            if (f < 5.0f && f < sensorEvent.sensor.getMaximumRange()) {
                // A near reading while nothing plays leaves the overlay as it is.
                if (AudioPlayer.getInstance().isPlaying()) {
                    SessionFragment.showOverlay(this.fragment);
                    AppMethodBeat.o(87976);
                    return;
                }
            } else {
                // hideOverlay returns at once when no overlay is showing, so repeated far readings
                // cost little.
                SessionFragment.hideOverlay(this.fragment);
            }
        }
        AppMethodBeat.o(87976);
    }
}
