/*
 * Drives an AMap map view for picking a place. onCreate sets up the map and its my-location layer,
 * with this class as the location source. startLocation starts a location client that feeds fixes
 * back here, and the first good fix centres the map. When picking is on, each finished camera move
 * is reverse-geocoded and the address goes to both listeners. The host screen must forward its
 * lifecycle calls, onCreate first and onDestroy last; after onDestroy the view is dropped and
 * later lifecycle calls do nothing.
 */
package map;

import android.content.Context;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import app.im.convert2.LocationHelper;
import app.location2.MapSdkInitializer;
import logging.AppLogger;

/**
 * Drives the map of the location picker: the first location fix (or the last known position)
 * centres the map, and every camera stop is reverse-geocoded into the picked location.
 */
public class MapPresenter implements LocationSource, AMapLocationListener, AMap.OnCameraChangeListener,
        GeocodeSearch.OnGeocodeSearchListener {

    /** The map centre was resolved to an address: the location the user picks. */
    public interface LocationPickListener {
        /**
         * Gets city before address, the reverse of MapStateListener.onMapCenterChanged, though
         * both come from the same geocode answer.
         */
        void onLocationSelected(double latitude, double longitude, String city, String address);
    }

    public interface MapStateListener {
        void onMapCenterChanged(double latitude, double longitude, String address, String city);

        /** False when locating failed for want of permission or a source (AMap error 12). */
        void onLoadingChanged(boolean isLoading);
    }

    private final Context context;
    private MapView mapView;
    private AMap aMap;
    private AMapLocationClient locationClient;
    /**
     * Set by the map through activate and cleared by deactivate; fixes reach the my-location layer
     * only while it is set.
     */
    private OnLocationChangedListener onLocationChangedListener;
    /**
     * Made lazily on the first finished camera move, not in onCreate.
     */
    private GeocodeSearch geocodeSearch;
    private LocationPickListener locationPickListener;
    private MapStateListener mapStateListener;
    /**
     * Set at the first good fix and never reset, so later fixes leave the camera where the user
     * moved it.
     */
    private boolean located;

    public MapPresenter(Context context, MapView mapView) {
        this.context = context;
        this.mapView = mapView;
    }

    public void setLocationPickListener(LocationPickListener listener) {
        this.locationPickListener = listener;
    }

    public void setMapStateListener(MapStateListener listener) {
        this.mapStateListener = listener;
    }

    /**
     * @param pickCenter whether camera stops are resolved into addresses (the picker).
     */
    public void onCreate(Bundle savedInstanceState, boolean pickCenter) {
        if (mapView == null) {
            return;
        }
        // MapView.onCreate has to come before getMap and every other map call.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        // The zoom is set once here; the later changeLatLng moves change only the centre and keep
        // this zoom.
        aMap.animateCamera(CameraUpdateFactory.zoomTo(16.0f));
        aMap.setMyLocationStyle(LocationHelper.createLocationStyle());
        // The source is set before my-location is enabled, because enabling it makes the map call
        // activate on this class.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        if (pickCenter) {
            aMap.setOnCameraChangeListener(this);
        }
        // The last known position is shown until a fix comes.
        LatLng last = LocationHelper.getCurrentLatLng();
        // A point at exactly 0,0 counts as no known position and leaves the camera where it is.
        if (last != null && (last.latitude != 0 || last.longitude != 0)) {
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(last));
        }
    }

    public void startLocation() {
        // The client is made once and reused; a second call only registers the listener again and
        // restarts locating.
        if (locationClient == null) {
            locationClient = MapSdkInitializer.INSTANCE.createLocationClient();
        }
        // With no client nothing is located, and the map keeps showing the last known position.
        if (locationClient == null) {
            return;
        }
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    public void moveCamera(double latitude, double longitude) {
        if (aMap != null) {
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null) {
            return;
        }
        // Every non-zero code is a failure and is not forwarded. Only code 12 turns the loading
        // state off; other failures leave it unchanged.
        if (location.getErrorCode() != 0) {
            if (location.getErrorCode() == 12 && mapStateListener != null) {
                mapStateListener.onLoadingChanged(false);
            }
            return;
        }
        if (onLocationChangedListener != null) {
            onLocationChangedListener.onLocationChanged(location);
        }
        // Only the first fix moves the map; later ones would undo the user's own moves.
        if (!located) {
            located = true;
            moveCamera(location.getLatitude(), location.getLongitude());
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        this.onLocationChangedListener = listener;
    }

    @Override
    public void deactivate() {
        this.onLocationChangedListener = null;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // Stops without a target are ignored.
        if (position == null || position.target == null) {
            return;
        }
        if (geocodeSearch == null) {
            // When the constructor throws, the error is logged and this stop goes unresolved;
            // geocodeSearch stays null, so the next stop tries again.
            try {
                geocodeSearch = new GeocodeSearch(context);
            } catch (AMapException e) {
                AppLogger appLogger = AppLogger.INSTANCE;
                appLogger.log(appLogger.errorKey(), e.getMessage());
                return;
            }
            geocodeSearch.setOnGeocodeSearchListener(this);
        }
        LatLonPoint point = new LatLonPoint(position.target.latitude, position.target.longitude);
        // Asks for the address within 200 metres of the centre, in AMap's own coordinates
        // ("autonavi"); the answer arrives in onRegeocodeSearched.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(point, 200f, "autonavi"));
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // 1000 is AMap's success code. Any other code, a missing address or query, or a destroyed
        // presenter (mapView null) drops the answer.
        if (rCode != 1000 || result == null || result.getRegeocodeAddress() == null || result.getRegeocodeQuery() == null
                || mapView == null) {
            return;
        }
        RegeocodeAddress address = result.getRegeocodeAddress();
        // The query's own point is passed on, so listeners get the coordinates that were looked up
        // even if the camera has moved since.
        LatLonPoint point = result.getRegeocodeQuery().getPoint();
        if (mapStateListener != null) {
            mapStateListener.onMapCenterChanged(point.getLatitude(), point.getLongitude(), address.getFormatAddress(), address.getCity());
        }
        if (locationPickListener != null) {
            locationPickListener.onLocationSelected(point.getLatitude(), point.getLongitude(), address.getCity(), address.getFormatAddress());
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    public void onDestroy() {
        // The client is stopped, destroyed and dropped, so a later startLocation would make a new
        // one.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        if (aMap != null) {
            // Turns the my-location layer off while the map still exists, before the view is
            // destroyed.
            aMap.setMyLocationEnabled(false);
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        // With the view gone, later lifecycle calls and any late geocode answer return early.
        mapView = null;
    }
}
