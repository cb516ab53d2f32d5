package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elralix.zedui.widget.pubover.YuerHomePubOverFragment;

import java.util.Map;

/**
 * The route group "zed" that ARouter$$Root$$zedui names (the zedui module's routes): its overlay
 * screen, the home publish overlay, shown over the activity that navigates to it.
 */
public class ARouter$$Group$$zed implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/zed/pubOver", RouteMeta.build(RouteType.FRAGMENT, YuerHomePubOverFragment.class, "/zed/pubover", "zed", null, -1, Integer.MIN_VALUE));
    }
}
