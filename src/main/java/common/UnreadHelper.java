package common;

import com.velvatra.imservice.IMService;

import java.util.concurrent.CopyOnWriteArrayList;

import im.recent.ResultCallback;

/**
 * The total unread count of the IM sessions, as last read from the session manager; listeners are
 * told each new total.
 */
public class UnreadHelper {

    public interface UnreadListener {
        void onUnreadChanged(int totalUnread);
    }

    private static final UnreadHelper INSTANCE = new UnreadHelper();

    private final CopyOnWriteArrayList<UnreadListener> listeners = new CopyOnWriteArrayList<>();
    private volatile int unreadCount;

    public static UnreadHelper getInstance() {
        return INSTANCE;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void addListener(UnreadListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(UnreadListener listener) {
        listeners.remove(listener);
    }

    /** Reads the total again; listeners hear it when it arrives. */
    public void refresh() {
        IMService.getInstance().getSessionManager().getUnreadCount(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                unreadCount = result == null ? 0 : result;
                for (UnreadListener listener : listeners) {
                    listener.onUnreadChanged(unreadCount);
                }
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }
}
