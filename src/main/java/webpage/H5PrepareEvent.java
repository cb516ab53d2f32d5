package webpage;

import java.util.ArrayList;
import java.util.List;

/**
 * Handed to each plugin's onPrepare: the plugin adds the actions it answers, and the plugin
 * manager files the plugin under each of them.
 */
public class H5PrepareEvent {

    private final List<String> actions = new ArrayList<>();

    public void addAction(String action) {
        if (action != null && !actions.contains(action)) {
            actions.add(action);
        }
    }

    public List<String> getActions() {
        return actions;
    }
}
