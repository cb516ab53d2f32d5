/*
 * Holds a phone's hardware and system details and serializes them either to a JSON object with
 * snake_case keys such as disk_size and timezone, or to a readable string. The constructor fills
 * every field except mac, which stays null unless set directly. toString prints mac, but toJson
 * leaves it out. toJson, toString and the constructor each wrap their work in a matching pair of
 * AppMethodBeat calls.
 */
package device.info;

import com.bx.soraka.trace.core.AppMethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

import qo.JsonConvertible;

/**
 * 手机硬件信息
 */
public final class DeviceInfo implements JsonConvertible {
    // 手机品牌
    public String brand;

    // 手机型号
    public String model;

    // IMEI
    public String imei;

    // MAC
    public String mac;

    // 磁盘容量
    public long diskSize;

    // 运行内存
    public long memorySize;

    // 系统名称
    public String systemName;

    // 操作系统当前版本号
    public String systemVersion;

    // ROM信息
    public String rom;

    // 当前语言
    public String language;

    // 当前时区
    public String timeZone;

    public DeviceInfo(String brand, String model, String imei, long diskSize,
                      long memorySize, String systemName, int systemVersion,
                      String rom, String language, String timeZone) {
        AppMethodBeat.i(97242);
        this.brand = brand;
        this.model = model;
        this.imei = imei;
        this.diskSize = diskSize;
        this.memorySize = memorySize;
        this.systemName = systemName;
        this.rom = rom;
        // The int version is stored as its decimal string, so 10 becomes "10", and toJson writes
        // it as a JSON string rather than a number.
        this.systemVersion = String.valueOf(systemVersion);
        this.language = language;
        this.timeZone = timeZone;
        AppMethodBeat.o(97242);
    }

    @Override
    public JSONObject toJson() {
        AppMethodBeat.i(97245);
        JSONObject json = new JSONObject();
        try {
            json.put("brand", brand);
            json.put("model", model);
            json.put("imei", imei);
            // Both sizes are written as raw long values with no unit conversion, so they keep
            // whatever unit the caller passed.
            json.put("disk_size", diskSize);
            json.put("memory_size", memorySize);
            json.put("system_name", systemName);
            json.put("system_version", systemVersion);
            json.put("rom", rom);
            json.put("language", language);
            json.put("timezone", timeZone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(97245);
        return json;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(97247);
        String s = "DeviceInfo{" +
                "brand='" + brand + '\'' +
                ", model='" + model + '\'' +
                ", imei='" + imei + '\'' +
                ", mac='" + mac + '\'' +
                ", diskSize=" + diskSize +
                ", memorySize=" + memorySize +
                ", systemName='" + systemName + '\'' +
                ", systemVersion='" + systemVersion + '\'' +
                ", rom='" + rom + '\'' +
                ", language='" + language + '\'' +
                ", timeZone='" + timeZone + '\'' +
                '}';
        AppMethodBeat.o(97247);
        return s;
    }
}
