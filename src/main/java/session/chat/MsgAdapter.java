package session.chat;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nim.uikit.session.helper.d;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ui.adapter.MultiTypeAdapter;
import ui.adapter.TypeProvider;

/**
 * The customer-service chat's message list adapter: rows by message type (the type provider), which
 * rows show their time (the first one, and each one five minutes or more after the last shown time),
 * and attachment progress by message.
 */
public class MsgAdapter extends MultiTypeAdapter<IMMessage> {
    private static final long SHOW_TIME_INTERVAL = 5 * 60 * 1000L;

    public interface EventListener {
        void onFailedButtonClick(IMMessage message);

        boolean onMessageLongClick(IMMessage message);

        void onSendMessage(IMMessage message);

        void onItemSizeChanged();

        void onPickImage(d.a callback);

        boolean isAllowSend();

        void onCollapseInput();
    }

    private final Set<String> timedMessages = new HashSet<>();
    private final Map<String, Float> progresses = new HashMap<>();
    private EventListener eventListener;
    private IMMessage lastShownTime;

    public MsgAdapter(Context context, List<IMMessage> items, TypeProvider typeProvider) {
        super(context, items, typeProvider);
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public EventListener getEventListener() {
        return eventListener;
    }

    public List<IMMessage> getMessages() {
        return getItems();
    }

    public boolean needShowTime(IMMessage message) {
        return timedMessages.contains(message.getUuid());
    }

    /** Marks which of the given messages show their time; all means the list was loaded anew. */
    public void prepareItems(List<IMMessage> messages, boolean all, boolean fromStart) {
        if (all) {
            timedMessages.clear();
            lastShownTime = null;
        }
        for (IMMessage message : messages) {
            if (lastShownTime == null || message.getTime() - lastShownTime.getTime() >= SHOW_TIME_INTERVAL) {
                timedMessages.add(message.getUuid());
                lastShownTime = message;
            }
        }
    }

    public void removeItem(IMMessage message) {
        List<IMMessage> items = getItems();
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).isTheSame(message)) {
                items.remove(i);
            }
        }
        timedMessages.remove(message.getUuid());
        notifyDataSetChanged();
    }

    public void putProgress(IMMessage message, float progress) {
        progresses.put(message.getUuid(), progress);
    }

    public float getProgress(IMMessage message) {
        Float p = progresses.get(message.getUuid());
        return p == null ? 0f : p;
    }
}
