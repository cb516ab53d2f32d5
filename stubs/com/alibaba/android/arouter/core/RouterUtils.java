// Stand-in for a helper that the app's ARouter build carries and the published arouter-api lacks:
// the parameter types that a loaded route declares.
package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

public final class RouterUtils {
    private RouterUtils() {
    }

    /** The route's declared parameter types (TypeKind ordinals by key), or null if none is loaded. */
    public static Map<String, Integer> getParamsType(String path) {
        RouteMeta meta = path == null ? null : Warehouse.routes.get(path);
        return meta == null ? null : meta.getParamsType();
    }
}
