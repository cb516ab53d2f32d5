package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The security verification service of the app's backend (verifyapi.VerifyApi): a verification
 * (trace) starts with init, which sends an SMS code to the signed-in account's phone (printed to the
 * log, readable by tests through lastCode) or opens a face order for the face-detection SDK; result
 * then checks what the app hands in: the code sent for that trace, a captcha rid not used before, a
 * face order of that trace not used before. Each trace allows three wrong answers.
 */
public class VerifyEndpoints implements BackendServer.Area {

    static final int TYPE_FACE = 1;
    static final int TYPE_SMS = 101;
    static final int TYPE_FACE_DETECT = 102;
    static final int TYPE_FACE_DETECT_2 = 103;
    static final int TYPE_ID_CARD_TAIL = 109;

    private static class Trace {
        String code;
        final Set<String> orders = ConcurrentHashMap.newKeySet();
        int remain = 3;
    }

    private final Map<String, Trace> traces = new ConcurrentHashMap<>();
    private final Set<String> usedRids = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);
    private BackendServer server;

    /** The SMS code last sent for that trace, or null. */
    public String lastCode(String traceId) {
        Trace trace = traces.get(traceId);
        return trace == null ? null : trace.code;
    }

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.register("/security/verify/v1/init", this::init);
        server.register("/security/verify/v1/result", this::result);
    }

    private Object init(BackendServer.Request request) throws BackendServer.ApiError {
        JsonObject type = object(request.body, "securityTypeReq");
        int securityType = integer(type, "securityType");
        String traceId = request.string("traceId");
        if (traceId == null || traceId.isEmpty()) {
            traceId = "trace-" + ids.incrementAndGet();
        }
        Trace trace = traces.computeIfAbsent(traceId, k -> new Trace());
        JsonObject data = new JsonObject();
        data.addProperty("traceId", traceId);
        data.addProperty("type", securityType);
        switch (securityType) {
            case TYPE_SMS: {
                PassportEndpoints.Account account = signedIn();
                trace.code = String.format("%04d", random.nextInt(10000));
                boolean voice = object(type, "smsSecurityInitReq").has("voice")
                        && object(type, "smsSecurityInitReq").get("voice").getAsBoolean();
                System.out.println("[backend] verify " + (voice ? "voice" : "SMS") + " code for " + traceId + ": " + trace.code);
                server.area(PassportEndpoints.class).text(account.nationCode, account.mobile, trace.code);
                JsonObject sms = new JsonObject();
                String mobile = account.mobile;
                sms.addProperty("mobile", "+" + account.nationCode + " " + mobile.substring(0, Math.min(3, mobile.length()))
                        + "****" + mobile.substring(Math.max(0, mobile.length() - 4)));
                data.add("smsSecurityInitRes", sms);
                return data;
            }
            case TYPE_FACE:
            case TYPE_FACE_DETECT:
            case TYPE_FACE_DETECT_2: {
                JsonObject ext = object(request.body, "ext");
                if (!ext.has("metaInfo")) {
                    throw new BackendServer.ApiError("20002", "缺少设备信息");
                }
                if (trace.remain <= 0) {
                    throw new BackendServer.ApiError("20001", "今日认证次数已用完");
                }
                String orderNo = "face-" + ids.incrementAndGet();
                trace.orders.add(orderNo);
                JsonObject face = new JsonObject();
                face.addProperty("type", 3);
                face.addProperty("faceId", "fid-" + Long.toHexString(random.nextLong()));
                face.addProperty("orderNo", orderNo);
                face.addProperty("needVideo", 0);
                face.addProperty("keyLicence", "");
                data.add("faceAuthenticationInitRes", face);
                return data;
            }
            default:
                throw new BackendServer.ApiError("20003", "不支持的验证方式");
        }
    }

    private Object result(BackendServer.Request request) throws BackendServer.ApiError {
        JsonObject type = object(request.body, "securityResultReq");
        int securityType = integer(type, "securityType");
        String traceId = request.string("traceId");
        Trace trace = traceId == null ? null : traces.get(traceId);
        boolean passed;
        String reason;
        switch (securityType) {
            case TYPE_SMS:
                if (trace == null) {
                    throw new BackendServer.ApiError("20004", "验证已过期");
                }
                passed = trace.code != null && trace.code.equals(string(object(type, "smsSecurityResultReq"), "code"));
                reason = "验证码错误";
                if (passed) {
                    trace.code = null;
                }
                break;
            case TYPE_FACE:
            case TYPE_FACE_DETECT:
            case TYPE_FACE_DETECT_2:
                if (trace == null) {
                    throw new BackendServer.ApiError("20004", "验证已过期");
                }
                passed = trace.orders.remove(string(object(type, "faceSecurityResultReq"), "orderNo"));
                reason = "人脸认证未通过";
                break;
            case 100:
            case 104:
            case 105:
            case 106:
            case 107: {
                String rid = string(object(type, "sliderSecurityResultReq"), "rid");
                passed = rid != null && !rid.isEmpty() && usedRids.add(rid);
                reason = "滑块验证未通过";
                break;
            }
            default:
                throw new BackendServer.ApiError("20003", "不支持的验证方式");
        }
        JsonObject data = new JsonObject();
        data.addProperty("isSuccess", passed);
        data.addProperty("isEnd", true);
        if (trace != null) {
            if (!passed) {
                trace.remain--;
            }
            data.addProperty("remainCount", trace.remain);
            data.addProperty("traceId", traceId);
        }
        if (!passed) {
            data.addProperty("authFailReason", reason);
        }
        return data;
    }

    private PassportEndpoints.Account signedIn() throws BackendServer.ApiError {
        for (PassportEndpoints.Account account : server.area(PassportEndpoints.class).accounts.values()) {
            if (account.userId.equals(server.currentUser)) {
                return account;
            }
        }
        throw new BackendServer.ApiError("20005", "请先登录");
    }

    private static JsonObject object(JsonObject parent, String key) {
        JsonElement value = parent == null ? null : parent.get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject parent, String key) {
        JsonElement value = parent.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int integer(JsonObject parent, String key) {
        JsonElement value = parent.get(key);
        return value == null || value.isJsonNull() ? -1 : value.getAsInt();
    }
}
