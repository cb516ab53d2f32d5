/*
 * Registers six activity routes for group wallet into the router's map. Every key is camel-case
 * while each stored path is lower-case, so lookups must use the key form. Three routes carry
 * parameter maps built by double-brace HashMap initializers, each with its own call pair nested
 * inside the method's pair on id 29133.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.bx.wallet.ui.PaymentRiskActivity;
import com.bx.wallet.ui.income.GodMonthIncomeActivity;
import com.bx.wallet.ui.rechagesuccess.RechargeSuccessActivity;
import com.bx.wallet.ui.recharge.RechargeActivity;
import com.bx.wallet.ui.recharge.WalletEmptyEntryActivity;
import com.bx.wallet.ui.transactions.TransactionsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$wallet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(29133);
    atlas.put("/wallet/emptyEntry", RouteMeta.build(RouteType.ACTIVITY, WalletEmptyEntryActivity.class, "/wallet/emptyentry", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/godIncome", RouteMeta.build(RouteType.ACTIVITY, GodMonthIncomeActivity.class, "/wallet/godincome", "wallet", null, -1, Integer.MIN_VALUE));
    // The key names incomeBillDetail while the destination is TransactionsActivity; its single
    // parameter, pageType, maps to code 8.
    atlas.put("/wallet/incomeBillDetail", RouteMeta.build(RouteType.ACTIVITY, TransactionsActivity.class, "/wallet/incomebilldetail", "wallet", new HashMap<String, Integer>() {{AppMethodBeat.i(29116); put("pageType", 8); AppMethodBeat.o(29116); }}, -1, Integer.MIN_VALUE));
    // Example: paymentRisk stores four entries: traceId, certType and scene map to 8, and ext maps
    // to 9.
    atlas.put("/wallet/paymentRisk", RouteMeta.build(RouteType.ACTIVITY, PaymentRiskActivity.class, "/wallet/paymentrisk", "wallet", new HashMap<String, Integer>() {{AppMethodBeat.i(29120); put("traceId", 8); put("ext", 9); put("certType", 8); put("scene", 8); AppMethodBeat.o(29120); }}, -1, Integer.MIN_VALUE));
    // recharge declares payAmount, type and scene, all with code 8.
    atlas.put("/wallet/recharge", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/wallet/recharge", "wallet", new HashMap<String, Integer>() {{AppMethodBeat.i(29126); put("payAmount", 8); put("type", 8); put("scene", 8); AppMethodBeat.o(29126); }}, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/rechargeSuccess", RouteMeta.build(RouteType.ACTIVITY, RechargeSuccessActivity.class, "/wallet/rechargesuccess", "wallet", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(29133);
  }
}
