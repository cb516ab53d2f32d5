package logout;

/**
 * Posted on the event bus when the account is signed out from elsewhere (kicked out or forbidden);
 * status is the tip shown to the user.
 */
public class StatusEvent {
    private final String status;

    public StatusEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
