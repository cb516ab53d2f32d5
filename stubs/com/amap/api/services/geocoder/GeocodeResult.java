package com.amap.api.services.geocoder;

/** Stand-in for AMap's (Gaode) forward-geocoding result (not searched by the app). */
public class GeocodeResult {
}
