package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The passport service of the app's backend (PassportApi, UserApi): SMS verification codes this
 * server issues (printed to the log, and readable by tests through lastCode), the check that turns a
 * right code into an auth token, sign-up and login with that token, login with a password, the
 * carrier's one-key token, password changes and resets (with a passed check's token), the new account's
 * profile, and the one-time keys a third-party app gets for the signed-in account. Phone numbers and
 * passwords arrive AES-encrypted with the key the app shares with the passport service. A login
 * answers the IM account (accId) and an IM token that NimEndpoints issued for it.
 */
public class PassportEndpoints implements BackendServer.Area {

    /** The key app.security.encrypt uses. */
    private static final String PASSPORT_KEY = "mt.passport.key!";
    /** The carrier's secret (com.g.gysdk.GYManager), to check one-key tokens. */
    private static final String CARRIER_SECRET = "gy-carrier-secret";

    public static class Account {
        public String userId;
        public String uid;
        public String accId;
        public String nationCode;
        public String mobile;
        public String passwordMd5;
        public String nickname;
        public String gender;
        public String avatar;
        public String birthday;
    }

    /** nationCode + mobile -> account. */
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** nationCode + mobile -> the last code sent there (each code is good for one check). */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** auth token from a passed check -> nationCode + mobile. */
    private final Map<String, String> authTokens = new ConcurrentHashMap<>();
    /** appCode of a third-party app allowed to log in with this account -> its callback scheme. */
    public final Map<String, String> oauthApps = new ConcurrentHashMap<>();
    /** oauth key handed to a third-party app -> the userId it stands for. */
    public final Map<String, String> oauthKeys = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(100000);
    private BackendServer server;

    public PassportEndpoints() {
        // The partner app registered with the passport service: its appCode and callback scheme.
        oauthApps.put("st_partner", "stpartner://oauth");
    }

    /** nationCode + mobile -> the code last texted there by any service of this server (what the phone shows). */
    private final Map<String, String> texted = new ConcurrentHashMap<>();

    /** The code last sent to that phone, or null. */
    public String lastCode(String nationCode, String mobile) {
        return codes.get(key(nationCode, mobile));
    }

    /** The code last texted to that phone by any service of this server, or null. */
    public String lastTexted(String nationCode, String mobile) {
        return texted.get(key(nationCode, mobile));
    }

    /** A service of this server texts a code to a phone. */
    void text(String nationCode, String mobile, String code) {
        texted.put(key(nationCode, mobile), code);
    }

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.register("/passport/verification/v2/send", request -> {
            String nationCode = nation(request);
            String mobile = mobile(request);
            String code = String.format("%04d", random.nextInt(10000));
            codes.put(key(nationCode, mobile), code);
            text(nationCode, mobile, code);
            System.out.println("[backend] SMS code for +" + nationCode + " " + mobile + ": " + code);
            JsonObject data = masked(nationCode, mobile);
            data.addProperty("exist", accounts.containsKey(key(nationCode, mobile)));
            return data;
        });
        server.register("/passport/verification/v2/check", request -> {
            String nationCode = nation(request);
            String mobile = mobile(request);
            String code = request.string("verifyCode");
            String sent = codes.get(key(nationCode, mobile));
            if (sent == null || !sent.equals(code)) {
                throw new BackendServer.ApiError("41002", "验证码错误，请重新输入");
            }
            codes.remove(key(nationCode, mobile));
            String authToken = hex(16);
            authTokens.put(authToken, key(nationCode, mobile));
            JsonObject data = masked(nationCode, mobile);
            data.addProperty("checkResult", authToken);
            return data;
        });
        server.register("/passport/login/v2/code", request -> {
            String phone = authTokens.remove(String.valueOf(request.string("authToken")));
            if (phone == null) {
                throw new BackendServer.ApiError("41003", "验证已过期，请重新获取验证码");
            }
            return login(accounts.computeIfAbsent(phone, k -> newAccount(k)));
        });
        server.register("/passport/login/v1/mobile", request -> {
            Account account = accounts.get(key(nation(request), mobile(request)));
            String password = request.string("password");
            if (account == null || account.passwordMd5 == null || !account.passwordMd5.equals(password)) {
                throw new BackendServer.ApiError("41303", "手机号或密码错误");
            }
            return login(account);
        });
        server.register("/passport/login/v1/gt/login", request -> {
            String mobile = carrierNumber(request.string("token"));
            if (mobile == null) {
                throw new BackendServer.ApiError("41310", "一键登录失败，请使用其他方式登录");
            }
            return login(accounts.computeIfAbsent(key("86", mobile), k -> newAccount(k)));
        });
        server.register("/passport/register/mobile/nationalCode", request -> {
            JsonArray groups = new JsonArray();
            groups.add(group("*", new String[][]{{"中国", "+86"}, {"中国香港", "+852"}}));
            groups.add(group("M", new String[][]{{"美国", "+1"}}));
            groups.add(group("R", new String[][]{{"日本", "+81"}}));
            JsonObject data = new JsonObject();
            data.add("countryList", groups);
            return data;
        });
        server.register("/passport/account/v2/edit", request -> {
            Account account = current();
            String oldPassword = request.string("oldPassword");
            if (account.passwordMd5 != null && oldPassword != null && !oldPassword.isEmpty()
                    && !account.passwordMd5.equals(md5(decrypt(oldPassword)))) {
                throw new BackendServer.ApiError("41305", "原密码错误");
            }
            account.passwordMd5 = md5(decrypt(request.string("newPassword")));
            return true;
        });
        server.register("/passport/oauth/v1/oauthKey", request -> {
            // A one-time key for the signed-in account, handed to the registered app's scheme.
            String userId = request.string("userId");
            if (userId == null || !userId.equals(server.currentUser)) {
                throw new BackendServer.ApiError("40101", "请先登录");
            }
            String callback = oauthApps.get(String.valueOf(request.string("appCode")));
            if (callback == null) {
                throw new BackendServer.ApiError("41401", "应用未授权");
            }
            String key = hex(16);
            oauthKeys.put(key, userId);
            JsonObject data = new JsonObject();
            data.addProperty("scheme", callback + (callback.contains("?") ? "&" : "?") + "oauthKey=" + key);
            return data;
        });
        server.register("/passport/account/v2/reset", request -> {
            // The auth token a passed code check issued names the phone whose password is reset.
            String phone = authTokens.remove(String.valueOf(request.string("authToken")));
            if (phone == null || !phone.equals(key(nation(request), mobile(request)))) {
                throw new BackendServer.ApiError("41003", "验证已过期，请重新获取验证码");
            }
            Account account = accounts.get(phone);
            if (account == null) {
                throw new BackendServer.ApiError("41304", "该手机号未注册");
            }
            account.passwordMd5 = md5(decrypt(request.string("password")));
            return true;
        });
        server.register("/commonUser/user/create", request -> {
            Account account = current();
            account.nickname = request.string("nickname");
            account.avatar = request.string("avatar");
            account.gender = request.string("gender");
            account.birthday = request.string("birthday");
            JsonObject data = new JsonObject();
            data.addProperty("uid", account.uid);
            data.addProperty("userId", account.userId);
            data.addProperty("nickname", account.nickname);
            data.addProperty("avatar", account.avatar);
            data.addProperty("gender", account.gender);
            data.addProperty("birthday", account.birthday);
            return data;
        });
        server.register("/commonUser/user/nickname/is/exists", request -> {
            String nickname = request.string("nickname");
            for (Account account : accounts.values()) {
                if (nickname != null && nickname.equals(account.nickname)) {
                    return "true";
                }
            }
            return "false";
        });
    }

    private Account newAccount(String phone) {
        Account account = new Account();
        int split = phone.indexOf(' ');
        account.nationCode = phone.substring(0, split);
        account.mobile = phone.substring(split + 1);
        long id = ids.incrementAndGet();
        account.userId = String.valueOf(id);
        account.uid = "u" + id;
        account.accId = "im" + id;
        return account;
    }

    private JsonObject login(Account account) {
        server.currentUser = account.userId;
        JsonObject data = masked(account.nationCode, account.mobile);
        data.addProperty("userId", account.userId);
        data.addProperty("uid", account.uid);
        data.addProperty("accId", account.accId);
        data.addProperty("accessToken", hex(16));
        // The IM credentials: the account logs in to IM with this token (NimEndpoints).
        data.addProperty("token", server.area(NimEndpoints.class).issueToken(account.accId));
        data.addProperty("nationCode", account.nationCode);
        data.addProperty("nickname", account.nickname);
        data.addProperty("gender", account.gender);
        data.addProperty("avatar", account.avatar);
        data.addProperty("bindMobile", true);
        data.addProperty("passwordAbsence", account.passwordMd5 == null);
        data.addProperty("userInfoAbsence", account.nickname == null);
        return data;
    }

    private Account current() throws BackendServer.ApiError {
        for (Account account : accounts.values()) {
            if (account.userId.equals(server.currentUser)) {
                return account;
            }
        }
        throw new BackendServer.ApiError("40101", "请先登录");
    }

    private JsonObject masked(String nationCode, String mobile) {
        JsonObject data = new JsonObject();
        data.addProperty("mobileHide", mobile.length() >= 11 ? mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4) : mobile);
        data.addProperty("mobileEnc", encrypt(mobile));
        data.addProperty("mobileSign", md5(nationCode + mobile));
        return data;
    }

    private static JsonObject group(String letter, String[][] countries) {
        JsonObject group = new JsonObject();
        group.addProperty("letter", letter);
        JsonArray list = new JsonArray();
        for (String[] country : countries) {
            JsonObject item = new JsonObject();
            item.addProperty("countryName", country[0]);
            item.addProperty("countryCode", country[1]);
            list.add(item);
        }
        group.add("countries", list);
        return group;
    }

    private static String nation(BackendServer.Request request) {
        String code = request.string("nationCode");
        code = code == null || code.isEmpty() ? "86" : code;
        return code.startsWith("+") ? code.substring(1) : code;
    }

    /** The plain number: from "mobile" (encrypted by the app) or else "mobileEnc" (encrypted here). */
    private static String mobile(BackendServer.Request request) throws BackendServer.ApiError {
        String encrypted = request.string("mobile");
        if (encrypted == null || encrypted.isEmpty()) {
            encrypted = request.string("mobileEnc");
        }
        String mobile = encrypted == null || encrypted.isEmpty() ? "" : decrypt(encrypted);
        if (mobile.isEmpty()) {
            throw new BackendServer.ApiError("41001", "请输入手机号");
        }
        return mobile;
    }

    private static String key(String nationCode, String mobile) {
        return nationCode + " " + mobile;
    }

    /** The number a carrier token ("base64(number).signature") stands for, or null if forged. */
    private static String carrierNumber(String token) {
        if (token == null || token.indexOf('.') < 0) {
            return null;
        }
        try {
            String number = new String(Base64.getUrlDecoder().decode(token.substring(0, token.indexOf('.'))), StandardCharsets.UTF_8);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(CARRIER_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String sig = Base64.getUrlEncoder().encodeToString(mac.doFinal(number.getBytes(StandardCharsets.UTF_8)));
            return sig.equals(token.substring(token.indexOf('.') + 1)) ? number : null;
        } catch (Exception e) {
            return null;
        }
    }

    static String decrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(PASSPORT_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(PASSPORT_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String hex(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        StringBuilder hex = new StringBuilder();
        for (byte b : value) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
