package app.lifecycle2;

/**
 * The log sink AndroidLogger implements: info, warning and error lines with an optional cause.
 */
public interface Logger {
    void info(String tag, String msg, Throwable th);

    void warn(String tag, String msg, Throwable th);

    void error(String tag, String msg, Throwable th);

    void error(String tag, String msg);
}
