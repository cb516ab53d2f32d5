package secret;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IM login secrets the server handed out, per IM account, for as long as the app runs: a room
 * entered again logs in with the one it has.
 */
public final class SecretCache {
    private static final Map<String, String> secrets = new ConcurrentHashMap<>();

    private SecretCache() {
    }

    public static String get(String accId) {
        return accId == null ? null : secrets.get(accId);
    }

    public static void put(String accId, String secret) {
        if (accId != null && secret != null) {
            secrets.put(accId, secret);
        }
    }
}
