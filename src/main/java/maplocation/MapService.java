/*
 * Opens a location picker or a map of a point, and the picker returns its choice through
 * AddressCallback, longitude first.
 */
package maplocation;

import android.content.Context;

public interface MapService {
    public void openLocationPicker(Context context, AddressCallback addressCallback);

    public void openLocationMap(Context context, double longitude, double latitude, String address);

    public interface AddressCallback {
        void onLocationPicked(double longitude, double latitude, String address);
    }
}
