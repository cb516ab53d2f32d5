/*
 * Runs a consult chat screen on top of SessionFragment and tracks the session's progress in the
 * integer sessionState. updateSessionView redraws the tip bar, quick menu and input panel from
 * that state. prepareArguments fills the Bundle before the fragment is shown, and
 * onActivityCreated reads it back. Once the SDK is ready, sdkInitCallback registers listeners,
 * derives the state from the session manager and starts the session. Custom notifications, login
 * status changes and received messages then move sessionState and redraw the screen, and onDestroy
 * removes the registrations.
 */
package app.voice2;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.qiyukf.nim.uikit.session.a_2;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.customization.input.ActionPanelOptions;
import com.qiyukf.unicorn.api.customization.input.InputPanelOptions;
import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;
import com.qiyukf.unicorn.api.msg.attachment.ProductAttachment;
import com.qiyukf.unicorn.api.pop.SessionListEntrance;
import com.qiyukf.unicorn.api.pop.ShopEntrance;
import com.qiyukf.unicorn.attachment.e;
import com.qiyukf.unicorn.attachment.g_2;
import com.qiyukf.unicorn.attachment.h_2;
import com.qiyukf.unicorn.attachment.l_2;
import com.qiyukf.unicorn.attachment.m_2;
import com.qiyukf.unicorn.attachment.q_2;
import com.qiyukf.unicorn.f.a.e_2;
import com.qiyukf.unicorn.ui.activity.LeaveMessageDetailActivity;
import com.qiyukf.unicorn.widget.dialog.f;

import java.util.ArrayList;
import java.util.List;

import app.session3.SessionApi;
import app.session3.StatusListener;
import controller.SessionController;
import app.res4.AppUtils2;
import app.res4.IdUtils;
import core.R;
import core.SessionHolder;
import dialog.DialogUtils;
import eventdata.SdkEventData;
import events.EventProcessor;
import image.ImageLoader2;
import imkit.ImKit;
import lifecycle.LifeCycleListener;
import logging.Logger2;
import app.evaluate.EvaluateHelper;
import app.evaluate.SessionManager2;
import ui.menu.QuickMenuView;
import message.MessageFactory;
import message.MessageObserver;
import message.MessageService;
import model.QueueStatus;
import model.SessionSnapshot;
import app.session2.CallbackAdapter;
import app.session2.ServiceFacade;
import im.session.ui.SessionFragment;
import store.IMStore;
import keyboard.TextViewUtils;
import util.NetworkUtil;
import app.toast.ToastUtils;

public class ConsultSessionFragment extends SessionFragment {
    /**
     * Static, so all fragment instances share it. It holds the session start time of the last
     * session that handleConsultAttachment sent the product card for, so a new fragment for the
     * same session skips the card.
     */
    public static long lastSentProductTime;
    /**
     * Not null after onActivityCreated, which substitutes an empty ConsultSource when none was
     * passed in. updateSessionView and the other state handlers read its fields without checking
     * it.
     */
    public ConsultSource consultSource;
    /**
     * Set when the session manager reports an ended session with staff info. tryConnect and
     * onLoginSuccess pass it to connect, with its field a in place of the caller's value. A type-2
     * custom notification clears it.
     */
    public com.qiyukf.unicorn.e.b selectedStaff;
    public SessionController sessionController;
    // state of the consult session; 4 and 10 mean waiting in the queue
    public int sessionState = 0;
    /**
     * Set only in prepareArguments. When it is null, onActivityCreated still creates the
     * QuickMenuView but gives it no customization, decorator or item listener.
     */
    public ViewGroup panelContainer;
    public QuickMenuView actionPanel;
    public SessionLifeCycleOptions lifeCycleOptions;
    /**
     * Set by sendProductDetail. updateSessionView checks it, so its always-send product path fires
     * at most once per fragment.
     */
    public boolean productSent = false;
    /**
     * Set when initSession finds no logged-in account. On the next LOGINED status, statusObserver
     * then calls onLoginSuccess instead of tryConnect.
     */
    public boolean pendingLogin = false;
    /**
     * Taken from the source's lifecycle options in prepareArguments and may stay null. Its
     * onLifeCycleEnd is called when the user chooses to leave from the back-press dialog or ends
     * the queue through sendEndSessionRequest(true).
     */
    public LifeCycleListener sessionLifeCycleListener;

    /**
     * These six accessors all return the same account field; the listener and callback classes in
     * this package use them to get the session id.
     */
    public static String getSessionIdForShop(ConsultSessionFragment fragment) {
        return fragment.account;
    }

    public static String getSessionIdForAction(ConsultSessionFragment fragment) {
        return fragment.account;
    }

    public static String getSessionIdForQueue(ConsultSessionFragment fragment) {
        return fragment.account;
    }

    public static String getSessionIdForSend(ConsultSessionFragment fragment) {
        return fragment.account;
    }

    public static String getSessionIdForEvaluation(ConsultSessionFragment fragment) {
        return fragment.account;
    }

    public static String getSessionIdForReply(ConsultSessionFragment fragment) {
        return fragment.account;
    }

    public static int getSessionState(ConsultSessionFragment fragment) {
        return fragment.sessionState;
    }

    public static void setSessionState(ConsultSessionFragment fragment, int state) {
        fragment.sessionState = state;
    }

    public static SessionController getSessionController(ConsultSessionFragment fragment) {
        return fragment.sessionController;
    }

    /**
     * Must run before the fragment's activity is created, because onActivityCreated reads the
     * "source" entry back from this Bundle and the panel container is captured here. The shop id
     * is stored lower-cased as "account", so "ShopA" is stored as "shopa".
     */
    public void prepareArguments(String str, ConsultSource source, ViewGroup viewGroup) {
        com.bx.soraka.trace.core.AppMethodBeat.i(130529);
        Bundle arguments = getArguments();
        // An existing Bundle is reused, so entries already put there by other code are kept.
        if (arguments == null) {
            arguments = new Bundle();
            setArguments(arguments);
        }
        this.panelContainer = viewGroup;
        arguments.putString("title", str);
        if (source != null) {
            arguments.putSerializable("source", source);
            if (!TextUtils.isEmpty(source.shopId)) {
                arguments.putString("account", source.shopId.toLowerCase());
            }
            SessionLifeCycleOptions sessionLifeCycleOptions = source.sessionLifeCycleOptions;
            if (sessionLifeCycleOptions != null) {
                this.sessionLifeCycleListener = sessionLifeCycleOptions.getSessionLifeCycleListener();
            }
        }
        arguments.putSerializable("type", SessionTypeEnum.Ysf);
        UICustomization uiCustomization = AppUtils2.getConfig().uiCustomization;
        InputPanelOptions inputPanelOptions = AppUtils2.getConfig().inputPanelOptions;
        // Only options that are set are copied. A zero icon id is skipped, leaving whatever
        // customization already holds for that field.
        a_2 customization = new a_2();
        if (uiCustomization != null) {
            customization.a = uiCustomization.msgBackgroundUri;
            customization.b = uiCustomization.msgBackgroundColor;
        }
        if (inputPanelOptions != null) {
            int i = inputPanelOptions.emojiIconResId;
            if (i != 0) {
                customization.e = i;
            }
            int i2 = inputPanelOptions.photoIconResId;
            if (i2 != 0) {
                customization.f = i2;
            }
            int i3 = inputPanelOptions.voiceIconResId;
            if (i3 != 0) {
                customization.d = i3;
            }
            int i4 = inputPanelOptions.moreIconResId;
            if (i4 != 0) {
                customization.g = i4;
            }
            // The action panel's background colour is copied only when showActionPanel is true and
            // actionPanelOptions is present.
            boolean z = inputPanelOptions.showActionPanel;
            customization.h = z;
            if (z) {
                ActionPanelOptions actionPanelOptions = inputPanelOptions.actionPanelOptions;
                if (actionPanelOptions != null) {
                    customization.c = actionPanelOptions.backgroundColor;
                }
            }
        }
        // With neither options object configured, the Bundle gets no "customization" key at all.
        if (uiCustomization != null || inputPanelOptions != null) {
            arguments.putSerializable("customization", customization);
        }
        com.bx.soraka.trace.core.AppMethodBeat.o(130529);
    }

    /**
     * Reads back the Bundle written by prepareArguments, wires up the quick menu and tip bar
     * styling, and then either starts the session or waits for SDK initialization.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        com.bx.soraka.trace.core.AppMethodBeat.i(130537);
        super.onActivityCreated(bundle);
        // Falls back to an empty ConsultSource so later code can read consultSource fields without
        // null checks. The lifecycle options below get the same fallback.
        ConsultSource source = (ConsultSource) getArguments().getSerializable("source");
        this.consultSource = source;
        if (source == null) {
            this.consultSource = new ConsultSource((String) null, (String) null, (String) null);
        }
        SessionLifeCycleOptions sessionLifeCycleOptions = this.consultSource.sessionLifeCycleOptions;
        if (sessionLifeCycleOptions == null) {
            sessionLifeCycleOptions = new SessionLifeCycleOptions();
        }
        this.lifeCycleOptions = sessionLifeCycleOptions;
        // The controller is built with whatever account is known now; onLoginSuccess rebinds it if
        // the account was still empty.
        this.actionPanel = new QuickMenuView(this.panelContainer);
        this.sessionController = new SessionController(this, this.account);
        // Without a panel container, ActionClickListener is never installed, so item taps have no
        // handler here.
        if (this.panelContainer != null) {
            this.actionPanel.setUiCustomization(AppUtils2.getConfig().uiCustomization);
            this.actionPanel.setViewDecorator(this.sessionController);
            this.actionPanel.setListener(new ActionClickListener(this));
        }
        // The session-list button appears only when the source provides a SessionListEntrance. A
        // null position means TOP_RIGHT. A non-positive image id picks a default icon by position,
        // so a null position with id 0 gives END gravity and the top icon.
        SessionListEntrance sessionListEntrance = this.consultSource.sessionListEntrance;
        if (sessionListEntrance != null) {
            ImageView imageView = (ImageView) this.rootView.findViewById(R.id.q_ysf_session_list_button);
            imageView.setVisibility(View.VISIBLE);
            SessionListEntrance.Position position = sessionListEntrance.getPosition();
            int imageResId = sessionListEntrance.getImageResId();
            if (position == null) {
                position = SessionListEntrance.Position.TOP_RIGHT;
            }
            if (imageResId <= 0) {
                imageResId = position == SessionListEntrance.Position.TOP_RIGHT ? R.drawable.q_ysf_pop_session_list_top_icon : R.drawable.q_ysf_pop_session_list_icon;
            }
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.gravity = position == SessionListEntrance.Position.TOP_RIGHT ? Gravity.END : Gravity.START;
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(imageResId);
            imageView.setOnClickListener(new ShopEntranceClickListener(this));
        }
        // A zero colour or a non-positive text size counts as unset and leaves that part of the
        // tip bar styling unchanged.
        UICustomization uiCustomization = AppUtils2.getConfig().uiCustomization;
        if (uiCustomization != null) {
            int i = uiCustomization.topTipBarBackgroundColor;
            if (i != 0) {
                this.linkTextView.setBackgroundColor(i);
            }
            int i2 = uiCustomization.topTipBarTextColor;
            if (i2 != 0) {
                this.linkTextView.setTextColor(i2);
            }
            float textSize = uiCustomization.topTipBarTextSize;
            if (textSize > 0.0f) {
                this.linkTextView.setTextSize(textSize);
            }
        }
        // If the SDK is ready, startup runs immediately. Otherwise the state becomes 2 with the
        // connecting title, and sdkInitCallback runs when initialization finishes; onDestroy
        // unregisters that callback in both cases.
        if (AppUtils2.isSdkReady()) {
            this.sdkInitCallback.onReady();
        } else {
            this.sessionState = 2;
            getActivity().setTitle(R.string.q_ysf_session_title_connecting);
            AppUtils2.registerInitCallback(this.sdkInitCallback);
        }
        com.bx.soraka.trace.core.AppMethodBeat.o(130537);
    }

    /**
     * Returns true, consuming the back press, only when the user is queued and the lifecycle
     * options allow quitting the queue. In that case a list dialog opens instead of leaving; in
     * every other case false lets the caller handle the press.
     */
    public boolean onBackPressed() {
        com.bx.soraka.trace.core.AppMethodBeat.i(130587);
        if (!isInQueue() || !this.lifeCycleOptions.canQuitQueue()) {
            com.bx.soraka.trace.core.AppMethodBeat.o(130587);
            return false;
        }
        String quitQueuePrompt = this.lifeCycleOptions.getQuitQueuePrompt();
        if (TextUtils.isEmpty(quitQueuePrompt)) {
            quitQueuePrompt = getString(R.string.q_ysf_quit_queue_prompt);
        }
        String[] stringArray = getResources().getStringArray(R.array.q_ysf_leave_message_arrays);
        DialogUtils.showListDialog(getContext(), quitQueuePrompt, stringArray, new DialogUtils.ConfirmCallback() {
            @Override
            public void onSelect(int i) {
                com.bx.soraka.trace.core.AppMethodBeat.i(130476);
                // Choice 0 only tells the lifecycle listener to end. Choice 1 rechecks the queue
                // state, because a notification may have moved the session out of the queue while
                // the dialog was open, and then sends the quit request with lifecycle notification
                // on. Other indices do nothing.
                if (i != 0) {
                    if (i == 1 && ConsultSessionFragment.this.checkInQueue()) {
                        ConsultSessionFragment.this.sendEndSessionRequest(true);
                    }
                } else if (ConsultSessionFragment.this.sessionLifeCycleListener != null) {
                    ConsultSessionFragment.this.sessionLifeCycleListener.onLifeCycleEnd();
                    com.bx.soraka.trace.core.AppMethodBeat.o(130476);
                    return;
                }
                com.bx.soraka.trace.core.AppMethodBeat.o(130476);
            }
        });
        com.bx.soraka.trace.core.AppMethodBeat.o(130587);
        return true;
    }

    /**
     * Releases the message sink first. The session-manager listener and consult source are cleared
     * only when the SDK is ready, which is also when sdkInitCallback registered them.
     */
    @Override
    public void onDestroy() {
        com.bx.soraka.trace.core.AppMethodBeat.i(130542);
        ImageLoader2.clearCache();
        AppUtils2.getSessionManager().getMessageSink().release();
        if (AppUtils2.isSdkReady()) {
            registerListeners(false);
            AppUtils2.getSessionManager().setConsultSource(null);
        }
        AppUtils2.unregisterInitCallback(this.sdkInitCallback);
        super.onDestroy();
        com.bx.soraka.trace.core.AppMethodBeat.o(130542);
    }

    /**
     * Adds (z true) or removes (z false) a fixed set of listeners: the session-manager listener
     * and context, the per-account session observation, and the custom-notification and status
     * observers. Removing also passes a null context to the session manager, because activity
     * stays null in that branch.
     */
    private void registerListeners(boolean z) {
        com.bx.soraka.trace.core.AppMethodBeat.i(130582);
        FragmentActivity activity = null;
        SessionManager2 sessionManager = AppUtils2.getSessionManager();
        if (z) {
            sessionManager.setListener(new SessionManager2.SessionListener() {
                // One-argument end event: for this account, only the controller view is refreshed
                // and the state stays as it is.
                @Override
                public final void onSessionEnded(String str) {
                    com.bx.soraka.trace.core.AppMethodBeat.i(126718);
                    if (TextUtils.equals(ConsultSessionFragment.this.account, str)) {
                        ConsultSessionFragment.this.sessionController.refreshView();
                    }
                    com.bx.soraka.trace.core.AppMethodBeat.o(126718);
                }

                // Two-argument end event: for this account, it keeps the staff info so the next
                // tryConnect targets that staff member, moves to state 2 and redraws.
                @Override
                public final void onSessionEnded(String str, com.qiyukf.unicorn.e.b staffInfo) {
                    com.bx.soraka.trace.core.AppMethodBeat.i(126716);
                    if (TextUtils.equals(ConsultSessionFragment.this.account, str)) {
                        ConsultSessionFragment.this.sessionState = 2;
                        ConsultSessionFragment.this.selectedStaff = staffInfo;
                        ConsultSessionFragment.this.updateSessionView((String) null);
                    }
                    com.bx.soraka.trace.core.AppMethodBeat.o(126716);
                }
            });
            activity = getActivity();
        } else {
            sessionManager.setListener((SessionManager2.SessionListener) null);
        }
        sessionManager.setContext(activity);
        AppUtils2.getSessionManager().observeSession(this.account, z);
        ((MessageObserver) ServiceFacade.getService(MessageObserver.class)).observe(this.customNotificationObserver, z);
        ((StatusListener) ServiceFacade.getService(StatusListener.class)).observeStatus(this.statusObserver, z);
        com.bx.soraka.trace.core.AppMethodBeat.o(130582);
    }

    @Override
    public void onPause() {
        com.bx.soraka.trace.core.AppMethodBeat.i(130541);
        super.onPause();
        // The message sink is paused here and registered again in onResume. A NullPointerException
        // from either call is logged, so it does not crash the lifecycle callback.
        try {
            AppUtils2.getSessionManager().getMessageSink().pause();
        } catch (NullPointerException e) {
            Logger2.error("NullPointerException", "邀请评价发生异常", e);
        }
        com.bx.soraka.trace.core.AppMethodBeat.o(130541);
    }

    @Override
    public void onResume() {
        com.bx.soraka.trace.core.AppMethodBeat.i(130539);
        super.onResume();
        try {
            AppUtils2.getSessionManager().getMessageSink().register(this, this.account);
        } catch (NullPointerException e) {
            Logger2.error("NullPointerException", "邀请评价发生异常", e);
        }
        com.bx.soraka.trace.core.AppMethodBeat.o(130539);
    }

    /**
     * States 1, 6 and 3 and both queue states allow sending at once. Otherwise, z false refuses
     * quietly. With z true a connect is attempted: if tryConnect reports a pending connection
     * (state 2 or 7), a toast is shown and false is returned; otherwise the superclass decides.
     * When the SDK is not ready, the toast is shown and false is returned.
     */
    @Override
    public boolean canSend(boolean z) {
        com.bx.soraka.trace.core.AppMethodBeat.i(130544);
        if (AppUtils2.isSdkReady()) {
            if (this.sessionState == 1 || this.sessionState == 6 || this.sessionState == 3 || isInQueue()) {
                com.bx.soraka.trace.core.AppMethodBeat.o(130544);
                return true;
            }
            if (!z) {
                com.bx.soraka.trace.core.AppMethodBeat.o(130544);
                return false;
            }
            if (!tryConnect(0)) {
                boolean canSend = super.canSend(z);
                com.bx.soraka.trace.core.AppMethodBeat.o(130544);
                return canSend;
            }
        }
        ToastUtils.showShort(R.string.q_ysf_cannot_send_tip);
        com.bx.soraka.trace.core.AppMethodBeat.o(130544);
        return false;
    }

    /**
     * Returns true when the state afterwards is 2 or 7. In state 7 it reconnects only if the
     * source names a staff or group id: it resends the stored session-end message after calling
     * e() on its attachment, connects without a staff member, and moves to 2 on success. In any
     * other state it connects with selectedStaff and moves to 2 unless already 2 or 3. For
     * example, state 7 with staffId and groupId both 0 returns true without doing anything.
     */
    public final boolean tryConnect(int i) {
        com.bx.soraka.trace.core.AppMethodBeat.i(130547);
        // The state on entry is kept here so updateSessionView runs only when this call actually
        // changed the state.
        int i2 = this.sessionState;
        if (i2 == 7) {
            ConsultSource source = this.consultSource;
            if (source.staffId > 0 || source.groupId > 0) {
                AppUtils2.getSessionManager();
                IMMessage sessionEndMessage = SessionManager2.findSessionEndMessage(this.account);
                ((q_2) sessionEndMessage.getAttachment()).e();
                ((MessageService) ServiceFacade.getService(MessageService.class)).resend(sessionEndMessage, true);
                if (AppUtils2.getSessionManager().connect(this.account, false, null, i)) {
                    this.sessionState = 2;
                }
            }
        } else if (AppUtils2.getSessionManager().connect(this.account, false, this.selectedStaff, this.selectedStaff != null ? this.selectedStaff.a : i)) {
            int i3 = this.sessionState;
            if (!(i3 == 2 || i3 == 3)) {
                this.sessionState = 2;
            }
        }
        if (this.sessionState != i2) {
            updateSessionView((String) null);
        }
        int i4 = this.sessionState;
        if (i4 == 2 || i4 == 7) {
            com.bx.soraka.trace.core.AppMethodBeat.o(130547);
            return true;
        }
        com.bx.soraka.trace.core.AppMethodBeat.o(130547);
        return false;
    }

    /**
     * The two queue states are 4 and 10; updateSessionView, canSend, onBackPressed and
     * showQueuePrompt all test the queue through this method.
     */
    public final boolean isInQueue() {
        int i = this.sessionState;
        return i == 4 || i == 10;
    }

    /**
     * Same result as isInQueue. The dialog callbacks use it to recheck the live state after the
     * user answers.
     */
    public boolean checkInQueue() {
        com.bx.soraka.trace.core.AppMethodBeat.i(130615);
        boolean isInQueue = isInQueue();
        com.bx.soraka.trace.core.AppMethodBeat.o(130615);
        return isInQueue;
    }

    /**
     * Sends a request carrying the queue's session id; SendResultCallback handles the reply. It
     * does nothing when the session manager has no queue info for the account. With z true, the
     * lifecycle listener is told to end at once, before the server replies.
     */
    public void sendEndSessionRequest(boolean z) {
        com.bx.soraka.trace.core.AppMethodBeat.i(130596);
        QueueStatus queueInfo = AppUtils2.getSessionManager().getQueueInfo(this.account);
        if (queueInfo != null) {
            long sessionId = queueInfo.sessionId;
            com.qiyukf.unicorn.f.a.e.a request = new com.qiyukf.unicorn.f.a.e.a();
            request.a(sessionId);
            EvaluateHelper.sendEvaluateNotification(request, this.account, false).setCallback(new SendResultCallback(this, z, request));
            if (z && this.sessionLifeCycleListener != null) {
                this.sessionLifeCycleListener.onLifeCycleEnd();
            }
        }
        com.bx.soraka.trace.core.AppMethodBeat.o(130596);
    }

    /**
     * Sends each id from the comma-separated list kept by IdUtils. The stored list is cleared
     * first, and each id whose send returns anything but 200 is appended back. For example, stored
     * "a,b" where only "b" fails leaves "b" stored for the next call.
     */
    public final void sendPendingMessages() {
        com.bx.soraka.trace.core.AppMethodBeat.i(130588);
        String pendingIds = IdUtils.getPendingIds();
        if (!TextUtils.isEmpty(pendingIds)) {
            IdUtils.setPendingIds((String) null);
            for (String id : TextUtils.split(pendingIds, ",")) {
                EvaluateHelper.sendEvaluateNotification(new com.qiyukf.unicorn.f.a.e.f(id, 2), this.account, false).setCallback(new CallbackAdapter() {
                    @Override
                    public void onResult(int i, Object obj, Throwable th) {
                        com.bx.soraka.trace.core.AppMethodBeat.i(130494);
                        if (i != 200) {
                            String stored = IdUtils.getPendingIds();
                            IdUtils.setPendingIds(TextUtils.isEmpty(stored) ? id : stored + "," + id);
                        }
                        com.bx.soraka.trace.core.AppMethodBeat.o(130494);
                    }
                });
            }
        }
        com.bx.soraka.trace.core.AppMethodBeat.o(130588);
    }

    /**
     * Marks the product as sent and stores productDetail.clone_2() for the account right away;
     * that stored value is what updateSessionView compares against. The message itself goes out
     * 250 ms later through sendProductAttachment.
     */
    public final void sendProductDetail(final ProductDetail productDetail) {
        com.bx.soraka.trace.core.AppMethodBeat.i(130586);
        this.productSent = true;
        AppUtils2.getSessionManager().putProductDetail(this.account, productDetail.clone_2());
        postDelayed(new Runnable() {
            @Override
            public void run() {
                com.bx.soraka.trace.core.AppMethodBeat.i(130471);
                ConsultSessionFragment.this.sendProductAttachment(productDetail);
                com.bx.soraka.trace.core.AppMethodBeat.o(130471);
            }
        }, 250L);
        com.bx.soraka.trace.core.AppMethodBeat.o(130586);
    }

    /**
     * The outcome depends on the attachment's flags. With sendByUser at 1, the message is only
     * added to the local list. With show at 1 and sendByUser not 1, it is sent as a message. With
     * neither flag, it goes out as a notification and nothing is added to the list. A null product
     * is ignored.
     */
    public void sendProductAttachment(ProductDetail productDetail) {
        com.bx.soraka.trace.core.AppMethodBeat.i(130618);
        if (productDetail != null) {
            ProductAttachment productAttachment = new ProductAttachment();
            productAttachment.fromProductDetail(productDetail, true);
            if (productAttachment.getShow() == 1 || productAttachment.getSendByUser() == 1) {
                IMMessage attachmentMessage = MessageFactory.createAttachmentMessage(this.account, SessionTypeEnum.Ysf, productAttachment);
                attachmentMessage.setStatus(MsgStatusEnum.success);
                if (1 == productAttachment.getSendByUser()) {
                    this.messageList.addMessage(attachmentMessage);
                } else {
                    sendMessage(attachmentMessage, false);
                }
            } else {
                EvaluateHelper.sendEvaluateNotification(productAttachment, this.account, false);
            }
        }
        com.bx.soraka.trace.core.AppMethodBeat.o(130618);
    }

    /**
     * Redraws everything that depends on sessionState: the title, the tip bar text and tap
     * behaviour, the quick-menu items, the input panel modes and quick entries, and the send
     * control. It may also push the always-send product card. str is extra tip text used in states
     * 3 and 9. It returns early when the fragment has no activity.
     */
    public final void updateSessionView(String str) {
        int i;
        com.bx.soraka.trace.core.AppMethodBeat.i(130565);
        if (getActivity() == null) {
            com.bx.soraka.trace.core.AppMethodBeat.o(130565);
            return;
        }
        // Title, movement method, click listener and icon are reset first, so nothing from the
        // previous state remains. The branches below set only what their own state needs.
        getActivity().setTitle(getArguments().getString("title"));
        this.linkTextView.setMovementMethod(LinkMovementMethod.getInstance());
        this.linkTextView.setOnClickListener((View.OnClickListener) null);
        this.linkTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        if (this.sessionState == 2) {
            this.linkTextView.setVisibility(View.GONE);
            getActivity().setTitle(R.string.q_ysf_session_title_connecting);
        } else if (this.sessionState == 3 || this.sessionState == 9) {
            // States 3 and 9 show the tip with a detail icon, and a tap opens
            // LeaveMessageDetailActivity with str. When str is empty, the text falls back to the
            // q_ysf_tip_view_leave_msg_advise string for state 3 or the _suggest string for state
            // 9.
            this.linkTextView.setVisibility(View.VISIBLE);
            this.linkTextView.setMovementMethod(null);
            this.linkTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.q_ysf_tip_detail_icon, 0);
            this.linkTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    com.bx.soraka.trace.core.AppMethodBeat.i(126687);
                    TextViewUtils.hideKeyboard(ConsultSessionFragment.this.getActivity());
                    LeaveMessageDetailActivity.s0(ConsultSessionFragment.this.getContext(), str);
                    ConsultSessionFragment.this.getActivity().overridePendingTransition(R.anim.q_ysf_slide_in, 0);
                    com.bx.soraka.trace.core.AppMethodBeat.o(126687);
                }
            });
            if (this.sessionState == 3) {
                i = R.string.q_ysf_tip_view_leave_msg_advise;
            } else {
                i = R.string.q_ysf_tip_view_leave_msg_suggest;
            }
            this.linkTextView.setText(TextUtils.isEmpty(str) ? getString(i) : str);
        } else if (this.sessionState == -1) {
            // State -1: with a network, the text ends with a ConnectSpan that calls tryConnect(4);
            // without one, a plain message without a link is shown.
            this.linkTextView.setVisibility(View.VISIBLE);
            if (NetworkUtil.isNetworkAvailable(getContext())) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.q_ysf_please));
                SpannableString spannableString = new SpannableString(getString(R.string.q_ysf_click_retry));
                spannableString.setSpan(new ConnectSpan(this), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(spannableString);
                this.linkTextView.setText(spannableStringBuilder);
            } else {
                this.linkTextView.setText(R.string.q_ysf_net_error_retry);
            }
        } else if (isInQueue()) {
            updateQueueTip();
        } else if (this.sessionState == 5) {
            this.linkTextView.setVisibility(View.VISIBLE);
            this.linkTextView.setText(R.string.q_ysf_non_working_time);
        } else {
            this.linkTextView.setVisibility(View.GONE);
        }
        // The quick-menu items are rebuilt from scratch on every call and replace the old ones
        // through setItems.
        List<com.qiyukf.unicorn.ui.a.b> arrayList = new ArrayList<>();
        ShopEntrance shopEntrance = this.consultSource.shopEntrance;
        if (shopEntrance != null) {
            arrayList.add(new com.qiyukf.unicorn.ui.a.b(com.qiyukf.unicorn.ui.a.b.a.b, shopEntrance.getName(), this.consultSource.shopEntrance.getLogo(), true));
        }
        // This item is added only in states 1, 0 and 8, and only when SessionHolder has no user.
        if ((this.sessionState == 1 || this.sessionState == 0 || this.sessionState == 8) && SessionHolder.getInstance().getUser() == null) {
            arrayList.add(new com.qiyukf.unicorn.ui.a.b(com.qiyukf.unicorn.ui.a.b.a.d));
        }
        if (this.sessionState == 6 && AppUtils2.getSessionManager().isSessionOpen(this.account)) {
            arrayList.add(new com.qiyukf.unicorn.ui.a.b(com.qiyukf.unicorn.ui.a.b.a.c));
        }
        // At most one item of type e is added: with true for state 1 when canCloseSession allows
        // it or for the queue states when canQuitQueue allows it, and with false for state 8 when
        // canCloseSession allows it.
        if (this.sessionState == 1 && this.lifeCycleOptions.canCloseSession()) {
            arrayList.add(new com.qiyukf.unicorn.ui.a.b(com.qiyukf.unicorn.ui.a.b.a.e, true));
        } else if (isInQueue() && this.lifeCycleOptions.canQuitQueue()) {
            arrayList.add(new com.qiyukf.unicorn.ui.a.b(com.qiyukf.unicorn.ui.a.b.a.e, true));
        } else if (this.sessionState == 8 && this.lifeCycleOptions.canCloseSession()) {
            arrayList.add(new com.qiyukf.unicorn.ui.a.b(com.qiyukf.unicorn.ui.a.b.a.e, false));
        }
        this.actionPanel.setItems(arrayList);
        // State 2 leaves the input panel's non-queue, transfer and auto-transform modes as they
        // were, until a later state is drawn.
        if (this.sessionState != 2) {
            this.inputPanel.setNonQueue(this.sessionState == 9);
            this.inputPanel.setTransfer(this.sessionState == 6 || this.sessionState == 10);
            this.messageList.setAutoTransform(this.sessionState == 6 || this.sessionState == 10);
        }
        // In states 6 and 10, quick entries come from the session manager; in states 1 and 3, from
        // the source; in all other states, null is passed.
        if (this.sessionState == 6 || this.sessionState == 10) {
            this.inputPanel.setQuickEntries(AppUtils2.getSessionManager().getEntryList(this.account));
        } else if (this.sessionState == 1 || this.sessionState == 3) {
            this.inputPanel.setQuickEntries(this.consultSource.quickEntryList);
        } else {
            this.inputPanel.setQuickEntries(null);
        }
        // Only states 1, 0 and 8 turn the controller's send control on.
        this.sessionController.setSendEnabled(this.sessionState == 1 || this.sessionState == 0 || this.sessionState == 8);
        // Always-send product: skipped once productSent is set or when the product is not valid.
        // It is sent when it differs from the one stored for the account or is marked
        // send-by-user, and the state is 1, or 6 with isSendProductonRobot. In state 6, a
        // send-by-user product is cloned with that flag cleared, so sendProductAttachment does not
        // take its local-only path.
        if (!this.productSent && this.consultSource.productDetail != null && this.consultSource.productDetail.valid() && this.consultSource.productDetail.isAlwaysSend()) {
            if ((!this.consultSource.productDetail.equals(AppUtils2.getSessionManager().getProductDetail(this.account)) || this.consultSource.productDetail.isSendByUser()) && (this.sessionState == 1 || (this.sessionState == 6 && this.consultSource.isSendProductonRobot))) {
                if (this.sessionState == 6 && this.consultSource.productDetail.isSendByUser()) {
                    ProductDetail copy = this.consultSource.productDetail.clone_2();
                    if (copy != null) {
                        copy.setSendByUser(false);
                        sendProductDetail(copy);
                    }
                } else {
                    sendProductDetail(this.consultSource.productDetail);
                }
            }
        }
        com.bx.soraka.trace.core.AppMethodBeat.o(130565);
    }

    /**
     * Writes the queue line: the position when queued is true, otherwise the untracked text, then
     * a space and a RetrySpan link that calls sendEndSessionRequest(false). It returns early with
     * no activity or no queue info, and leaves the text alone if the state is no longer a queue
     * state.
     */
    private void updateQueueTip() {
        CharSequence charSequence;
        com.bx.soraka.trace.core.AppMethodBeat.i(130581);
        if (getActivity() == null) {
            com.bx.soraka.trace.core.AppMethodBeat.o(130581);
            return;
        }
        QueueStatus queueInfo = AppUtils2.getSessionManager().getQueueInfo(this.account);
        if (queueInfo == null) {
            com.bx.soraka.trace.core.AppMethodBeat.o(130581);
            return;
        }
        if (isInQueue()) {
            this.linkTextView.setVisibility(View.VISIBLE);
            TextView textView = this.linkTextView;
            if (queueInfo == null) {
                charSequence = null;
            } else {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(queueInfo.queued ? getString(R.string.q_ysf_session_queueing, Integer.valueOf(queueInfo.position)) : getString(R.string.q_ysf_session_queueing_untracked));
                SpannableString spannableString = new SpannableString(getString(R.string.q_ysf_click_machine));
                spannableString.setSpan(new RetrySpan(this), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(" ").append(spannableString);
                charSequence = spannableStringBuilder;
            }
            textView.setText(charSequence);
        }
        com.bx.soraka.trace.core.AppMethodBeat.o(130581);
    }

    /**
     * Dispatches a notification for this session by command id. 2 is a consult result, 6 moves to
     * state 8, 15 is a queue update, 25 shows evaluation, 28 handles a withdrawn message, 90 moves
     * to state 7 and 211 sets quick entries. Other ids and a null attachment are ignored.
     */
    public final void handleCustomNotification(CustomNotification customNotification) {
        com.bx.soraka.trace.core.AppMethodBeat.i(130567);
        e_2 attachment = customNotification.getAttachment();
        if (attachment != null) {
            int cmdId = attachment.getCmdId();
            if (cmdId != 2) {
                if (cmdId == 6) {
                    this.sessionState = 8;
                    // The controller tip is shown unless b() on the attachment returns 1; the view
                    // is redrawn in both cases.
                    if (((m_2) attachment).b() != 1) {
                        this.sessionController.showTip();
                    }
                    updateSessionView((String) null);
                    com.bx.soraka.trace.core.AppMethodBeat.o(130567);
                    return;
                } else if (cmdId == 15) {
                    h_2 queueInfoAttachment = (h_2) attachment;
                    // Queue updates are ignored once the session is in state 1.
                    if (this.sessionState == 1) {
                        com.bx.soraka.trace.core.AppMethodBeat.o(130567);
                        return;
                    }
                    // Code mapping: 200 only refreshes the queue text; 301 moves to state 1; 302
                    // and 303 move to states 3 and 9 and pass the attachment's d() text. Any other
                    // code moves to -1, so for example 500 shows the retry link.
                    int code = queueInfoAttachment.b();
                    if (code == 200) {
                        updateQueueTip();
                    } else if (code == 301) {
                        this.sessionState = 1;
                        updateSessionView((String) null);
                    } else if (code == 302) {
                        this.sessionState = 3;
                        updateSessionView(queueInfoAttachment.d());
                    } else if (code != 303) {
                        this.sessionState = -1;
                        updateSessionView((String) null);
                    } else {
                        this.sessionState = 9;
                        updateSessionView(queueInfoAttachment.d());
                    }
                    com.bx.soraka.trace.core.AppMethodBeat.o(130567);
                    return;
                } else if (cmdId == 25) {
                    this.inputPanel.showEvaluation((e) attachment);
                    com.bx.soraka.trace.core.AppMethodBeat.o(130567);
                    return;
                } else if (cmdId == 28) {
                    // If the message named by b() is found in IMStore, it is inserted again and
                    // redrawn, and a tip naming its sender is saved as a new message. If it is not
                    // found, nothing happens.
                    g_2 withdrawalAttachment = (g_2) attachment;
                    IMMessage findMessage = IMStore.findMessage(withdrawalAttachment.b());
                    if (findMessage != null) {
                        ((MessageService) ServiceFacade.getService(MessageService.class)).insert(findMessage);
                        this.messageList.updateMessage(findMessage);
                        String name = ImKit.getInstance().userInfoProvider.getUserInfo(findMessage.getFromAccount()).getName();
                        withdrawalAttachment.a(getString(R.string.q_ysf_withdraw_msg_tip, name));
                        IMMessage tipMessage = MessageFactory.createAttachmentMessage(this.account, SessionTypeEnum.Ysf, withdrawalAttachment);
                        ((MessageService) ServiceFacade.getService(MessageService.class)).saveMessage(tipMessage, true);
                    }
                } else if (cmdId == 90) {
                    this.sessionState = 7;
                    updateSessionView((String) null);
                    com.bx.soraka.trace.core.AppMethodBeat.o(130567);
                    return;
                } else if (cmdId == 211) {
                    l_2 botListAttachment = (l_2) attachment;
                    // Only a non-empty list is stored in the session manager, but the input panel
                    // receives the list even when it is null or empty.
                    if (!(botListAttachment.a() == null || botListAttachment.a().size() == 0)) {
                        AppUtils2.getSessionManager().putProductCards(this.account, botListAttachment.a());
                    }
                    this.inputPanel.setQuickEntries(botListAttachment.a());
                    com.bx.soraka.trace.core.AppMethodBeat.o(130567);
                    return;
                }
            } else {
                // Code 200 is handled at once; any other code is handled after 1000 ms by
                // DelayedAttachmentTask with the same object. selectedStaff is cleared in both
                // cases.
                com.qiyukf.unicorn.f.a.d.a consultAttachment = (com.qiyukf.unicorn.f.a.d.a) attachment;
                if (consultAttachment.a() == 200) {
                    handleConsultAttachment(consultAttachment);
                } else {
                    postDelayed(new DelayedAttachmentTask(this, consultAttachment), 1000L);
                }
                this.selectedStaff = null;
            }
        }
        com.bx.soraka.trace.core.AppMethodBeat.o(130567);
    }

    /**
     * Turns a consult result into a state. For code 200 the state is 6 when the session flag is 1,
     * otherwise 1. Other codes map 201 to 3, 203 to 10 or 4 depending on q(), 204 to 5, 205 to 9,
     * and anything else to -1. It then reports an SDK event and redraws with the attachment's d()
     * text.
     */
    public final void handleConsultAttachment(com.qiyukf.unicorn.f.a.d.a consultAttachment) {
        com.bx.soraka.trace.core.AppMethodBeat.i(130572);
        int code = consultAttachment.a();
        if (code == 200) {
            this.sessionState = AppUtils2.getSessionManager().getSessionFlag(this.account) == 1 ? 6 : 1;
            // Here the product card is sent at most once per session start time across all
            // instances: it is skipped when the start time equals lastSentProductTime, which is
            // updated only after a send. For example, a start time of 1000 with
            // lastSentProductTime 1000 skips the card.
            if (!(this.consultSource.productDetail == null || !this.consultSource.productDetail.valid() || AppUtils2.getSessionManager().getSessionStartTime(this.account) == lastSentProductTime)) {
                if (this.sessionState == 1 || (this.sessionState == 6 && this.consultSource.isSendProductonRobot)) {
                    if (this.sessionState == 6 && this.consultSource.productDetail.isSendByUser()) {
                        ProductDetail copy = this.consultSource.productDetail.clone_2();
                        if (copy != null) {
                            copy.setSendByUser(false);
                            sendProductDetail(copy);
                        }
                    } else {
                        sendProductDetail(this.consultSource.productDetail);
                    }
                    lastSentProductTime = AppUtils2.getSessionManager().getSessionStartTime(this.account);
                }
            }
            // The VIP welcome text is sent only in state 1, and only when both the VIP staff id
            // and the welcome message are set.
            if (!TextUtils.isEmpty(this.consultSource.vipStaffid) && !TextUtils.isEmpty(this.consultSource.vipStaffWelcomeMsg) && this.sessionState == 1) {
                IMMessage welcomeMessage = MessageFactory.createTextMessage(this.account, SessionTypeEnum.Ysf, this.consultSource.vipStaffWelcomeMsg);
                ((MessageService) ServiceFacade.getService(MessageService.class)).sendMessage(welcomeMessage, false, false);
            }
        } else {
            this.sessionState = code == 201 ? 3 : code == 203 ? consultAttachment.q() ? 10 : 4 : code == 204 ? 5 : code == 205 ? 9 : -1;
        }
        sendSdkEvent(consultAttachment);
        updateSessionView(consultAttachment.d());
        com.bx.soraka.trace.core.AppMethodBeat.o(130572);
    }

    /**
     * Does nothing unless the config has an event processor factory that returns a processor for
     * 1. A success event carries type 0 when h() is 1 and 1 otherwise, flag 0, the attachment's
     * fields and, in state 1, any VIP staff details, with a 50-character name cut to its first 40.
     * A failure event carries the code, flag 1 and whether the network is available.
     */
    public final void sendSdkEvent(com.qiyukf.unicorn.f.a.d.a consultAttachment) {
        com.bx.soraka.trace.core.AppMethodBeat.i(130577);
        if (!(AppUtils2.getConfig().sdkEvents == null || AppUtils2.getConfig().sdkEvents.eventProcessFactory == null)) {
            EventProcessor eventProcessor = AppUtils2.getConfig().sdkEvents.eventProcessFactory.a(1);
            if (eventProcessor != null) {
                SdkEventData sdkEventData = new SdkEventData();
                if (consultAttachment.a() == 200) {
                    sdkEventData.setType(consultAttachment.h() == 1 ? 0 : 1);
                    sdkEventData.setFlag(0);
                    if (this.sessionState == 1) {
                        if (!TextUtils.isEmpty(this.consultSource.vipStaffid)) {
                            sdkEventData.setStaffId(this.consultSource.vipStaffid);
                        }
                        if (!TextUtils.isEmpty(this.consultSource.VIPStaffAvatarUrl)) {
                            sdkEventData.setAvatarUrl(this.consultSource.VIPStaffAvatarUrl);
                        }
                        if (!TextUtils.isEmpty(this.consultSource.vipStaffName)) {
                            sdkEventData.setStaffName(this.consultSource.vipStaffName.length() > 40 ? this.consultSource.vipStaffName.substring(0, 40) : this.consultSource.vipStaffName);
                        }
                    }
                    sdkEventData.setPrompt(consultAttachment.b());
                    sdkEventData.setMessage(consultAttachment.j());
                    sdkEventData.setSessionTag(consultAttachment.c());
                    sdkEventData.setUrl(consultAttachment.l());
                    sdkEventData.setCode(consultAttachment.a());
                } else {
                    sdkEventData.setCode(consultAttachment.a());
                    sdkEventData.setFlag(1);
                    if (NetworkUtil.isNetworkAvailable(getContext())) {
                        sdkEventData.setEnabled(1);
                    } else {
                        sdkEventData.setEnabled(0);
                    }
                }
                eventProcessor.onEvent(sdkEventData, getContext(), null);
            }
            com.bx.soraka.trace.core.AppMethodBeat.o(130577);
            return;
        }
        com.bx.soraka.trace.core.AppMethodBeat.o(130577);
    }

    /**
     * Completes a start that was held back for login. With no account yet, it adopts IdUtils'
     * account, rebinds the controller and message sink and writes the account back into the
     * arguments. It then connects with the selected staff's a value, or 0 when none is selected.
     */
    public void onLoginSuccess() {
        com.bx.soraka.trace.core.AppMethodBeat.i(130606);
        this.pendingLogin = false;
        if (TextUtils.isEmpty(this.account)) {
            setAccount(IdUtils.getAccount());
            this.sessionController.bindAccount(this.account);
            AppUtils2.getSessionManager().getMessageSink().register(this, this.account);
            Bundle arguments = getArguments();
            if (arguments != null) {
                arguments.putString("account", this.account);
            }
        }
        refreshPresenter();
        AppUtils2.getSessionManager().connect(this.account, false, this.selectedStaff, this.selectedStaff == null ? 0 : this.selectedStaff.a);
        com.bx.soraka.trace.core.AppMethodBeat.o(130606);
    }

    /**
     * Only the first message decides whether the batch belongs to this session, so a list whose
     * first item is for another session is skipped entirely. The list must not be empty, since
     * get(0) is called without a check.
     */
    @Override
    public void onMessagesReceived(List<IMMessage> list) {
        com.bx.soraka.trace.core.AppMethodBeat.i(130585);
        IMMessage iMMessage = list.get(0);
        if (!(iMMessage.getSessionType() == SessionTypeEnum.Ysf && TextUtils.equals(this.account, iMMessage.getSessionId()))) {
            com.bx.soraka.trace.core.AppMethodBeat.o(130585);
            return;
        }
        // When a prompt, VIP staff id and avatar are configured and the state is 1, every message
        // in the batch is attributed to the VIP staff id and saved. Consult attachments also get
        // the prompt, cut to 100 characters.
        if (this.consultSource != null && !TextUtils.isEmpty(this.consultSource.prompt) && !TextUtils.isEmpty(this.consultSource.vipStaffid) && !TextUtils.isEmpty(this.consultSource.VIPStaffAvatarUrl) && this.sessionState == 1) {
            for (IMMessage next : list) {
                if (next.getAttachment() instanceof com.qiyukf.unicorn.f.a.d.a) {
                    com.qiyukf.unicorn.f.a.d.a consultAttachment = (com.qiyukf.unicorn.f.a.d.a) next.getAttachment();
                    consultAttachment.s();
                    consultAttachment.b(this.consultSource.prompt.length() > 100 ? this.consultSource.prompt.substring(0, 100) : this.consultSource.prompt);
                }
                next.setFromAccount(this.consultSource.vipStaffid);
                ((MessageService) ServiceFacade.getService(MessageService.class)).updateMessage(next, true);
            }
        }
        // Each received batch also retries the pending ids. The controller view is refreshed when
        // the account appears in IdUtils' list.
        sendPendingMessages();
        if (IdUtils.indexOfAccount(this.account) != -1) {
            this.sessionController.refreshView();
        }
        com.bx.soraka.trace.core.AppMethodBeat.o(130585);
    }

    /**
     * Derives the state from the session manager in priority order. A stored session-end message
     * gives 7; a positive queue position gives 10 or 4 from the queue's robot flag; a timeout task
     * gives 2; session flag 1 gives 6; a positive start time gives 1. If none applies, the state
     * is unchanged; the view is redrawn either way.
     */
    public void refreshSessionState() {
        com.bx.soraka.trace.core.AppMethodBeat.i(130590);
        SessionManager2 sessionManager = AppUtils2.getSessionManager();
        if (SessionManager2.findSessionEndMessage(this.account) != null) {
            this.sessionState = 7;
        } else if (sessionManager.getQueuePosition(this.account) > 0) {
            this.sessionState = sessionManager.getQueueInfo(this.account).robot ? 10 : 4;
        } else if (sessionManager.hasTimeoutTask(this.account)) {
            this.sessionState = 2;
        } else if (sessionManager.getSessionFlag(this.account) != 1) {
            if (sessionManager.getSessionStartTime(this.account) > 0) {
                this.sessionState = 1;
            }
        } else {
            this.sessionState = 6;
        }
        updateSessionView((String) null);
        com.bx.soraka.trace.core.AppMethodBeat.o(130590);
    }

    /**
     * Opens a confirm dialog only in state 1 or a queue state, with a different prompt for each.
     * ExitPromptListener receives which of the two applied when the dialog opened.
     */
    public void showQueuePrompt() {
        com.bx.soraka.trace.core.AppMethodBeat.i(130611);
        if (this.sessionState == 1 || isInQueue()) {
            boolean inQueue = isInQueue();
            int i = inQueue ? R.string.q_ysf_leave_message_quit_queue_prompt : R.string.q_ysf_leave_message_prompt;
            DialogUtils.showConfirmDialog(getContext(), getString(i), true, new ExitPromptListener(this, inQueue));
        }
        com.bx.soraka.trace.core.AppMethodBeat.o(130611);
    }

    /**
     * Shows a loading dialog while a request for sessionId is sent. ProgressSendCallback closes
     * the dialog and either saves an evaluation message or reports failure. ExitPromptListener
     * passes the session start time as sessionId.
     */
    public void sendWithProgress(long sessionId) {
        com.bx.soraka.trace.core.AppMethodBeat.i(130614);
        f loadingDialog = new f(getContext());
        loadingDialog.show();
        com.qiyukf.unicorn.f.a.e.a request = new com.qiyukf.unicorn.f.a.e.a();
        request.a(sessionId);
        EvaluateHelper.sendEvaluateNotification(request, this.account, false).setCallback(new ProgressSendCallback(this, loadingDialog, request));
        com.bx.soraka.trace.core.AppMethodBeat.o(130614);
    }

    /**
     * Runs from sdkInitCallback after refreshSessionState. When logged in, it retries pending ids,
     * reports any stored snapshot as a code-200 consult event, and connects only if the account
     * has no unread messages. Otherwise it sets pendingLogin and moves to state 2 until
     * statusObserver sees a login.
     */
    public void initSession() {
        com.bx.soraka.trace.core.AppMethodBeat.i(130592);
        ((SessionApi) ServiceFacade.getService(SessionApi.class)).setState(1);
        if (AppUtils2.getAccountService().isLoggedIn()) {
            sendPendingMessages();
            // An unread count of 0 or less lets tryConnect(0) run; with unread messages, no
            // connect is attempted here.
            boolean z = AppUtils2.getUnreadStore().getUnreadCount(this.account) <= 0;
            SessionSnapshot snapshot = AppUtils2.getSessionManager().getSnapshot(this.account);
            if (snapshot != null) {
                com.qiyukf.unicorn.f.a.d.a consultAttachment = new com.qiyukf.unicorn.f.a.d.a();
                consultAttachment.a(200);
                consultAttachment.b(snapshot.title);
                consultAttachment.c(snapshot.flag);
                consultAttachment.e(snapshot.url);
                consultAttachment.d(snapshot.content);
                consultAttachment.a(snapshot.staffId);
                sendSdkEvent(consultAttachment);
            }
            if (z) {
                tryConnect(0);
            }
        } else {
            this.pendingLogin = true;
            this.sessionState = 2;
            updateSessionView((String) null);
        }
        com.bx.soraka.trace.core.AppMethodBeat.o(130592);
    }

    /**
     * The steps run in order. The consult source is handed over and the listeners registered
     * before the state is derived and the session started, so notifications triggered by
     * initSession's connect are already observed.
     */
    public AppUtils2.InitCallback sdkInitCallback = new AppUtils2.InitCallback() {
        @Override
        public final void onReady() {
            com.bx.soraka.trace.core.AppMethodBeat.i(126677);
            AppUtils2.getSessionManager().setConsultSource(ConsultSessionFragment.this.consultSource);
            ConsultSessionFragment.this.registerListeners(true);
            ConsultSessionFragment.this.refreshSessionState();
            ConsultSessionFragment.this.initSession();
            com.bx.soraka.trace.core.AppMethodBeat.o(126677);
        }
    };
    /**
     * Notifications for another session id or another session type are dropped before dispatch.
     */
    public Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public final void onEvent(CustomNotification customNotification) {
            com.bx.soraka.trace.core.AppMethodBeat.i(126725);
            if (TextUtils.equals(ConsultSessionFragment.this.account, customNotification.getSessionId()) && customNotification.getSessionType() == SessionTypeEnum.Ysf) {
                ConsultSessionFragment.this.handleCustomNotification(customNotification);
            }
            com.bx.soraka.trace.core.AppMethodBeat.o(126725);
        }
    };
    /**
     * Ignored in state 7. LOGINED finishes a held-back login when pendingLogin is set; otherwise
     * it reconnects if the fragment is resumed or in state -1. Statuses that need a new login, or
     * that will not log in automatically, move to -1 and show the retry tip.
     */
    public Observer<StatusCode> statusObserver = new Observer() {
        @Override
        public final void onEvent(Object obj) {
            com.bx.soraka.trace.core.AppMethodBeat.i(126729);
            StatusCode statusCode = (StatusCode) obj;
            if (ConsultSessionFragment.this.sessionState != 7) {
                if (statusCode == StatusCode.LOGINED) {
                    if (ConsultSessionFragment.this.pendingLogin) {
                        ConsultSessionFragment.this.onLoginSuccess();
                        com.bx.soraka.trace.core.AppMethodBeat.o(126729);
                        return;
                    }
                    if (ConsultSessionFragment.this.isResumed() || ConsultSessionFragment.this.sessionState == -1) {
                        ConsultSessionFragment.this.tryConnect(0);
                        com.bx.soraka.trace.core.AppMethodBeat.o(126729);
                        return;
                    }
                } else if (statusCode.shouldReLogin() || statusCode.wontAutoLogin()) {
                    ConsultSessionFragment.this.sessionState = -1;
                    ConsultSessionFragment.this.updateSessionView(null);
                }
            }
            com.bx.soraka.trace.core.AppMethodBeat.o(126729);
        }
    };
}
