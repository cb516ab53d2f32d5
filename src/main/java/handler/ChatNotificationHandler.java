package handler;

import app.holder.Holder;
import app.im.status.MessageViewModel;
import chat.notification.action.BaseCustomNotificationAction;
import com.velvatra.imservice.model.CustomNotification;

/**
 * The chat's read notification ("1001"): its data names the session (or the user) whose messages
 * were read; the open chat then sends its read receipt again.
 */
public class ChatNotificationHandler extends BaseCustomNotificationAction<Holder> {

    private final MessageViewModel viewModel;

    public ChatNotificationHandler(MessageViewModel viewModel) {
        super("1001", Holder.class);
        this.viewModel = viewModel;
    }

    @Override
    public void handleEvent(CustomNotification notification, String type, Holder data) {
        if (viewModel != null) {
            viewModel.onNotification(data);
        }
    }
}
