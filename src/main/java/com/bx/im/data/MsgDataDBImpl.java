package com.bx.im.data;

import app.meta.CollectionUtils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.im.recent.RecentContactListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bx.baseim.model.Button;
import com.bx.baseim.model.Pattern19Model;
import com.bx.baseim.model.PatternModel;
import com.bx.baseim.model.UIPattern19Model;
import com.bx.baseim.model.UIPattern22Model;
import com.bx.baseim.model.UIPattern30Model;
import com.bx.baseim.msgdb.IMsgDataService;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.attchment.MsgAttachment;
import com.velvatra.imservice.model.ContactResult;
import com.velvatra.imservice.model.MessageConfig;
import com.velvatra.imservice.model.P2PIMMessageResult;
import com.velvatra.imservice.sdk.RecentContact;
import com.velvatra.lux.utils.LuxResourcesKt;

import im.recent.ResultCallback;

import app.im.StringIds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import app.im.convert2.MessageDispatcher;

import app.im.status.NoOpCallback;

/**
 * IMsgDataService backed by IMService's contact and message services. It is looked up through the
 * router path rather than constructed directly.
 */
@Route(path = "/message/DBData")
public class MsgDataDBImpl implements IMsgDataService {
    /**
     * A set, so registering the same listener twice keeps a single entry. Null entries are skipped
     * at dispatch.
     */
    public CopyOnWriteArraySet<RecentContactListener> listeners;

    public MsgDataDBImpl() {
        // Each AppMethodBeat.i is paired with an o that has the same id. Every early return after
        // an i calls o first, so new exit paths must do the same.
        AppMethodBeat.i(113190);
        listeners = new CopyOnWriteArraySet<>();
        AppMethodBeat.o(113190);
    }

    /**
     * Nothing to set up. The listener set is created in the constructor.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void queryRecentContacts(final ResultCallback<List<RecentContact>> callback) {
        // When the dispatcher reports the call as supported, the method returns before running its
        // own body. The same guard opens every non-trivial method here.
        if (PatchDispatcher.dispatch(new Object[]{callback}, this, false, 240, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(113191);
        IMService.getInstance().getSessionManager().getFilteredSessionList("", 0, 400, new ResultCallback<ContactResult>() {
            public void handleResult(ContactResult contactResult) {
                if (PatchDispatcher.dispatch(new Object[]{contactResult}, this, false, 233, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(113123);
                // A null ContactResult reaches the caller as onSuccess(null), not as a failure. A
                // null callback is allowed and simply drops the result.
                if (callback != null) {
                    callback.onSuccess(contactResult == null ? null : contactResult.list);
                }
                AppMethodBeat.o(113123);
            }

            @Override
            public void onSuccess(ContactResult contactResult) {
                AppMethodBeat.i(113126);
                handleResult(contactResult);
                AppMethodBeat.o(113126);
            }

            @Override
            public void onFailed(int i) {
                if (PatchDispatcher.dispatch(new Object[]{new Integer(i)}, this, false, 233, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(113124);
                if (callback != null) {
                    callback.onFailed(i);
                }
                AppMethodBeat.o(113124);
            }

            @Override
            public void onException(Throwable throwable) {
                if (PatchDispatcher.dispatch(new Object[]{throwable}, this, false, 233, 2).isSupported) {
                    return;
                }
                AppMethodBeat.i(113125);
                if (callback != null) {
                    callback.onException(throwable);
                }
                AppMethodBeat.o(113125);
            }
        });
        AppMethodBeat.o(113191);
    }

    @Override
    public void loadRecentContacts(final ResultCallback<List<RecentContact>> callback) {
        if (PatchDispatcher.dispatch(new Object[]{callback}, this, false, 240, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(113196);
        IMService.getInstance().getSessionManager().getSessionList(1002, Integer.MAX_VALUE, new ResultCallback<ContactResult>() {
            public void handleResult(ContactResult contactResult) {
                if (PatchDispatcher.dispatch(new Object[]{contactResult}, this, false, 235, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(113144);
                // Same contract as queryRecentContacts: a null result becomes onSuccess(null), and
                // a null callback is allowed.
                if (callback != null) {
                    callback.onSuccess(contactResult == null ? null : contactResult.list);
                }
                AppMethodBeat.o(113144);
            }

            @Override
            public void onSuccess(ContactResult contactResult) {
                AppMethodBeat.i(113148);
                handleResult(contactResult);
                AppMethodBeat.o(113148);
            }

            @Override
            public void onFailed(int i) {
                if (PatchDispatcher.dispatch(new Object[]{new Integer(i)}, this, false, 235, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(113145);
                if (callback != null) {
                    callback.onFailed(i);
                }
                AppMethodBeat.o(113145);
            }

            @Override
            public void onException(Throwable throwable) {
                if (PatchDispatcher.dispatch(new Object[]{throwable}, this, false, 235, 2).isSupported) {
                    return;
                }
                AppMethodBeat.i(113147);
                if (callback != null) {
                    callback.onException(throwable);
                }
                AppMethodBeat.o(113147);
            }
        });
        AppMethodBeat.o(113196);
    }

    @Override
    public void queryMessage(String sessionId,
                             final String referenceOrderId,
                             final String code,
                             final ResultCallback<IMessage> callback) {
        if (PatchDispatcher.dispatch(new Object[]{sessionId, referenceOrderId, code, callback}, this, false, 240, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(113205);
        MessageConfig config = new MessageConfig();
        config.inDbOnly = true;
        IMService.getInstance().getMessageService().queryMessages(sessionId, "", 0L, 100, config, new ResultCallback<P2PIMMessageResult>() {
            public void handleResult(P2PIMMessageResult p2PIMMessageResult) {
                if (PatchDispatcher.dispatch(new Object[]{p2PIMMessageResult}, this, false, 237, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(113167);
                // Messages with no attachment of type UIPattern19Model are skipped, as are null
                // entries.
                if (p2PIMMessageResult == null || CollectionUtils.isEmpty(p2PIMMessageResult.list)) {
                    onFailed(0);
                    AppMethodBeat.o(113167);
                    return;
                }
                int length = p2PIMMessageResult.list.size();
                // Walks the list from its last element back, so only the last match in the
                // returned list is patched, dispatched and reported. Earlier messages for the same
                // order are left alone.
                for (int i = length - 1; i >= 0; i--) {
                    IMessage message = p2PIMMessageResult.list.get(i);
                    if (message == null || !(message.getAttachment() instanceof UIPattern19Model)) {
                        continue;
                    } else {
                        UIPattern19Model model = (UIPattern19Model) message.getAttachment();
                        if (TextUtils.equals(referenceOrderId, model.getReferenceOrderId())) {
                            // Only this code rewrites the attachment and persists it. For any
                            // other code, the matched message is dispatched and returned
                            // unchanged.
                            if (TextUtils.equals(code, "8052")) {
                                Button button = new Button();
                                button.name = LuxResourcesKt.getString(StringIds.order_button_text);
                                // A missing pattern is created with a Pattern19Model payload, so
                                // the cast below has something to cast.
                                if (model.pattern == null) {
                                    model.pattern = new PatternModel<>();
                                    model.pattern.patternData = new Pattern19Model();
                                }
                                // The single new button replaces any buttons the pattern already
                                // had.
                                List<Button> buttons = new ArrayList<>(1);
                                buttons.add(button);
                                ((Pattern19Model) model.pattern.patternData).buttons = buttons;
                                // msg and fromMsg both take the button label.
                                model.pattern.msg = button.name;
                                model.pattern.fromMsg = button.name;
                                // The rewritten message is stored before it is dispatched and
                                // returned, so the stored copy and the delivered copy carry the
                                // same buttons and text.
                                IMService.getInstance().getMessageService().updateMessage(message);
                            }
                            MessageDispatcher.getInstance().notifyReceived(message);
                            if (callback != null) {
                                callback.onSuccess(message);
                            }
                            AppMethodBeat.o(113167);
                            return;
                        }
                    }
                }
                // Reached only when no message carries the requested referenceOrderId. It goes
                // through this callback's own onFailed, so the caller receives onFailed(0), as it
                // does for a null or empty query result above.
                onFailed(0);
                AppMethodBeat.o(113167);
            }

            @Override
            public void onSuccess(P2PIMMessageResult p2PIMMessageResult) {
                AppMethodBeat.i(113171);
                handleResult(p2PIMMessageResult);
                AppMethodBeat.o(113171);
            }

            @Override
            public void onFailed(int i) {
                if (PatchDispatcher.dispatch(new Object[]{new Integer(i)}, this, false, 237, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(113169);
                if (callback != null) {
                    callback.onFailed(i);
                }
                AppMethodBeat.o(113169);
            }

            @Override
            public void onException(Throwable throwable) {
                if (PatchDispatcher.dispatch(new Object[]{throwable}, this, false, 237, 2).isSupported) {
                    return;
                }
                AppMethodBeat.i(113170);
                if (callback != null) {
                    callback.onException(throwable);
                }
                AppMethodBeat.o(113170);
            }
        });

        AppMethodBeat.o(113205);
    }

    @Override
    public void saveMessage(@NonNull final IMessage message) {
        if (PatchDispatcher.dispatch(new Object[]{message}, this, false, 240, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(113209);
        MsgAttachment attachment = message.getAttachment();
        if (attachment instanceof UIPattern22Model) {
            UIPattern22Model model = (UIPattern22Model) attachment;
            String orderUuid = model.getOrderUuid();
            String sessionId = message.getSessionId();
            // Both ids must be non-empty. Otherwise nothing is written. Attachments of any other
            // type are ignored by saveMessage.
            if (!TextUtils.isEmpty(orderUuid) && !TextUtils.isEmpty(sessionId)) {
                //消息更新需要根据消息id查询本地数据库
                String updatedMsgId = model.getUpdatedMsgId();
                // An explicit updatedMsgId wins. Without it, the target is found by scanning for
                // the order id, which can only reach messages that the scan's query returns.
                if (!TextUtils.isEmpty(updatedMsgId)) {
                    IMService.getInstance().getMessageService().updateAttachment(message.getSessionId(), updatedMsgId, model.toJson(false));
                } else {
                    updateOrderMessages(sessionId, orderUuid, model.toJson(false));
                }
            }
        } else if (attachment instanceof UIPattern30Model) {
            UIPattern30Model model = (UIPattern30Model) attachment;
            String orderUuid = model.getOrderUuid();
            String sessionId = message.getSessionId();
            if (!TextUtils.isEmpty(orderUuid) && !TextUtils.isEmpty(sessionId)) {
                //消息更新需要根据消息id查询本地数据库
                String updatedMsgId = model.getUpdatedMsgId();
                // Mirrors the UIPattern22Model branch above. Changes to either branch should be
                // made to both.
                if (!TextUtils.isEmpty(updatedMsgId)) {
                    IMService.getInstance().getMessageService().updateAttachment(message.getSessionId(), updatedMsgId, model.toJson(false));
                } else {
                    updateOrderMessages(sessionId, orderUuid, model.toJson(false));
                }
            }
        }
        AppMethodBeat.o(113209);
    }

    @Override
    public void getUnreadCount(ResultCallback<Integer> callback) {
        if (PatchDispatcher.dispatch(new Object[]{callback}, this, false, 240, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(113214);
        // The callback is handed to the contact service as is, including null.
        IMService.getInstance().getSessionManager().getUnreadCount(callback);
        AppMethodBeat.o(113214);
    }

    @Override
    public void addObserver(RecentContactListener observer) {
        if (PatchDispatcher.dispatch(new Object[]{observer}, this, false, 240, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(113211);
        listeners.add(observer);
        observeRecentContacts();
        AppMethodBeat.o(113211);
    }

    @Override
    public void removeObserver(RecentContactListener observer) {
        if (PatchDispatcher.dispatch(new Object[]{observer}, this, false, 240, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(113212);
        listeners.remove(observer);
        AppMethodBeat.o(113212);
    }

    public final void observeRecentContacts() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 240, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(113213);
        IMService.getInstance().getSessionManager().addRecentListener(new im.recent.RecentContactListener() {
            @Override
            public void onUpdate(@NonNull RecentContact recentContact) {
                if (PatchDispatcher.dispatch(new Object[]{recentContact}, this, false, 239, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(113185);
                // Guards null even though the parameter is annotated @NonNull.
                if (recentContact == null) {
                    AppMethodBeat.o(113185);
                    return;
                }
                // Each update is delivered as a fresh one-element list, so listeners never see a
                // batch.
                List<RecentContact> list = new ArrayList<>();
                list.add(recentContact);
                // CopyOnWriteArraySet iterates over a snapshot, so listeners can be added or
                // removed during dispatch without a ConcurrentModificationException. A listener
                // removed mid-loop may still get this update.
                for (RecentContactListener listener : listeners) {
                    if (listener != null) {
                        listener.onChange(list);
                    }
                }

                AppMethodBeat.o(113185);
            }

            // Removals are not forwarded, so listeners hear only updates.
            @Override
            public void onRemove(@NonNull String... strings) {

            }
        });
        AppMethodBeat.o(113213);
    }


    /**
     * Finds the newest local message of the given order and replaces its attachment with the payload.
     */
    public void updateOrderMessages(@NonNull String sessionId, @NonNull String orderUuid, @Nullable String payload) {
        if (PatchDispatcher.dispatch(new Object[]{sessionId, orderUuid, payload}, this, false, 240, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(113206);
        MessageConfig config = new MessageConfig();
        config.inDbOnly = true;
        // Only success is handled here. Failures and exceptions fall to NoOpCallback, so the
        // caller of updateOrderMessages never learns whether an update happened.
        IMService.getInstance().getMessageService().queryMessages(sessionId, "", 0L, 200, config, new NoOpCallback<P2PIMMessageResult>() {
            public void handleResult(P2PIMMessageResult p2PIMMessageResult) {
                if (PatchDispatcher.dispatch(new Object[]{p2PIMMessageResult}, this, false, 238, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(113180);
                if (p2PIMMessageResult == null || CollectionUtils.isEmpty(p2PIMMessageResult.list)) {
                    AppMethodBeat.o(113180);
                    return;
                }
                int length = p2PIMMessageResult.list.size();
                // Same back-to-front walk as queryMessage. The break means exactly one message,
                // the last match in the list, gets the payload. A null payload is passed through
                // unchanged.
                for (int i = length - 1; i >= 0; i--) {
                    IMessage message = p2PIMMessageResult.list.get(i);
                    MsgAttachment attachment = null;
                    if (null != message) {
                        attachment = message.getAttachment();
                    }
                    // A null message leaves attachment null, and instanceof then skips it.
                    if (attachment instanceof UIPattern22Model) {
                        UIPattern22Model model = (UIPattern22Model) attachment;
                        if (TextUtils.equals(orderUuid, model.getOrderUuid())) {
                            IMService.getInstance().getMessageService().updateAttachment(message.getSessionId(), message.getUuid(), payload);
                            break;
                        }
                    } else if (attachment instanceof UIPattern30Model) {
                        UIPattern30Model model = (UIPattern30Model) attachment;
                        if (TextUtils.equals(orderUuid, model.getOrderUuid())) {
                            IMService.getInstance().getMessageService().updateAttachment(message.getSessionId(), message.getUuid(), payload);
                            break;
                        }
                    }
                }
                AppMethodBeat.o(113180);
            }

            @Override
            public void onSuccess(P2PIMMessageResult p2PIMMessageResult) {
                AppMethodBeat.i(113181);
                handleResult(p2PIMMessageResult);
                AppMethodBeat.o(113181);
            }
        });
        AppMethodBeat.o(113206);
    }
}
