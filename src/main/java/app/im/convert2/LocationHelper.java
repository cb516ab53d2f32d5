/*
 * Builds map display settings and reads the device position for the AMap SDK. createLocationStyle
 * returns a style that draws only the location icon, with an invisible accuracy circle.
 * getCurrentLatLng wraps the last known location from LocationServiceProvider in a LatLng.
 */
package app.im.convert2;

import android.graphics.Color;
import android.location.Location;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import location.LocationServiceProvider;

/**
 * Desc: 位置信息实用工具类
 */
public class LocationHelper {
    public static MyLocationStyle createLocationStyle() {
        // Each public method first asks the patch dispatcher and returns its result directly when
        // the call is supported.
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], null, true, 2098, 1);
        if (patchResult.isSupported) {
            return (MyLocationStyle) patchResult.result;
        }

        AppMethodBeat.i(1202);

        MyLocationStyle style = new MyLocationStyle();
        // The icon comes from a resource id held by AudioAuxHolder.
        style.myLocationIcon(BitmapDescriptorFactory.fromResource(AudioAuxHolder.LOCATION_ICON));
        // A transparent stroke, zero stroke width and transparent fill together hide the accuracy
        // circle around the icon.
        style.strokeColor(Color.TRANSPARENT);
        style.strokeWidth(0);
        style.radiusFillColor(Color.TRANSPARENT);
        AppMethodBeat.o(1202);

        return style;
    }

    public static LatLng getCurrentLatLng() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], null, true, 2098, 0);
        if (patchResult.isSupported) {
            return (LatLng) patchResult.result;
        }

        AppMethodBeat.i(1201);
        // This code expects getLastLocation to return a Location; its latitude and longitude are
        // read directly with no null check.
        Location location = LocationServiceProvider.getInstance().getLastLocation();

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        // 强制转化为0处理
        if (latitude == 0 && longitude == 0) {
            latitude = 0;
            longitude = 0;
        }

        LatLng latLng = new LatLng(latitude, longitude);

        AppMethodBeat.o(1201);

        return latLng;
    }
}
