package com.amap.api.maps;

import android.location.Location;

/** Stand-in for AMap's (Gaode) my-location source, which feeds the map its own position. */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
