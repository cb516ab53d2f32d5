/*
 * Loads pages of session history from the IM message service and hands them to a ViewCallback.
 * Each loadMessages call queries with the saved lastUuid and lastTimestamp as a cursor. On success
 * the page is reversed, the cursor is advanced and the result goes to the shared listener, which
 * converts messages through IMMessageHelper and calls onMessagesLoaded or showError. The cursor
 * fields persist between calls, so each load starts from the cursor the previous page left.
 */
package app.im.convert2;

import androidx.annotation.NonNull;

import com.bx.baseim.msg.IMMessageBase;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.imservice.model.MessageConfig;
import com.velvatra.imservice.model.P2PIMMessageResult;

import im.recent.ListDataCallback;
import im.recent.ResultCallback;
import logging.Logger2;

import java.util.Collections;
import java.util.List;

/**
 * Desc: 消息视图model
 */

public class MessageViewModel {

    /**
     * Receives both loaded pages and errors; it is set once in the constructor.
     */
    private final ViewCallback callback;
    private long lastTimestamp = 0; // 返回消息res中带的lastTimestamp
    /**
     * Starts empty, paired with a zero timestamp, for the first query; it is replaced only after a
     * non-empty page arrives.
     */
    private String lastUuid = ""; // 上一次翻页消息id中的第一个msgUUid

    public interface ViewCallback {
        void showError();

        void onMessagesLoaded(List<IMMessageBase> item, boolean end);
    }

    public MessageViewModel(@NonNull ViewCallback callback) {
        AppMethodBeat.i(1824);
        this.callback = callback;
        AppMethodBeat.o(1824);
    }

    /**
     * One instance is reused for every query. onResult routes to handleResult, which is where this
     * class calls the view callback.
     */
    private final ListDataCallback<P2PIMMessageResult> listener = new ListDataCallback<P2PIMMessageResult>() {
        @Override
        public void onResult(int code, P2PIMMessageResult result, Throwable exception) {
            AppMethodBeat.i(1813);

            handleResult(code, result, exception);

            AppMethodBeat.o(1813);
        }

        public void handleResult(int code, P2PIMMessageResult result, Throwable exception) {
            if (PatchDispatcher.dispatch(new Object[]{new Integer(code), result, exception}, this, false, 2104, 0).isSupported) {
                return;
            }

            AppMethodBeat.i(1812);

            // Success needs code 200, no exception, a non-null result and a non-null list. An
            // empty list still counts as success and reaches onMessagesLoaded along with
            // result.end.
            if (code == 200 && exception == null && result != null) {
                final List<IMessage> imMessages = result.list;
                if (imMessages != null) {
                    Logger2.log("MessageViewModel onMessageLoaded messages.size = " + imMessages.size());

                    // IM消息转换
                    final List<IMMessageBase> items = IMMessageHelper.convertMessages(imMessages);
                    callback.onMessagesLoaded(items, result.end);
                    AppMethodBeat.o(1812);
                    return;
                }
            }

            // Any other combination, such as code 200 with a null list, is logged with the part
            // that was missing and then reported through showError.
            Logger2.log("MessageViewModel onMessageLoadFailed code " + code
                    + " exception = " + (exception != null ? exception.getMessage() : "null")
                    + (result == null ? "result null" : ((result.list == null) ? "message null" : "message not null"))
            );

            callback.showError();
            AppMethodBeat.o(1812);
        }
    };

    public void loadP2PMessages(@NonNull String sessionId) {
        if (PatchDispatcher.dispatch(new Object[]{sessionId}, this, false, 2106, 0).isSupported) {
            return;
        }

        AppMethodBeat.i(1826);
        loadSessionMessages(sessionId, SessionTypeEnum.P2P);
        AppMethodBeat.o(1826);
    }

    public void loadSessionMessages(@NonNull String sessionId, @NonNull SessionTypeEnum sessionType) {
        if (PatchDispatcher.dispatch(new Object[]{sessionId, sessionType}, this, false, 2106, 1).isSupported) {
            return;
        }

        AppMethodBeat.i(1828);
        // The default page size is 20 messages.
        loadMessages(sessionId, sessionType, 20);
        AppMethodBeat.o(1828);
    }

    public void loadMessages(@NonNull String sessionId, @NonNull SessionTypeEnum sessionType, int limit) {
        if (PatchDispatcher.dispatch(new Object[]{sessionId, sessionType, new Integer(limit)}, this, false, 2106, 2).isSupported) {
            return;
        }

        AppMethodBeat.i(1830);

        // message config
        MessageConfig config = new MessageConfig();
        // Query options: unread is set to true, and the session type is passed as its numeric
        // value.
        config.unread = true;
        config.imSessionType = sessionType.getValue();

        IMService.getInstance().getMessageService().queryMessages(sessionId, lastUuid, lastTimestamp, limit, config, new ResultCallback<P2PIMMessageResult>() {
            public void handleSuccess(P2PIMMessageResult result) {
                if (PatchDispatcher.dispatch(new Object[]{result}, this, false, 2105, 0).isSupported) {
                    return;
                }

                AppMethodBeat.i(1815);
                // A null result returns here without notifying the listener, so the view gets
                // neither data nor an error.
                if (result == null) {
                    AppMethodBeat.o(1815);
                    return;
                }

                // A zero or negative timestamp leaves the cursor unchanged, so the next query
                // reuses the same starting time.
                long newTime = result.lastTimestamp;
                if (newTime > 0) {
                    lastTimestamp = newTime;
                }

                if (listener != null) {
                    if (result.list != null) {
                        // The page is reversed in place before it is read. Index 0 after the
                        // reversal, which is the last item as the service delivered it, becomes
                        // the new lastUuid, and the listener also receives the reversed order.
                        // Example: a page [a, b, c] is forwarded as [c, b, a], and lastUuid
                        // becomes the UUID of c.
                        Collections.reverse(result.list);
                        if (result.list.size() >= 1) {
                            lastUuid = result.list.get(0).getUuid();
                        }
                    }
                    listener.onSuccess(result);
                }
                AppMethodBeat.o(1815);
            }

            @Override
            public void onSuccess(P2PIMMessageResult t) {
                AppMethodBeat.i(1819);
                handleSuccess(t);
                AppMethodBeat.o(1819);
            }

            @Override
            public void onFailed(int code) {
                if (PatchDispatcher.dispatch(new Object[]{new Integer(code)}, this, false, 2105, 1).isSupported) {
                    return;
                }

                AppMethodBeat.i(1816);
                if (listener != null) {
                    // Failure codes and exceptions are forwarded unchanged to the shared listener.
                    listener.onFailed(code);
                }

                AppMethodBeat.o(1816);
            }

            @Override
            public void onException(Throwable exception) {
                if (PatchDispatcher.dispatch(new Object[]{exception}, this, false, 2105, 2).isSupported) {
                    return;
                }

                AppMethodBeat.i(1817);
                if (listener != null) {
                    listener.onException(exception);
                }

                AppMethodBeat.o(1817);
            }
        });

        AppMethodBeat.o(1830);
    }
}
