package app.util6;

import java.util.UUID;

/** Text helpers of the customer-service chat. */
public final class TextFormatter {
    private TextFormatter() {
    }

    /** A name no other file takes. */
    public static String createUniqueName() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
