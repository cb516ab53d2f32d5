/*
 * Stands in for the platform geocoder with one shared static list of places. Reverse lookups
 * return the places closest to a point, and name lookups return those whose name text contains the
 * query.
 */
package com.daltedex.andoridclient;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Host part: the phone's geocoder service. It knows the places the start's "gps:" step put where
 * the phone is, nearest first, and finds them by name.
 */
@Implements(Geocoder.class)
public class HostGeocoder {
    /**
     * Copy-on-write, so a lookup copies or iterates a snapshot, and places added meanwhile do not
     * make it throw.
     */
    public static final List<Address> PLACES = new CopyOnWriteArrayList<>();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> near = new ArrayList<>(PLACES);
        // Distance is plain Euclidean in degrees: from (0, 0), a place at (1, 1) scores about 1.41
        // and sorts before one at (0, 2), which scores 2.
        near.sort((a, b) -> Double.compare(Math.hypot(a.getLatitude() - latitude, a.getLongitude() - longitude),
                Math.hypot(b.getLatitude() - latitude, b.getLongitude() - longitude)));
        return near.subList(0, Math.min(maxResults, near.size()));
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Address place : PLACES) {
            // Feature name and first address line are joined with no separator and matched
            // case-sensitively; matches keep list order, and none are added past maxResults.
            if (found.size() < maxResults && (place.getFeatureName() + place.getAddressLine(0)).contains(name)) {
                found.add(place);
            }
        }
        return found;
    }
}
