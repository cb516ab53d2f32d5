/*
 * Full-screen map that shows one location passed in the launching intent as a latitude, longitude
 * and optional address. onCreate builds a MapController around the map view and places a marker.
 * Each lifecycle callback is forwarded to that controller so the map follows the activity's
 * lifecycle. A permission notice at the top is shown unless coarse location is granted or the
 * cached flag "send_location_notice" is true, and its close button hides it only for this screen.
 * Every method first asks PatchDispatcher and returns at once when the result reports isSupported.
 */
package com.bx.im.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.MapView;
import com.bx.core.base.BaseActivity;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.StringIds;
import app.im.ViewIds;

import app.location.LocationPermissionChecker;

import logging.AppLogger;

import maplocation.MapController;

import cache.CacheManager;
import app.meta.StringUtils;

@Route(path = "/message/location")
public class LocationActivity extends BaseActivity implements MapController.MapEventListener {
    public TextView titleText;
    public MapView mapView;
    public LinearLayout noticeLayout;
    public TextView addressText;
    public MapController mapPresenter;


    @Override
    public void onLocationError(boolean enabled) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(enabled)}, this, false, 294, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(114120);
        LocationPermissionChecker.setEnabled(enabled);
        AppMethodBeat.o(114120);
    }

    @Override
    public int getLayoutId() {
        return LayoutResIds.activity_location;
    }

    @Override
    public void initView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 294, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(114113);
        titleText = findViewById(ViewIds.tv_title);
        mapView = findViewById(ViewIds.map_view);
        noticeLayout = findViewById(ViewIds.ll_notice);
        addressText = findViewById(ViewIds.tv_address);
        ImageView backView = findViewById(ViewIds.iv_back);

        initToolbar(StringIds.location_title);
        // The notice stays hidden if either condition holds. Closing it below does not write the
        // cached flag.
        if (LocationPermissionChecker.hasCoarseLocationPermission() || CacheManager.getInstance().getBoolean("send_location_notice",
                false)) {
            noticeLayout.setVisibility(View.GONE);
        } else {
            noticeLayout.setVisibility(View.VISIBLE);
        }
        findViewById(ViewIds.notice_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 293, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(114087);
                noticeLayout.setVisibility(View.GONE);
                AppMethodBeat.o(114087);
            }
        });
        AppMethodBeat.o(114113);
    }

    /**
     * Left empty because the displayed position comes only from the intent extras.
     */
    @Override
    public void onLocationUpdated(AMapLocation location) {
    }

    @Override
    public void onAddressResolved(double latitude, double longitude, String address) {
    }

    /**
     * The address view is updated only for a non-empty address. The marker is always placed, even
     * at the 0.0 defaults.
     */
    public final void showLocation(double latitude, double longitude, String address) {
        if (PatchDispatcher.dispatch(new Object[]{new Double(latitude), new Double(longitude), address}, this, false, 294, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(114117);
        if (StringUtils.isNotEmpty(address)) {
            addressText.setVisibility(View.VISIBLE);
            addressText.setText(address);
        }
        mapPresenter.addMarkerAt(latitude, longitude, DrawableRes2.ic_location_marker);
        AppMethodBeat.o(114117);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 294, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(114108);
        super.onCreate(savedInstanceState);
        // The controller receives whatever mapView holds at this point, so the view must already
        // have been looked up.
        mapPresenter = new MapController(this, mapView, this,-1);
        Intent intent = getIntent();
        mapPresenter.onMapCreate(savedInstanceState);
        // Missing coordinates default to 0.0, which puts the marker at latitude 0, longitude 0.
        showLocation(intent.getDoubleExtra("latitude", 0.0), intent.getDoubleExtra("longitude", 0.0), intent.getStringExtra("address"));

        AppLogger logger = AppLogger.INSTANCE;
        logger.recordPage(logger.getSource(), getClass().getSimpleName());
        AppMethodBeat.o(114108);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hasFocus)}, this, false, 294, 8).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }

    @Override
    public void onDestroy() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 294, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(114128);
        super.onDestroy();
        // The map is torn down after the activity's own destroy work.
        mapPresenter.destroyMap();
        AppMethodBeat.o(114128);
    }

    @Override
    public void onPause() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 294, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(114126);
        super.onPause();
        mapPresenter.pauseMap();
        AppMethodBeat.o(114126);
    }


    @Override
    public void onResume() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 294, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(114122);
        super.onResume();
        mapPresenter.resumeMap();
        AppMethodBeat.o(114122);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchDispatcher.dispatch(new Object[]{outState}, this, false, 294, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(114124);
        super.onSaveInstanceState(outState);
        // The map state is saved after the base class writes its own state into the bundle, so it
        // can be restored when onMapCreate receives this bundle.
        mapPresenter.saveMapState(outState);
        AppMethodBeat.o(114124);
    }

}
