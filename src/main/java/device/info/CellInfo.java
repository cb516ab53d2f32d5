/*
 * Holds one cell's location area code, cell id and signal strength and serializes them to a JSON
 * object, with the cell id under the key cell_id. Both toJson and toString wrap their bodies in
 * paired AppMethodBeat calls.
 */
package device.info;

import com.bx.soraka.trace.core.AppMethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

import qo.JsonConvertible;

public final class CellInfo implements JsonConvertible {
    // Location area code
    public int lac;

    // Cell identity
    public int cid;

    // Cell signal strength
    public int strength;


    public CellInfo(int lac, int cid, int strength) {
        this.lac = lac;
        this.cid = cid;
        this.strength = strength;
    }

    @Override
    public JSONObject toJson() {
        AppMethodBeat.i(97239);
        JSONObject json = new JSONObject();
        try {
            json.put("cell_id", cid);
            json.put("lac", lac);
            json.put("strength", strength);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(97239);
        return json;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(97240);
        String s = "CellInfo{" +
                "lac=" + lac +
                ", cid=" + cid +
                ", strength=" + strength +
                '}';
        AppMethodBeat.o(97240);
        return s;
    }
}
