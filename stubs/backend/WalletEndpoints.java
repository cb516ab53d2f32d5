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
 * month income with its contributors, and the server time. Balances change only through what the
 * server records (a paid recharge order, see the recharge calls); nothing here pays.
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

    @Override
    public void register(BackendServer server) {
        server.register("/trade/wallet/asset/list", request -> assets(server.currentUser));
        server.register("/trade/activity/banner", request -> banners.get(String.valueOf(request.string("siteId"))));
        server.register("/trade/account/detail", request -> details(server.currentUser, request));
        server.register("/trade/god/income/month", request -> income(server.currentUser, request));
        server.register("/trade/server/time", request -> String.valueOf(System.currentTimeMillis()));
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
