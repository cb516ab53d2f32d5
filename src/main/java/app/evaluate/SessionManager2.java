/*
 * Tracks customer-service sessions per session id: open sessions, queue entries, pending request
 * timeouts and per-session caches, all kept in plain HashMaps that are updated from observer
 * callbacks and main-looper Handler tasks. Outgoing requests go from requestSession to
 * requestSessionInternal, which drops repeats by comparing RequestKeys and may route through a
 * Loader and SessionProcessCallback. They end in sendSessionRequest, which arms a timeout and
 * sends the entry notification. Incoming custom notifications are dispatched by command id in
 * handleCustomNotification; results reach handleSessionResult directly or after 1 s through
 * ReplayTask, which cancels the timeout and fills sessions or queueInfos, and queue entries are
 * re-polled through scheduleQueueTimeout. Received message batches get their sender, staff data
 * and evaluation times adjusted, and the constructor registers the parser, the observers and the
 * attachment view holders.
 */
package app.evaluate;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;
import com.qiyukf.unicorn.api.msg.MsgTypeEnum;
import com.qiyukf.unicorn.api.msg.SessionStatusEnum;
import com.qiyukf.unicorn.api.msg.attachment.ProductAttachment;
import com.qiyukf.unicorn.e.i_2;
import com.qiyukf.unicorn.e.j_2;
import com.qiyukf.unicorn.template.attachment.element.l_2;
import com.qiyukf.unicorn.attachment.k_2;
import com.qiyukf.unicorn.attachment.m_2;
import com.qiyukf.unicorn.attachment.p_2;
import com.qiyukf.unicorn.attachment.q_2;
import com.qiyukf.unicorn.attachment.r_2;
import com.qiyukf.unicorn.attachment.s_2;
import com.qiyukf.unicorn.attachment.t_2;
import com.qiyukf.unicorn.attachment.u_2;
import com.qiyukf.unicorn.f.a.message.n_2;
import com.qiyukf.unicorn.f.a.e_2;
import com.qiyukf.unicorn.f.a.f;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.ui.message.CategoryMessageHolder;
import app.ui.message.CommentMessageHolder;
import app.ui.message.CustomMessageHolder;
import app.ui.message.EvaluationMessageHolder;
import app.ui.message.FormMessageHolder;
import app.ui.message.ProductMessageHolder;
import app.ui.message.TextAttachmentHolder;
import app.ui.message.TipMessageHolder;
import app.ui.message.RichMessageViewHolder.ActionCardPopup;
import app.ui.message.RichMessageViewHolder.ButtonListHolder;
import app.ui.message.RichMessageViewHolder.BotFormViewHolder;
import app.ui.message.RichMessageViewHolder.FormViewHolder;
import app.ui.message.RichMessageViewHolder.GoodsViewHolder;
import app.ui.message.RichMessageViewHolder.ImageTextViewHolder;
import app.ui.message.RichMessageViewHolder.LinkListHolder;
import app.ui.message.RichMessageViewHolder.LinkListViewHolder;
import app.ui.message.RichMessageViewHolder.ListViewHolder;
import app.ui.message.RichMessageViewHolder.OrderInfoHolder;
import app.ui.message.RichMessageViewHolder.OrderLogisticViewHolder;
import app.ui.message.RichMessageViewHolder.PopupListHolder;
import app.ui.message.RichMessageViewHolder.ProductCardPopup;
import app.ui.message.RichMessageViewHolder.TextViewHolder;
import app.ui.message.RichMessageViewHolder.TitledButtonsHolder;

import org.json.JSONObject;

import app.cache.MessageCache;
import app.chat.audio.MsgViewFactory;
import app.chat.audio.TipMsgViewHolder;
import app.cleanup.SessionCleanup;
import app.collection.LongKeyedMap;
import app.config.ConfigUpdater;
import app.device.SystemInfo;
import app.event.EventBus;
import app.im.MessageFactory;
import app.im.MessageService;
import app.im.ObserverService;
import app.msgstore.MessageRepository;
import app.msgstore.MessageSender;
import app.msgstore.MsgTypeMapper;
import app.push.PushCallback;
import app.queue.SessionQueueMonitor;
import app.request.SessionPayload;
import app.request.SessionRequest;
import app.res4.AppUtils2;
import app.res4.IdUtils;
import app.res4.StringIds;
import app.session.RequestKey;
import app.session.SessionQueueInfo;
import app.session.SessionRecord;
import app.session2.CallbackAdapter;
import app.session2.ServiceFacade;
import app.session3.SessionApi;
import app.toast.NetworkUtil2;
import app.toast.ToastUtils;
import app.util6.JsonUtils;
import ui.loader.Loader;

public final class SessionManager2  {
    private Context context;
    /**
     * Source of the default request fields. While it is null, requestSessionInternal sends nothing
     * and the VIP staff override stays off. sendSessionRequest may write a product detail back
     * into it.
     */
    private ConsultSource consultSource;
    private SessionListener listener;
    /**
     * Bound to the main looper of the constructor's context. Every request timeout, queue poll and
     * replayed result is posted here, and removeCallbacks on this handler is how pending ones are
     * cancelled.
     */
    private Handler handler;
    private f msgHandler;
    /**
     * Open sessions keyed by session id. put happens only for a result with code 200; entries are
     * removed by every result, by each new request, and by commands 6 and 90.
     */
    private Map<String, SessionRecord> sessions = new HashMap<>();
    /**
     * Holds at most one pending request timeout per session id, because put replaces the old entry
     * and the caller cancels it. An entry here means a request went out and no result or command
     * 90 has removed it yet; requestSessionInternal uses this both as a gate and as its return
     * value.
     */
    private Map<String, Runnable> timeoutTasks = new HashMap<>();
    private j_2 accountHelper;
    /**
     * Global flag written by updateQueueing. While it is true, notifyIfIdle never resets the
     * service state.
     */
    private boolean queueing;
    /**
     * Overwritten on every requestSessionInternal call. A cmd 2 handler reads it to decide whether
     * pushCallback also gets the result code.
     */
    private boolean internalRequest = false;
    private PushCallback pushCallback = null;
    /**
     * Queue entries keyed by session id, created for result code 203. Each entry may own a
     * pollTask posted on the handler, so removeQueueEntry and clearAll cancel that task as well as
     * dropping the entry.
     */
    private Map<String, SessionQueueInfo> queueInfos = new HashMap<>();
    /**
     * Written only through putProductDetail. No command handler in this class clears it.
     */
    private Map<String, ProductDetail> productDetails = new HashMap<>();
    private Map<String, List<com.qiyukf.unicorn.f.a.c.a>> productCards = new HashMap<>();
    /**
     * Filled by command 57 and cleared by command 6. getStateOrDefault falls back to a static
     * default when an entry is absent.
     */
    private Map<String, com.qiyukf.unicorn.e.g_2> sessionStates = new HashMap<>();
    /**
     * Keyed by the long id from command 23, which also stores that id in lastIds. getStateByTime
     * needs both maps to resolve a session id to its state.
     */
    private LongKeyedMap<com.qiyukf.unicorn.e.g_2> statesByTime = new LongKeyedMap<>();
    private Map<String, Long> lastIds = new HashMap<>();
    private Map<String, com.qiyukf.unicorn.e.a> accessInfos = new HashMap<>();
    /**
     * Time up to which markHistoryRead last marked messages as read, per session. An absent entry
     * is read as 0, which means no earlier pass.
     */
    private Map<String, Long> readTimes = new HashMap<>();
    /**
     * Last RequestKey accepted per session. requestSessionInternal compares each new key with it
     * using equals to detect repeated requests.
     */
    private Map<String, RequestKey> lastRequests = new HashMap<>();
    /**
     * The same instance is passed to router below. It is fed from result codes 201 and 203, from
     * command 90 and from received result messages.
     */
    private i_2 evaluationStore;
    private EvaluateManager messageSink;
    /**
     * Shares the evaluationStore and accountHelper references, so routing sees every change this
     * class makes to them.
     */
    private SessionRouter router;

    public SessionManager2(Context context) {
        // Only the main looper is taken from context. The context field itself stays null until
        // setContext is called, and loader.load receives whatever it holds at that point.
        this.handler = new Handler(context.getMainLooper());
        this.msgHandler = f.a();
        this.sessions = new HashMap<>();
        this.accountHelper = new j_2();
        this.evaluationStore = new i_2();
        this.messageSink = new EvaluateManager();
        this.router = new SessionRouter(evaluationStore, accountHelper);

        MessageService messageService = (MessageService) ServiceFacade.getService(MessageService.class);
        messageService.registerCustomAttachmentParser(MsgTypeEnum.custom, msgHandler);

        ObserverService observerService = (ObserverService) ServiceFacade.getService(ObserverService.class);
        // Field initializers run before the constructor body, so all three observer fields are
        // already non-null when they are registered here with true.
        observerService.observeCustomNotification(customNotifyObserver, true);

        if (AppUtils2.getOptions().sdkEvents != null && AppUtils2.getOptions().sdkEvents.eventProcessFactory != null) {
            AppUtils2.getOptions().sdkEvents.eventProcessFactory.getEventProcessor(2);
        }
        observerService.observeMsgStatus(messageObserver, true);
        observerService.observeReceiveMessage(batchMessageObserver, true);

        // Maps each attachment class to the view holder used to render it. Several classes share
        // TipMsgViewHolder or TextViewHolder.
        MsgViewFactory.register(com.qiyukf.unicorn.f.a.d.a.class, TipMsgViewHolder.class);
        MsgViewFactory.register(com.qiyukf.unicorn.f.a.e.a.class, CustomMessageHolder.class);
        MsgViewFactory.register(com.qiyukf.unicorn.f.a.e.c.class, CommentMessageHolder.class);
        MsgViewFactory.register(k_2.class, EvaluationMessageHolder.class);
        MsgViewFactory.register(q_2.class, CategoryMessageHolder.class);
        MsgViewFactory.register(n_2.class, TipMessageHolder.class);
        MsgViewFactory.register(ProductAttachment.class, ProductMessageHolder.class);
        MsgViewFactory.register(com.qiyukf.unicorn.f.a.d.j_2.class, TextAttachmentHolder.class);
        MsgViewFactory.register(com.qiyukf.unicorn.f.a.d.o_2.class, TipMsgViewHolder.class);
        MsgViewFactory.register(m_2.class, TipMsgViewHolder.class);
        MsgViewFactory.register(com.qiyukf.unicorn.f.a.d.g_2.class, FormMessageHolder.class);
        MsgViewFactory.register(com.qiyukf.unicorn.f.a.a.a.a.class, LinkListViewHolder.class);
        MsgViewFactory.register(com.qiyukf.unicorn.f.a.a.a.b.class, ImageTextViewHolder.class);
        MsgViewFactory.register(com.qiyukf.unicorn.f.a.a.a.g_2.class, OrderLogisticViewHolder.class);
        MsgViewFactory.register(com.qiyukf.unicorn.f.a.a.a.j_2.class, OrderInfoHolder.class);
        MsgViewFactory.register(com.qiyukf.unicorn.f.a.a.a.k_2.class, PopupListHolder.class);
        MsgViewFactory.register(com.qiyukf.unicorn.f.a.a.a.m_2.class, ListViewHolder.class);
        MsgViewFactory.register(l_2.class, TitledButtonsHolder.class);
        MsgViewFactory.register(com.qiyukf.unicorn.f.a.a.a.n_2.class, TextViewHolder.class);
        MsgViewFactory.register(com.qiyukf.unicorn.f.a.a.a.f.class, FormViewHolder.class);
        MsgViewFactory.register(com.qiyukf.unicorn.f.a.a.a.i_2.class, ButtonListHolder.class);
        MsgViewFactory.register(com.qiyukf.unicorn.f.a.a.a.e.class, ProductCardPopup.class);
        MsgViewFactory.register(com.qiyukf.unicorn.f.a.a.a.c.class, ActionCardPopup.class);
        MsgViewFactory.register(com.qiyukf.unicorn.f.a.a.a.h_2.class, LinkListHolder.class);
        MsgViewFactory.register(com.qiyukf.unicorn.a.a.a.a.b.b.class, GoodsViewHolder.class);
        MsgViewFactory.register(com.qiyukf.unicorn.f.a.a.b.c.class, TextViewHolder.class);
        MsgViewFactory.register(com.qiyukf.unicorn.f.a.a.b.a.class, BotFormViewHolder.class);
        MsgViewFactory.register(com.qiyukf.unicorn.f.a.a.b.b.class, TextViewHolder.class);

    }

    /**
     * Returns -100 when command 23 has not stored an id for the session, or after command 6 has
     * removed it.
     */
    public long getLastId(String sessionId) {
        long lastId = -100;
        if (this.lastIds.get(sessionId) != null) {
            lastId = this.lastIds.get(sessionId);
        }

        return lastId;
    }

    /**
     * Returns the live map, not a copy, so any change a caller makes alters session tracking
     * directly.
     */
    public Map<String, SessionRecord> getSessions() {
        return this.sessions;
    }

    /**
     * Returns the open session's staffType, or 0 when no session is open. requestSessionInternal
     * flags a robot session only when this returns 1.
     */
    public int getSessionFlag(String sessionId) {
        int sessionFlag = 0;
        SessionRecord session = this.sessions.get(sessionId);
        if(session!= null ) {
            sessionFlag = session.staffType;
        }
        return sessionFlag;
    }


    /**
     * Returns 0 when the session has no queue entry. The batch observer uses this as the fallback
     * time for k_2 attachments.
     */
    public long getQueueWaitTime(String accid) {
        SessionQueueInfo queueInfo = queueInfos.get(accid);
        return (queueInfo == null) ? 0L : queueInfo.waitTime;
    }

    /**
     * Only open sessions, queue entries and pending request timeouts are dropped. lastRequests
     * and the per-session caches keep their contents.
     */
    public void clearAll() {
        this.sessions.clear();
        // Each task is removed from the handler as well as from the map, because a posted Runnable
        // would still fire after the map is cleared.
        for (Runnable task : this.timeoutTasks.values()) {
            this.handler.removeCallbacks(task);
        }
        this.timeoutTasks.clear();
        for (SessionQueueInfo info : this.queueInfos.values()) {
            if (info.pollTask != null) {
                this.handler.removeCallbacks(info.pollTask);
            }
        }
        this.queueInfos.clear();

    }

    public SessionListener getListener() {
        return this.listener;
    }

    public boolean hasTimeoutTask(String sessionId) {
        return this.timeoutTasks.containsKey(sessionId);
    }

    /**
     * An open session takes precedence: a session id present in both maps reports IN_SESSION.
     */
    public SessionStatusEnum getSessionStatus(String sessionId) {
        SessionStatusEnum status = SessionStatusEnum.NONE;
        if (this.sessions.containsKey(sessionId)) {
            status = SessionStatusEnum.IN_SESSION;
        } else if (this.queueInfos.containsKey(sessionId)) {
            status = SessionStatusEnum.IN_QUEUE;
        }

        return status;
    }

    /**
     * Both the VIP staff id and the avatar URL must be non-empty. The VIP name is optional, and
     * updateVipStaff supplies a fallback for it.
     */
    public boolean isVipStaffSet() {
        return this.consultSource != null
                && !TextUtils.isEmpty(this.consultSource.vipStaffid)
                && !TextUtils.isEmpty(this.consultSource.VIPStaffAvatarUrl);
    }

    /**
     * Resets the service state to 0 only when queueing is off and neither sessions nor queue
     * entries remain. handleSessionResult sets the state to 1 for codes 200 and 203.
     */
    public void notifyIfIdle() {
        if (!this.queueing && this.sessions.size() == 0 && this.queueInfos.size() == 0) {

            SessionApi sessionService = ServiceFacade.getService(SessionApi.class);

            sessionService.setState(0);

        }

    }

    /**
     * Never returns null: a missing entry yields the static g_2.a.
     */
    public com.qiyukf.unicorn.e.g_2 getStateOrDefault(String sessionId) {
        com.qiyukf.unicorn.e.g_2 state = this.sessionStates.get(sessionId);
        return (state == null) ? com.qiyukf.unicorn.e.g_2.a : state;
    }

    /**
     * Two lookups: session id to the id stored by command 23, then that id to its state. Returns
     * null if either step finds nothing.
     */
    public com.qiyukf.unicorn.e.g_2 getStateByTime(String sessionId) {
        com.qiyukf.unicorn.e.g_2 state = null;
        Long lastId = this.lastIds.get(sessionId);
        if (lastId != null) {
            state = this.statesByTime.get(lastId.longValue());
        }

        return state;
    }

    /**
     * Cached access info is returned only while an open session has a non-zero start time, and is
     * hidden otherwise.
     */
    public com.qiyukf.unicorn.e.a getAccessInfo(String sessionId) {
        com.qiyukf.unicorn.e.a info = null;
        if (Long.valueOf(getSessionStartTime(sessionId)).longValue() != 0L) {
            info = accessInfos.get(sessionId);
        }

        return info;
    }

    public SessionQueueInfo getQueueInfo(String sessionId) {
        return this.queueInfos.get(sessionId);
    }

    /**
     * Cancels the pending poll together with the entry, so a queue entry that is gone cannot send
     * another poll notification.
     */
    public void removeQueueEntry(String sessionId) {
        SessionQueueInfo info = this.queueInfos.remove(sessionId);
        if (info != null && info.pollTask != null) {
            this.handler.removeCallbacks(info.pollTask);
        }

    }

    public ProductDetail getProductDetail(String sessionId) {
        return this.productDetails.get(sessionId);
    }

    public List<com.qiyukf.unicorn.f.a.c.a> getProductCards(String sessionId) {
        return this.productCards.get(sessionId);
    }

    /**
     * True only for an open session whose staffType and transferFlag are both 1.
     */
    public boolean isSessionOpen(String sessionId) {
        SessionRecord session = this.sessions.get(sessionId);
        return session != null && session.staffType == 1 && session.transferFlag == 1 ? true : false;
    }

    /**
     * Returns 0 when the session is not queued. requestSessionInternal reads 0 as nothing pending
     * in the queue.
     */
    public int getQueuePosition(String sessionId) {
        SessionQueueInfo info = this.queueInfos.get(sessionId);
        return (info == null) ? 0 : info.position;
    }

    public j_2 getAccountHelper() {
        return this.accountHelper;
    }

    public EvaluateManager getEvaluateManager() {
        return this.messageSink;
    }

    /**
     * Queue entries count as active here, unlike in isSessionOpen.
     */
    public boolean hasActiveSession() {
        return !this.sessions.isEmpty() || !this.queueInfos.isEmpty();
    }


    public void putProductDetail(String sessionId, ProductDetail productDetail) {
        this.productDetails.put(sessionId, productDetail);
    }

    /**
     * Returns 0 when no session is open. getAccessInfo and the batch observer both treat 0 as
     * having no start time.
     */
    public long getSessionStartTime(String accid) {
        SessionRecord session = sessions.get(accid);
        return (session == null) ? 0L : session.startTime;
    }

    public SessionRecord getSession(String accid) {
        return sessions.get(accid);
    }

    /**
     * The flag is set before notifyIfIdle runs, so turning queueing off can reset the service
     * state at once. For a queued session, true restarts polling with no delay, and false cancels
     * the pending poll but keeps the entry.
     */
    public void updateQueueing(String sessionId, boolean queueing) {
        this.queueing = queueing;
        this.notifyIfIdle();
        if (this.queueInfos.containsKey(sessionId)) {
            if (queueing) {
                this.scheduleQueueTimeout(sessionId, 0L);
            } else {
                SessionQueueInfo info = this.queueInfos.get(sessionId);
                if (info != null && info.pollTask != null) {
                    this.handler.removeCallbacks(info.pollTask);
                }
            }
        }

    }

    public void putProductCards(String sessionId, List<com.qiyukf.unicorn.f.a.c.a> cards) {
        productCards.put(sessionId, cards);
    }

    /**
     * Does nothing for a session that is not queued. The poll task is created once per queue entry
     * and reused; removing it before posting keeps at most one pending run. Each run sends a
     * notification that carries the device id. Further polls come from command 15 with code 200,
     * from a 203 result or from updateQueueing(true).
     */
    public void scheduleQueueTimeout(final String sessionId, long delayMillis) {
        SessionQueueInfo info = queueInfos.get(sessionId);
        if (info == null) {
            return;
        }

        if (info.pollTask == null) {
            info.pollTask = new Runnable() {

                public void run() {
                    com.qiyukf.unicorn.f.a.e.g_2 idInfo = new com.qiyukf.unicorn.f.a.e.g_2();
                    idInfo.a(IdUtils.getDeviceId());
                    EvaluateHelper.sendEvaluateNotification(idInfo, sessionId, false);
                }
            };
        }

        handler.removeCallbacks(info.pollTask);
        handler.postDelayed(info.pollTask, delayMillis);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setConsultSource(ConsultSource consultSource) {
        this.consultSource = consultSource;
    }

    public void setListener(SessionListener listener) {
        this.listener = listener;
    }

    /**
     * Marks unread messages older than time as read. The first pass, with no stored read time,
     * queries up to 20 older messages from an empty anchor at time. Later passes query between the
     * stored time and time. The stored time then advances to time. Example: with a stored 1000 and
     * a time of 1500, the pass queries 1000..1500 and stores 1500; a later call with a time of
     * 1200 returns at once.
     */
    public void markHistoryRead(String sessionId, long time, com.qiyukf.unicorn.f.a.d.f attachment) {

        // attachment is dereferenced here before anything else, so a null attachment throws before
        // any query runs.
        Log.i("attachment:", attachment.a());
        Long lastMsgTime = (readTimes.get(sessionId) == null) ? 0L : readTimes.get(sessionId);
        List loaded = new ArrayList();
        List msgs;
        if (lastMsgTime == 0L) {
            msgs = MessageRepository.queryMessageList((com.qiyukf.nimlib.i.a) createMessage(time, sessionId), QueryDirectionEnum.QUERY_OLD, 20, true);
        } else {
            // An earlier time than the stored one means those messages were already covered, so
            // nothing is queried or stored.
            if (lastMsgTime > time) {
                return;
            }

            msgs = MessageRepository.queryMessagesBetween((com.qiyukf.nimlib.i.a) createMessage(lastMsgTime, sessionId), lastMsgTime, time);
        }

        loaded.addAll(msgs);

        for (com.qiyukf.nimlib.i.a msg : (List<com.qiyukf.nimlib.i.a>)loaded) {
            // The comparison is strict: a message stamped exactly at time stays unread until a
            // later pass.
            if (msg.getStatus() == MsgStatusEnum.unread && msg.getTime() < time) {
                msg.setStatus(MsgStatusEnum.read);
                ((MessageService) ServiceFacade.getService(MessageService.class)).updateMessageStatus(msg, true);
            }
        }

        this.readTimes.put(sessionId, Long.valueOf(time));

    }

    /**
     * markHistoryRead uses this empty message as the anchor for its queries.
     */
    public static IMMessage createMessage(long time, String sessionId) {
        return MessageFactory.createEmptyMessage(sessionId, SessionTypeEnum.Ysf, time);
    }

    /**
     * Applies a session result. It cancels the pending request timeout, drops any open session
     * record, then branches on the code from attachment.a(): 200 opens a session record, 203
     * creates a queue entry whose first poll comes after 10 s, and any other code marks the
     * contact NONE. Codes 200, 201 and 205 also remove the queue entry. Code 200 arrives here
     * directly; other codes arrive one second later through ReplayTask.
     */
    public void handleSessionResult(final String sessionId, com.qiyukf.unicorn.f.a.d.a attachment) {
        Runnable timeoutTask = this.timeoutTasks.remove(sessionId);
        if (timeoutTask != null) {
            this.handler.removeCallbacks(timeoutTask);
        }
        // Removed unconditionally, so every result, a queue result included, ends a previously
        // open session record.
        this.sessions.remove(sessionId);

        final int state = attachment.a();
        // For codes 201 and 203, n() goes to evaluationStore, as it does for every result message
        // in the batch observer.
        if ((state == 201) || (state == 203)) {
            this.evaluationStore.a(attachment.n());
        }

        if (state == 200) {
            SessionApi service = ServiceFacade.getService(SessionApi.class);
            service.setState(1);


            SessionRecord session = new SessionRecord(attachment.e());
            session.staffAccount = attachment.b();
            session.staffName = attachment.c();
            attachment.d();
            session.staffType = attachment.h();
            session.transferFlag = attachment.i();
            attachment.k();
            session.groupId = attachment.l();
            session.staffAvatar = attachment.j();
            this.sessions.put(sessionId, session);
            sendTipsMessage(sessionId);

            if (AppUtils2.getRecentSessionManager() != null) {
                AppUtils2.getRecentSessionManager().updateSessionStatus(sessionId, SessionStatusEnum.IN_SESSION);
            }

            // Per-session counters and config are reset only when the start time differs from the
            // stored one, so a repeated 200 for the same session start keeps them. Example: with a
            // stored 0 and a startTime of 5000, the counter resets to 0 and 5000 is stored; a
            // second result with 5000 changes nothing.
            long sessionStartTime = IdUtils.getSessionStartTime(sessionId);
            if (sessionStartTime != session.startTime) {
                IdUtils.setSessionStartTime(sessionId, session.startTime);
                IdUtils.setSessionCounter(sessionId, 0);
                // Stores 1 for any staffType other than 1, and 0 for 1.
                IdUtils.setStaffSession(sessionId, session.staffType != 1 ? 1 : 0);
                IdUtils.setSessionExtra(sessionId, null);
                IdUtils.setSessionConfig(sessionId, attachment.m());
            }

            // Only staffType 0 notifies the queue monitor; 1 and any other value skip it.
            if (session.staffType != 1) {
                if (session.staffType == 0) {
                    SessionQueueMonitor.getInstance().onHumanSessionStart();
                }
            }

            // Stored for every code 200 result, including a repeated one. Command 6 removes it.
            this.accessInfos.put(sessionId, attachment.o());

        } else if (state == 203) {
            // Queue results also set the service state to 1, so notifyIfIdle can reset it once the
            // queue entry is gone.
            SessionApi service = ServiceFacade.getService(SessionApi.class);
            service.setState(1);

            SessionQueueInfo info = new SessionQueueInfo(attachment.e(), 
                    attachment.f(), attachment.g(), attachment.p(),
                    attachment.q(), attachment.r());

            queueInfos.put(sessionId, info);
            // The first poll comes 10 s later. Each command 15 carrying code 200 schedules the
            // next one.
            scheduleQueueTimeout(sessionId, 10000L);
            sendTipsMessage(sessionId);
            AppUtils2.getRecentSessionManager().updateSessionStatus(sessionId, SessionStatusEnum.IN_QUEUE);
        } else {
            AppUtils2.getRecentSessionManager().updateSessionStatus(sessionId, SessionStatusEnum.NONE);
        }

        // This runs after the branch above, so a 200 result first stores the session and then
        // drops the queue entry. Code 203 keeps the entry it has just created.
        if ((state == 200) || (state == 201) || (state == 205)) {
            removeQueueEntry(sessionId);
        }
    }

    /**
     * Acts only for a session that is absent from the recent-contact list. It broadcasts the
     * cached message from MessageCache if there is one; otherwise it broadcasts an empty tips
     * message with success status, stamped with the current time.
     */
    public static void sendTipsMessage(String sessionId) {
        if (!AppUtils2.getRecentSessionManager().containsContact(sessionId)) {
            com.qiyukf.nimlib.i.a tipsMsg = (com.qiyukf.nimlib.i.a) MessageCache.get(sessionId);
            if (tipsMsg == null) {
                tipsMsg = (com.qiyukf.nimlib.i.a) MessageFactory.createEmptyMessage(sessionId, SessionTypeEnum.Ysf, System.currentTimeMillis());
                tipsMsg.setStatus(MsgStatusEnum.success);
                tipsMsg.a(MsgTypeEnum.tips.getValue());
                tipsMsg.setContent("");
            }

            EventBus.notifyRecentContact(MsgTypeMapper.toRecentContact(tipsMsg));
        }
    }

    /**
     * ReplayTask uses this static entry to run a delayed result on its manager.
     */
    public static void handleSessionMessage(SessionManager2 manager, String sessionId, com.qiyukf.unicorn.f.a.d.a attachment) {
        manager.handleSessionResult(sessionId, attachment);
    }

    /**
     * Acts only when the result's h() is 0 (the value handleSessionResult stores as staffType) and
     * the VIP id and avatar are set. The nickname comes from consultSource; it falls back to the
     * result's c() when empty and is cut to 40 characters. Example: a 50-character name keeps its
     * first 40.
     */
    public static void updateVipStaff(SessionManager2 manager, com.qiyukf.unicorn.f.a.d.a resultAttachment) {
        if (resultAttachment.h() == 0 && manager.consultSource != null && !TextUtils.isEmpty(manager.consultSource.vipStaffid) && !TextUtils.isEmpty(manager.consultSource.VIPStaffAvatarUrl)) {
            String nick = manager.consultSource.vipStaffName;
            if (TextUtils.isEmpty(nick)) {
                nick = resultAttachment.c();
            } else if (nick.length() > 40) {
                nick = nick.substring(0, 40);
            }

            manager.accountHelper.a(manager.consultSource.vipStaffid, nick, manager.consultSource.VIPStaffAvatarUrl);
        }
    }

    /**
     * The cast holds because findSessionMessage returns only messages whose attachment is a q_2. A
     * message whose d() is false yields null.
     */
    public static IMMessage findSessionEndMessage(String accid) {
        IMMessage m = findSessionMessage(accid);
        if (m != null && ((q_2) m.getAttachment()).d()) {
            return m;
        }

        return null;
    }

    /**
     * Looks at the single latest message of the session only. A query exception is swallowed and
     * treated as no message, and a latest message with any other attachment type also yields null.
     */
    public static IMMessage findSessionMessage(String accid) {
        com.qiyukf.nimlib.i.a message = null;

        try {
            message = MessageRepository.queryLastMessage(accid, SessionTypeEnum.Ysf.getValue());
        } catch (Exception ignored) {
        }

        if (message != null && message.getAttachment() instanceof q_2) {
            return message;
        }

        return null;
    }

    /**
     * Arms a new request timeout, which replaces and cancels any previous one, and drops the queue
     * entry. It then fills the entry notification from consultSource, then params, then
     * sessionRequest, and sends it. Finally it clears the open session, marks the contact NONE and
     * notifies the listener.
     */
    public void  sendSessionRequest(String sessionId, boolean force, com.qiyukf.unicorn.e.b params, SessionRequest sessionRequest) {
        RequestTimeoutTask timeoutTask = new RequestTimeoutTask(sessionId);
        Runnable previousTask = this.timeoutTasks.put(sessionId, timeoutTask);
        if (previousTask != null) {
            this.handler.removeCallbacks(previousTask);
        }
        // The timeout is 15 s with a network and 3 s without. RequestTimeoutTask fires unless
        // handleSessionResult or command 90 removes and cancels it first.
        this.handler.postDelayed(timeoutTask, (NetworkUtil2.isNetworkAvailable(AppUtils2.getContext())) ? 15000L : 3000L);
        this.removeQueueEntry(sessionId);
        com.qiyukf.unicorn.f.a.e.j_2 entryInfo = new com.qiyukf.unicorn.f.a.e.j_2();
        entryInfo.g(AppUtils2.getContext().getPackageName());
        entryInfo.a((force) ? 1 : 0);
        if (this.consultSource != null) {
            entryInfo.a(this.consultSource.uri);
            entryInfo.b(this.consultSource.title);
            entryInfo.c(this.consultSource.custom);
            entryInfo.b(this.consultSource.groupId);
            entryInfo.a(this.consultSource.staffId);
            entryInfo.d(this.consultSource.faqGroupId);
            entryInfo.b((this.consultSource.robotFirst) ? 1 : 0);
            entryInfo.c(this.consultSource.vipLevel);
            entryInfo.e(this.consultSource.robotId);
            // A product detail from the loader is written back into consultSource, so later
            // requests carry it through setProductDetail.
            if ((sessionRequest != null) && (sessionRequest.getProductDetail() != null)) {
                this.consultSource.productDetail = sessionRequest.getProductDetail();
            }

        }

        // Platform, brand$$release and local IP are added to every request, whatever the other
        // inputs.
        entryInfo.d("Android");
        entryInfo.e((Build.BRAND + "$$" + Build.VERSION.RELEASE));
        entryInfo.f(SystemInfo.getLocalIp());
        entryInfo.a();
        if(params != null) {
            entryInfo.a(params.b());
            entryInfo.b(params.a());
            entryInfo.c(params.d);
        }

        // These setters run after the consultSource and params ones, so sessionRequest values win
        // wherever they set the same field.
        if (sessionRequest != null) {
            entryInfo.a(sessionRequest.getStaffId());
            entryInfo.b(sessionRequest.getTitle());
            entryInfo.c(sessionRequest.getCustom());
            entryInfo.d(sessionRequest.getFaqGroupId());
            entryInfo.e(sessionRequest.getRobotId());
            entryInfo.c(sessionRequest.getVipLevel());
            entryInfo.b((sessionRequest.isRobotFirst()) ? 1 : 0);
            entryInfo.c(sessionRequest.getEntryId());
            entryInfo.e(sessionRequest.getRobotId());
            entryInfo.b(sessionRequest.getGroupId());
            entryInfo.a(sessionRequest.getStaffType());
        }

        // Sent before the open session is removed and the contact is marked NONE.
        EvaluateHelper.sendEvaluateNotification(entryInfo, sessionId, false);
        this.sessions.remove(sessionId);
        AppUtils2.getRecentSessionManager().updateSessionStatus(sessionId, SessionStatusEnum.NONE);
        if (this.listener != null) {
            // Only the two-argument callback is invoked here.
            this.listener.onSessionEnded(sessionId, params);
        }
    }

    /**
     * Always a non-internal request, so pushCallback is cleared.
     */
    public boolean requestSession(String sessionId, boolean force, com.qiyukf.unicorn.e.b params, int scene) {
        return requestSessionInternal(sessionId, force, params, scene, false);
    }

    /**
     * First decides whether a request is due, then sends it through the loader when an event
     * processor factory is configured, or directly otherwise. When a request is due and the
     * factory is set, the method returns true even if no loader is found. In every other case it
     * returns whether a request timeout is pending: true right after a direct send, and also when
     * an earlier request is still waiting.
     */
    public boolean requestSessionInternal(String sessionId, boolean force, com.qiyukf.unicorn.e.b params, int scene, boolean internalRequest) {
        this.internalRequest = internalRequest;
        if (!this.internalRequest) {
            pushCallback = null;
        }

        boolean shouldRequest = false;
        // With an empty or null session id, or no consultSource, nothing is sent, and the method
        // only reports any pending timeout.
        if (!TextUtils.isEmpty(sessionId)&& (this.consultSource != null)) {
            RequestKey key = new RequestKey();
            key.setStaffId(this.consultSource.staffId);
            key.setGroupId(this.consultSource.groupId);
            key.setRobotId(this.consultSource.robotId);
            key.setRobotFirst(this.consultSource.robotFirst);
            key.setForceStaff(force);
            key.setFaqGroupId(this.consultSource.faqGroupId);
            // params override the staff and group ids in the key, so requests that differ only in
            // params.b() or params.a() produce distinct keys.
            if (params != null) {
                key.setStaffId(params.b());
                key.setGroupId(params.a());
            }

            // The new key is stored before anything is sent, so an identical follow-up counts as a
            // repeat whatever happens to this request.
            if (!(key.equals(this.lastRequests.get(sessionId)))) {
                this.lastRequests.put(sessionId, key);
                shouldRequest = true;
            } else {
                // The same request is repeated only to leave a robot session or when nothing is pending
                SessionRecord session = this.sessions.get(sessionId);
                // Example: for an open session with staffType 1, the same key, force false and
                // params.b of 0, nothing is sent.
                if ((session != null) && (session.staffType == 1) && ((force) || ((params != null) && (params.b > 0L)))) {
                    shouldRequest = true;
                } else if ((session == null) && (!hasTimeoutTask(sessionId)) && (getQueuePosition(sessionId) == 0)) {
                    shouldRequest = true;
                }

            }

        }
            if (shouldRequest) {

                // The request is described in a SessionRequest and handed to the loader together
                // with a SessionProcessCallback. That callback's onResult calls sendSessionRequest
                // with the SessionRequest the loader passes back.
                if (AppUtils2.getOptions().sdkEvents != null && AppUtils2.getOptions().sdkEvents.eventProcessFactory != null) {
                    SessionRequest sessionrequest = new SessionRequest();
                    if (this.consultSource != null) {
                        sessionrequest.setUri(this.consultSource.uri);
                        sessionrequest.setTitle(this.consultSource.title);
                        sessionrequest.setCustom(this.consultSource.custom);
                        sessionrequest.setGroupId(this.consultSource.groupId);
                        sessionrequest.setStaffId(this.consultSource.staffId);
                        sessionrequest.setFaqGroupId(this.consultSource.faqGroupId);
                        sessionrequest.setRobotFirst(this.consultSource.robotFirst);
                        sessionrequest.setVipLevel(this.consultSource.vipLevel);
                        sessionrequest.setRobotId(this.consultSource.robotId);
                        sessionrequest.setProductDetail(this.consultSource.productDetail);
                    }

                    if (params != null) {
                        // A group id of 0 from params.a() falls back to params.c().
                        sessionrequest.setGroupId((params.a() == 0L) ? params.c() : params.a());
                        sessionrequest.setStaffId(params.b());
                        sessionrequest.setRequestType(params.c);
                        sessionrequest.setRequestLevel(params.d);
                    }
                    sessionrequest.setSessionId(sessionId == null ? "-1" : sessionId);
                    sessionrequest.setScene(scene);
                    sessionrequest.setForce(force);
                    sessionrequest.setInternalRequest(this.internalRequest);
                    // The robot flag is true only when the open session's staffType is exactly 1.
                    if (getSessionFlag(sessionId) == 0 || getSessionFlag(sessionId) != 1) {
                        sessionrequest.setRobotSession(false);
                    } else {
                        sessionrequest.setRobotSession(true);
                    }
                    Loader loader = AppUtils2.getOptions().sdkEvents.eventProcessFactory.getEventProcessor(0);
                    if (loader != null) {
                        loader.load(sessionrequest, this.context, new SessionProcessCallback(this, sessionId, force, params));
                    } else {
                        sendSessionRequest(sessionId, force, params, null);
                    }
                    return true;
                } else {
                    sendSessionRequest(sessionId, force, params, null);

                }
            }

        return hasTimeoutTask(sessionId);
    }

    /**
     * Only Ysf notifications with a non-null attachment reach the dispatcher. The attachment is
     * cast to e_2 first, so any other attachment type throws here.
     */
    private final Observer<CustomNotification> customNotifyObserver = new Observer<CustomNotification>() {

        public void onEvent(CustomNotification notification) {
            if (notification.getSessionType() == SessionTypeEnum.Ysf) {
                String sessionId = notification.getSessionId();
                e_2 attachment = (e_2) notification.getAttachment();
                if (attachment == null) {
                    return;
                }

                handleCustomNotification(SessionManager2.this, notification.getTime(), sessionId, attachment);
            }
        }
    };

    /**
     * Dispatches on getCmdId(). Each case casts the attachment to the class for that command, so
     * an id paired with the wrong type throws ClassCastException, and unlisted ids are ignored.
     * msgTime is the notification time: command 9 uses it as the read time, and it is also passed
     * on for evaluation and multi-part handling.
     */
    public static void handleCustomNotification(SessionManager2 manager, long msgTime, String sessionId, e_2 attachment) {
        switch (attachment.getCmdId()) {
            case 2:
                com.qiyukf.unicorn.f.a.d.a resultAttachment = (com.qiyukf.unicorn.f.a.d.a) attachment;
                int messageState = resultAttachment.a();
                // For internal requests the raw result code goes to pushCallback first, when
                // pushCallback is set.
                if (manager.internalRequest && manager.pushCallback != null) {
                    SessionPayload payload = new SessionPayload();
                    payload.setCode(resultAttachment.a());
                    manager.pushCallback.onResult(payload);
                }

                // Results other than 200 are replayed on the handler 1 s later through ReplayTask;
                // a 200 result is applied at once.
                if (messageState != 200) {
                    manager.handler.postDelayed(new ReplayTask(manager, sessionId, resultAttachment), 1000L);
                } else {
                    manager.handleSessionResult(sessionId, resultAttachment);
                }
                break;
            // Session end. It drops the open session and every per-session cache except
            // lastRequests, productDetails, queue entries and timeouts, records the end time and
            // may reset the service state.
            case 6:
                m_2 endAttachment = (m_2) attachment;
                manager.sessions.remove(sessionId);
                manager.statesByTime.remove(endAttachment.a());
                manager.lastIds.remove(sessionId);
                manager.accessInfos.remove(sessionId);
                manager.productCards.remove(sessionId);
                manager.readTimes.remove(sessionId);
                // The end time is keyed by the string form of a(), the same id used for
                // statesByTime, not by the session id.
                IdUtils.setSessionEndTime(String.valueOf(endAttachment.a()), System.currentTimeMillis());
                // notifyIfIdle looks only at the sessions and queue maps, so clearing
                // sessionStates afterwards does not affect it.
                manager.notifyIfIdle();
                manager.sessionStates.remove(sessionId);
                // When e() is 2, the end attachment is also sent as a custom message in the
                // session.
                if (endAttachment.e() == 2) {
                    com.qiyukf.nimlib.i.a endMessage = MessageFactory.createCustomMessage(sessionId, SessionTypeEnum.Ysf, endAttachment);
                    MessageSender.sendMessage(endMessage);
                }

                // When b() is 1, the notification time, session id, a() and c() go to
                // sendEvaluateMessage.
                if (endAttachment.b() == 1) {
                    manager.messageSink.sendEvaluateMessage(msgTime, sessionId, Long.valueOf(endAttachment.a()).longValue(), endAttachment.c());
                }
                AppUtils2.getRecentSessionManager().updateSessionStatus(sessionId, SessionStatusEnum.NONE);
                break;
            case 9:
                manager.markHistoryRead(sessionId, msgTime, (com.qiyukf.unicorn.f.a.d.f) attachment);
                break;
            case 15:
                com.qiyukf.unicorn.f.a.d.h_2 queueInfoAttachment = (com.qiyukf.unicorn.f.a.d.h_2) attachment;
                // Code 200 refreshes an existing queue entry and schedules the next poll in 10 s;
                // an update for a session without an entry is ignored. Any other code removes the
                // entry, and 302 also marks the contact NONE.
                if (queueInfoAttachment.b() == 200) {
                    SessionQueueInfo info = manager.queueInfos.get(sessionId);
                    if (info != null) {
                        info.queueLength = queueInfoAttachment.a();
                        info.position = queueInfoAttachment.c();
                        info.queueTip = queueInfoAttachment.e();
                        info.queueFlag = queueInfoAttachment.f();
                        manager.scheduleQueueTimeout(sessionId, 10000L);
                    }
                } else {
                    if (queueInfoAttachment.b() == 302) {
                        manager.removeQueueEntry(sessionId);
                        AppUtils2.getRecentSessionManager().updateSessionStatus(sessionId, SessionStatusEnum.NONE);
                    } else {
                        manager.removeQueueEntry(sessionId);
                    }
                }
                break;
            // a() is stored both as the lastIds value and as the statesByTime key, and the state
            // is built from b() == 1 and c(). getStateByTime relies on both maps.
            case 23:
                com.qiyukf.unicorn.f.a.d.n_2 switchRateAttachment = (com.qiyukf.unicorn.f.a.d.n_2) attachment;
                manager.lastIds.put(sessionId, switchRateAttachment.a());
                com.qiyukf.unicorn.e.g_2 state = new com.qiyukf.unicorn.e.g_2(switchRateAttachment.b() == 1, switchRateAttachment.c());
                manager.statesByTime.put(switchRateAttachment.a(), state);
                break;
            // Writes the audit result into the stored message's JSON extension. When that message
            // is also the latest one of its recent contact, it replaces the contact's preview with
            // a custom audit attachment marked as failed. It stops early when a() is false or when
            // the message or the contact is missing.
            case 42:
                s_2 auditAttachment = (s_2) attachment;
                if ((auditAttachment == null) || (!auditAttachment.a())) {
                    break;
                }
                com.qiyukf.nimlib.i.a localMessage = MessageRepository.queryMessageByUuid(auditAttachment.b());
                if (localMessage == null) {
                    break;
                }

                JSONObject ext = localMessage.getExtension();
                // A missing extension starts as an empty object, so both keys can still be
                // written.
                if (ext == null) {
                    ext = new JSONObject();
                }

                JsonUtils.putObject(ext, "trashWords", auditAttachment.c());
                JsonUtils.putInt(ext, "auditResult", auditAttachment.d());
                localMessage.setExt(ext.toString());
                ((MessageService) ServiceFacade.getService(MessageService.class)).updateMessage(localMessage, true);

                com.qiyukf.nimlib.i.h_2 recentContact = MessageRepository.queryRecentContact(localMessage.getSessionId(), localMessage.getSessionType());
                // Only the preview of the latest message is rewritten; an audited older message
                // changes only its own extension.
                if ((recentContact == null) || (!(TextUtils.equals(recentContact.getRecentMessageId(), localMessage.getUuid())))) {
                    break;
                }

                r_2 auditTextAttachment = new r_2();
                // Preview text is a fixed placeholder for images, the JSON of a j_2 attachment, or
                // the plain content otherwise.
                if ((localMessage.getMsgType() == MsgTypeEnum.image)) {
                    String imageTip = "[图片]";
                    auditTextAttachment.a(imageTip);
                } else if ((localMessage.getAttachment() instanceof com.qiyukf.unicorn.f.a.d.j_2)) {
                    auditTextAttachment.a(((com.qiyukf.unicorn.f.a.d.j_2) localMessage.getAttachment()).toJson(false));
                    auditTextAttachment.a();
                }else{
                    String content = localMessage.getContent();
                    auditTextAttachment.a(content);
                }

                auditTextAttachment.a(auditAttachment.c());
                auditTextAttachment.a(auditAttachment.d());
                // The contact switches to the custom type, with the audit JSON as content and fail
                // status, and is then saved and broadcast.
                recentContact.b(MsgTypeEnum.custom.getValue());
                recentContact.e(auditTextAttachment.toJson(false));
                recentContact.setMsgStatus(MsgStatusEnum.fail);
                MessageRepository.saveRecentContact(recentContact);

                EventBus.notifyRecentContact(recentContact);
                break;
            case 50:
                manager.messageSink.handleSessionStatus(sessionId, (com.qiyukf.unicorn.f.a.d.d) attachment);
                break;
            case 55:
                // Codes 411 and 413 complete the pending callback for b() with 200 and stop there.
                // Other codes fail that callback with the code, and 412 or 414 also show a toast.
                com.qiyukf.unicorn.f.a.d.c errorAttachment = (com.qiyukf.unicorn.f.a.d.c) attachment;
                if ((manager.messageSink != null) && (errorAttachment.a() == 411 || errorAttachment.a() == 413)) {
                    CallbackAdapter<Void> callback = manager.messageSink.takeCallback(errorAttachment.b());
                    if (callback != null) {
                        callback.onResult(200, null, null);
                    }

                    return;
                }

                if (manager.messageSink != null) {
                    CallbackAdapter<Void> callback = manager.messageSink.takeCallback(errorAttachment.b());
                    if (callback != null) {
                        callback.onFailed(errorAttachment.a());
                    }
                }

                switch (errorAttachment.a()) {
                    case 412:
                        ToastUtils.showShort(StringIds.sessionErrorTip412);
                        break;
                    case 414:
                        ToastUtils.showShort(StringIds.sessionErrorTip414);
                        break;
                }
                break;
            // Replaces the session's state with one built from a() and b(); command 6 clears it.
            case 57:
                t_2 voiceConfigAttachment = (t_2) attachment;
                com.qiyukf.unicorn.e.g_2 sessionState = new com.qiyukf.unicorn.e.g_2(voiceConfigAttachment.a(), voiceConfigAttachment.b());
                manager.sessionStates.put(sessionId, sessionState);
                break;
            // Saves the attachment locally as a custom message and records an end time keyed by
            // b(), much as command 6 does with a().
            case 70:
                com.qiyukf.unicorn.f.a.d.o_2 messageAttachment = (com.qiyukf.unicorn.f.a.d.o_2) attachment;
                com.qiyukf.nimlib.i.a sessionMessage = MessageFactory.createCustomMessage(sessionId, SessionTypeEnum.Ysf, messageAttachment);
                ((MessageService) ServiceFacade.getService(MessageService.class)).saveMessageToLocal(sessionMessage, true);
                IdUtils.setSessionEndTime(String.valueOf(messageAttachment.b()), System.currentTimeMillis());
                break;
            // Cancels the request timeout as a result would, passes the entry account to
            // accountHelper and f() to evaluationStore, and ends any open session. If the latest
            // message already has a q_2 attachment, that message gets the new attachment;
            // otherwise a new message from the entry account is saved.
            case 90:
                q_2 multiEntryAttachment = (q_2) attachment;
                Runnable timeoutTask = manager.timeoutTasks.remove(sessionId);
                if (timeoutTask != null) {
                    manager.handler.removeCallbacks(timeoutTask);
                }

                manager.accountHelper.a(j_2.b(sessionId), AppUtils2.getContext().getString(StringIds.entryAccountName), multiEntryAttachment.b());
                manager.evaluationStore.a(multiEntryAttachment.f());
                IMMessage oldMessage = findSessionMessage(sessionId);
                if (oldMessage != null) {
                    oldMessage.setAttachment(multiEntryAttachment);
                    ((MessageService) ServiceFacade.getService(MessageService.class)).updateMessageStatus(oldMessage, true);
                } else {
                    IMMessage newMessage = MessageFactory.createCustomMessage(sessionId, SessionTypeEnum.Ysf, multiEntryAttachment);
                    newMessage.setFromAccount(j_2.b(sessionId));
                    ((MessageService) ServiceFacade.getService(MessageService.class)).saveMessageToLocal(newMessage, true);
                }

                manager.sessions.remove(sessionId);
                AppUtils2.getRecentSessionManager().updateSessionStatus(sessionId, SessionStatusEnum.NONE);
                break;
            case 163:
                SessionCleanup.cleanup();
                break;
            case 405:
                // Each part goes to the shared MultiPartAssembler along with the notification time
                // and session id.
                MultiPartAssembler.Holder.getInstance().onPartReceived(msgTime, sessionId, (p_2) attachment);
                break;
            case 502:
                com.qiyukf.unicorn.f.a.d.i_2 shopSessionStatusAttachment = (com.qiyukf.unicorn.f.a.d.i_2) attachment;
                AppUtils2.getRecentSessionManager().onStatusSync(shopSessionStatusAttachment);
                break;
            case 701:
                u_2 updateConfigAttachment = (u_2) attachment;
                ConfigUpdater.update(updateConfigAttachment);
                break;

        }

    }

    /**
     * Hands each Ysf message whose status changed to EvaluateManager.advanceSessionState.
     */
    private final Observer<IMMessage> messageObserver = new Observer<IMMessage>() {

        @Override
        public void onEvent(IMMessage message) {
            if (message.getSessionType() == SessionTypeEnum.Ysf) {
                EvaluateManager.advanceSessionState(message);
            }
        }
    };

    /**
     * A batch is handled only when its first message is a Ysf one, and then every message in it is
     * treated the same way. Result attachments update the staff account, the last staff account,
     * evaluationStore and the VIP override. Every message is routed, incoming non-q_2 messages are
     * saved with a rewritten sender, and k_2 attachments get a session or queue time. The session
     * state then advances from the first message alone.
     */
    private final Observer<List<IMMessage>> batchMessageObserver = new Observer<List<IMMessage>>() {

        @Override
        public void onEvent(List<IMMessage> imMessages) {
                if (imMessages.get(0).getSessionType() == SessionTypeEnum.Ysf) {
                    Iterator iterator = imMessages.iterator();
                    while (iterator.hasNext()) {
                        IMMessage message = (IMMessage) iterator.next();
                        if (message.getAttachment() instanceof com.qiyukf.unicorn.f.a.d.a) {
                            com.qiyukf.unicorn.f.a.d.a resultAttachment = (com.qiyukf.unicorn.f.a.d.a) message.getAttachment();
                            accountHelper.a(resultAttachment.b(), resultAttachment.c(), resultAttachment.j());
                            IdUtils.setLastStaffAccount(resultAttachment.b());
                            evaluationStore.a(resultAttachment.n());
                            // Runs after the result's own staff entry has gone to accountHelper,
                            // so the VIP values are applied second.
                            updateVipStaff(SessionManager2.this, resultAttachment);
                        }
                        router.route(message);
                        int type = EvaluateHelper.getMessageType(message);
                        // Incoming messages other than q_2 are saved again; those whose type is 2
                        // keep their sender.
                        if(message.getDirect() == MsgDirectionEnum.In && !(message.getAttachment() instanceof q_2)) {
                            SessionRecord session = sessions.get(message.getSessionId());
                            if (type != 2) {
                                String uiName;
                                // The sender is the open session's staff account or, with no open
                                // session, the last stored staff account. If that is empty, j_2.a
                                // of the session id is used.
                                if (session == null) {
                                    uiName = IdUtils.getLastStaffAccount();
                                } else {
                                    uiName = session.staffAccount;
                                }

                                if (TextUtils.isEmpty(uiName)) {
                                    uiName = j_2.a(message.getSessionId());
                                }

                                message.setFromAccount(uiName);
                            }

                            ((MessageService) ServiceFacade.getService(MessageService.class)).updateMessage(message, false);
                        }

                        // The open session's start time is preferred, and the queue wait time is
                        // used when it is 0. If both are 0, the attachment is left unchanged.
                        if (message.getAttachment() instanceof k_2) {
                            long time = getSessionStartTime(message.getSessionId());
                            if (time <= 0L) {
                                time = getQueueWaitTime(message.getSessionId());
                            }

                            if (time > 0L) {
                                ((k_2) message.getAttachment()).a(time);
                                ((MessageService) ServiceFacade.getService(MessageService.class)).updateMessageStatus(message, false);
                            }
                        }
                    }

                    EvaluateManager.advanceSessionState((IMMessage) imMessages.get(0));
                }
            }
    };


    /**
     * sendSessionRequest posts this task. When it fires, it builds a result attachment with code
     * 408 for its session and publishes it as a message through EventBus.
     */
    public static final class RequestTimeoutTask implements Runnable {
        private String sessionId;

        public RequestTimeoutTask(String sessionId) {
            this.sessionId = sessionId;
        }

        public final void run() {
            com.qiyukf.unicorn.f.a.d.a m = new com.qiyukf.unicorn.f.a.d.a();
            m.a(408);
            m.a(this.sessionId);
            IMMessage msg = MessageFactory.createAttachmentMessage(m, this.sessionId);
            EventBus.notifyMessage(msg);

        }
    }

    /**
     * sendSessionRequest invokes only the two-argument callback of this class.
     */
    public interface SessionListener {
        void onSessionEnded(String sessionId);

        void onSessionEnded(String sessionId, com.qiyukf.unicorn.e.b params);
    }




}
