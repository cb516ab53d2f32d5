/*
 * Asks NetworkLocationProvider for one location and maps its callback onto the page's promise.
 * Success resolves with the coordinates and place names, and failure rejects.
 */
package com.velvatra.doric.common;

import com.github.midatix.jscore.JSONBuilder;
import com.github.midatix.jscore.JavaValue;

import app.scheme.NetworkLocationProvider;
import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricMethod;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.extension.bridge.DoricPromise;
import pub.doric.plugin.DoricJavaPlugin;
import pub.doric.utils.ThreadMode;

/**
 * The device's location for a page: location.getLocation() answers {longitude, latitude, nation,
 * province, city, district}, or fails when no location could be had.
 */
@DoricPlugin(name = "location")
public class DoricLocationPlugin extends DoricJavaPlugin {

    public DoricLocationPlugin(DoricContext doricContext) {
        super(doricContext);
    }

    /**
     * The bridge runs this on the UI thread. The promise is settled whenever the provider calls
     * back, not when this method returns.
     */
    @DoricMethod(thread = ThreadMode.UI)
    public void getLocation(DoricPromise promise) {
        new NetworkLocationProvider().getLocation((success, longitude, latitude, nation, province, city, district, extra) -> {
            if (success) {
                promise.resolve(new JavaValue(new JSONBuilder()
                        .put("longitude", longitude).put("latitude", latitude).put("nation", nation)
                        .put("province", province).put("city", city).put("district", district)
                        .toJSONObject()));
            } else {
                promise.reject(new JavaValue("location unavailable"));
            }
            // The callback is a Kotlin function type, so it must return Unit. Its extra argument
            // is not passed on to the page.
            return kotlin.Unit.INSTANCE;
        });
    }
}
