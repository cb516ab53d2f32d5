package event;

/**
 * Posted when the user's god state changed (level up, certification passed); type names the
 * change ("godState"), null for a level up.
 */
public class GodStateEvent {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
