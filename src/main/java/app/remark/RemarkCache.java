/*
 * Reads the locally stored remark list. loadRemarks pulls a JSON string from the private
 * preferences file opened through getPrefs and parses it into SimpleRemarkBean entries, falling
 * back to an empty list.
 */
package app.remark;

import app.meta.JsonUtils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.google.gson.reflect.TypeToken;
import com.mt.aboutme.remark.SimpleRemarkBean;
import com.velvatra.environment.EnvironmentService;

import java.util.ArrayList;

/**
 * 备注数据缓存类
 */

public class RemarkCache {
    /**
     * 从本地获取备注数据
     */
    public static ArrayList<SimpleRemarkBean> loadRemarks() {
        AppMethodBeat.i(148192);
        ArrayList<SimpleRemarkBean> remarks = null;
        try {
            // A missing key yields the empty default, which skips parsing; malformed JSON throws
            // and is swallowed below.
            String json = getPrefs("logininfo_preferences").getString("remark", "");
            if (!"".equals(json)) {
                remarks = (ArrayList<SimpleRemarkBean>) JsonUtils.fromJson(json, new TypeToken<ArrayList<SimpleRemarkBean>>() {
                }.getType());
            }
        } catch (Exception e) {
        }
        // Callers always get a list, never null, whether the key was absent, parsing failed or the
        // parser returned null.
        if (remarks == null) {
            remarks = new ArrayList<>();
        }
        AppMethodBeat.o(148192);
        return remarks;
    }

    public static SharedPreferences getPrefs(String name) {
        AppMethodBeat.i(148198);
        SharedPreferences prefs = EnvironmentService.getInstance().getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        AppMethodBeat.o(148198);
        return prefs;
    }
}
