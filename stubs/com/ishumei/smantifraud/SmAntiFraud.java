package com.ishumei.smantifraud;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the Shumei anti-fraud SDK (device fingerprint). create() gives this install a
 * device id, kept in shared preferences; before create() the id is empty.
 */
public class SmAntiFraud {

    private static String deviceId = "";

    public static class SmOption {
        private String channel;
        private String organization;

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }
    }

    public static synchronized void create(Context context, SmOption option) {
        SharedPreferences prefs = context.getSharedPreferences("smantifraud", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", id).apply();
        }
        deviceId = id;
    }

    public static synchronized String getDeviceId() {
        return deviceId;
    }
}
