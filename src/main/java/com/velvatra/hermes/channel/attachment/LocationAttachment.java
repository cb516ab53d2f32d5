/*
 * Converts a shared location between message JSON (keys lat, lng, address) and three fields: the
 * constructor parses once, toJson writes them back with the address also copied under title, and
 * both getter styles read the same fields.
 */
package com.velvatra.hermes.channel.attachment;

import android.text.TextUtils;

import com.velvatra.imservice.attchment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/** A location: latitude, longitude and address (also its title). */
public class LocationAttachment implements MsgAttachment, com.velvatra.imservice.attchment.ILocationAttachment {
    private double hmlatitude;
    private double hmlongitude;
    private String hmaddress;

    /**
     * Empty or null content leaves 0.0 coordinates and a null address.
     */
    public LocationAttachment(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(content);
            // optDouble gives NaN for a missing key, so an absent lat or lng stores NaN, not 0.
            hmlatitude = json.optDouble("lat");
            hmlongitude = json.optDouble("lng");
            // The null fallback keeps a missing address null rather than empty.
            hmaddress = json.optString("address", null);
        } catch (JSONException e) {
            // Unreadable content leaves an empty attachment.
        }
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            // org.json rejects NaN here, so a NaN coordinate makes toJson return null.
            json.put("lat", hmlatitude);
            json.put("lng", hmlongitude);
            // putOpt skips null, so a null address leaves out both address and title.
            json.putOpt("address", hmaddress);
            json.putOpt("title", hmaddress);
        } catch (JSONException e) {
            return null;
        }
        return json.toString();
    }

    // The app's location attachment view (ILocationAttachment) of the same fields.
    @Override public String getAddress() { return hmaddress; }
    @Override public double getLatitude() { return hmlatitude; }
    @Override public double getLongitude() { return hmlongitude; }

    public double getHmlatitude() { return hmlatitude; }
    public void setHmlatitude(double hmlatitude) { this.hmlatitude = hmlatitude; }
    public double getHmlongitude() { return hmlongitude; }
    public void setHmlongitude(double hmlongitude) { this.hmlongitude = hmlongitude; }
    public String getHmaddress() { return hmaddress; }
    public void setHmaddress(String hmaddress) { this.hmaddress = hmaddress; }
}
