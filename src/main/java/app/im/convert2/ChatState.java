/*
 * Holds process-wide state for the current chat or call session: whether a session is active, its
 * AV chat type, its target account and an allowed flag. One lazily created instance is reached
 * through getInstance. Setters change it and query methods read it, with no locking.
 */
package app.im.convert2;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.constant.AVChatType;

/**
 * Desc: 聊天状态
 */
public class ChatState {
    private boolean inSession = false;
    private AVChatType chatType = null;
    /**
     * Empty by default; matchesTarget treats an empty stored target as matching any account.
     */
    private String targetId = "";
    private boolean allowed;

    public static ChatState getInstance() {
        return HOLDER.INSTANCE;
    }

    /**
     * 判断是否正在聊天
     *
     * @return true is chatting, otherwise false
     */
    public boolean isChatting() {
        // isChatting is true when exactly one of two signals holds: inSession, or a known chat
        // type (non-null and not UNKNOWN). Example: inSession true with type UNKNOWN gives true,
        // while inSession true with a known type gives false.
        if (inSession && (chatType == null || chatType == AVChatType.UNKNOWN)) {
            return true;
        }
        return !inSession && !(chatType == null || chatType == AVChatType.UNKNOWN);
    }

    @Nullable
    public AVChatType getChatType() {
        return chatType;
    }

    public boolean isInSession() {
        return inSession;
    }

    /**
     * Returns true whenever no session is active. During a session, the stored target must equal
     * targetId, except that an empty stored target matches anything. TextUtils.equals treats two
     * nulls as equal.
     */
    public boolean matchesTarget(String targetId) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{targetId}, this, false, 2095, 0);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }
        AppMethodBeat.i(1164);
        if (inSession) {
            if (TextUtils.isEmpty(this.targetId)) {
                AppMethodBeat.o(1164);
                return true;
            }
            boolean result = TextUtils.equals(targetId, this.targetId);
            AppMethodBeat.o(1164);
            return result;
        }

        AppMethodBeat.o(1164);
        return true;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public void setInSession(boolean inSession) {
        this.inSession = inSession;
    }

    public void setChatType(AVChatType chatType) {
        this.chatType = chatType;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    /**
     * Holder idiom: the JVM initialises HOLDER, and so creates the single instance, on the first
     * getInstance call. Class loading ensures it is created only once across threads.
     */
    private static class HOLDER {
        private static final ChatState INSTANCE;

        static {
            AppMethodBeat.i(1155);
            INSTANCE = new ChatState();
            AppMethodBeat.o(1155);
        }
    }

}
