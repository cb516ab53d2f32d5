package packet;

/**
 * The link client's login state as packets see it: 2 once logged in. Nothing in this build runs
 * the SDK's own link, so it stays at 0 (not logged in).
 */
public final class ClientState {
    static volatile int state;

    public static int getState() {
        return state;
    }
}
