package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** Stand-in for AMap's (Gaode) camera move: a new centre and/or a new zoom level. */
public class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
