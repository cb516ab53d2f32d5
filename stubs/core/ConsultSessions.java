/* Stand-in for the Qiyu (NetEase customer service) SDK's consult session manager: what the
 * customer-service server told the device of each consult (its session id, its evaluation invite,
 * read receipts). The stand-in server assigns no staff, so it tells of none. */
package core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConsultSessions {
    public static final ConsultSessions INSTANCE = new ConsultSessions();

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    public static final class Session {
        long sessionId;
        String readReceiptFlag;
        EvaluationConfig evaluation;
        int evaluationState;

        public String getReadReceiptFlag() {
            return readReceiptFlag;
        }
    }

    public static final class EvaluationConfig {
        String inviteType;

        public String getInviteType() {
            return inviteType;
        }
    }

    public Session getSession(String account) {
        return account == null ? null : sessions.get(account);
    }

    public EvaluationConfig getEvaluationConfig(String account) {
        Session s = getSession(account);
        return s == null ? null : s.evaluation;
    }

    public int getEvaluationState(String account) {
        Session s = getSession(account);
        return s == null ? 0 : s.evaluationState;
    }

    public long getSessionId(String account) {
        Session s = getSession(account);
        return s == null ? 0 : s.sessionId;
    }
}
