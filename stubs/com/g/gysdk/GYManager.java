// Stand-in for the GeYan (Getui) carrier one-key login SDK, which is not served. The "carrier" is
// the phone's SIM: pre-login reads the SIM's number (TelephonyManager line 1) and answers it
// masked; login hands out a carrier token for that number, which the backend stand-in's one-key
// endpoint verifies with the same carrier secret (see backend.PassportEndpoints). A phone with no
// SIM number fails pre-login.
package com.g.gysdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class GYManager {
    /** Shared by the carrier and the backend that checks its tokens. */
    public static final String CARRIER_SECRET = "gy-carrier-secret";
    private static final long PRE_LOGIN_VALID_MS = 5 * 60 * 1000L;
    private static final GYManager INSTANCE = new GYManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private boolean debug;
    private String number;
    private long preLoginAt;
    private final String gyuid = UUID.randomUUID().toString();

    public static GYManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        Intent intent = new Intent("com.getui.gy.action." + appId(this.context))
                .putExtra("gy_event", "init").putExtra("gy_result", true)
                .setPackage(this.context.getPackageName());
        main.post(() -> this.context.sendBroadcast(intent, this.context.getPackageName() + ".permission.GYRECEIVER"));
    }

    /** The SIM's number masked as "138****5678", with the operator, in the answer's msg JSON. */
    public void ePreLogin(int timeoutMs, GyCallBack callBack) {
        String line = simNumber();
        if (line == null) {
            main.post(() -> callBack.onFailed(new GYResponse(false, 30005, "{\"msg\":\"no SIM number\"}", gyuid)));
            return;
        }
        number = line;
        preLoginAt = System.currentTimeMillis();
        String masked = line.length() >= 11 ? line.substring(0, 3) + "****" + line.substring(line.length() - 4) : line;
        String msg = "{\"number\":\"" + masked + "\",\"operatorType\":\"" + operator() + "\"}";
        main.post(() -> callBack.onSuccess(new GYResponse(true, 30000, msg, gyuid)));
    }

    public boolean isPreLoginResultValid() {
        return number != null && System.currentTimeMillis() - preLoginAt < PRE_LOGIN_VALID_MS;
    }

    /** The carrier token for the pre-logged-in number: {"data":{"token":...}} in msg. */
    public void login(int timeoutMs, Object config, GyCallBack callBack) {
        if (!isPreLoginResultValid()) {
            main.post(() -> callBack.onFailed(new GYResponse(false, 30006, "pre-login expired", gyuid)));
            return;
        }
        String token = token(number);
        String msg = "{\"data\":{\"token\":\"" + token + "\"}}";
        main.post(() -> callBack.onSuccess(new GYResponse(true, 30000, msg, gyuid)));
    }

    /** "number.signature": the signature is the HMAC-SHA256 of the number under the carrier secret. */
    public static String token(String number) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(CARRIER_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String sig = Base64.encodeToString(mac.doFinal(number.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP | Base64.URL_SAFE);
            return Base64.encodeToString(number.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE) + "." + sig;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private String simNumber() {
        if (context == null) {
            return null;
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String line = manager.getLine1Number();
            if (line == null || line.isEmpty()) {
                return null;
            }
            return line.startsWith("+86") ? line.substring(3) : line;
        } catch (SecurityException e) {
            return null;
        }
    }

    private String operator() {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager.getSimOperatorName();
        return name == null || name.isEmpty() ? "CM" : name;
    }

    private static String appId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object id = meta == null ? null : meta.get("GETUI_APPID");
            return id == null ? "" : String.valueOf(id);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
