package qo;

import org.json.JSONObject;

/**
 * A value that writes itself as a JSON object (device info, app info, cell info).
 */
public interface JsonConvertible {
    JSONObject toJson();
}
