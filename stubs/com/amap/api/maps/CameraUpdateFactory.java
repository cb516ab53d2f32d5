/*
 * Offers only two of the SDK's camera moves.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** Stand-in for AMap's (Gaode) camera move factory. */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }

    public static CameraUpdate changeLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null);
    }
}
