package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for AMap's (Gaode) place search, answered by the device's Geocoder (Places). With a
 * bound it lists the places around the centre inside the radius (nearest first when asked;
 * the Geocoder has no categories, so keyword and types do not narrow it); without one it looks
 * up each "|"-separated keyword by name in the query's city. Pages are cut from that list by
 * page number and size. The answer comes back on the main looper with AMap's result code.
 */
public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;
        private int pageNum;
        private int pageSize = 20;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }

    private final Context context;
    private final Query query;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null", AMapException.CODE_AMAP_CLIENT_ERRORCODE_MISSSING);
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        handler.post(() -> {
            PoiResult result = null;
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                result = new PoiResult(query, page(search()));
            } catch (AMapException e) {
                code = e.getErrorCode();
            }
            if (listener != null) {
                listener.onPoiSearched(result, code);
            }
        });
    }

    private List<PoiItem> search() throws AMapException {
        // Unlike AMap's server-side paging, each search here starts the look-up over and asks for
        // every entry up to the end of the requested page. For example, pageNum 2 with pageSize 20
        // asks for 60, and page() cuts the last 20 of those.
        int wanted = (query.pageNum + 1) * query.pageSize;
        // The map is keyed by poi id, so a place found twice, for example under two keywords, is
        // kept once at its first position.
        Map<String, PoiItem> found = new LinkedHashMap<>();
        if (bound != null) {
            List<Address> near = Places.near(context, bound.center.getLatitude(), bound.center.getLongitude(), wanted);
            List<Address> inside = new ArrayList<>();
            for (Address address : near) {
                // Places beyond the radius are dropped only after they are fetched, so a page here
                // may hold fewer than pageSize items.
                if (distance(bound.center, address) <= bound.radius) {
                    inside.add(address);
                }
            }
            if (bound.distanceSort) {
                inside.sort((a, b) -> Float.compare(distance(bound.center, a), distance(bound.center, b)));
            }
            for (Address address : inside) {
                PoiItem item = Places.toPoi(address);
                found.put(item.getPoiId(), item);
            }
        } else {
            String city = query.city != null ? query.city : "";
            for (String word : String.valueOf(query.keyword).split("\\|")) {
                if (word.trim().isEmpty()) {
                    continue;
                }
                for (Address address : Places.named(context, city + word.trim(), wanted)) {
                    PoiItem item = Places.toPoi(address);
                    found.put(item.getPoiId(), item);
                }
            }
        }
        return new ArrayList<>(found.values());
    }

    private ArrayList<PoiItem> page(List<PoiItem> all) {
        // A page past the end comes back empty. With 30 items, pageNum 2 and pageSize 20, from is
        // capped at 30 and to is also 30.
        int from = Math.min(all.size(), query.pageNum * query.pageSize);
        int to = Math.min(all.size(), from + query.pageSize);
        return new ArrayList<>(all.subList(from, to));
    }

    private static float distance(LatLonPoint center, Address address) {
        float[] metres = new float[1];
        Location.distanceBetween(center.getLatitude(), center.getLongitude(), address.getLatitude(), address.getLongitude(), metres);
        return metres[0];
    }
}
