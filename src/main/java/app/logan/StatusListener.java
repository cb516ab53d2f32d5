package app.logan;

/** Told about each status LoganManager reports, with its message and code. */
public interface StatusListener {
    void onStatus(String message, int statusCode);
}
