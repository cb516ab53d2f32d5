package app.widget2;

/**
 * Web pages the auth screens open.
 */
public final class UrlConfig {
    /** The user agreement, as the login screen links it. */
    public static String getAgreementUrl() {
        return "https://h5.app.example/pandora/2617";
    }
}
