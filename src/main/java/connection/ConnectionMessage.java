package connection;

import com.velvatra.sona.component.connection.MessageGroupEnum;
import com.velvatra.sona.component.connection.MessageItemEnum;

/**
 * A message the room's connection received: its group, its kind and its body (JSON).
 */
public class ConnectionMessage {
    private final MessageGroupEnum group;
    private final MessageItemEnum item;
    private final String data;

    public ConnectionMessage(MessageGroupEnum group, MessageItemEnum item, String data) {
        this.group = group;
        this.item = item;
        this.data = data;
    }

    public MessageGroupEnum getGroup() { return group; }
    public MessageItemEnum getItem() { return item; }
    public String getData() { return data; }
}
