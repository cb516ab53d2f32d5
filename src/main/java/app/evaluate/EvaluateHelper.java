/*
 * Helpers for the evaluation flow. They read a message's numeric "type" extension and give "-1"
 * when there is no current session id. They send an evaluation attachment as a custom notification
 * and pass incoming messages to one static SessionCallbacks listener on the main thread.
 * setListener, getListener, postToListener and isListenerReady all share that static field, so
 * each sees whatever was stored last, or null before any call to setListener.
 */
package app.evaluate;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.protocol.attachment.AttachmentBase;

import org.json.JSONObject;

import conversation.SessionCallbacks;
import app.concurrent.MainThreadExecutor;
import message.MessageFactory;
import message.MessageService;
import app.session2.ResultCallback;
import app.session2.ServiceFacade;
import app.res4.IdUtils;

/**
 * Utilities for evaluation: message type detection, listener coordination, and notification helpers.
 */
public final class EvaluateHelper {

    /**
     * Shared by every caller in the process and null until setListener runs; postToListener and
     * isListenerReady both treat null as "no listener".
     */
    public static SessionCallbacks listener;

    public static int getMessageType(IMMessage imMessage) {
        AppMethodBeat.i(120588);
        JSONObject extension = imMessage.getExtension();
        // A null extension gives 0, and org.json's optInt also gives 0 when "type" is missing or
        // not numeric; for example, an extension of {"type":3} returns 3.
        int typeValue = extension != null ? extension.optInt("type") : 0;
        AppMethodBeat.o(120588);
        return typeValue;
    }

    public static SessionCallbacks getListener() {
        return listener;
    }

    public static void setListener(SessionCallbacks sessionListener) {
        listener = sessionListener;
    }

    public static String getCurrentSessionId() {
        AppMethodBeat.i(120587);
        String uuid = IdUtils.getCurrentSessionId();
        boolean empty = TextUtils.isEmpty(uuid);
        AppMethodBeat.o(120587);
        if (!empty) {
            return uuid;
        }
        // A null or empty id from IdUtils is replaced by the sentinel "-1", so callers never get
        // an empty session id from here.
        return "-1";
    }

    public static com.netease.nimlib.sdk.InvocationFuture<Void> sendEvaluateNotification(AttachmentBase attachmentBase, String sessionId, boolean cache) {
        AppMethodBeat.i(120586);
        CustomNotification notification = MessageFactory.createNotification(attachmentBase, sessionId);
        MessageService service = ServiceFacade.getService(MessageService.class);
        // The flag only picks the service method: true calls sendCustomNotification and false
        // calls postCustomNotification. EvaluateManager passes true from submitEvaluate and false
        // from evaluateSession, and the resulting future is returned as is.
        com.netease.nimlib.sdk.InvocationFuture<Void> sendResult = cache ? service.sendCustomNotification(notification) : service.postCustomNotification(notification);
        AppMethodBeat.o(120586);
        return sendResult;
    }

    public static void postToListener(final IMMessage imMessage) {
        AppMethodBeat.i(120589);
        // The listener is read inside run, not at post time, so a listener set or cleared before
        // the runnable executes is the one that counts; if it is null by then, the message is
        // dropped.
        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(120581);
                if (EvaluateHelper.getListener() != null) {
                    EvaluateHelper.getListener().onMessageReceived(imMessage, false);
                }
                AppMethodBeat.o(120581);
            }
        });
        AppMethodBeat.o(120589);
    }

    public static boolean isListenerReady() {
        AppMethodBeat.i(120590);
        // Ready only when a listener is set and its isReady(false) returns true.
        if (listener != null && listener.isReady(false)) {
            AppMethodBeat.o(120590);
            return true;
        }
        AppMethodBeat.o(120590);
        return false;
    }
}
