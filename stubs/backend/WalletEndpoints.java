package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Endpoints of the wallet: the signed-in user's assets (diamond balance and income), the activity
 * banner of a site, trade details (every change of an account, newest first, paged), the god's
 * month income with its contributors, the server time, and recharge: products, pay channels,
 * orders and their status. Balances change only through what the server records: a balance
 * payment, or an order a payment service reported paid (markPaid, which only a test calls; no pay
 * app exists here, so in a run every app-channel order stays unpaid).
 */
public class WalletEndpoints implements BackendServer.Area {

    /** One change of an account. */
    public static class Trade {
        public final String id;
        public final String business;
        public final String memo;
        public final String createTime;
        /** "I" in, "O" out. */
        public final String changeType;
        public final String amount;
        /** The filter of the cash details it falls under (1 income, 2 expense, 4 recharge...). */
        public final int filterId;

        public Trade(String id, String business, String memo, String createTime, String changeType, String amount, int filterId) {
            this.id = id;
            this.business = business;
            this.memo = memo;
            this.createTime = createTime;
            this.changeType = changeType;
            this.amount = amount;
            this.filterId = filterId;
        }
    }

    /** One gift a god received in a month. */
    public static class Contribution {
        public final String month;
        public final String fromUid;
        public final String nickname;
        public final BigDecimal amount;

        public Contribution(String month, String fromUid, String nickname, BigDecimal amount) {
            this.month = month;
            this.fromUid = fromUid;
            this.nickname = nickname;
            this.amount = amount;
        }
    }

    /** Each user's balances by business ("diamond", "income", "cash"...). */
    public final Map<String, Map<String, BigDecimal>> balances = new ConcurrentHashMap<>();
    /** Each user's trades, oldest first. */
    public final Map<String, List<Trade>> trades = new ConcurrentHashMap<>();
    /** Each god's contributions, in the order received. */
    public final Map<String, List<Contribution>> contributions = new ConcurrentHashMap<>();
    /** The month the god's income starts ("yyyy-MM-dd"), by uid. */
    public final Map<String, String> incomeStart = new ConcurrentHashMap<>();
    /** Activity banners by site id (HomeActivityModel JSON). */
    public final Map<String, JsonObject> banners = new ConcurrentHashMap<>();
    /**
     * Users the risk service limits (code 9011), with the certification it asks of them (the
     * answer's ext); empty unless a test fills it.
     */
    public final Map<String, JsonObject> riskLimits = new ConcurrentHashMap<>();

    @Override
    public void register(BackendServer server) {
        server.register("/trade/wallet/asset/list", request -> assets(server.currentUser));
        server.register("/trade/activity/banner", request -> banners.get(String.valueOf(request.string("siteId"))));
        server.register("/trade/account/detail", request -> details(server.currentUser, request));
        server.register("/trade/god/income/month", request -> income(server.currentUser, request));
        server.register("/payment/h5/message", request -> h5Message(request.string("payId")));
        server.register("/payment/h5/pay", request -> h5Pay(server.currentUser, request));
        server.register("/trade/account/info", request -> accountInfo(server.currentUser));
        server.register("/trade/server/time", request -> String.valueOf(System.currentTimeMillis()));
        // Recharge
        server.register("/payment/recharge/info", request -> rechargeInfo(request.string("payWayCode")));
        server.register("/payment/recharge/channel", request -> channels(request.string("productPrice")));
        server.register("/payment/recharge/account", request -> account(server.currentUser, request.string("payWayCode")));
        server.register("/payment/recharge/banner", request -> new JsonArray());
        server.register("/payment/recharge/reminder", request -> reminders());
        server.register("/payment/recharge/sla", request -> sla());
        server.register("/payment/recharge/check", request -> check(server.currentUser, request));
        server.register("/payment/recharge/order", request -> order(server.currentUser, request));
        server.register("/payment/recharge/report", request -> {
            Order order = orders.get(String.valueOf(request.string("orderId")));
            if (order == null || !order.paid) {
                throw new BackendServer.ApiError("8001", "充值订单未支付");
            }
            return true;
        });
        // The risk service hears of a paid recharge: it knows it when the user has a paid order of
        // that amount through that channel.
        server.register("/payment/risk/v1/recharge/postSuccess", request -> {
            String channel = request.string("payChannel");
            BigDecimal amount = decimal(request.string("payAmount"));
            for (Order order : orders.values()) {
                if (order.paid && order.uid.equals(server.currentUser) && order.channel.equals(channel)
                        && amount != null && order.price.compareTo(amount) == 0) {
                    return true;
                }
            }
            throw new BackendServer.ApiError("8001", "未查询到该笔充值");
        });
        // A payment held back by the risk service goes through only once the check it asked for
        // was passed (told to the server by the check service, which is not here).
        server.register("/payment/risk/v1/verify", request -> {
            String traceId = request.string("traceId");
            if (traceId == null || !riskTraces.containsKey(traceId)) {
                throw new BackendServer.ApiError("8001", "验证已失效，请重新支付");
            }
            return riskTraces.get(traceId);
        });
        server.register("/payment/order/query", request -> {
            Order order = orders.get(String.valueOf(request.string("payId")));
            if (order == null) throw new BackendServer.ApiError("8001", "订单不存在");
            JsonObject answer = new JsonObject();
            answer.addProperty("payId", order.id);
            answer.addProperty("status", order.paid ? "PAID" : "WAIT_PAY");
            return answer;
        });
        server.register("/payment/unify/query", request -> {
            Order order = orders.get(String.valueOf(request.string("orderNo")));
            if (order == null) throw new BackendServer.ApiError("8001", "订单不存在");
            JsonObject answer = new JsonObject();
            answer.addProperty("orderNo", order.id);
            answer.addProperty("payNo", order.payNo);
            answer.addProperty("paySuccess", order.paid);
            return answer;
        });
    }

    /** The prepay data each pay app needs to pay the order id of price. */
    private static void prepay(JsonObject answer, String id, BigDecimal price) {
        JsonObject wx = new JsonObject();
        wx.addProperty("appid", "wx_app");
        wx.addProperty("partnerid", "1900000000");
        wx.addProperty("prepayid", "wx" + id);
        wx.addProperty("noncestr", Long.toHexString(id.hashCode()));
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("packageValue", "Sign=WXPay");
        wx.addProperty("sign", Integer.toHexString((id + price).hashCode()));
        answer.add("weixinPrepay", wx);
        answer.addProperty("alipayPrepay", "out_trade_no=" + id + "&total_amount=" + price.toPlainString());
        JsonObject qq = new JsonObject();
        qq.addProperty("appId", "100000");
        qq.addProperty("bargainorId", "1900000000");
        qq.addProperty("tokenId", "qq" + id);
        qq.addProperty("nonce", Long.toHexString(id.hashCode()));
        qq.addProperty("pubAcc", "");
        qq.addProperty("sig", Integer.toHexString((id + price).hashCode()));
        qq.addProperty("sigType", "HMAC-SHA1");
        qq.addProperty("timeStamp", System.currentTimeMillis() / 1000);
        answer.add("qqPayPrepay", qq);
    }

    /** The signed-in user's balances (coins, cash, income). */
    private JsonObject accountInfo(String uid) throws BackendServer.ApiError {
        if (uid == null || uid.isEmpty()) throw new BackendServer.ApiError("8002", "请先登录");
        if (riskLimits.containsKey(uid)) {
            BackendServer.ApiError limited = new BackendServer.ApiError("9011", "账户存在风险，请先完成认证");
            limited.ext = riskLimits.get(uid);
            throw limited;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("diamondBalance", balance(uid, "diamond").toPlainString());
        answer.addProperty("cashBalance", balance(uid, "cash").toPlainString());
        answer.addProperty("incomeBalance", balance(uid, "income").toPlainString());
        return answer;
    }

    // ---- H5 payments ----

    /** Something an H5 page (a game) asks the user to pay for, in coins (the diamond balance). */
    public static class H5Payment {
        public final String productDetail;
        public final BigDecimal amount;
        public volatile String state = "WAIT_PAY";

        public H5Payment(String productDetail, BigDecimal amount) {
            this.productDetail = productDetail;
            this.amount = amount;
        }
    }

    /** H5 payments by payId, as the H5 page's server placed them. */
    public final Map<String, H5Payment> h5Payments = new ConcurrentHashMap<>();

    private H5Payment h5Payment(String payId) throws BackendServer.ApiError {
        H5Payment payment = payId == null ? null : h5Payments.get(payId);
        if (payment == null) throw new BackendServer.ApiError("8001", "支付信息不存在");
        return payment;
    }

    private JsonObject h5Message(String payId) throws BackendServer.ApiError {
        H5Payment payment = h5Payment(payId);
        JsonObject answer = new JsonObject();
        answer.addProperty("productDetail", payment.productDetail);
        answer.addProperty("payAmount", payment.amount.doubleValue());
        return answer;
    }

    /** Pays from the coin balance at once when it covers the amount; other channels get prepay data. */
    private JsonObject h5Pay(String uid, BackendServer.Request request) throws BackendServer.ApiError {
        String payId = request.string("payId");
        H5Payment payment = h5Payment(payId);
        String channel = request.string("payChannel");
        if (uid == null || uid.isEmpty()) throw new BackendServer.ApiError("8002", "请先登录");
        if (channel == null || channel.isEmpty()) throw new BackendServer.ApiError("8001", "请选择支付方式");
        JsonObject answer = new JsonObject();
        answer.addProperty("orderNo", "H" + payId);
        if ("BALANCE".equals(channel)) {
            synchronized (this) {
                if (!"PAID".equals(payment.state)) {
                    if (balance(uid, "diamond").compareTo(payment.amount) < 0) {
                        throw new BackendServer.ApiError("8001", "余额不足");
                    }
                    change(uid, "diamond", payment.productDetail, payment.amount.negate(), 2);
                    payment.state = "PAID";
                }
            }
            answer.addProperty("userBalance", balance(uid, "diamond").toPlainString());
        } else {
            prepay(answer, "H" + payId, payment.amount);
        }
        answer.addProperty("state", payment.state);
        return answer;
    }

    // ---- recharge ----

    /** A recharge order: who pays, through which channel, how much money for how much currency. */
    public static class Order {
        public final String id;
        public final String payNo;
        public final String uid;
        public final String channel;
        public final String currency;
        public final BigDecimal price;
        public final BigDecimal amount;
        public volatile boolean paid;

        Order(String id, String uid, String channel, String currency, BigDecimal price, BigDecimal amount) {
            this.id = id;
            this.payNo = "P" + id;
            this.uid = uid;
            this.channel = channel;
            this.currency = currency;
            this.price = price;
            this.amount = amount;
        }
    }

    /**
     * The build the recharge info names ("CN", or "GP" for the Google Play build, whose purchases
     * go through Play billing); the system property backend.appType sets it, "CN" by default.
     */
    public volatile String appType = System.getProperty("backend.appType", "CN");
    /** Currency bought for one yuan. */
    public volatile BigDecimal rate = BigDecimal.TEN;
    /** The products on sale: price in yuan, the first one selected by default. */
    public final List<String> productPrices = new ArrayList<>(java.util.Arrays.asList("6", "30", "68", "128", "328", "648"));
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** Payments the risk service held back, by trace id: whether the check asked for was passed. */
    public final Map<String, Boolean> riskTraces = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicLong orderIds = new java.util.concurrent.atomic.AtomicLong(1000);

    /**
     * The pay app's money arrived for the order (what a payment service tells the server): the
     * order is paid and its currency credited, once. Nothing in the app calls this.
     */
    public synchronized boolean markPaid(String orderId) {
        Order order = orders.get(orderId);
        if (order == null || order.paid) return false;
        order.paid = true;
        change(order.uid, currencyBusiness(order.currency), "充值", order.amount, 4);
        return true;
    }

    private static String currencyBusiness(String currency) {
        return "BALANCE".equals(currency) ? "cash" : "diamond";
    }

    private JsonObject rechargeInfo(String currency) {
        JsonArray products = new JsonArray();
        for (int i = 0; i < productPrices.size(); i++) {
            BigDecimal price = new BigDecimal(productPrices.get(i));
            JsonObject product = new JsonObject();
            product.addProperty("productId", currency + "_" + productPrices.get(i));
            product.addProperty("rechargeAssetIconUrl", "");
            product.addProperty("price", productPrices.get(i));
            product.addProperty("amount", price.multiply(rate).toPlainString());
            product.addProperty("defaultSelected", i == 0 ? 1 : 0);
            product.addProperty("badgeIconUrl", "");
            products.add(product);
        }
        JsonObject info = new JsonObject();
        info.add("productResponseList", products);
        info.addProperty("rate", rate.toPlainString());
        info.addProperty("rechargeTitle", "BALANCE".equals(currency) ? "余额充值" : "钻石充值");
        info.addProperty("rateDesc", "1元=" + rate.toPlainString() + "钻石");
        info.add("slaResponse", sla());
        info.addProperty("rechargeMarginNotice", "");
        info.addProperty("marginHighLight", "");
        info.addProperty("isGooglePlay", appType);
        info.addProperty("billAddress", "/wallet/incomeBillDetail");
        return info;
    }

    /**
     * The check before a Play purchase: it passes on the Play build for a product on sale at its
     * price ("<currency>_<price>"), and the recharge number is a new unpaid order of that product.
     */
    private JsonObject check(String uid, BackendServer.Request request) throws BackendServer.ApiError {
        if (uid == null || uid.isEmpty()) throw new BackendServer.ApiError("8002", "请先登录");
        String productId = String.valueOf(request.string("productId"));
        BigDecimal price = decimal(request.string("price"));
        int cut = productId.lastIndexOf('_');
        BigDecimal productPrice = cut > 0 && productPrices.contains(productId.substring(cut + 1)) ? decimal(productId.substring(cut + 1)) : null;
        JsonObject answer = new JsonObject();
        if (!"GP".equals(appType)) {
            answer.addProperty("passValidation", false);
            answer.addProperty("tips", "当前渠道不支持该充值");
        } else if (productPrice == null || price == null || productPrice.compareTo(price) != 0) {
            answer.addProperty("passValidation", false);
            answer.addProperty("tips", "充值商品不存在或价格已变更");
        } else {
            Order order = new Order(String.valueOf(orderIds.incrementAndGet()), uid, "GOOGLE_PLAY",
                    productId.substring(0, cut), price, price.multiply(rate));
            orders.put(order.id, order);
            answer.addProperty("passValidation", true);
            answer.addProperty("rechargeNo", order.id);
        }
        return answer;
    }

    private static JsonObject sla() {
        JsonObject sla = new JsonObject();
        sla.addProperty("title", "《充值服务协议》");
        sla.addProperty("url", "/webpage/entry");
        return sla;
    }

    private JsonObject channels(String price) {
        JsonArray channels = new JsonArray();
        channels.add(channel("WEIXIN", "微信支付", false));
        channels.add(channel("ALIPAY", "支付宝", false));
        channels.add(channel("QQ", "QQ钱包", true));
        JsonObject config = new JsonObject();
        config.add("channels", channels);
        BigDecimal amount = decimal(price);
        boolean enable = amount != null && amount.signum() > 0 && amount.compareTo(new BigDecimal(50000)) <= 0;
        config.addProperty("enable", enable);
        config.addProperty("msg", enable ? "" : "充值金额不正确");
        return config;
    }

    private static JsonObject channel(String code, String name, boolean hide) {
        JsonObject channel = new JsonObject();
        channel.addProperty("payChannel", code);
        channel.addProperty("name", name);
        channel.addProperty("icon", "");
        channel.addProperty("desc", "");
        channel.addProperty("enable", true);
        channel.addProperty("isHide", hide);
        return channel;
    }

    private JsonObject account(String uid, String currency) {
        JsonObject account = new JsonObject();
        account.addProperty("amount", balance(uid, currencyBusiness(currency)).toPlainString());
        account.addProperty("assetTitle", "BALANCE".equals(currency) ? "余额" : "钻石余额");
        account.addProperty("assetDesc", "BALANCE".equals(currency) ? "元" : "钻石");
        account.add("extAssetInfos", new JsonArray());
        return account;
    }

    private static JsonObject reminders() {
        JsonArray list = new JsonArray();
        JsonObject notice = new JsonObject();
        notice.addProperty("context", "充值遇到问题？请联系客服");
        notice.addProperty("highLight", "联系客服");
        notice.addProperty("url", "");
        list.add(notice);
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    private JsonObject order(String uid, BackendServer.Request request) throws BackendServer.ApiError {
        String channel = request.string("payChannel");
        String currency = request.string("currency");
        BigDecimal price = decimal(request.string("payAmount"));
        if (uid == null || uid.isEmpty()) throw new BackendServer.ApiError("8002", "请先登录");
        if (channel == null || channel.isEmpty()) throw new BackendServer.ApiError("8001", "请选择支付方式");
        if (price == null || price.signum() <= 0 || price.compareTo(new BigDecimal(50000)) > 0) {
            throw new BackendServer.ApiError("8001", "充值金额不正确");
        }
        Order order = new Order(String.valueOf(orderIds.incrementAndGet()), uid, channel, currency, price, price.multiply(rate));
        JsonObject answer = new JsonObject();
        if ("BALANCE".equals(channel)) {
            // Paid from the cash balance at once, when it covers the price.
            synchronized (this) {
                if (balance(uid, "cash").compareTo(price) < 0) throw new BackendServer.ApiError("8001", "余额不足");
                orders.put(order.id, order);
                change(uid, "cash", "充值钻石", price.negate(), 2);
                markPaid(order.id);
            }
            answer.addProperty("state", "COMPLETE");
        } else {
            orders.put(order.id, order);
            answer.addProperty("state", "WAIT_PAY");
            prepay(answer, order.id, price);
        }
        answer.addProperty("orderId", order.id);
        answer.addProperty("payNo", order.payNo);
        answer.addProperty("returnMoney", "0");
        return answer;
    }

    private static BigDecimal decimal(String value) {
        try {
            return value == null ? null : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public BigDecimal balance(String uid, String business) {
        return balances.computeIfAbsent(uid, k -> new ConcurrentHashMap<>()).getOrDefault(business, BigDecimal.ZERO);
    }

    /** Records a change of an account and its trade row. */
    public synchronized void change(String uid, String business, String memo, BigDecimal amount, int filterId) {
        Map<String, BigDecimal> mine = balances.computeIfAbsent(uid, k -> new ConcurrentHashMap<>());
        mine.put(business, mine.getOrDefault(business, BigDecimal.ZERO).add(amount));
        List<Trade> list = trades.computeIfAbsent(uid, k -> new ArrayList<>());
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        list.add(new Trade(String.valueOf(list.size() + 1), business, memo, time,
                amount.signum() >= 0 ? "I" : "O", amount.abs().toPlainString(), filterId));
    }

    private JsonObject assets(String uid) {
        JsonArray items = new JsonArray();
        items.add(item("钻石", balance(uid, "diamond"), "充值", 1, "/wallet/emptyEntry", "diamond"));
        items.add(item("收入", balance(uid, "income"), null, 2, "/wallet/godIncome", "income"));
        items.add(item("明细", balance(uid, "diamond"), null, 2, "/wallet/incomeBillDetail", "detail"));
        JsonObject group = new JsonObject();
        group.addProperty("type", "我的资产");
        group.add("assetDtoList", items);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject answer = new JsonObject();
        answer.add("assetGroupDtoList", groups);
        return answer;
    }

    private static JsonObject item(String name, BigDecimal amount, String button, int showType, String scheme, String asset) {
        JsonObject item = new JsonObject();
        item.addProperty("assetName", name);
        item.addProperty("amount", amount.toPlainString());
        item.addProperty("showType", showType);
        item.addProperty("showName", button);
        item.addProperty("scheme", scheme);
        item.addProperty("asset", asset);
        item.addProperty("iconUrl", "");
        return item;
    }

    private JsonObject details(String uid, BackendServer.Request request) throws BackendServer.ApiError {
        String business = request.string("business");
        int pageNum = number(request.string("pageNum"), 0);
        int pageSize = number(request.string("pageSize"), 20);
        int filterId = number(request.string("filterId"), 0);
        List<Trade> all = new ArrayList<>(trades.getOrDefault(uid, new ArrayList<>()));
        List<Trade> matching = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            Trade trade = all.get(i);
            if (business != null && !business.isEmpty() && !business.equals(trade.business)) continue;
            if (filterId == 1 && !"I".equals(trade.changeType)) continue;
            if (filterId == 2 && "I".equals(trade.changeType)) continue;
            if (filterId > 2 && filterId != trade.filterId) continue;
            matching.add(trade);
        }
        JsonArray rows = new JsonArray();
        for (int i = pageNum * pageSize; i < Math.min(matching.size(), (pageNum + 1) * pageSize); i++) {
            Trade trade = matching.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("id", trade.id);
            row.addProperty("memo", trade.memo);
            row.addProperty("createTime", trade.createTime);
            row.addProperty("changeType", trade.changeType);
            row.addProperty("amount", trade.amount);
            row.addProperty("sectionTitle", trade.createTime.substring(0, 7));
            rows.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("tradeDetails", rows);
        return answer;
    }

    private JsonObject income(String uid, BackendServer.Request request) throws BackendServer.ApiError {
        if (uid == null || uid.isEmpty()) throw new BackendServer.ApiError("8002", "请先登录");
        String month = request.string("month");
        if (month == null || !month.matches("\\d{4}-\\d{1,2}")) {
            throw new BackendServer.ApiError("8001", "月份不对");
        }
        String[] parts = month.split("-");
        String key = parts[0] + "-" + (parts[1].length() == 1 ? "0" + parts[1] : parts[1]);
        int pageNum = Math.max(1, number(request.string("pageNum"), 1));
        List<Contribution> mine = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Contribution c : contributions.getOrDefault(uid, new ArrayList<>())) {
            if (c.month.equals(key)) {
                mine.add(c);
                total = total.add(c.amount);
            }
        }
        mine.sort((a, b) -> b.amount.compareTo(a.amount));
        JsonArray rows = new JsonArray();
        int from = (pageNum - 1) * 20;
        for (int i = from; i < Math.min(mine.size(), from + 20); i++) {
            Contribution c = mine.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("uid", c.fromUid);
            row.addProperty("nickname", c.nickname);
            row.addProperty("amount", c.amount.toPlainString());
            rows.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("income", total.doubleValue());
        answer.addProperty("contributorNum", String.valueOf(mine.size()));
        answer.addProperty("startTime", incomeStart.getOrDefault(uid, key + "-01"));
        answer.addProperty("uid", uid);
        answer.addProperty("anchor", String.valueOf(Math.min(mine.size(), from + 20)));
        answer.addProperty("end", from + 20 >= mine.size());
        answer.add("contributors", rows);
        return answer;
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
