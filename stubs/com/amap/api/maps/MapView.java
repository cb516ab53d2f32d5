package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;

/**
 * Stand-in for AMap's (Gaode) map view. It draws no map: a plain grey placeholder naming the
 * camera centre. Its AMap keeps the camera, markers and my-location state; the host forwards
 * the lifecycle (onCreate, onResume, onPause, onSaveInstanceState, onDestroy) as with the SDK.
 */
public class MapView extends FrameLayout {
    private static final String STATE_LAT = "amap.camera.lat";
    private static final String STATE_LNG = "amap.camera.lng";
    private static final String STATE_ZOOM = "amap.camera.zoom";

    private final TextView placeholder;
    private AMap map;
    private boolean created;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xDD, 0xE3, 0xDA));
        placeholder = new TextView(context);
        placeholder.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setText("地图");
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        AMap aMap = getMap();
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_LAT)) {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(savedInstanceState.getFloat(STATE_ZOOM)));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new com.amap.api.maps.model.LatLng(
                    savedInstanceState.getDouble(STATE_LAT), savedInstanceState.getDouble(STATE_LNG))));
        }
        // onMapLoaded comes one posted message after onCreate, not after map tiles load as in the
        // SDK.
        post(() -> {
            if (created) {
                aMap.loaded();
            }
        });
    }

    /**
     * Empty, while the SDK resumes and pauses its map rendering in onResume and onPause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map != null && outState != null) {
            CameraPosition camera = map.getCameraPosition();
            outState.putDouble(STATE_LAT, camera.target.latitude);
            outState.putDouble(STATE_LNG, camera.target.longitude);
            outState.putFloat(STATE_ZOOM, camera.zoom);
        }
    }

    public void onDestroy() {
        created = false;
        if (map != null) {
            map.setMyLocationEnabled(false);
        }
    }

    void showCamera(CameraPosition camera) {
        placeholder.setText(String.format(java.util.Locale.US, "地图 %.5f, %.5f", camera.target.latitude, camera.target.longitude));
    }
}
