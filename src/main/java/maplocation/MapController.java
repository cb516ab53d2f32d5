/*
 * Drives an AMap MapView for picking or showing a location. The owner forwards lifecycle calls:
 * onMapCreate or createMapWithSettings comes first and sets aMap through setupMap, then resumeMap,
 * pauseMap, saveMapState and destroyMap follow. As the map's LocationSource it runs an
 * AMapLocationClient between activate and deactivate and reports fixes to the map and to a
 * MapEventListener. When camera tracking is on, each finished camera move starts an asynchronous
 * reverse geocode whose address also goes to the listener. A mapView set to null by destroyMap
 * marks the controller as destroyed for later callbacks.
 */
package maplocation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import app.im.convert2.LocationHelper;
import logging.AppLogger;
import app.media4.TraceLog;

public class MapController implements LocationSource, AMapLocationListener, AMap.OnMapLoadedListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {
    public MapView mapView;
    public AMap aMap;
    public OnLocationChangedListener onLocationListener;
    /**
     * Receives fixes, resolved addresses and location errors, and every use checks it for null, so
     * it may be null.
     */
    public MapEventListener callback;
    public AMapLocationClient locationClient;
    public Context context;
    public GeocodeSearch geocodeSearch;
    /**
     * Both flags default to true, but createMapWithSettings overwrites them before setupMap reads
     * them, and onMapCreate sets both to false.
     */
    public boolean cameraChangeEnabled = true;
    public boolean myLocationButtonEnabled = true;

    /**
     * Callbacks from MapController to its owner. onAddressResolved takes latitude before
     * longitude, unlike MapService.AddressCallback.
     */
    public interface MapEventListener {
        void onLocationUpdated(AMapLocation aMapLocation);

        void onAddressResolved(double latitude, double longitude, String address);

        void onLocationError(boolean locationAvailable);
    }

    public MapController(Context context, MapView mapView, MapEventListener mapEventListener) {
        this.context = context;
        this.mapView = mapView;
        this.callback = mapEventListener;
    }

    public MapController(Context context, MapView mapView, MapEventListener mapEventListener, int flag) {
        this.context = context;
        this.mapView = mapView;
        this.callback = mapEventListener;
    }

    public void onMapCreate(Bundle bundle) {
        if (PatchDispatcher.dispatch(new Object[]{bundle}, this, false, 296, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(114162);
        createMapWithSettings(bundle, false, false);
        AppMethodBeat.o(114162);
    }

    /**
     * mapView.onCreate must run before setupMap reads the map. The flags must also be set before
     * it, because setupMap reads them once to configure the location button and the camera
     * listener.
     */
    public void createMapWithSettings(Bundle bundle, boolean isMyLocationButtonEnabled, boolean isCameraChangeEnabled) {
        if (PatchDispatcher.dispatch(new Object[]{bundle, new Boolean(isMyLocationButtonEnabled), new Boolean(isCameraChangeEnabled)}, this, false, 296, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(114163);
        mapView.onCreate(bundle);
        this.cameraChangeEnabled = isCameraChangeEnabled;
        this.myLocationButtonEnabled = isMyLocationButtonEnabled;
        setupMap();
        AppMethodBeat.o(114163);
    }

    /**
     * Without a mapView it returns early and leaves aMap null, so later calls that use aMap
     * directly, such as addMarkerAt, need a non-null mapView here.
     */
    public final void setupMap() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 296, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(114165);
        if (this.mapView == null) {
            AppMethodBeat.o(114165);
            return;
        }
        this.aMap = this.mapView.getMap();
        UiSettings uiSettings = this.aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setMyLocationButtonEnabled(this.myLocationButtonEnabled);
        // Zooms to level 15, then also centres the map when LocationHelper gives a current
        // position.
        this.aMap.animateCamera(CameraUpdateFactory.zoomTo(15.0f));
        this.aMap.setMyLocationStyle(LocationHelper.createLocationStyle());
        this.aMap.setMapType(1);
        this.aMap.setOnMapLoadedListener(this);
        // Registering this as the location source and then enabling my-location lets the map call
        // activate with its listener.
        this.aMap.setLocationSource(this);
        this.aMap.setMyLocationEnabled(true);
        // Without this listener onCameraChangeFinish never runs, so no reverse geocoding happens.
        if (this.cameraChangeEnabled) {
            this.aMap.setOnCameraChangeListener(this);
        }
        LatLng currentLatLng = LocationHelper.getCurrentLatLng();
        if (currentLatLng != null) {
            this.aMap.animateCamera(CameraUpdateFactory.changeLatLng(currentLatLng));
        }
        AppMethodBeat.o(114165);
    }

    @Override // com.amap.api.maps.AMap.OnMapLoadedListener
    public void onMapLoaded() {
    }

    @Override // com.amap.api.maps.LocationSource
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        if (PatchDispatcher.dispatch(new Object[]{onLocationChangedListener}, this, false, 296, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(114169);
        // The client is created once and reused until deactivate clears it. If construction
        // throws, the error is logged and no location updates start, though the listener is still
        // stored.
        if (this.locationClient == null) {
            try {
                this.locationClient = new AMapLocationClient(this.context);
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger appLogger = AppLogger.INSTANCE;
                appLogger.log(appLogger.getTag(), e.getMessage());
            }
        }
        if (this.locationClient != null) {
            this.locationClient.setLocationListener(this);
            this.locationClient.startLocation();
        }
        this.onLocationListener = onLocationChangedListener;
        AppMethodBeat.o(114169);
    }

    @Override // com.amap.api.location.AMapLocationListener
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (PatchDispatcher.dispatch(new Object[]{aMapLocation}, this, false, 296, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(114166);
        // A fix reaches the map only when a listener is active, the location is non-null and its
        // error code is 0. Of the failures, only error code 12 triggers onLocationError(false),
        // and other codes are just passed on through onLocationUpdated.
        if (this.onLocationListener == null || aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 12 && this.callback != null) {
                this.callback.onLocationError(false);
            }
        } else {
            this.onLocationListener.onLocationChanged(aMapLocation);
            // A null mapView means destroyMap has run, and returning here also skips
            // onLocationUpdated for that fix.
            if (this.mapView == null) {
                AppMethodBeat.o(114166);
                return;
            }
            this.aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
        }
        // Reached for failed and null locations too, so listeners must check aMapLocation before
        // using it.
        if (this.callback != null) {
            this.callback.onLocationUpdated(aMapLocation);
        }
        AppMethodBeat.o(114166);
    }

    public void resumeMap() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 296, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(118154);
        if (this.mapView != null) {
            this.mapView.onResume();
        }
        AppMethodBeat.o(118154);
    }

    public void pauseMap() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 296, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(118155);
        if (this.mapView != null) {
            this.mapView.onPause();
        }
        // Pausing also stops and destroys the location client through deactivate.
        deactivate();
        AppMethodBeat.o(118155);
    }

    /**
     * Expects mapView to be non-null, so call it before destroyMap.
     */
    public void saveMapState(Bundle bundle) {
        if (PatchDispatcher.dispatch(new Object[]{bundle}, this, false, 296, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(118156);
        this.mapView.onSaveInstanceState(bundle);
        AppMethodBeat.o(118156);
    }

    @Override // com.amap.api.maps.LocationSource
    public void deactivate() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 296, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(118158);
        // The client is stopped if it was started, and destroyed in any case. Both references are
        // cleared in every case, so the next activate makes a new client.
        if (this.locationClient != null) {
            if (this.locationClient.isStarted()) {
                this.locationClient.stopLocation();
            }
            this.locationClient.onDestroy();
        }
        this.onLocationListener = null;
        this.locationClient = null;
        AppMethodBeat.o(118158);
    }

    public void destroyMap() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 296, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(118160);
        if (this.aMap != null) {
            // My-location is switched off while aMap is still usable, before the view is torn
            // down.
            this.aMap.setMyLocationEnabled(false);
        }
        if (this.mapView != null) {
            this.mapView.onDestroy();
        }
        // aMap is kept, but onLocationChanged and the marker runnable check this null mapView to
        // skip work after destruction.
        this.mapView = null;
        AppMethodBeat.o(118160);
    }

    @Override // com.amap.api.maps.AMap.OnCameraChangeListener
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override // com.amap.api.maps.AMap.OnCameraChangeListener
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (PatchDispatcher.dispatch(new Object[]{cameraPosition}, this, false, 296, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(118163);
        // The point geocoded is the finished camera target, the point at the centre of the map.
        if (cameraPosition != null && cameraPosition.target != null) {
            LatLng latLng = cameraPosition.target;
            LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
            // The GeocodeSearch is created on first use and reused. If construction throws, the
            // error is logged and this move is not geocoded, and the next move tries again.
            if (this.geocodeSearch == null) {
                try {
                    this.geocodeSearch = new GeocodeSearch(this.context);
                } catch (AMapException e) {
                    e.printStackTrace();
                    AppLogger appLogger = AppLogger.INSTANCE;
                    appLogger.log(appLogger.getTag(), e.getMessage());
                }
            }
            if (this.geocodeSearch != null) {
                this.geocodeSearch.setOnGeocodeSearchListener(this);
                // The query is asynchronous, so its answer arrives in onRegeocodeSearched, not
                // here.
                this.geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(latLonPoint, 0.0f, "autonavi"));
            }
        }
        AppMethodBeat.o(118163);
    }

    @Override // com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override // com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (PatchDispatcher.dispatch(new Object[]{regeocodeResult, new Integer(i)}, this, false, 296, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(118164);
        // Any missing piece of the result ends the call without notifying the listener.
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null || regeocodeResult.getRegeocodeQuery() == null) {
            AppMethodBeat.o(118164);
            return;
        }
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        if (regeocodeResult.getRegeocodeQuery().getPoint() == null) {
            AppMethodBeat.o(118164);
            return;
        }
        // The reported coordinates are those of the query point, the camera target, not a position
        // taken from the address.
        LatLonPoint point = regeocodeResult.getRegeocodeQuery().getPoint();
        String formatAddress = regeocodeAddress.getFormatAddress();
        double latitude = point.getLatitude();
        double longitude = point.getLongitude();
        if (this.callback != null) {
            this.callback.onAddressResolved(latitude, longitude, formatAddress);
        }
        // POI titles are only logged.
        for (PoiItem poiItem : regeocodeAddress.getPois()) {
            TraceLog.logWithTag("address", poiItem.getTitle());
        }
        AppMethodBeat.o(118164);
    }

    /**
     * Requires setupMap to have set aMap. The marker is added at once with z-index -1, and the
     * camera moves onto it 500 ms later.
     */
    public void addMarkerAt(final double latitude, final double longitude, int iconRes) {
        if (PatchDispatcher.dispatch(new Object[]{new Double(latitude), new Double(longitude), new Integer(iconRes)}, this, false, 296, 13).isSupported) {
            return;
        }
        AppMethodBeat.i(118165);
        this.aMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).icon(BitmapDescriptorFactory.fromResource(iconRes)).zIndex(-1.0f));
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                if (PatchDispatcher.dispatch(new Object[0], this, false, 295, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(114152);
                // Checked at run time because destroyMap may have run during the delay.
                if (!(MapController.this.mapView == null || MapController.getAMap(MapController.this) == null)) {
                    MapController.getAMap(MapController.this).animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
                }
                AppMethodBeat.o(114152);
            }
        }, 500L);
        AppMethodBeat.o(118165);
    }

    /**
     * Static accessor the delayed runnable uses to read aMap.
     */
    public static AMap getAMap(MapController mapController) {
        return mapController.aMap;
    }
}
