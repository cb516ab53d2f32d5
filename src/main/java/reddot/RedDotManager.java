package reddot;

import com.velvatra.lib.reddot.RedDotInfo;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds the red dots by id and tells the badge views when one changes. While teenager
 * mode is on no dot shows.
 */
public class RedDotManager {

    public interface Listener {
        void onRedDotChanged(RedDotInfo info);
    }

    private static final RedDotManager INSTANCE = new RedDotManager();

    private final Map<String, RedDotInfo> dots = new HashMap<>();
    private final Set<Listener> listeners = new LinkedHashSet<>();
    private boolean teenagerMode;

    public static RedDotManager getInstance() {
        return INSTANCE;
    }

    /** The dot of this id; one that was never set is a hidden dot. */
    public synchronized RedDotInfo getRedDotInfo(String id) {
        RedDotInfo info = dots.get(id);
        if (info == null) {
            info = new RedDotInfo(id);
            dots.put(id, info);
        }
        return info;
    }

    public boolean isShown(String id) {
        return !teenagerMode && getRedDotInfo(id).show;
    }

    public void setShow(String id, boolean show) {
        RedDotInfo info = getRedDotInfo(id);
        if (info.show != show) {
            info.show = show;
            notifyChanged(info);
        }
    }

    public void setType(String id, int type) {
        getRedDotInfo(id).type = type;
    }

    /** Teenager mode hides every dot; leaving it shows them again. */
    public void updateState(boolean teenagerMode) {
        if (this.teenagerMode != teenagerMode) {
            this.teenagerMode = teenagerMode;
            refresh();
        }
    }

    /** Tells every badge view to show its dot's state again. */
    public void refresh() {
        RedDotInfo[] all;
        synchronized (this) {
            all = dots.values().toArray(new RedDotInfo[0]);
        }
        for (RedDotInfo info : all) {
            notifyChanged(info);
        }
    }

    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    private void notifyChanged(RedDotInfo info) {
        Listener[] current;
        synchronized (this) {
            current = listeners.toArray(new Listener[0]);
        }
        for (Listener listener : current) {
            listener.onRedDotChanged(info);
        }
    }
}
