/*
 * Adds two routes of the "basewallet" group to the caller's map and declares no extras for either.
 * The first is a PROVIDER keyed "/basewallet/busTrunk", stored with its path lowercased. The
 * second is a FRAGMENT route for RechargeHalfDialog, imported from the package recharge.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.basewallet.bus.WalletBusTrunk;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

import recharge.RechargeHalfDialog;

public class ARouter$$Group$$basewallet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(98084);
    atlas.put("/basewallet/busTrunk", RouteMeta.build(RouteType.PROVIDER, WalletBusTrunk.class, "/basewallet/bustrunk", "basewallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/basewallet/rechargehalf", RouteMeta.build(RouteType.FRAGMENT, RechargeHalfDialog.class, "/basewallet/rechargehalf", "basewallet", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(98084);
  }
}
