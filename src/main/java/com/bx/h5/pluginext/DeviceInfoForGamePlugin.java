/*
 * Answers the page's getDeviceInfoForGame request with the device model, OS name, OS release, app
 * version, an optional device id and, when a location is available, the longitude and latitude as
 * strings. A cached location is used at once. Otherwise the reply waits for a one-shot location
 * result, or for a location permission request to end in denial, in which case the info goes back
 * without coordinates. The locationListener field holds the pending one-shot listener, and the
 * page_destory action removes it so no late location result is delivered.
 */
package com.bx.h5.pluginext;

import util.BannerNotifyModel;

import android.os.Build;

import app.h5.page.H5Services;
import app.bridge.EnvironmentProvider;
import app.permission.PermissionRequester;
import app.util7.AppInfoUtils;

import com.alibaba.fastjson.JSONObject;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.android.h5container.core.H5Event;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.locationservice.Location;

import h5.bridge.H5BridgeContext;
import h5.plugin.AbstractH5Plugin;
import webpage.H5PrepareEvent;

import logging.Logger2;

import kotlin.Unit;

import location.LocationListener;
import location.LocationServiceProvider;

public class DeviceInfoForGamePlugin extends AbstractH5Plugin {

    private LocationListener locationListener;

    @Override
    public void onPrepare(H5PrepareEvent event) {
        if (PatchDispatcher.dispatch(new Object[]{event}, this, false, 2008, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(145951);
        event.addAction("getDeviceInfoForGame");
        event.addAction("page_destory");
        AppMethodBeat.o(145951);
    }

    @Override
    public void handleEvent(H5BridgeContext callback, H5Event event) {
        if (PatchDispatcher.dispatch(new Object[]{callback, event}, this, false, 2008, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(145955);
        String action = event.getAction();
        if ("getDeviceInfoForGame".equals(action)) {
            JSONObject info = new JSONObject();
            info.put("phone", Build.MODEL);
            info.put("os", "Android");
            info.put("version", Build.VERSION.RELEASE);
            info.put("appVersion", AppInfoUtils.getVersionName());
            EnvironmentProvider interceptor = H5Services.getEnvironmentProvider();
            // deviceId is left out rather than set to null when no environment provider is
            // available.
            if (interceptor != null) {
                info.put("deviceId", interceptor.getDeviceId());
            }
            Location location = LocationServiceProvider.getInstance().getCachedLocation();
            if (locationFail(location)) {
                // If the activity is finishing, the request gets no reply at all.
                if (h5Context.getActivity().isFinishing()) {
                    AppMethodBeat.o(145955);
                    return;
                }
                // Any exception from the permission check or request is only logged, and the page
                // then gets no reply.
                try {
                    if (BannerNotifyModel.isLocationPermissionGranted()) {
                        startOnceLocating(callback, event, info);
                    } else {
                        PermissionRequester.INSTANCE.requestLocationPermission(h5Context.getActivity(), "h5",
                                result -> onLocationPermissionResult(callback, event, info, result));
                    }
                }catch (Exception e){
                    Logger2.e("DeviceInfoForGamePlugin",e.getMessage());
                }

            } else {
                // On the cached-location path, the reply is sent synchronously with the
                // coordinates added.
                callback.sendBridgeResult(event, jsonObjectWithLocation(info, location));
            }
        } else if ("page_destory".equals(action)) { //页面销毁
            if (locationListener != null) {
                LocationServiceProvider.getInstance().removeListener(locationListener);
                locationListener = null;
            }
        }
        AppMethodBeat.o(145955);
    }

    /**
     * This returns Unit because it serves as a Kotlin callback, with null returned in place of the
     * Unit value. A denial still replies, with the info but no coordinates.
     */
    private Unit onLocationPermissionResult(H5BridgeContext callback, H5Event event, JSONObject info, Boolean result) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{callback, event, info, result}, this, false, 2008, 6);
        if (patchResult.isSupported) {
            return (Unit) patchResult.result;
        }
        AppMethodBeat.i(145961);
        if (result) {  //允许权限
            startOnceLocating(callback, event, info);
        } else {
            callback.sendBridgeResult(event, info);
        }
        AppMethodBeat.o(145961);
        return null;
    }

    private void onLocationReceived(H5BridgeContext callback, H5Event event, JSONObject info, Location location) {
        if (PatchDispatcher.dispatch(new Object[]{callback, event, info, location}, this, false, 2008, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(145959);
        callback.sendBridgeResult(event, jsonObjectWithLocation(info, location));
        AppMethodBeat.o(145959);
    }

    private JSONObject jsonObjectWithLocation(JSONObject info, Location location) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{info, location}, this, false, 2008, 3);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        AppMethodBeat.i(145957);
        // Coordinates are added only for a non-empty location, so a failed lookup still yields a
        // reply with the base fields. The info object is changed in place and returned.
        if (!locationFail(location)) {
            double latitude = location.getLatitude();
            info.put("longitude", String.valueOf(location.getLongitude()));
            //纬度
            info.put("latitude", String.valueOf(latitude));
        }
        AppMethodBeat.o(145957);
        return info;
    }

    private boolean locationFail(Location location) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{location}, this, false, 2008, 4);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(145958);
        // For example, a null location, or one whose isEmpty() returns true, counts as failed and
        // sends handleEvent down the locating path.
        boolean isLocationFail = location == null || location.isEmpty();
        AppMethodBeat.o(145958);
        return isLocationFail;
    }


    private void startOnceLocating(H5BridgeContext callback, H5Event event, JSONObject info) {
        if (PatchDispatcher.dispatch(new Object[]{callback, event, info}, this, false, 2008, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(145956);
        // Any previous listener is removed first, so an earlier pending request loses its listener
        // here and only the latest one is served.
        if (locationListener != null) {
            LocationServiceProvider.getInstance().removeListener(locationListener);
        }
        // The listener captures this request's callback, event and info, so the location result
        // goes back to the page that asked for it.
        locationListener = location -> {
            onLocationReceived(callback, event, info, location);
        };
        LocationServiceProvider.getInstance().startOnceLocation(locationListener);
        AppMethodBeat.o(145956);
    }
}
