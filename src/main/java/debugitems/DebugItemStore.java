package debugitems;

import android.content.Context;

import com.velvatra.debug.bean.DebugItem;
import com.velvatra.debug.config.ApiEnv;
import com.velvatra.debug.config.MockStatus;

import java.util.ArrayList;
import java.util.List;

import debugprefs.DebugPrefs;

/**
 * The debug menu's rows. Request codes (see DebugItemAdapter): 0 the online debug float window,
 * 1 open the route, 2 WebView debugging, 4 the image monitor switch, 5 the page scheme overlay,
 * 6 doric dev mode, 1001 open the route for a result (the menu then refreshes the statuses).
 */
public class DebugItemStore {

    public static List<DebugItem> loadItems(Context context) {
        List<DebugItem> items = new ArrayList<>();
        items.add(new DebugItem("API环境", apiEnv(), "/debug/menu/apienv", 1001));
        items.add(new DebugItem("Mock", mockStatus(), "/debug/menu/mock", 1001));
        items.add(new DebugItem("请求记录", "", "/debug/menu/request", 1));
        items.add(new DebugItem("Scheme", "", "/debug/menu/scheme", 1));
        items.add(new DebugItem("WebView调试", "", "/debug/menu/webview", 2));
        items.add(new DebugItem("调试悬浮窗", "", "floatwindow", 0));
        items.add(new DebugItem("页面Scheme", "", "schemeoverlay", 5));
        items.add(new DebugItem("Doric开发模式", "", "doricdev", 6));
        items.add(new DebugItem("图片监控", imageMonitorStatus(), "/monitor/register", 4));
        return items;
    }

    /** Reads the statuses of the given rows again (a debug screen may have changed them). */
    public static void refreshItems(List<DebugItem> items) {
        if (items == null) {
            return;
        }
        for (DebugItem item : items) {
            if ("/debug/menu/apienv".equals(item.route)) {
                item.status = apiEnv();
            } else if ("/debug/menu/mock".equals(item.route)) {
                item.status = mockStatus();
            } else if ("/monitor/register".equals(item.route)) {
                item.status = imageMonitorStatus();
            }
        }
    }

    private static String apiEnv() {
        return DebugPrefs.get("key_api_env", ApiEnv.PRO.getValue());
    }

    private static String mockStatus() {
        return (DebugPrefs.get("key_mock", false) ? MockStatus.OPEN : MockStatus.CLOSE).getValue();
    }

    private static String imageMonitorStatus() {
        return (DebugPrefs.get("key_image_monitor", false) ? MockStatus.OPEN : MockStatus.CLOSE).getValue();
    }
}
