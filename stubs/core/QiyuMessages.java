/* Stand-in for the Qiyu (NetEase customer service) SDK's message services: the customer-service
 * session's messages go through the NIM stand-in (to the backend's IM server and back) and are kept
 * here, per session, for the chat screen's history. */
package core;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.session2.AbortableCallback;
import message.MessageObserver;
import message.MessageService;

/**
 * Messages are kept only in memory for this process, per session key, so the chat history is empty
 * after a restart, unlike the Qiyu SDK, which keeps them in its local message store.
 */
final class QiyuMessages implements MessageService, MessageObserver {
    static final QiyuMessages INSTANCE = new QiyuMessages();

    private final Map<String, List<IMMessage>> sessions = new HashMap<>();
    private final List<Observer<List<IMMessage>>> observers = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean receiving;
    private String currentSession;

    private static String key(String sessionId, SessionTypeEnum type) {
        return type + "/" + sessionId;
    }

    private synchronized List<IMMessage> session(String sessionId, SessionTypeEnum type) {
        List<IMMessage> list = sessions.get(key(sessionId, type));
        if (list == null) {
            list = new ArrayList<>();
            sessions.put(key(sessionId, type), list);
        }
        return list;
    }

    private synchronized void keep(IMMessage message) {
        List<IMMessage> list = session(message.getSessionId(), message.getSessionType());
        for (IMMessage m : list) {
            if (m.isTheSame(message)) {
                return;
            }
        }
        list.add(message);
    }

    /** Customer-service messages the IM server delivers are kept and handed to the chat's observers. */
    private synchronized void receive() {
        if (receiving) {
            return;
        }
        receiving = true;
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messages -> {
            List<IMMessage> ysf = new ArrayList<>();
            for (IMMessage m : messages) {
                if (m.getSessionType() == SessionTypeEnum.Ysf) {
                    keep(m);
                    ysf.add(m);
                }
            }
            if (!ysf.isEmpty()) {
                for (Observer<List<IMMessage>> o : observers) o.onEvent(ysf);
            }
        }, true);
    }

    @Override
    public void setSession(String account, SessionTypeEnum sessionType) {
        currentSession = key(account, sessionType);
        receive();
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend, boolean save) {
        receive();
        if (save) {
            keep(message);
        }
        return NIMClient.getService(MsgService.class).sendMessage(message, resend);
    }

    /**
     * Nothing is downloaded here: the status becomes transferred only when the attachment's local
     * path already exists, and fail otherwise. The SDK fetches the file from its server.
     */
    @Override
    public void downloadAttachment(IMMessage message, boolean thumb) {
        if (message.getAttachment() instanceof FileAttachment) {
            String path = ((FileAttachment) message.getAttachment()).getPath();
            message.setAttachStatus(path != null && new File(path).exists() ? AttachStatusEnum.transferred : AttachStatusEnum.fail);
        }
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessages(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> result = new ArrayList<>();
        synchronized (this) {
            List<IMMessage> list = session(anchor.getSessionId(), anchor.getSessionType());
            long t = anchor.getTime();
            if (direction == QueryDirectionEnum.QUERY_OLD) {
                // An anchor at time 0 stands for "now": the newest messages.
                for (IMMessage m : list) {
                    if ((t == 0 || m.getTime() < t) && !m.isTheSame(anchor)) result.add(m);
                }
                if (result.size() > limit) result = new ArrayList<>(result.subList(result.size() - limit, result.size()));
            } else {
                for (IMMessage m : list) {
                    if (m.getTime() > t && !m.isTheSame(anchor) && result.size() < limit) result.add(m);
                }
            }
        }
        return done(result);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessagesFromLatest(IMMessage anchor, int limit, boolean persist) {
        List<IMMessage> result = new ArrayList<>();
        synchronized (this) {
            List<IMMessage> list = session(anchor.getSessionId(), anchor.getSessionType());
            for (int i = list.size() - 1; i >= 0 && result.size() < limit; i--) result.add(list.get(i));
        }
        return done(result);
    }

    @Override
    public synchronized void updateMessageStatus(IMMessage message, boolean notify) {
        for (IMMessage m : session(message.getSessionId(), message.getSessionType())) {
            if (m.isTheSame(message)) m.setStatus(message.getStatus());
        }
    }

    @Override
    public synchronized void deleteMessage(IMMessage message) {
        List<IMMessage> list = session(message.getSessionId(), message.getSessionType());
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).isTheSame(message)) list.remove(i);
        }
    }

    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        return NIMClient.getService(MsgService.class).sendCustomNotification(notification);
    }

    @Override
    public InvocationFuture<Void> postCustomNotification(CustomNotification notification) {
        return NIMClient.getService(MsgService.class).sendCustomNotification(notification);
    }

    /** There is no speech recognition server: the request fails. */
    @Override
    public AbortableCallback<String> transVoiceToText(String url, String path, long duration) {
        return new AbortableCallback<String>() {
            boolean aborted;

            @Override
            public boolean abort() {
                aborted = true;
                return true;
            }

            @Override
            public void dispatch(RequestCallback callback) {
                main.post(() -> {
                    if (!aborted) callback.onFailed(415);
                });
            }
        };
    }

    @Override
    public void observeMessages(Observer<List<IMMessage>> observer, boolean register) {
        receive();
        if (register) observers.add(observer); else observers.remove(observer);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(observer, register);
    }

    @Override
    public void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeAttachmentProgress(observer, register);
    }

    private <T> InvocationFuture<T> done(T value) {
        return callback -> main.post(() -> callback.onSuccess(value));
    }
}
