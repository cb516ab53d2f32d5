package session.chat;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

/** Keeps the message list's last rows above the keyboard: the list scrolls its end into view on resize. */
public final class MessageListDecorator {
    public MessageListDecorator(Activity activity, View rootView, ListView listView) {
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        listView.setStackFromBottom(false);
    }
}
