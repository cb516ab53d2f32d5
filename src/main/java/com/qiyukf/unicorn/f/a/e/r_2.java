/*
 * Type-208 request that snapshots app and device identity: app key, device id, IMEI, MAC, Android
 * id, brand, model, OS release and the current time. The no-arg constructor reads nothing, while
 * the Context constructor fills every field in one pass. The MAC comes from DeviceUtils first.
 * When that value is empty or equals 02:00:00:00:00:00, the static helper a() scans the network
 * interfaces and formats the hardware address of wlan0.
 */
package com.qiyukf.unicorn.f.a.e;

@com.qiyukf.unicorn.protocol.attachment.annotation.RequestType(type = 208)
public final class r_2 extends com.qiyukf.unicorn.protocol.attachment.AttachmentBase {

    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "appKey")
    private String a;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "deviceId")
    private String b_3;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "source")
    private int c_3;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "imei")
    private String d;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "mac")
    private String e;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "androidId")
    private String f;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "brand")
    private String g;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "model")
    private String h;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "os")
    private String i;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "timestamp")
    private long j;

    /**
     * Leaves every field at Java defaults: strings null, source 0 and timestamp 0.
     */
    public r_2() {
    }

    public r_2(android.content.Context context) {
        com.bx.soraka.trace.core.AppMethodBeat.i(120371);
        this.a = app.res4.AppUtils2.getAppKey();
        this.b_3 = app.res4.IdUtils.getDeviceId();
        // source is fixed to 1 by this constructor; the no-arg constructor leaves it at 0.
        this.c_3 = 1;
        this.d = device.info.DeviceUtils.getImei(context);
        String macAddress = device.info.DeviceUtils.getMacAddress(context);
        // equalsIgnoreCase means any letter case of 02:00:00:00:00:00 also triggers the wlan0
        // fallback.
        if (android.text.TextUtils.isEmpty(macAddress) || macAddress.equalsIgnoreCase("02:00:00:00:00:00")) {
            // MAC地址为空或为02:00:00:00:00:00时，直接读取wlan0的MAC地址
            if (android.os.Build.VERSION.SDK_INT >= 9) {
                macAddress = a();
                // a() returns "" rather than null on every path, so this check turns an empty
                // result into an empty result.
                if (android.text.TextUtils.isEmpty(macAddress)) {
                    macAddress = "";
                }
            } else {
                // Below SDK level 9 no interface lookup is tried, and the MAC is sent as an empty
                // string.
                macAddress = "";
            }
        }
        this.e = macAddress;
        this.f = device.info.DeviceUtils.getAndroidId(context);
        this.g = android.os.Build.BRAND;
        this.h = android.os.Build.MODEL;
        // The OS value is "Android " followed by the release string; release 10 gives "Android
        // 10".
        this.i = "Android " + android.os.Build.VERSION.RELEASE;
        // timestamp records construction time in epoch milliseconds, not the moment the request is
        // sent.
        this.j = System.currentTimeMillis();
        com.bx.soraka.trace.core.AppMethodBeat.o(120371);
    }

    /**
     * Returns the wlan0 hardware address as upper-case hex pairs joined by colons. It returns ""
     * when no wlan0 exists, when that interface has no address, or when any exception is thrown.
     */
    @android.annotation.TargetApi(9)
    private static String a() {
        com.bx.soraka.trace.core.AppMethodBeat.i(120373);
        String mac = "";
        try {
            // If getNetworkInterfaces returns null, Collections.list throws, and the catch below
            // leads to "".
            java.util.List<java.net.NetworkInterface> interfaces = java.util.Collections
                    .list(java.net.NetworkInterface.getNetworkInterfaces());
            for (java.net.NetworkInterface intf : interfaces) {
                // The first interface named wlan0 in any case decides the result, and the method
                // returns from inside this branch.
                if (intf.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = intf.getHardwareAddress();
                    if (macBytes == null) {
                        com.bx.soraka.trace.core.AppMethodBeat.o(120373);
                        return "";
                    }

                    StringBuilder builder = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two hex digits plus a colon. %02X prints a byte as
                        // unsigned, so -1 gives FF and 10 gives 0A.
                        builder.append(String.format("%02X:", b));
                    }

                    if (builder.length() > 0) {
                        // Removes the trailing colon, so bytes 0A and 1B give "0A:1B". A
                        // zero-length address skips this step and yields "".
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    mac = builder.toString();
                    com.bx.soraka.trace.core.AppMethodBeat.o(120373);
                    return mac;
                }
            }
        } catch (Exception e) {
            // The exception is only printed, and control falls through to return "".
            e.printStackTrace();
        }
        com.bx.soraka.trace.core.AppMethodBeat.o(120373);
        return "";
    }
}
