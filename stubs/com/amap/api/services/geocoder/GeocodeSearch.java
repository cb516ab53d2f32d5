package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's (Gaode) geocoding search. Reverse geocoding asks the device's Geocoder
 * (Places) for the addresses at the point: the first one is the formatted address, all of them
 * its nearby places. The answer comes back on the main looper with AMap's result code (1000 =
 * success, 1804 = the look-up failed, the result then null).
 */
public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null", AMapException.CODE_AMAP_CLIENT_ERRORCODE_MISSSING);
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(() -> {
            RegeocodeResult result = null;
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                result = new RegeocodeResult(query, reverse(query));
            } catch (AMapException e) {
                code = e.getErrorCode();
            }
            if (listener != null) {
                listener.onRegeocodeSearched(result, code);
            }
        });
    }

    private RegeocodeAddress reverse(RegeocodeQuery query) throws AMapException {
        List<Address> found = Places.near(context, query.getPoint().getLatitude(), query.getPoint().getLongitude(), 10);
        List<PoiItem> pois = new ArrayList<>();
        for (Address address : found) {
            pois.add(Places.toPoi(address));
        }
        if (found.isEmpty()) {
            return new RegeocodeAddress("", "", "", pois);
        }
        Address first = found.get(0);
        return new RegeocodeAddress(Places.format(first), first.getLocality() != null ? first.getLocality() : "",
                first.getSubLocality() != null ? first.getSubLocality() : "", pois);
    }
}
