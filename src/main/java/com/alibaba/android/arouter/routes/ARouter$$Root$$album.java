package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of the album module (com.bx.album): its groups, by group name.
 */
public class ARouter$$Root$$album implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("album", ARouter$$Group$$album.class);
        routes.put("bximage", ARouter$$Group$$bximage.class);
    }
}
