/*
 * Runs the rating flow of chat sessions. It builds evaluation messages, shows a rating dialog for
 * the session bound through bindSession, and submits ratings as custom notifications whose outcome
 * arrives through callbacks registered under the attachment's c() value. Evaluation messages for a
 * session that is not bound wait in pendingMessages until bindSession binds that session.
 * submitEvaluate updates an evaluation message that already exists, while evaluateSession builds a
 * fresh attachment when the stored uuid finds no message. On status 200, both paths update
 * per-session state in IdUtils; the session listener is told the session changed.
 */
package app.evaluate;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.collection.LongMap;
import app.messaging.MessageFactory;
import app.messaging.MessageService;
import app.session2.CallbackAdapter;
import app.session2.ServiceFacade;
import app.storage.MessageRepository;
import app.storage.MessageSender;
import app.res4.AppUtils2;
import app.res4.IdUtils;
import app.res4.StringIds;
import app.toast.ToastUtils;

/**
 * Coordinates session evaluation: dialog display, submission, and state tracking.
 */
public final class EvaluateManager {

    /**
     * submitEvaluate and evaluateSession register these under attachment.c(), and takeCallback
     * looks them up by the same id.
     */
    public LongMap<CallbackAdapter<Void>> callbacks;
    /**
     * This and sessionId describe the bound session: bindSession sets them and clear nulls them.
     * sendEvaluateMessage calls fragment.getContext() when it shows a dialog for the bound
     * session, so a fragment must be bound by then.
     */
    public Fragment fragment;
    public String sessionId;
    /**
     * Holds at most one waiting evaluation message per session id; sendEvaluateMessage keeps the
     * first one queued, and bindSession removes it.
     */
    public Map<String, IMMessage> pendingMessages;
    /**
     * Assigned only through setEvaluateDialog, not by showEvaluateDialog. While it is non-null,
     * sendEvaluateMessage and bindSession open no new dialog, and dismissDialog cancels only this
     * one.
     */
    public com.qiyukf.unicorn.ui.evaluate.a evaluateDialog;

    public EvaluateManager() {
        AppMethodBeat.i(120548);
        pendingMessages = new HashMap<>();
        callbacks = new LongMap<>();
        AppMethodBeat.o(120548);
    }

    public static com.qiyukf.unicorn.f.a.c.b loadEvaluation(String sessionId) {
        AppMethodBeat.i(120551);
        com.qiyukf.unicorn.f.a.c.b evaluation = IdUtils.getEvaluationConfig(sessionId);
        // When IdUtils has no config stored for the session, the value from b.a() is used instead.
        if (evaluation == null) {
            evaluation = com.qiyukf.unicorn.f.a.c.b.a();
        }
        AppMethodBeat.o(120551);
        return evaluation;
    }

    public static String getSessionId(EvaluateManager manager) {
        return manager.sessionId;
    }

    /**
     * Only unbinds the session; pendingMessages, callbacks and evaluateDialog keep their contents.
     */
    public final void clear() {
        fragment = null;
        sessionId = null;
    }

    /**
     * Reply states -1 and 4 are left alone. Otherwise an outgoing message advances an even state
     * and an incoming message advances an odd one. For example, 0 with Out becomes 1, 1 with In
     * becomes 2, and 1 with Out stays 1; 3 with In reaches 4, after which nothing changes it.
     */
    public static void advanceSessionState(IMMessage imMessage) {
        AppMethodBeat.i(120549);
        String sessionId = imMessage.getSessionId();
        int state = IdUtils.getReplyState(sessionId);
        if (state != -1 && state != 4) {
            MsgDirectionEnum direct = imMessage.getDirect();
            if ((direct == MsgDirectionEnum.Out && state % 2 == 0) || (direct == MsgDirectionEnum.In && state % 2 == 1)) {
                IdUtils.setReplyState(sessionId, state + 1);
            }
            AppMethodBeat.o(120549);
            return;
        }
        AppMethodBeat.o(120549);
    }

    public final CallbackAdapter<Void> takeCallback(long callbackId) {
        AppMethodBeat.i(120562);
        CallbackAdapter<Void> callback = callbacks.get(callbackId);
        AppMethodBeat.o(120562);
        return callback;
    }

    public final void putCallback(long callbackId, CallbackAdapter<Void> callback) {
        AppMethodBeat.i(120560);
        callbacks.put(callbackId, callback);
        AppMethodBeat.o(120560);
    }

    /**
     * handleSessionStatus passes the current time in milliseconds as messageId. The message is
     * sent whatever the show flag is; show only decides whether a dialog opens now or the message
     * is queued.
     */
    public final void sendEvaluateMessage(long messageId, String sessionId, long serverId, boolean show) {
        AppMethodBeat.i(120556);
        com.qiyukf.unicorn.f.a.e.c attachment = new com.qiyukf.unicorn.f.a.e.c();
        // The int given to a() here is -1, while submitEvaluate and evaluateSession later pass the
        // user's score through the same a(int) call.
        attachment.a(-1);
        attachment.a(loadEvaluation(sessionId));
        attachment.a("android");
        attachment.a(serverId);
        com.qiyukf.nimlib.i.a message = MessageFactory.createTimedMessage(sessionId, SessionTypeEnum.Ysf, null, attachment, messageId);
        MessageSender.send(message);
        // Records the uuid so evaluateSession can reload this exact message through
        // MessageRepository.queryMessageByUuid.
        IdUtils.setEvaluationMessageUuid(sessionId, message.getUuid());
        if (show) {
            // After clear(), this.sessionId is null, so equals is false and the message is queued
            // instead. For the bound session with evaluateDialog already set, the message is
            // neither shown nor queued.
            if (message.getSessionId().equals(this.sessionId)) {
                if (evaluateDialog == null) {
                    showEvaluateDialog(fragment.getContext(), message);
                    AppMethodBeat.o(120556);
                    return;
                }
            } else if (!pendingMessages.containsKey(message.getSessionId())) {
                pendingMessages.put(message.getSessionId(), message);
            }
        }
        AppMethodBeat.o(120556);
    }

    public final void showEvaluateDialog(Context context, IMMessage message) {
        AppMethodBeat.i(120557);
        // The cast requires a c attachment; bindSession checks this with instanceof, and
        // sendEvaluateMessage passes a message it built with one. The dialog lives only in this
        // local variable.
        com.qiyukf.unicorn.ui.evaluate.a dialog = new com.qiyukf.unicorn.ui.evaluate.a(context, (com.qiyukf.unicorn.f.a.e.c) message.getAttachment());
        dialog.setCanceledOnTouchOutside(false);
        dialog.d(new com.qiyukf.unicorn.ui.evaluate.a.g_2() {
            @Override
            public void a(int score, List<String> labels, String note) {
                AppMethodBeat.i(120524);
                // f(false) and i(true) are called before submitting, and the failure path reverses
                // them with f(true) and i(false).
                dialog.f(false);
                dialog.i(true);
                submitEvaluate(message, score, note, labels, new CallbackAdapter<Void>() {
                    @Override
                    public void onResult(int statusCode, Void data, Throwable error) {
                        AppMethodBeat.i(120518);
                        if (statusCode == 200) {
                            dialog.cancel();
                            AppMethodBeat.o(120518);
                            return;
                        }
                        // If the dialog was already dismissed when the result arrives, nothing is
                        // reset and no toast appears.
                        if (dialog.isShowing()) {
                            dialog.f(true);
                            dialog.i(false);
                            ToastUtils.showShort(context.getString(StringIds.evaluationFailed));
                        }
                        AppMethodBeat.o(120518);
                    }
                });
                AppMethodBeat.o(120524);
            }
        });
        dialog.show();
        AppMethodBeat.o(120557);
    }

    public final void setEvaluateDialog(com.qiyukf.unicorn.ui.evaluate.a aVar) {
        this.evaluateDialog = aVar;
    }

    public final void bindSession(Fragment fragment, String sessionId) {
        AppMethodBeat.i(120552);
        this.fragment = fragment;
        this.sessionId = sessionId;
        // The pending message is removed even when no dialog opens, because evaluateDialog is set
        // or the attachment type differs, so it will not be offered again on a later bind.
        if (pendingMessages.containsKey(sessionId)) {
            IMMessage message = pendingMessages.remove(sessionId);
            if (evaluateDialog == null && message != null && message.getAttachment() instanceof com.qiyukf.unicorn.f.a.e.c) {
                showEvaluateDialog(fragment.getContext(), message);
            }
        }
        AppMethodBeat.o(120552);
    }

    public final void dismissDialog() {
        AppMethodBeat.i(120554);
        // Dialogs opened by showEvaluateDialog are not referenced here and stay open.
        if (evaluateDialog != null && evaluateDialog.isShowing()) {
            evaluateDialog.cancel();
        }
        AppMethodBeat.o(120554);
    }

    public final void evaluateSession(String targetSessionId, int score, String note, List<String> labels, CallbackAdapter<Void> next) {
        AppMethodBeat.i(120558);
        // If the uuid recorded by sendEvaluateMessage resolves to a message, its attachment is
        // rated and sent with cache true through submitEvaluate; otherwise a new attachment is
        // built and sent with cache false.
        com.qiyukf.nimlib.i.a existing = MessageRepository.queryMessageByUuid(IdUtils.getEvaluationMessageUuid(targetSessionId));
        if (existing != null) {
            submitEvaluate(existing, score, note, labels, next);
        } else {
            final com.qiyukf.unicorn.f.a.e.c attachment = new com.qiyukf.unicorn.f.a.e.c();
            attachment.a(score);
            attachment.a(loadEvaluation(targetSessionId));
            attachment.b(note);
            attachment.a("android");
            // onResult compares attachment.c() with a fresh getEvaluationSessionId read, so state
            // changes only when that value still matches at result time.
            attachment.a(IdUtils.getEvaluationSessionId(targetSessionId));
            attachment.a(labels);
            EvaluateHelper.sendEvaluateNotification(attachment, targetSessionId, false);
            putCallback(attachment.c(), new CallbackAdapter<Void>() {
                @Override
                public void onFailed(int statusCode) {
                    AppMethodBeat.i(120529);
                    super.onFailed(statusCode);
                    AppMethodBeat.o(120529);
                }

                @Override
                public void onResult(int statusCode, Void data, Throwable error) {
                    AppMethodBeat.i(120533);
                    // No local evaluation message existed on this path, so on success a new one is
                    // created from the attachment and saved. Setting reply state to -1 makes
                    // advanceSessionState leave it unchanged from then on.
                    if (statusCode == 200) {
                        com.qiyukf.nimlib.i.a evaluateMsg = MessageFactory.createMessage(targetSessionId, SessionTypeEnum.Ysf, attachment);
                        ServiceFacade.getService(MessageService.class).saveMessage(evaluateMsg, true);
                        if (attachment.c() == IdUtils.getEvaluationSessionId(targetSessionId)) {
                            IdUtils.setEvaluationState(targetSessionId, 2);
                            IdUtils.setReplyState(targetSessionId, -1);
                        }
                    }
                    // The session listener and next are called for every status, not only 200.
                    SessionListener listener2 = AppUtils2.getInstance().getSessionListener();
                    if (listener2 != null) {
                        listener2.onSessionChanged(targetSessionId);
                    }
                    if (next != null) {
                        next.onResult(statusCode, data, error);
                    }
                    AppMethodBeat.o(120533);
                }
            });
        }
        AppMethodBeat.o(120558);
    }

    public final void handleSessionStatus(String targetSessionId, com.qiyukf.unicorn.f.a.d.d statusAttachment) {
        AppMethodBeat.i(120550);
        // Runs only in evaluation mode 1, using statusAttachment.a() as the serverId and b() as
        // the show flag.
        if (IdUtils.getEvaluationMode(targetSessionId) == 1) {
            sendEvaluateMessage(System.currentTimeMillis(), targetSessionId, statusAttachment.a(), statusAttachment.b());
        }
        AppMethodBeat.o(120550);
    }

    /**
     * Works against the message's own session, not the bound sessionId. The last message is read
     * before the notification is sent. This way the callback compares against what was latest at
     * submit time.
     */
    public final void submitEvaluate(IMMessage message, int score, String note, List<String> labels, final CallbackAdapter<Void> next) {
        AppMethodBeat.i(120559);
        // The rating is written into the message's own attachment object, so updateMessage on
        // success stores the rated attachment; a non-c attachment fails this cast.
        final com.qiyukf.unicorn.f.a.e.c attachment = (com.qiyukf.unicorn.f.a.e.c) message.getAttachment();
        attachment.a(score);
        attachment.b(note);
        attachment.a(labels);
        final String targetSessionId = message.getSessionId();
        final IMMessage finalTargetMessage = ServiceFacade.getService(MessageService.class).queryLastMessage(targetSessionId, SessionTypeEnum.Ysf);
        EvaluateHelper.sendEvaluateNotification(attachment, targetSessionId, true);
        putCallback(attachment.c(), new CallbackAdapter<Void>() {
            @Override
            public void onFailed(int statusCode) {
                AppMethodBeat.i(120540);
                super.onFailed(statusCode);
                AppMethodBeat.o(120540);
            }

            @Override
            public void onResult(int statusCode, Void data, Throwable error) {
                AppMethodBeat.i(120542);
                if (statusCode == 200) {
                    ServiceFacade.getService(MessageService.class).updateMessage(message, true);
                    if (attachment.c() == IdUtils.getEvaluationSessionId(targetSessionId)) {
                        IdUtils.setEvaluationState(targetSessionId, 2);
                        IdUtils.setReplyState(targetSessionId, -1);
                        // Clearing the uuid means a later evaluateSession for this session finds
                        // no message and takes the new-attachment path.
                        IdUtils.setEvaluationMessageUuid(targetSessionId, null);
                    }
                }
                // The listener is told on any status when either test holds: the evaluation id
                // still equals this attachment's c(), or this message was the latest one before
                // sending.
                if (IdUtils.getEvaluationSessionId(targetSessionId) == ((com.qiyukf.unicorn.f.a.e.c) message.getAttachment()).c() || message.isTheSame(finalTargetMessage)) {
                    SessionListener listener = AppUtils2.getInstance().getSessionListener();
                    if (listener != null) {
                        listener.onSessionChanged(targetSessionId);
                    }
                }
                if (next != null) {
                    next.onResult(statusCode, data, error);
                }
                AppMethodBeat.o(120542);
            }
        });
        AppMethodBeat.o(120559);
    }
}
