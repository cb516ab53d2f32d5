package login;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the outer market's tracking values (channel "bx-hw") that login requests carry as
 * "outerMarketTrack".
 */
public class LoginHolder {

    private static final Map<String, String> marketTrack = new HashMap<>();

    public static Map<String, String> getMarketTrack() {
        return marketTrack;
    }
}
