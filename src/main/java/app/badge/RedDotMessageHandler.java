/*
 * Handles custom notifications of the type given to the base action in the constructor, passing
 * each RedDotUpdateEntity payload to RedDotHelper so the matching red dots are refreshed.
 */
package app.badge;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.st.container.msgnotify.reddot.RedDotUpdateEntity;
import com.velvatra.imservice.model.CustomNotification;

import chat.notification.action.BaseCustomNotificationAction;

/**
 * 小红点消息处理器：根据消息刷新界面上相应的小红点
 */
public class RedDotMessageHandler extends BaseCustomNotificationAction<RedDotUpdateEntity> {

    public RedDotMessageHandler() {
        super("badge_info_message_type", RedDotUpdateEntity.class);
    }

    @Override
    public void handleEvent(CustomNotification customNotification, String subtype, RedDotUpdateEntity data) {
        AppMethodBeat.i(124758);
        RedDotHelper.updateRedDots(data);
        AppMethodBeat.o(124758);
    }
}
