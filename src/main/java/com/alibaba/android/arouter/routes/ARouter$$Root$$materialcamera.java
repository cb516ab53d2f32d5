package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of the camera module (com.bx.media.materialcamera): its groups, by group name.
 */
public class ARouter$$Root$$materialcamera implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("capture", ARouter$$Group$$capture.class);
    }
}
