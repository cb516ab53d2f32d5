package com.amap.api.maps.model;

/** Stand-in for AMap's (Gaode) marker placed on the map. */
public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }
}
