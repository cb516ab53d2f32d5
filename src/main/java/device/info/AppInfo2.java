/*
 * Holds an app's id, name and version and turns them into JSON objects keyed app_id, app_name and
 * app_version, either singly or as a JSONArray built from a list. The list method calls toJson on
 * each element. Each method except the constructor wraps its body in a matching pair of
 * AppMethodBeat calls.
 */
package device.info;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qo.JsonConvertible;

public final class AppInfo2 implements JsonConvertible {
    public String appId;

    public String appName;

    public String appVersion;

    public AppInfo2(String appId, String appName, String appVersion) {
        this.appId = appId;
        this.appName = appName;
        this.appVersion = appVersion;
    }

    /**
     * Returns null rather than an empty array for a null or empty list, so callers must check for
     * it. Otherwise elements keep list order: two entries give a two-element array.
     */
    public static JSONArray toJsonArray(List<AppInfo2> infoList) {
        AppMethodBeat.i(97165);
        if (infoList == null || infoList.isEmpty()) {
            // The exit call is repeated before the early return so the enter call is still
            // matched.
            AppMethodBeat.o(97165);
            return null;
        }
        JSONArray infos = new JSONArray();
        for (AppInfo2 i : infoList) {
            infos.put(i.toJson());
        }
        AppMethodBeat.o(97165);
        return infos;
    }

    @Override
    public JSONObject toJson() {
        AppMethodBeat.i(97161);
        JSONObject json = new JSONObject();
        try {
            json.put("app_id", appId);
            json.put("app_name", appName);
            json.put("app_version", appVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(97161);
        return json;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(97168);
        String s = "AppInfo{" +
                "appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", appVersion='" + appVersion + '\'' +
                '}';
        AppMethodBeat.o(97168);
        return s;
    }

}
