package location;

import com.velvatra.locationservice.Location;

/** Gets the result of one locating (see Location.erroCode). */
public interface LocationListener {
    void onLocationResult(Location location);
}
