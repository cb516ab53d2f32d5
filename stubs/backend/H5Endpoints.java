package backend;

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
 * ID card OCR sessions (/config/ocr/sign), each a new order signed with the server's key.
 */
public class H5Endpoints implements BackendServer.Area {

    /** Pages by path (such as "/h5/index.html"); the start or a test stores them. */
    public final Map<String, String> pages = new ConcurrentHashMap<>();
    /** The OCR orders issued, in order. */
    public final List<String> ocrOrders = new CopyOnWriteArrayList<>();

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
