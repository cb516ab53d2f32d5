package device.info;

import android.content.Context;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.List;

/**
 * 数据收集器
 * 依赖DeviceUtils
 */
public final class InfoCollector {

    /**
     * 获取设备硬件信息
     * @param context 上下文
     * @return DeviceInfo
     */
    public static DeviceInfo getDeviceInfo(Context context) {
        // Each method here wraps one DeviceUtils call in a paired trace mark and returns the
        // result unchanged. A null result is passed straight through.
        AppMethodBeat.i(97251);
        // The context is handed on without any null or permission check in this class.
        DeviceInfo deviceInfo = DeviceUtils.getDeviceInfo(context);
        AppMethodBeat.o(97251);
        return deviceInfo;
    }

    /**
     * 获取App信息-宿主应用
     * @param context 上下文
     * @return AppInfo2
     */
    public static AppInfo2 getAppInfo(Context context) {
        AppMethodBeat.i(97252);
        AppInfo2 appInfo = DeviceUtils.getAppInfo(context);
        AppMethodBeat.o(97252);
        return appInfo;
    }

    /**
     * 获取App列表
     * @param context 上下文
     * @return List<AppInfo2>
     */
    public static List<AppInfo2> getAppInfoList(Context context) {
        AppMethodBeat.i(97253);
        // The list is returned as is, with no null or empty handling. AppInfo2.toJsonArray turns
        // both of those into null.
        List<AppInfo2> appInfoList = DeviceUtils.getAppInfoList(context);
        AppMethodBeat.o(97253);
        return appInfoList;
    }

    /**
     * 获取手机操作系统数据
     * @param context 上下文
     * @return SystemInfo
     */
    public static SystemInfo getSystemInfo(Context context) {
        AppMethodBeat.i(97254);
        SystemInfo systemInfo = DeviceUtils.getSystemInfo(context);
        AppMethodBeat.o(97254);
        return systemInfo;
    }

    /**
     * 基站信息
     * @param context context
     * @return CellInfo
     */
    public static CellInfo getCellInfo(Context context) {
        AppMethodBeat.i(97256);
        CellInfo cellInfo = DeviceUtils.getCellInfo(context);
        AppMethodBeat.o(97256);
        return cellInfo;
    }

}
