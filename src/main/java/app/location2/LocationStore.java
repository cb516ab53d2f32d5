/*
 * Persists one Location in a KeyValueCache by converting it to an SPLocation and storing that as
 * JSON under a single key. saveLocation overwrites the stored entry on every call; getLocation
 * reads it back, giving a fresh empty Location when nothing is stored, the rebuilt Location when
 * the JSON parses, and null when JsonUtils returns null.
 */
package app.location2;

import app.meta.JsonUtils;
import cache.KeyValueCache;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.amap.SPLocation;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.locationservice.Location;

public class LocationStore {

  public final KeyValueCache sp;


  public LocationStore() {
    AppMethodBeat.i(34478);
    sp = new KeyValueCache("ypp_velvatra_location_sp");
    AppMethodBeat.o(34478);
  }


  public Location getLocation() {
    PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 6818, 1);
    if (patchResult.isSupported) {
      return (Location) patchResult.result;
    }
    AppMethodBeat.i(34482);
    String json = sp.getString("sp_key_location_amap_gson", "");
    // Nothing saved yet, or an empty stored string, yields an empty Location rather than null.
    if (TextUtils.isEmpty(json)) {
      Location location = new Location();
      AppMethodBeat.o(34482);
      return location;
    }

    SPLocation spLocation = JsonUtils.fromJson(json, SPLocation.class);

    if (spLocation != null) {
      Location location = spLocation.buildLocation();
      AppMethodBeat.o(34482);
      return location;
    }
    AppMethodBeat.o(34482);
    // Reached only when the stored text did not produce an SPLocation.
    return null;

  }

  public void saveLocation(Location locationObj) {
    if (PatchDispatcher.dispatch(new Object[]{locationObj}, this, false, 6818, 0).isSupported) {
      return;
    }
    AppMethodBeat.i(34480);
    SPLocation spLocation = new SPLocation();
    spLocation.buildFromLocation(locationObj);
    sp.putString("sp_key_location_amap_gson", JsonUtils.toJson(spLocation));
    AppMethodBeat.o(34480);
  }

}
