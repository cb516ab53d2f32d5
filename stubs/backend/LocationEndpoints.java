package backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Location (LocationService): POST /config/v1/location {lat, lng} gives the address of the region
 * the server holds that contains the point (8404 when none does); POST /bxuser/v1/location/report
 * {lat, lng} keeps the signed-in user's last reported position.
 */
public class LocationEndpoints implements BackendServer.Area {

    /** A rectangle of the map with its address. */
    public static class Region {
        final String country, province, city, district;
        final double minLat, maxLat, minLng, maxLng;

        public Region(String country, String province, String city, String district,
                      double minLat, double maxLat, double minLng, double maxLng) {
            this.country = country;
            this.province = province;
            this.city = city;
            this.district = district;
            this.minLat = minLat;
            this.maxLat = maxLat;
            this.minLng = minLng;
            this.maxLng = maxLng;
        }
    }

    public final List<Region> regions = new CopyOnWriteArrayList<>();
    /** user -> {lat, lng} last reported. */
    public final Map<String, JsonObject> reports = new ConcurrentHashMap<>();

    @Override
    public void register(BackendServer server) {
        server.register("/config/v1/location", request -> {
            double lat = coordinate(request, "lat");
            double lng = coordinate(request, "lng");
            for (Region region : regions) {
                if (lat >= region.minLat && lat <= region.maxLat && lng >= region.minLng && lng <= region.maxLng) {
                    JsonObject address = new JsonObject();
                    address.addProperty("country", region.country);
                    address.addProperty("province", region.province);
                    address.addProperty("city", region.city);
                    address.addProperty("district", region.district);
                    address.addProperty("simpleCity", region.city.endsWith("市") ? region.city.substring(0, region.city.length() - 1) : region.city);
                    return address;
                }
            }
            throw new BackendServer.ApiError("8404", "no address for this position");
        });
        server.register("/bxuser/v1/location/report", request -> {
            JsonObject position = new JsonObject();
            position.addProperty("lat", coordinate(request, "lat"));
            position.addProperty("lng", coordinate(request, "lng"));
            reports.put(server.currentUser, position);
            return "ok";
        });
    }

    private static double coordinate(BackendServer.Request request, String key) throws BackendServer.ApiError {
        try {
            return Double.parseDouble(request.string(key));
        } catch (RuntimeException e) {
            throw new BackendServer.ApiError("8001", key + " missing");
        }
    }
}
