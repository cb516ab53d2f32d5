/*
 * Callback receiving a pushed UnicornMessage together with its PushMessageExtension.
 */
package chat.message;

import com.qiyukf.unicorn.api.msg.PushMessageExtension;
import com.qiyukf.unicorn.api.msg.UnicornMessage;

public interface PushMessageHandler {

    void handle(UnicornMessage message, PushMessageExtension extension);

}
