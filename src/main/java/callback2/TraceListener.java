package callback2;

/**
 * @Description : ping traceroute回调
 */

public interface TraceListener {
    /**
     * Receives progress text; callers put line breaks in the message themselves.
     */
    void onLog(String msg);

    /**
     * Signals the end; tcpPing calls it once, after its three connect attempts.
     */
    void onFinish();
}
