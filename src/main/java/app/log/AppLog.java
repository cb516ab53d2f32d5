package app.log;

public class AppLog {
    public static void logError(String message) {
    }
    public static void logWarning(String message) {
    }
}
