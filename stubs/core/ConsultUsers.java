/* Stand-in for the Qiyu (NetEase customer service) SDK's user-info service of the consult's staff:
 * their info as the server sent it, and the unread count and last message time per consult. */
package core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConsultUsers {
    public static final ConsultUsers INSTANCE = new ConsultUsers();

    private final Map<String, UserInfo> users = new ConcurrentHashMap<>();

    public static final class UserInfo {
        String extension;

        public String getExtension() {
            return extension;
        }
    }

    public UserInfo getUserInfo(String account) {
        return account == null ? null : users.get(account);
    }

    public int getUnreadCount(String account) {
        return 0;
    }

    public long getLastMessageTime(String account) {
        return 0;
    }
}
