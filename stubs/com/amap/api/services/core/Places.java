package com.amap.api.services.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Part of the AMap (Gaode) search-services stand-in: the place look-ups behind GeocodeSearch and
 * PoiSearch, answered by the device's own android.location.Geocoder instead of AMap's servers.
 */
public final class Places {
    private Places() {
    }

    public static List<Address> near(Context context, double latitude, double longitude, int max) throws AMapException {
        try {
            List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(latitude, longitude, max);
            return found != null ? found : new ArrayList<>();
        } catch (IOException | IllegalArgumentException e) {
            throw new AMapException(String.valueOf(e.getMessage()), AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
        }
    }

    public static List<Address> named(Context context, String name, int max) throws AMapException {
        try {
            List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocationName(name, max);
            return found != null ? found : new ArrayList<>();
        } catch (IOException | IllegalArgumentException e) {
            throw new AMapException(String.valueOf(e.getMessage()), AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
        }
    }

    /** The address's lines joined, as AMap's formatted address. */
    public static String format(Address address) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            text.append(address.getAddressLine(i));
        }
        return text.toString();
    }

    public static PoiItem toPoi(Address address) {
        String line = format(address);
        String title = address.getFeatureName() != null ? address.getFeatureName() : line;
        // The POI id is the coordinates as text, not an AMap place id as the SDK gives.
        PoiItem item = new PoiItem(String.format(Locale.US, "%.6f,%.6f", address.getLatitude(), address.getLongitude()),
                new LatLonPoint(address.getLatitude(), address.getLongitude()), title, line);
        item.setCityName(address.getLocality() != null ? address.getLocality() : "");
        item.setAdName(address.getSubLocality() != null ? address.getSubLocality() : "");
        return item;
    }
}
