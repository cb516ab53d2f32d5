package backend;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The H5 side of the server: the pages it hands out under /h5/ (as stored), and the signatures of
 * ID card OCR sessions (/config/ocr/sign), each a new order signed with the server's key; and the
 * server of the H5 game shop page it publishes from the start (/h5/game/shop.html), which places
 * a payment (the wallet's H5 payment, by payId) for the goods bought and tells its state; and a
 * video verification page (/h5/verify/video.html) that asks the container for the video check.
 */
public class H5Endpoints implements BackendServer.Area {

    /** Pages by path (such as "/h5/index.html"); the start or a test stores them. */
    public final Map<String, String> pages = new ConcurrentHashMap<>();
    /** The OCR orders issued, in order. */
    public final List<String> ocrOrders = new CopyOnWriteArrayList<>();

    /** The goods the game shop sells, their price in coins by name. */
    public final Map<String, BigDecimal> goods = new ConcurrentHashMap<>();

    /**
     * The game shop page: "buy" has its server place the payment of the goods, hands the payId to
     * the container's pay bridge (pay_openPayment) and, once the pay page is closed, shows the
     * payment's state as the server holds it.
     */
    static final String SHOP_PAGE = "<html><head><meta name=\"viewport\" content=\"width=device-width\"><title>游戏商店</title></head><body>\n"
            + "<p id=\"goods\">宝石 x10</p>\n"
            + "<button id=\"buy\" onclick=\"buy()\">购买</button>\n"
            + "<p id=\"state\">未购买</p>\n"
            + "<script>\n"
            + "window._YPP_JS_BRIDGE_ = {callbacks: {}, seq: 0,\n"
            + "  call: function (action, params, callback) {\n"
            + "    var id = action + '_' + (++this.seq);\n"
            + "    this.callbacks[id] = callback;\n"
            + "    YppJsBridge.call(JSON.stringify({action: action, callbackId: id, params: params}));\n"
            + "  },\n"
            + "  callbackToWeb: function (text) {\n"
            + "    var result = JSON.parse(text), callback = this.callbacks[result.callbackId];\n"
            + "    delete this.callbacks[result.callbackId];\n"
            + "    if (callback) callback(result.responseData);\n"
            + "  },\n"
            + "  onEvent: function (name, data) {}};\n"
            + "function post(path, body) {\n"
            + "  var xhr = new XMLHttpRequest();\n"
            + "  xhr.open('POST', path, false);\n"
            + "  xhr.setRequestHeader('Content-Type', 'application/json');\n"
            + "  xhr.send(JSON.stringify(body));\n"
            + "  return JSON.parse(xhr.responseText);\n"
            + "}\n"
            + "function buy() {\n"
            + "  var state = document.getElementById('state');\n"
            + "  var order = post('/game/h5/order', {goods: document.getElementById('goods').textContent});\n"
            + "  if (order.code !== '8000') { state.textContent = order.msg; return; }\n"
            + "  state.textContent = '支付中';\n"
            + "  _YPP_JS_BRIDGE_.call('pay_openPayment', {payId: order.data.payId, price: String(order.data.price)}, function () {\n"
            + "    var paid = post('/game/h5/order/state', {payId: order.data.payId});\n"
            + "    state.textContent = paid.data === 'PAID' ? '已支付' : '未支付';\n"
            + "  });\n"
            + "}\n"
            + "</script></body></html>\n";

    /**
     * The video verification page: it shows a code of its own to read aloud, "verify" asks the
     * container to record and upload the reading (app_videoVerifyIdentity), and then shows whether
     * the video came back uploaded (its videoKey).
     */
    static final String VIDEO_VERIFY_PAGE = "<html><head><meta name=\"viewport\" content=\"width=device-width\"><title>视频认证</title></head><body>\n"
            + "<p id=\"code\"></p>\n"
            + "<button id=\"verify\" onclick=\"verify()\">开始视频认证</button>\n"
            + "<p id=\"state\">未认证</p>\n"
            + "<script>\n"
            + "var code = String(1000 + Math.floor(Math.random() * 9000)), done = null;\n"
            + "window._YPP_JS_BRIDGE_ = {\n"
            + "  callbackToWeb: function (text) { if (done) done(JSON.parse(text).responseData); },\n"
            + "  onEvent: function (name, data) {}};\n"
            + "document.getElementById('code').textContent = '请读出：' + code;\n"
            + "function verify() {\n"
            + "  done = function (result) {\n"
            + "    document.getElementById('state').textContent = result && result.videoKey ? '已上传：' + result.videoKey : '未上传';\n"
            + "  };\n"
            + "  YppJsBridge.call(JSON.stringify({action: 'app_videoVerifyIdentity', callbackId: 'video_1',\n"
            + "    params: {videoCode: code, isFrontCamera: true, scene: 'verify_video'}}));\n"
            + "}\n"
            + "</script></body></html>\n";

    public H5Endpoints() {
        pages.put("/h5/game/shop.html", SHOP_PAGE);
        pages.put("/h5/verify/video.html", VIDEO_VERIFY_PAGE);
        goods.put("宝石 x10", new BigDecimal("6"));
    }

    private static final String OCR_APP_ID = "wb-ocr-app";
    private final String ocrKey = token(16);
    private final AtomicInteger orderSeq = new AtomicInteger();

    @Override
    public void register(BackendServer server) {
        server.registerFiles("/h5/", path -> {
            String page = pages.get(path);
            return page == null ? null : new BackendServer.Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        });
        server.register("/config/ocr/sign", request -> {
            String orderNo = "ocr" + orderSeq.incrementAndGet();
            String userId = server.currentUser.isEmpty() ? "guest" : server.currentUser;
            String nonce = token(16);
            ocrOrders.add(orderNo);
            Map<String, String> answer = new ConcurrentHashMap<>();
            answer.put("orderNo", orderNo);
            answer.put("wbAppId", OCR_APP_ID);
            answer.put("nonceStr", nonce);
            answer.put("userId", userId);
            answer.put("sign", sha1(OCR_APP_ID + userId + nonce + orderNo + ocrKey));
            return answer;
        });
        server.register("/game/h5/order", request -> {
            String name = request.string("goods");
            BigDecimal price = name == null ? null : goods.get(name);
            if (price == null) throw new BackendServer.ApiError("8001", "商品不存在");
            String payId = "g" + orderSeq.incrementAndGet();
            server.area(WalletEndpoints.class).h5Payments.put(payId, new WalletEndpoints.H5Payment(name, price));
            Map<String, Object> answer = new ConcurrentHashMap<>();
            answer.put("payId", payId);
            answer.put("price", price);
            return answer;
        });
        server.register("/game/h5/order/state", request -> {
            String payId = request.string("payId");
            WalletEndpoints.H5Payment payment = payId == null ? null : server.area(WalletEndpoints.class).h5Payments.get(payId);
            if (payment == null) throw new BackendServer.ApiError("8001", "订单不存在");
            return payment.state;
        });
    }

    private static String token(int bytes) {
        byte[] random = new byte[bytes];
        new SecureRandom().nextBytes(random);
        StringBuilder hex = new StringBuilder();
        for (byte b : random) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
