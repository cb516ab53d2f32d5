package honor;

/**
 * The answer of the honour check page: action "confirm" (with its extra), "cancel" or
 * "honor_status_error".
 */
public class CheckStartEvent {
    private final String action;
    private final String extra;

    public CheckStartEvent(String action, String extra) {
        this.action = action;
        this.extra = extra;
    }

    public String getAction() {
        return action;
    }

    public String getExtra() {
        return extra;
    }
}
