package tools;

/**
 * Recovery of a room's mixed stream: how many times in a row playing it has been retried. A
 * failure in a mixed session, or a room left without remote streams, starts the count again.
 */
public final class MixStreamRecovery {
    private static final MixStreamRecovery INSTANCE = new MixStreamRecovery();
    private int attempts;

    public static MixStreamRecovery getInstance() {
        return INSTANCE;
    }

    public synchronized void reset() {
        attempts = 0;
    }
}
