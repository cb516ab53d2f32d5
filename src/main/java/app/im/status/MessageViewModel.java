/*
 * Keeps the in-memory message list of one chat session and turns IM SDK events, history pages and
 * user actions into LiveData updates for the chat screen. onIntentArgs must run first: it sets
 * sessionId, builds the SessionTimelineManager, registers listeners and notification handlers,
 * then starts the authority and user-info loads. History pages arrive through historyLoader and
 * are prepended to messages, while incoming and locally sent messages are appended, so the list
 * runs oldest to newest and the indices in insert and change events point into it. Sending goes
 * through addLocalMessage, which shows the row at once, and then the SDK or server send; status,
 * progress and rollback events later update rows found by uuid or database id. onCleared undoes
 * the registrations made in onIntentArgs.
 */
package app.im.status;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import im.listener.MessageObserver;

import app.im.session2.ObservableData;
import app.im.session2.PageLoadMonitor;
import app.im.session2.SessionTimelineManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.baseim.extension.session.OrderOperationAttachment;
import com.bx.baseim.model.GameInviteModel;
import com.bx.baseim.model.GameInvitePatternModel;
import com.bx.baseim.model.TypeDataPatternModel;
import com.bx.baseim.model.UIPattern17Model;
import com.bx.baseim.model.UIPattern19Model;
import com.bx.baseim.model.UIPattern22Model;
import com.bx.baseim.model.UIPattern30Model;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMessageImage;
import com.bx.baseim.msg.pattern.IMMessageGameInvite;
import com.bx.baseim.msgdb.MsgDataService;
import com.bx.baseim.net.ApiException;
import com.bx.baseim.notification.CustomNotificationManager;
import com.bx.baseim.request.MessageRequest;
import com.bx.baseim.request.ShareRequest;
import com.bx.baseim.userstate.ImUserStateEnum;
import com.bx.im.authority.AuthorityCenter;
import com.bx.im.data.Authority;
import com.bx.im.data.EmojiSearch;
import com.bx.im.group.revoke.MsgRevokeHelper;
import com.bx.im.model.EmojiBean;
import com.bx.im.model.ExtEmojiBean;
import com.bx.im.repository.model.AnotherUserInfo;
import com.bx.im.repository.model.MsgUserInfo;
import com.bx.im.repository.request.AddEmotesRequest;
import com.bx.im.repository.request.ChangeImGameRequest;
import com.bx.im.repository.request.DynamicStickerRequest;
import com.bx.im.repository.request.GameCardRequest;
import com.bx.im.repository.request.IMGameRequest;
import com.bx.im.repository.request.ReadReceiptRequest;
import com.bx.im.repository.request.TipsMessageRequest;
import com.bx.im.resource.manager.IMEmojiManager;
import com.bx.im.share.model.ShareUserCardImpl;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.lift.ResultSubscriber;
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.attchment.MsgAttachment;
import com.velvatra.imservice.constant.MsgDirectionEnum;
import com.velvatra.imservice.constant.MsgStatusEnum;
import com.velvatra.imservice.constant.MsgTypeEnum;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.imservice.model.AttachmentProgress;
import com.velvatra.imservice.model.IRollBackListener;
import com.velvatra.imservice.model.MessageReceipt;
import com.velvatra.imservice.model.SessionInfo;
import com.velvatra.imservice.sdk.IMObserver;
import com.velvatra.lux.utils.LuxResourcesKt;

import app.meta.CollectionUtils;
import app.user2.UserManager;
import app.effect.EffectModel;
import app.rx2.ErrorLoggingObserver;
import repository.MessageSecretRepository;
import app.lux2.LuxToast;
import stat.TrackUtils;
import app.gift.GiftIconManager;
import app.im.tip.TimelyTipHelper;
import report.ExceptionReporter;
import app.im.HermesSessionListenerRegistry;
import app.im.MessageFactory;
import app.im.SessionListenerRegistry;
import app.im.StringIds;
import logging.Logger2;
import callback.ResultCallback;
import app.roomstate.UserStateConverter;
import app.util2.UserPreferences;
import common.TimeFormatter;
import common.UnreadHelper;
import handler.ChatNotificationHandler;
import app.im.notify.HailSessionHandler;
import app.im.notify.RelationHandler;
import app.im.notify.SkillSlideHandler;
import androidx.lifecycle.MutableLiveData;
import uri.UriHelper;
import login.LoginHelper;
import app.im.message3.SessionTypeTracker;
import app.im.convert2.IMMessageHelper;
import app.im.convert2.MessageDispatcher;
import im.api.ImApiRepository;
import app.vm.DisposableViewModel;
import track.Tracker;
import app.poke.effect.PokeModel;
import app.im.emoji2.EmojiData;
import emoji.EmojiListener;
import app.holder.Holder;
import app.user.MessageExtensionInfo;
import androidx.core.util.Pair;
import messaging.MessageHandler;
import messaging.MessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;

public class MessageViewModel extends DisposableViewModel implements MessageObserver {
    /**
     * Tag passed to Logger2.e in the receipt logging of onMessageReceived and markReceiptList.
     */
    public final String logTag = MessageViewModel.class.getSimpleName();
    /**
     * Ordered oldest to newest: history pages are inserted at index 0, and received or locally
     * sent messages are appended. The index carried by insertLiveData and changeLiveData is a
     * position in this list, so anything that reorders it must also emit matching events.
     */
    public List<IMMessageBase> messages = new ArrayList<>();
    /**
     * Every message passed through filterDuplicates is added here and nothing in this class
     * removes it, so a message equal to one already seen is dropped from later history pages and
     * incoming batches. Matching depends on IMMessageBase equality.
     */
    public Set<IMMessageBase> processedMessages = new CopyOnWriteArraySet<>();

    /**
     * Uuids of locally added messages still inside their 500 ms window; filled by addLocalMessage,
     * emptied by its delayed runnable or by onStatusChanged, and read by hasMessageUuid.
     */
    public Set<String> pendingUuids = new CopyOnWriteArraySet<>();
    /**
     * Main-looper handler for the delayed per-message refreshes; each is posted with its uuid as
     * token so onStatusChanged can cancel just that one, and onCleared removes them all with a
     * null token.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Carries game invites taken by GameInviteCache and existing rows whose card attachment was
     * updated in place.
     */
    public ObservableData<IMMessageBase> gameInviteEvent = new ObservableData<>();
    /**
     * Emits only the page just loaded by historyLoader, not the whole list, and null after
     * onSessionClear.
     */
    public MutableLiveData<List<IMMessageBase>> messagesLiveData = new MutableLiveData<>();
    /**
     * Cumulative list of rows appended since opening: each emission is a new list made of the
     * previous value followed by the newly received or locally added rows; null after
     * onSessionClear.
     */
    public MutableLiveData<List<IMMessageBase>> messagesLiveDataView = new MutableLiveData<>();

    /**
     * Rows taken out of messages, either by a failed reconversion in onIMMessageChanged or by
     * resendMessage.
     */
    public MutableLiveData<IMMessageBase> removedLiveData = new MutableLiveData<>();
    /**
     * Pairs of position and timeline row from the SessionTimelineManager listener.
     */
    public MutableLiveData<Pair<Integer, IMMessageBase>> insertLiveData = new MutableLiveData<>();

    /**
     * A null second element means the row at that position was updated in place; a non-null one is
     * the new object that replaced it.
     */
    public MutableLiveData<Pair<Integer, IMMessageBase>> changeLiveData = new MutableLiveData<>();

    /**
     * Latest read receipt; updateReceipt keeps the emitted times from going backwards.
     */
    public MutableLiveData<MessageReceipt> receiptLiveData = new MutableLiveData<>();
    public MutableLiveData<View> viewLiveData = new MutableLiveData<>();

    /**
     * Receives TRUE when an incoming order attachment reports needRefreshIM.
     */
    public MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();
    public MutableLiveData<Authority> authorityLiveData = new MutableLiveData<>();

    public MutableLiveData<ApiException> errorLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> emojiAddedLiveData = new MutableLiveData<>();

    // Param: gift_action, game_action
    public MutableLiveData<String> actionLiveData = new MutableLiveData<>();
    /**
     * Total unread count forwarded from UnreadHelper.
     */
    public MutableLiveData<Integer> unreadLiveData = new MutableLiveData<>();
    public MutableLiveData<MsgUserInfo> userInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<String> avatarLiveData = new MutableLiveData<>();

    public final MutableLiveData<EmojiItem> gameActionLiveData = new MutableLiveData<>();

    public final MutableLiveData<Pair<PokeModel, Integer>> gameStatusLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> stickerSentLiveData = new MutableLiveData<>();

    public final MutableLiveData<EffectModel> messageEventLiveData = new MutableLiveData<>();

    public final MutableLiveData<Integer> unreadCountLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> sendingLiveData = new MutableLiveData<>();

    /**
     * Null until onIntentArgs builds it, which is why the callbacks check it before use.
     */
    public SessionTimelineManager sessionHelper;
    //是否需要发已读回执
    public boolean needReadReceipt;
    /**
     * True when a read receipt is owed but the last markReadReceipt call sent none; set after the
     * first history page and by onNotification.
     */
    public boolean pendingReadReceipt = false;
    /**
     * Starts false for any nonzero callType; loadAuthority turns it back on for callType 7.
     */
    public boolean canSend = true;
    /**
     * Unread count passed in the intent; read through getUnreadCountValue.
     */
    public int unreadCount;
    // 是否用礼物模式
    public boolean callGift;
    /**
     * One-shot value from the intent or setGiftState; the next authority emission acts on it and
     * resets it to 0.
     */
    public int callType = 0;

    /**
     * Created lazily by showRevokeDialog and dropped by dismissDialog once dismissed.
     */
    public Dialog loadingDialog;
    public GameInviteCache gameInviteHelper = new GameInviteCache();

    // 当前会话类型
    public SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    public String userName;
    /**
     * Peer user id; setUid only stores non-empty values and getUid falls back to AuthorityCenter
     * when it is empty.
     */
    public String toUid;
    public String catId;
    /**
     * Set from the userToken extra and replaced by an empty string when missing, so it is never
     * null after onIntentArgs.
     */
    public String sessionId;
    public String pageRefer;

    public String chatSource;

    /**
     * Makes loadHistory report the page-load start only once.
     */
    public boolean firstHistoryLoad = true;
    /**
     * Set by refreshUserState and consumed by refreshReadReceipt, which clears it before
     * refetching and sets it again on failure.
     */
    public boolean needUserInfoRefresh = false;

    /**
     * Last receipt accepted by updateReceipt, used as the lower bound for the next one.
     */
    public MessageReceipt lastReceipt;

    /**
     * Cached by getSessionInfo; its session id is fixed at creation while name and avatar are
     * synced on each call.
     */
    public SessionInfo sessionInfo;

    /**
     * Notification handlers created in onIntentArgs with this view model and removed from
     * CustomNotificationManager in onCleared.
     */
    public ChatNotificationHandler chatNotificationHandler;
    public RelationHandler relationHandler;
    public HailSessionHandler hailHandler;
    public SkillSlideHandler skillSlideHandler;

    /**
     * Built lazily by getMsgService with the session id of that moment.
     */
    public SessionListenerRegistry dataStore;
    /**
     * Callbacks run in onCleared; created on the first addCleanupTask call.
     */
    public Set<VoidCallback> cleanupTasks;

    /**
     * The static accessors below are used by the anonymous callbacks in this class to read and
     * write its fields; those that wrap a method also carry the tracing markers.
     */
    public static String getPushKey(MessageViewModel vm) {
        AppMethodBeat.i(124198);
        String str = vm.buildPushKey();
        AppMethodBeat.o(124198);
        return str;
    }

    public static MutableLiveData getAuthorityLiveData(MessageViewModel messageViewModel) {
        return messageViewModel.authorityLiveData;
    }

    public static boolean isCallGift(MessageViewModel vm) {
        return vm.callGift;
    }

    public static boolean setCallGift(MessageViewModel vm, boolean z) {
        vm.callGift = z;
        return z;
    }

    public static List getMessages(MessageViewModel vm) {
        return vm.messages;
    }

    public static int getCallType(MessageViewModel vm) {
        return vm.callType;
    }

    public static int setCallType(MessageViewModel vm, int i) {
        vm.callType = i;
        return i;
    }

    public static MutableLiveData getActionLiveData(MessageViewModel vm) {
        return vm.actionLiveData;
    }

    public static boolean setCanSend(MessageViewModel vm, boolean z) {
        vm.canSend = z;
        return z;
    }

    public static MutableLiveData getEmojiAddedLiveData(MessageViewModel vm) {
        return vm.emojiAddedLiveData;
    }

    public static void updateGameCard(MessageViewModel vm, String str, boolean z) {
        AppMethodBeat.i(124204);
        vm.updateGameCardState(str, z);
        AppMethodBeat.o(124204);
    }

    public static boolean isPendingReadReceipt(MessageViewModel vm) {
        return vm.pendingReadReceipt;
    }

    public static boolean setPendingReadReceipt(MessageViewModel vm, boolean z) {
        vm.pendingReadReceipt = z;
        return z;
    }

    public static void processReceipt(MessageViewModel messageViewModel, List list) {
        AppMethodBeat.i(124188);
        messageViewModel.markReceiptList(list);
        AppMethodBeat.o(124188);
    }

    public static GameInviteCache getGameInviteHelper(MessageViewModel vm) {
        return vm.gameInviteHelper;
    }

    public static ObservableData getGameInviteEvent(MessageViewModel vm) {
        return vm.gameInviteEvent;
    }

    public static MutableLiveData getMessagesLiveData(MessageViewModel vm) {
        return vm.messagesLiveData;
    }

    public static String getSessionIdOf(MessageViewModel vm) {
        return vm.sessionId;
    }

    public static MutableLiveData getChangeLiveData(MessageViewModel messageViewModel) {
        return messageViewModel.changeLiveData;
    }

    /**
     * filterDuplicates rewrites the given list in place, so callers keep using the same list
     * afterwards.
     */
    public static void dedupMessages(MessageViewModel vm, List list, String source) {
        AppMethodBeat.i(124181);
        vm.filterDuplicates(list, source);
        AppMethodBeat.o(124181);
    }

    public static SessionTimelineManager getSessionHelper(MessageViewModel vm) {
        return vm.sessionHelper;
    }

    public static MutableLiveData getInsertLiveData(MessageViewModel vm) {
        return vm.insertLiveData;
    }

    public static MutableLiveData getUserInfoLiveData(MessageViewModel vm) {
        return vm.userInfoLiveData;
    }

    public static MutableLiveData getErrorLiveData(MessageViewModel vm) {
        return vm.errorLiveData;
    }

    public static boolean isReadReceiptNeeded(MessageViewModel vm) {
        return vm.needReadReceipt;
    }

    public static void checkLogin(MessageViewModel vm) {
        AppMethodBeat.i(124193);
        vm.checkImLogin();
        AppMethodBeat.o(124193);
    }

    public static Set getPendingUuids(MessageViewModel vm) {
        return vm.pendingUuids;
    }

    public static int findMessageIndex(MessageViewModel vm, String uuid) {
        AppMethodBeat.i(124196);
        int index = vm.findMessageByUuid(uuid);
        AppMethodBeat.o(124196);
        return index;
    }

    public MessageViewModel(@NonNull Application application) {
        super(application);
        AppMethodBeat.i(123982);
        new MutableLiveData<>();
        new MutableLiveData<>();
        AppMethodBeat.o(123982);
    }

    /**
     * Fetches the peer's MsgUserInfo and fans it out: the peer uid into toUid, the refetch
     * decision through refreshUserState, the value into userInfoLiveData, and the timeline
     * manager's copy of user data for the current messages. Called from onIntentArgs after
     * sessionId and chatSource are set.
     */
    public final void loadPatternUserInfo() {
        // When PatchDispatcher reports the call as supported, the method returns at once, with
        // result.result in methods that return a value, and none of the body runs; the same guard
        // opens the other methods and callbacks here. The AppMethodBeat.i and o calls with a
        // shared number bracket the body, which is why each early return also calls o.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{}, this, false, 432, 12);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(123997);
        Flowable<ResponseResult<MsgUserInfo>> observable = ImApiRepository.fetchMsgUserInfo(sessionId, chatSource);
        ResultSubscriber<MsgUserInfo> subscriber = new ResultSubscriber<MsgUserInfo>(false) {
            @Override
            public void onSuccess(MsgUserInfo msgUserInfo) {
                if (PatchDispatcher.dispatch(new Object[]{msgUserInfo}, this, false, 425, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(123855);
                super.onSuccess(msgUserInfo);
                AnotherUserInfo user = msgUserInfo.anotherUser;
                // A missing anotherUser gives an empty uid, which setUid ignores, so an earlier
                // toUid survives.
                String uid = user == null ? "" : user.uid;
                MessageViewModel.this.setUid(uid);
                // refreshUserState runs before userInfoLiveData is set, so needUserInfoRefresh is
                // already decided when observers see the new profile.
                MessageViewModel.this.refreshUserState(msgUserInfo);
                getUserInfoLiveData(MessageViewModel.this).setValue(msgUserInfo);
                // sessionHelper is still null if the response arrives before onIntentArgs has
                // built it.
                if (getSessionHelper(MessageViewModel.this) != null) {
                    getSessionHelper(MessageViewModel.this).updateUserInfo(msgUserInfo, getMessages(MessageViewModel.this));
                }
                AppMethodBeat.o(123855);
            }

            @Override
            public void onFailure(@Nullable String errCode, @Nullable String errMsg) {
                if (PatchDispatcher.dispatch(new Object[]{errCode, errMsg}, this, false, 425, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(123857);
                // Only failures that carry an error code reach errorLiveData; a failure with an
                // empty code is dropped here.
                if (!TextUtils.isEmpty(errCode)) {
                    getErrorLiveData(MessageViewModel.this).setValue(new ApiException(errCode, errMsg));
                }
                AppMethodBeat.o(123857);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                if (PatchDispatcher.dispatch(new Object[]{e}, this, false, 425, 2).isSupported) {
                    return;
                }
                AppMethodBeat.i(123858);
                super.onError(e);
                AppMethodBeat.o(123858);
            }
        };
        observable.subscribeWith(subscriber);
        // register hands the subscriber to the DisposableViewModel base class, as the other
        // tracked requests in this class do.
        register(subscriber);
        AppMethodBeat.o(123997);
    }

    public MutableLiveData<List<IMMessageBase>> getMessagesLiveDataView() {
        return messagesLiveDataView;
    }

    public MutableLiveData<List<IMMessageBase>> getMessagesLive() {
        return messagesLiveData;
    }

    public MutableLiveData<IMMessageBase> getRemovedLive() {
        return removedLiveData;
    }

    public MutableLiveData<Pair<Integer, IMMessageBase>> getInsertLive() {
        return insertLiveData;
    }

    public MutableLiveData<Pair<Integer, IMMessageBase>> getChangeLive() {
        return changeLiveData;
    }

    public ObservableData<IMMessageBase> getGameInviteObservable() {
        return gameInviteEvent;
    }

    public MutableLiveData<MessageReceipt> getReceiptLiveData() {
        return receiptLiveData;
    }

    public MutableLiveData<View> getViewLiveData() {
        return viewLiveData;
    }

    public MutableLiveData<Boolean> getRefreshLiveData(){
        return refreshLiveData;
    }

    public MutableLiveData<Authority> getAuthorityLive() {
        return authorityLiveData;
    }

    public MutableLiveData<ApiException> getErrorLive() {
        return errorLiveData;
    }

    public MutableLiveData<Boolean> getEmojiAuthority() {
        return emojiAddedLiveData;
    }

    public MutableLiveData<String> getEmojiLiveData() {
        return actionLiveData;
    }

    public MutableLiveData<Integer> getUnreadCountLive() {
        return unreadLiveData;
    }

    public MutableLiveData<MsgUserInfo> getUserInfoLive() {
        return userInfoLiveData;
    }

    public MutableLiveData<String> getAvatarLive() {
        return avatarLiveData;
    }

    @NonNull
    public MutableLiveData<Integer> getUnreadCountLiveData() {
        return unreadCountLiveData;
    }

    @NonNull
    public MutableLiveData<Pair<PokeModel, Integer>> getGameStatusLiveData() {
        return gameStatusLiveData;
    }

    public MutableLiveData<Boolean> getSendingLive() {
        return sendingLiveData;
    }

    @Override
    public void onSessionChanged(@NotNull String s, int i, long timestamp) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{s, i, timestamp}, this, false, 432, 2);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(123967);
        onStatusChanged(s, i, timestamp);
        AppMethodBeat.o(123967);
    }

    @Override
    public void onMessageTimeout(long timestamp) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{timestamp}, this, false, 432, 3);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(123968);
        updateReceipt(new MessageReceipt(sessionId, timestamp));
        AppMethodBeat.o(123968);
    }

    @Override
    public void onSessionsRemoved(@NotNull String... strings) {
    }

    @Override
    public void onSyncComplete() {

    }

    @Override
    public void onMessagesRefreshed(@Nullable List<? extends IMessage> messages) {

    }

    @Override
    public void onMessagesLoaded(List<? extends IMessage> messages) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{messages}, this, false, 432, 81);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124165);
        for (int i = 0, size = messages.size(); i < size; i++) {
            IMessage message = messages.get(i);
            onIMMessageChanged(message);
        }
        AppMethodBeat.o(124165);
    }

    /**
     * Any emoji update from IMEmojiManager posts TRUE to sendingLiveData; registered and removed
     * in registerListeners.
     */
    public EmojiListener emojiListener = new EmojiListener() {
        @Override
        public void onEmojiUpdated() {
            if (PatchDispatcher.dispatch(new Object[]{}, this, false, 412, 0).isSupported) {
                return;
            }
            AppMethodBeat.i(123744);
            MessageViewModel.this.sendingLiveData.setValue(Boolean.TRUE);
            AppMethodBeat.o(123744);
        }
    };

    /**
     * Loads P2P history on behalf of loadHistory; the callback below receives each page,
     * deduplicates it, pulls out game invites and prepends the rest to messages.
     */
    public app.im.convert2.MessageViewModel historyLoader = new app.im.convert2.MessageViewModel(new app.im.convert2.MessageViewModel.ViewCallback() {

        // 是否未完成首屏
        public boolean loadPending = true;

        @Override
        public void onMessagesLoaded(List<IMMessageBase> chatMsgs, boolean finished) {
            if (PatchDispatcher.dispatch(new Object[]{chatMsgs, finished}, this, false, 422, 0).isSupported) {
                return;
            }
            AppMethodBeat.i(123833);
            // Load end is reported before the empty check so that even an empty first page closes
            // the load span; markLoadEnd leaves loadPending set and markDrawEnd below clears it.
            markLoadEnd();
            // filterDuplicates edits chatMsgs in place, so every later step works on the
            // deduplicated page.
            dedupMessages(MessageViewModel.this, chatMsgs, "onMessageLoaded");
            // A page that is empty, either from the loader or after dedup, tells the timeline
            // manager that history is finished and emits nothing.
            if (chatMsgs.isEmpty()) {
                if (getSessionHelper(MessageViewModel.this) != null) {
                    getSessionHelper(MessageViewModel.this).onHistoryFinished();
                }
                markDrawEnd();
                AppMethodBeat.o(123833);
                return;
            }
            // An empty list means this is the first page, so a read receipt is marked as owed and
            // attempted after the page is added.
            if (getMessages(MessageViewModel.this).isEmpty()) {
                setPendingReadReceipt(MessageViewModel.this, true);
            }
            // Sets lastReceipt from the newest outgoing, remotely read message of the page, before
            // any invites are removed from it.
            processReceipt(MessageViewModel.this, chatMsgs);
            // Invites that GameInviteCache turns into an IMMessageGameInvite are announced through
            // gameInviteEvent and removed from the page, so they never enter messages.
            Iterator<IMMessageBase> iterator = chatMsgs.iterator();
            while (iterator.hasNext()) {
                IMMessageBase msg = iterator.next();
                IMMessageGameInvite invite = getGameInviteHelper(MessageViewModel.this).handleGameInvite(msg);
                if (invite != null) {
                    getGameInviteEvent(MessageViewModel.this).setValue(invite);
                    iterator.remove();
                }

            }
            if (getSessionHelper(MessageViewModel.this) != null) {
                // The timeline manager sees the page before it is prepended; its insert callbacks
                // then add rows at positions of messages.
                getSessionHelper(MessageViewModel.this).onMessagesLoaded(chatMsgs, finished);
            }
            // Prepending keeps messages oldest first, since each history page is older than
            // everything already loaded; messagesLiveData then emits only this page.
            getMessages(MessageViewModel.this).addAll(0, chatMsgs);
            getMessagesLiveData(MessageViewModel.this).setValue(chatMsgs);
            if (isPendingReadReceipt(MessageViewModel.this)) {
                // pendingReadReceipt stays true only when markReadReceipt sent nothing, which
                // without force is always the case while needReadReceipt is false.
                setPendingReadReceipt(MessageViewModel.this, !MessageViewModel.this.markReadReceipt(false));
            }
            markDrawEnd();
            AppMethodBeat.o(123833);
        }

        @Override
        public void showError() {
        }

        // Reports the draw end of the first load once: the flag is cleared here, so later pages
        // report nothing.
        public final void markDrawEnd() {
            if (PatchDispatcher.dispatch(new Object[]{}, this, false, 422, 2).isSupported) {
                return;
            }
            AppMethodBeat.i(123836);
            if (loadPending) {
                loadPending = false;
                PageLoadMonitor.INSTANCE.reportDrawEnd(MessageViewModel.this, "LOAD_P2P_MESSAGE");
            }
            AppMethodBeat.o(123836);
        }

        // Reports load end while the first screen is still pending; it does not clear the flag,
        // and relies on markDrawEnd running later in the same callback to stop repeat reports.
        public final void markLoadEnd() {
            if (PatchDispatcher.dispatch(new Object[]{}, this, false, 422, 1).isSupported) {
                return;
            }
            AppMethodBeat.i(123835);
            if (loadPending) {
                PageLoadMonitor.INSTANCE.reportLoadEnd(MessageViewModel.this, "LOAD_P2P_MESSAGE");
            }
            AppMethodBeat.o(123835);
        }
    });

    public IRollBackListener rollBackListener = new IRollBackListener() {
        @Override
        public void onMsgRollBack(@Nullable String oldId, @NonNull IMessage message) {
            if (PatchDispatcher.dispatch(new Object[]{oldId, message}, this, false, 423, 0).isSupported) {
                return;
            }
            AppMethodBeat.i(123841);
            String id = message.getSessionId();
            if (TextUtils.isEmpty(id) || !TextUtils.equals(id, getSessionIdOf(MessageViewModel.this))) {
                AppMethodBeat.o(123841);
                return;
            }
            for (int i = getMessages(MessageViewModel.this).size() - 1; i >= 0; i--) {
                if (TextUtils.equals(oldId, ((IMMessageBase) getMessages(MessageViewModel.this).get(i)).getDbMsgId())) {
                    IMMessageBase newMsg = IMMessageHelper.convertSingleMessage(message);
                    getMessages(MessageViewModel.this).set(i, newMsg);
                    getChangeLiveData(MessageViewModel.this).setValue(new Pair<>(i, newMsg));
                    break;
                }
            }
            AppMethodBeat.o(123841);
        }
    };

    /**
     * Registered with MessageDispatcher in registerListeners; each call passes the current batch
     * and a second list whose messages are skipped.
     */
    public final MessageHandler gameInviteFilter = (current, all) -> filterGameInvites(current, all);

    /**
     * Returns the invites of this session whose pattern status is 1 and that carry a data URL,
     * opening that URL through ARouter for each; invites also in all are skipped, invites without
     * a URL are only logged and other statuses are ignored. Example: a batch of two status 1
     * invites in this session, one with an empty URL, gives one navigation and a one-element
     * result.
     */
    private List filterGameInvites(List current, List all) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{current, all}, this, false, 432, 87);
        if (result.isSupported) {
            return (List) result.result;
        }
        AppMethodBeat.i(124178);
        List<IMMessageBase> invites = new ArrayList<>();
        for (IMMessageBase msg : (List<IMMessageBase>) current) {
            if (!TextUtils.equals(msg.getIMMessage().getSessionId(), sessionId)) {
                continue;
            }
            MsgAttachment attachment = msg.getMsgAttachment();
            if (attachment instanceof GameInvitePatternModel) {
                GameInvitePatternModel model = (GameInvitePatternModel) attachment;
                if (model.getPatternData().getStatus() == 1) {
                    String host = model.getDataUrl();
                    if (!TextUtils.isEmpty(host) && !all.contains(msg)) {
                        ARouter.getInstance().build(host).navigation();
                        invites.add(msg);
                    } else if (TextUtils.isEmpty(host)) {
                        Logger2.d("dataUrl == null ");
                    }
                }
            }
        }
        AppMethodBeat.o(124178);
        return invites;
    }

    @Override
    public void onCleared() {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{}, this, false, 432, 8);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(123986);
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }

        if (gameInviteHelper != null) {
            gameInviteHelper.clear();
        }
        registerListeners(false);
        CustomNotificationManager.getInstance().removeListener(chatNotificationHandler);
        CustomNotificationManager.getInstance().removeListener(relationHandler);
        CustomNotificationManager.getInstance().removeListener(hailHandler);
        CustomNotificationManager.getInstance().removeListener(skillSlideHandler);
        if (cleanupTasks != null && !cleanupTasks.isEmpty()) {
            for (VoidCallback c : cleanupTasks) {
                c.onComplete();
            }
        }
        super.onCleared();
        AppMethodBeat.o(123986);
    }

    /**
     * Stores a callback for onCleared; the set is created on first use and a callback already
     * present is not added again, so each distinct callback runs once.
     */
    public void addCleanupTask(VoidCallback voidCallback) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{voidCallback}, this, false, 432, 9);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(123989);
        if (cleanupTasks == null) {
            cleanupTasks = new HashSet<>();
        }
        if (!cleanupTasks.contains(voidCallback)) {
            cleanupTasks.add(voidCallback);
        }
        AppMethodBeat.o(123989);
    }

    /**
     * Publishes totalUnread from UnreadHelper to unreadLiveData when that field is set.
     */
    private void postUnreadCount(int totalUnread, int count) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{totalUnread, count}, this, false, 432, 84);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124171);
        MutableLiveData<Integer> w = unreadLiveData;
        if (w != null) {
            w.setValue(totalUnread);
        }
        AppMethodBeat.o(124171);
    }

    /**
     * Keeping these listener lambdas as fields lets registerListeners(false) pass the very
     * instances that registerListeners(true) registered.
     */
    public IMObserver<AttachmentProgress> progressObserver = (progress) -> onAttachmentProgress(progress);
    public MessageListener messageListener = (message) -> onIMMessageChanged(message);
    public SessionTimelineManager.TimelineListener timelineListener = new SessionTimelineManager.TimelineListener() {
        @Override
        public void onTimelineInserted(int index, @NotNull IMMessageBase timeline) {
            if (PatchDispatcher.dispatch(new Object[]{index, timeline}, this, false, 424, 0).isSupported) {
                return;
            }
            AppMethodBeat.i(123848);
            // Positions at or past the end append instead of calling add(index), which throws for
            // an index above the size; the emitted pair still carries the original index.
            if (index >= getMessages(MessageViewModel.this).size()) {
                getMessages(MessageViewModel.this).add(timeline);
            } else {
                getMessages(MessageViewModel.this).add(index, timeline);
            }
            getInsertLiveData(MessageViewModel.this).setValue(Pair.create(index, timeline));
            AppMethodBeat.o(123848);
        }

        @Override
        public void onTimelineAdded(@NotNull IMMessageBase timeline) {
            if (PatchDispatcher.dispatch(new Object[]{timeline}, this, false, 424, 1).isSupported) {
                return;
            }
            AppMethodBeat.i(123851);
            // Added timelines always go to the top of the list, at index 0.
            getMessages(MessageViewModel.this).add(0, timeline);
            getInsertLiveData(MessageViewModel.this).setValue(Pair.create(0, timeline));
            AppMethodBeat.o(123851);
        }


    };

    /**
     * Forwards UnreadHelper's total unread count; registered and removed in registerListeners.
     */
    public UnreadHelper.UnreadListener unreadListener = (totalUnread) -> postUnreadCount(totalUnread, 0);

    /**
     * Completion of revokeMessage: hides the loading dialog and toasts the returned text.
     */
    private void onRevokeResult(boolean success, String msgId, String message) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{success, msgId, message}, this, false, 432, 83);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124169);
        dismissDialog();
        LuxToast.showText(message);
        AppMethodBeat.o(124169);
    }


    /**
     * Registers (true) or unregisters (false) all message listeners in one place, so onIntentArgs
     * and onCleared stay symmetric. Some services take the flag directly; the others use add and
     * remove pairs chosen by the branch. getMsgService builds its registry from sessionId on first
     * use, so sessionId must already be set, as onIntentArgs does before calling this.
     */
    public final void registerListeners(boolean enable) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{enable}, this, false, 432, 37);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124052);
        MessageDispatcher.getInstance().registerHandler(gameInviteFilter, enable);
        IMService.getInstance().getMessageService().observeAttachmentProgress(progressObserver, enable);
        MessageDispatcher.getInstance().registerMessageListener(messageListener, enable);
        if (enable) {
            getMsgService().register(this);
            IMService.getInstance().getMessageService().registerRollBackListener(rollBackListener);
            UnreadHelper.getInstance().addListener(unreadListener);
            IMEmojiManager.addEmojiListener(emojiListener);
        } else {
            getMsgService().unregister(this);
            IMService.getInstance().getMessageService().unregisterRollBackListener(rollBackListener);
            UnreadHelper.getInstance().removeListener(unreadListener);
            IMEmojiManager.removeEmojiListener(emojiListener);
        }
        IMService.getInstance().getMessageService().observeMsgStatus(messageObserver, enable);
        AppMethodBeat.o(124052);
    }

    /**
     * Created on the first call with the sessionId of that moment, empty if null, and cached, so a
     * later change to sessionId does not reach it.
     */
    public final @NotNull SessionListenerRegistry getMsgService() {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{}, this, false, 432, 0);
        if (result.isSupported) {
            return (SessionListenerRegistry) result.result;
        }
        AppMethodBeat.i(123960);
        if (dataStore == null) {
            dataStore = new HermesSessionListenerRegistry(sessionId == null ? "" : sessionId);
        }
        SessionListenerRegistry result2 = dataStore;
        AppMethodBeat.o(123960);
        return result2;
    }

    /**
     * Reports the load start only on the first call, matching the one-time load and draw end
     * reports in historyLoader; each call asks for the next page of this session.
     */
    public void loadHistory() {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{}, this, false, 432, 18);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124007);
        Logger2.i("MessageViewModel loadHistoryMessage");
        if (firstHistoryLoad) {
            firstHistoryLoad = false;
            PageLoadMonitor.INSTANCE.reportLoadStart(this, "LOAD_P2P_MESSAGE");
        }
        historyLoader.loadP2PMessages(sessionId);
        AppMethodBeat.o(124007);
    }

    /**
     * Receives SDK status changes for any message; onIMMessageChanged ignores messages that are
     * not in the list.
     */
    public final IMObserver<IMessage> messageObserver = (message) -> onIMMessageChanged(message);

    /**
     * Scans from the newest row, where recently sent messages are, and returns the first match or
     * -1. Example: for uuids [a, b, a] a lookup of a returns 2.
     */
    public final int findMessageByUuid(String uuid) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{uuid}, this, false, 432, 41);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(124065);
        int size = messages.size();
        for (int i = size - 1; i >= 0; i--) {
            if (TextUtils.equals(messages.get(i).getMsgUuid(), uuid)) {
                AppMethodBeat.o(124065);
                return i;
            }
        }
        AppMethodBeat.o(124065);
        return -1;
    }

    /**
     * Applies a send-status change to the row with this uuid: cancels its pending 500 ms refresh,
     * ends its sending window, updates SDK status, send state and time, and emits a null change to
     * mean an in-place update. Unknown uuids still clear the pending state before returning.
     */
    public final void onStatusChanged(String uuid, int status, long time) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{uuid, status, time}, this, false, 432, 39);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124057);
        mainHandler.removeCallbacksAndMessages(uuid);
        pendingUuids.remove(uuid);
        int pos = findMessageByUuid(uuid);
        Logger2.i("MessageViewModel message status change uuid=" + uuid + " status=" + status + " index=" + pos);
        if (pos == -1) {
            AppMethodBeat.o(124057);
            return;
        }
        IMMessageBase currentMsg = messages.get(pos);
        currentMsg.getIMMessage().setStatus(MsgStatusEnum.statusOfValue(status));
        currentMsg.getIMMessage().setMsgSendState(status);
        currentMsg.setMsgTime(time);
        changeLiveData.setValue(new Pair<>(pos, null));
        AppMethodBeat.o(124057);
    }

    /**
     * Finds the row matching an SDK message and either refreshes it in place or replaces it. A row
     * matches when both carry UIPattern19Model with the same non-empty reference order id, or when
     * uuid or database id are equal. When the row's item type equals the new message type value
     * the existing object is updated and updated stays null; otherwise the message is converted
     * again.
     */
    public final void onIMMessageChanged(IMessage message) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{message}, this, false, 432, 40);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124063);
        String uuid = message.getUuid();
        int size = messages.size();
        IMMessageBase updated = null;
        int pos = -1;
        for (int i = size - 1; i >= 0; i--) {
            IMMessageBase oldMessage = messages.get(i);
            boolean match1 = false;
            if (oldMessage.getMsgAttachment() instanceof UIPattern19Model
                    && message.getAttachment() instanceof UIPattern19Model
                    && !TextUtils.isEmpty(((UIPattern19Model) oldMessage.getMsgAttachment()).getReferenceOrderId())
                    && TextUtils.equals(((UIPattern19Model) oldMessage.getMsgAttachment()).getReferenceOrderId(),
                    ((UIPattern19Model) message.getAttachment()).getReferenceOrderId()
            )) {
                match1 = true;
            }
            boolean match2 = TextUtils.equals(oldMessage.getMsgUuid(), uuid) || TextUtils.equals(oldMessage.getDbMsgId(), message.getDbMsgId());
            if (match1 || match2) {
                pos = i;
            }
            // Rows after a non-match are skipped; the first match found from the end ends the loop
            // through the break below.
            if (pos < 0) continue;
            if (oldMessage.getItemType() == message.getMsgType().getValue()) {
                oldMessage.updateMessage(message);
            } else {
                updated = IMMessageHelper.convertMessage(message);
                // A null conversion drops the row and reports it through removedLiveData; no
                // change is emitted in that case.
                if (updated == null) {
                    messages.remove(pos);
                    removedLiveData.setValue(oldMessage);
                    AppMethodBeat.o(124063);
                    return;
                }
                messages.set(pos, updated);
            }
            break;
        }

        Logger2.i(String.format("onIMMessageChanged uuid:%s, status:%s, index:%s", uuid, message.getStatus(), pos));
        if (pos == -1) {
            AppMethodBeat.o(124063);
            return;
        }
        // updated is null for an in-place update and the new object for a replacement.
        changeLiveData.setValue(new Pair<>(pos, updated));
        AppMethodBeat.o(124063);
    }

    public final void onAttachmentProgress(AttachmentProgress message) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{message}, this, false, 432, 38);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124054);
        // Progress is a fraction of the total, for example 512 of 2048 bytes gives 0.25.
        float progress = (float) message.getTransferred() / message.getTotal();
        int pos = findMessageByUuid(message.getUuid());
        if (pos == -1) {
            AppMethodBeat.o(124054);
            return;
        }

        IMMessageBase currentMsg = messages.get(pos);
        // Only image rows store the progress, but any matching row gets a change so it redraws.
        if (currentMsg instanceof IMMessageImage) {
            ((IMMessageImage) currentMsg).setProgress(progress);
        }
        changeLiveData.setValue(new Pair<>(pos, null));
        AppMethodBeat.o(124054);
    }

    /**
     * Keeps only messages not yet in processedMessages and rewrites list in place, so callers must
     * pass a mutable list. Example: with A already seen, [A, B, B] becomes [B]: A is dropped, the
     * first B is added to the set and the second B fails the add. source only labels the log line.
     */
    public final void filterDuplicates(List<IMMessageBase> list, String source) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{list, source}, this, false, 432, 1);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(123964);
        List<IMMessageBase> newList = new ArrayList<>(list.size());
        Set<IMMessageBase> set = processedMessages;
        for (IMMessageBase m : list) {
            if (set.add(m)) {
                newList.add(m);
            } else {
                Logger2.i("MessageViewModel " + source + "过滤掉的 " + m.getMsgUuid());
            }
        }
        list.clear();
        list.addAll(newList);
        AppMethodBeat.o(123964);
    }

    /**
     * Reads the chat arguments and wires the view model; it must run before loadHistory, any send,
     * or anything else using sessionId. A null intent leaves the model unwired.
     */
    public void onIntentArgs(Intent intent) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{intent}, this, false, 432, 10);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(123994);
        if (intent == null) {
            AppMethodBeat.o(123994);
            return;
        }
        intent.getStringExtra("pageRefer");
        callGift = intent.getBooleanExtra("callGift", false);
        callType = intent.getIntExtra("callType", 0);
        intent.getStringExtra("source");
        catId = intent.getStringExtra("catId");
        // Falls back to currentCatId when catId is missing or empty.
        if (TextUtils.isEmpty(catId)) {
            catId = intent.getStringExtra("currentCatId");
        }
        chatSource = intent.getStringExtra("chatSource");
        unreadCount = intent.getIntExtra("unreadCount", 0);
        intent.getStringExtra("imBusinessSource");
        needReadReceipt = false;
        userName = intent.getStringExtra("userName");
        intent.getStringExtra("userAvatar");
        sessionId = intent.getStringExtra("userToken");
        // A missing token becomes an empty string, so comparisons and the lazily built registry
        // and SessionInfo work with an empty id instead of null.
        if (sessionId == null) {
            Logger2.d("MessageViewModel sessionId is null");
            sessionId = "";
        }
        // Sending is enabled only for callType 0; for type 7 the first authority emission in
        // loadAuthority enables it.
        canSend = callType == 0;
        // getSessionInfo caches a SessionInfo with the sessionId just set, and the timeline
        // listener is attached before registerListeners starts delivering events.
        sessionHelper = new SessionTimelineManager(getSessionInfo());
        sessionHelper.setListener(timelineListener);
        registerListeners(true);

        // The notification handlers get this view model and are removed again in onCleared.
        chatNotificationHandler = new ChatNotificationHandler(this);
        relationHandler = new RelationHandler(this);
        hailHandler = new HailSessionHandler(this);
        CustomNotificationManager.getInstance().addListener(chatNotificationHandler);
        CustomNotificationManager.getInstance().addListener(relationHandler);
        CustomNotificationManager.getInstance().addListener(hailHandler);

        skillSlideHandler = new SkillSlideHandler(this);
        CustomNotificationManager.getInstance().addListener(skillSlideHandler);

        // loadAuthority does nothing for an empty sessionId.
        loadAuthority(sessionId);

        GiftIconManager.prefetchGiftIcon();
        loadPatternUserInfo();
        AppMethodBeat.o(123994);
    }

    /**
     * Returns the first row, oldest first, whose UIPattern22Model has this order uuid, or null for
     * an empty uuid or no match; null rows are skipped.
     */
    @Nullable
    public final IMMessageBase findOrderMessage(String orderUuid) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{orderUuid}, this, false, 432, 6);
        if (result.isSupported) {
            return (IMMessageBase) result.result;
        }
        AppMethodBeat.i(123973);
        if (TextUtils.isEmpty(orderUuid)) {
            AppMethodBeat.o(123973);
            return null;
        }
        for (IMMessageBase message : messages) {
            MsgAttachment attachment = message == null ? null : message.getMsgAttachment();
            if (!(attachment instanceof UIPattern22Model)
                    || !TextUtils.equals(orderUuid, ((UIPattern22Model) attachment).getOrderUuid())) {
                continue;
            }
            AppMethodBeat.o(123973);
            return message;
        }
        AppMethodBeat.o(123973);
        return null;
    }

    /**
     * Same search as findOrderMessage, but for rows carrying UIPattern30Model.
     */
    @Nullable
    public final IMMessageBase findPatternMessage(String orderUuid) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{orderUuid}, this, false, 432, 7);
        if (result.isSupported) {
            return (IMMessageBase) result.result;
        }
        AppMethodBeat.i(123975);
        if (TextUtils.isEmpty(orderUuid)) {
            AppMethodBeat.o(123975);
            return null;
        }
        for (IMMessageBase message : messages) {
            MsgAttachment attachment = message == null ? null : message.getMsgAttachment();
            if (!(attachment instanceof UIPattern30Model)
                    || !TextUtils.equals(orderUuid, ((UIPattern30Model) attachment).getOrderUuid())) {
                continue;
            }
            AppMethodBeat.o(123975);
            return message;
        }
        AppMethodBeat.o(123975);
        return null;
    }

    @Override
    public void onMessageReceived(@NotNull IMessage message) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{message}, this, false, 432, 4);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(123970);
        MessageDispatcher.getInstance().dispatch(message);

        List<IMMessageBase> pendingMsgs = IMMessageHelper.convertMessages(Collections.singletonList(message));
        filterDuplicates(pendingMsgs, "inComing");
        List<IMMessageBase> displayMsgs = new ArrayList<>();
        for (IMMessageBase imMessage : pendingMsgs) {
            // Messages of other sessions are dropped here although they were already dispatched
            // above.
            if (!TextUtils.equals(imMessage.getIMMessage().getSessionId(), sessionId)) {
                continue;
            }
            MsgAttachment attachment = imMessage.getMsgAttachment();
            // OrderOperationAttachment and UIPattern17Model only request a screen refresh; the
            // message itself is still shown.
            if (attachment instanceof OrderOperationAttachment) {
                if (((OrderOperationAttachment) attachment).needRefreshIM()) {
                    refreshLiveData.setValue(Boolean.TRUE);
                }
            } else if (attachment instanceof UIPattern17Model) {
                if (((UIPattern17Model) attachment).needRefreshIM()) {
                    refreshLiveData.setValue(Boolean.TRUE);
                }
            } else if (attachment instanceof GameInvitePatternModel) {
                // An invite that GameInviteCache does not take falls through and is shown as an
                // ordinary row.
                IMMessageGameInvite gameInvite = gameInviteHelper.handleGameInvite(imMessage);
                if (gameInvite != null) {
                    gameInviteEvent.setValue(gameInvite);
                    continue;
                }
            } else if (attachment instanceof UIPattern22Model) {
                UIPattern22Model model = (UIPattern22Model) attachment;
                if (model.needRefreshIM()) {
                    refreshLiveData.setValue(Boolean.TRUE);
                }
                // An update message writes its attachment onto the matching existing row and
                // republishes that row through gameInviteEvent; it never becomes a row of its own,
                // even when no existing row matches.
                if (model.checkIsUpdateMsg()) {
                    IMMessageBase existing = findOrderMessage(model.getOrderUuid());
                    if (existing != null) {
                        existing.setMsgAttachment(imMessage.getMsgAttachment());
                        gameInviteEvent.setValue(existing);
                    }
                    continue;
                }
            } else if (attachment instanceof UIPattern30Model) {
                UIPattern30Model model = (UIPattern30Model) attachment;
                if (model.needRefreshIM()) {
                    refreshLiveData.setValue(Boolean.TRUE);
                }
                if (model.checkIsUpdateMsg()) {
                    IMMessageBase existing = findPatternMessage(model.getOrderUuid());
                    if (existing != null) {
                        existing.setMsgAttachment(imMessage.getMsgAttachment());
                        gameInviteEvent.setValue(existing);
                    }
                    continue;
                }
            }

            displayMsgs.add(imMessage);

            // Messages flagged to refresh read state trigger the user-info refetch and move the
            // receipt time to this message's time; updateReceipt keeps that time from going
            // backwards.
            if (imMessage.isRefreshReadState()) {
                refreshReadReceipt();
                long curReceiptTime = message.getTime();
                Logger2.e(logTag, "收到消息 curReceiptTime=" + curReceiptTime + ",msgId=" + message.getUuid());
                onMessageTimeout(curReceiptTime);
            }
        }

        if (displayMsgs.isEmpty()) {
            AppMethodBeat.o(123970);
            return;
        }
        // The new view list is built by prepending the old value to displayMsgs, so each emission
        // is a fresh list holding every row appended so far.
        messages.addAll(displayMsgs);
        List<IMMessageBase> oldMessages = messagesLiveDataView.getValue();
        if (oldMessages == null || oldMessages.isEmpty()) {
            messagesLiveDataView.setValue(displayMsgs);
        } else {
            displayMsgs.addAll(0, oldMessages);
            messagesLiveDataView.setValue(displayMsgs);
        }
        // Non-forced, so a receipt is sent only when needReadReceipt is set.
        markReadReceipt(false);
        AppMethodBeat.o(123970);
    }

    /**
     * False until user info with an SDK config has loaded; the flag is passed to the sends in
     * sendAndRecord and sendMessageReceipt.
     */
    public final boolean isUseMercury() {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{}, this, false, 432, 35);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(124047);
        boolean z;
        MsgUserInfo info = userInfoLiveData.getValue();
        if (info == null || info.imSdkUserConfigVO == null) {
            z = false;
            AppMethodBeat.o(124047);
            return z;
        }
        z = info.imSdkUserConfigVO.getUseMercury();
        AppMethodBeat.o(124047);
        return z;
    }

    /**
     * Keeps receipts moving forward: a receipt older than lastReceipt is dropped, an equal or
     * newer one replaces it and is emitted. Example: with lastReceipt at 1000, a receipt at 900 is
     * ignored and one at 1000 is emitted again.
     */
    public final void updateReceipt(MessageReceipt receipt) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{receipt}, this, false, 432, 48);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124089);
        if (lastReceipt != null && lastReceipt.getTime() > receipt.getTime()) {
            AppMethodBeat.o(124089);
            return;
        }
        lastReceipt = receipt;
        receiptLiveData.setValue(receipt);
        AppMethodBeat.o(124089);
    }

    /**
     * Scans a page from its newest message backwards. Each visited TypeDataPatternModel message
     * with msgSource 1 is marked outgoing, and the first message needing a read receipt sets the
     * receipt to its time and ends the scan, so older messages are neither checked nor marked.
     */
    public final void markReceiptList(List<IMMessageBase> chatMessages) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{chatMessages}, this, false, 432, 47);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124085);
        MessageReceipt receipt;
        long curReceiptTime;
        for (int i = chatMessages.size() - 1; i >= 0; i--) {
            IMMessageBase message = chatMessages.get(i);
            IMessage imMessage = message.getIMMessage();
            MsgAttachment attachment = imMessage.getAttachment();
            if (attachment instanceof TypeDataPatternModel) {
                if (((TypeDataPatternModel) attachment).msgSource == 1) {
                    imMessage.setDirect(MsgDirectionEnum.Out);
                }
            }
            if (!isReadReceiptRequired(message)) {
                continue;
            }
            receipt = lastReceipt;
            curReceiptTime = receipt == null ? -1 : receipt.getTime();
            Logger2.e(logTag, "curReceiptTime=" + curReceiptTime + ",msgId=" + message.getMsgUuid());
            updateReceipt(new MessageReceipt(sessionId, imMessage.getTime()));
            break;
        }

        AppMethodBeat.o(124085);
    }

    /**
     * True only for a non-null outgoing message that is not a tip or notification and that the SDK
     * reports as read remotely.
     */
    public final boolean isReadReceiptRequired(IMMessageBase message) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{message}, this, false, 432, 49);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean result2;
        AppMethodBeat.i(124092);
        if (message == null || message.isReceived() || (message.getIMMessage().getMsgType() == MsgTypeEnum.tip || message.getIMMessage().getMsgType() == MsgTypeEnum.notification) || !message.getIMMessage().isRemoteRead()) {
            result2 = false;
        } else {
            result2 = true;
        }
        AppMethodBeat.o(124092);
        return result2;
    }

    /**
     * Refetches the peer's user info, and only when refreshUserState asked for it. The flag is
     * cleared before the request so repeated triggers do not stack requests; a failure or error
     * sets it again so the next trigger retries.
     */
    public final void refreshReadReceipt() {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{}, this, false, 432, 14);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124000);
        if (!needUserInfoRefresh) {
            AppMethodBeat.o(124000);
            return;
        }
        needUserInfoRefresh = false;
        Flowable<ResponseResult<MsgUserInfo>> observable = ImApiRepository.fetchMsgUserInfo(sessionId, chatSource);
        ResultSubscriber<MsgUserInfo> subscriber = new ResultSubscriber<MsgUserInfo>(false) {
            @Override
            public void onSuccess(MsgUserInfo msgUserInfo) {
                if (PatchDispatcher.dispatch(new Object[]{msgUserInfo}, this, false, 426, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(123863);
                super.onSuccess(msgUserInfo);
                MessageViewModel.this.refreshUserState(msgUserInfo);
                // refreshUserState handles null itself, so this check only guards the LiveData
                // update.
                if (null == msgUserInfo) {
                    AppMethodBeat.o(123863);
                    return;
                }
                getUserInfoLiveData(MessageViewModel.this).setValue(msgUserInfo);
                AppMethodBeat.o(123863);
            }

            @Override
            public void onFailure(@Nullable String errCode, @Nullable String errMsg) {
                if (PatchDispatcher.dispatch(new Object[]{errCode, errMsg}, this, false, 426, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(123864);
                super.onFailure(errCode, errMsg);
                MessageViewModel.this.needUserInfoRefresh = true;
                AppMethodBeat.o(123864);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                if (PatchDispatcher.dispatch(new Object[]{e}, this, false, 426, 2).isSupported) {
                    return;
                }
                AppMethodBeat.i(123865);
                super.onError(e);
                MessageViewModel.this.needUserInfoRefresh = true;
                AppMethodBeat.o(123865);
            }
        };
        observable.subscribeWith(subscriber);
        register(subscriber);
        AppMethodBeat.o(124000);
    }

    /**
     * Asks AuthorityCenter whether this session may perform the numbered operation; pop is passed
     * through unchanged.
     */
    public boolean checkAuthority(int operation, boolean pop) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{operation, pop}, this, false, 432, 57);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(124114);
        boolean allow = AuthorityCenter.INSTANCE.checkPermission(sessionId, operation, pop);
        AppMethodBeat.o(124114);
        return allow;
    }

    /**
     * Subscribes to the authority stream of this session. Each emission sets the peer uid and
     * publishes the authority, then acts on the one-shot call arguments: callGift or callType 5
     * posts gift_action, callType 7 posts game_action and enables sending, and both are reset so
     * later emissions post neither. Example: opened with callType 7, canSend starts false and the
     * first emission turns it true.
     */
    public final void loadAuthority(String sessionId) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{sessionId}, this, false, 432, 55);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124111);
        if (TextUtils.isEmpty(sessionId)) {
            AppMethodBeat.o(124111);
            return;
        }

        Flowable<Authority> observable = AuthorityCenter.INSTANCE.observeAuthority(sessionId);
        ErrorLoggingObserver<Authority> observer = new ErrorLoggingObserver<Authority>() {
            @Override
            public void onNext(Authority authority) {
                if (PatchDispatcher.dispatch(new Object[]{authority}, this, false, 416, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(123785);
                super.onNext(authority);
                MessageViewModel.this.setUid(authority.getToUid());
                getAuthorityLiveData(MessageViewModel.this).setValue(authority);
                if (isCallGift(MessageViewModel.this) || getCallType(MessageViewModel.this) == 5) {
                    getActionLiveData(MessageViewModel.this).setValue("gift_action");
                } else if (getCallType(MessageViewModel.this) == 7) {
                    getActionLiveData(MessageViewModel.this).setValue("game_action");
                    setCanSend(MessageViewModel.this, true);
                }
                setCallGift(MessageViewModel.this, false);
                setCallType(MessageViewModel.this, 0);
                AppMethodBeat.o(123785);
            }
        };
        observable.subscribeWith(observer);
        register(observer);
        AppMethodBeat.o(124111);
    }

    /**
     * Null until user info with a peer has loaded; getNicknameOrDefault falls back to the intent's
     * userName instead.
     */
    public String getNickname() {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{}, this, false, 432, 63);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(124129);
        MsgUserInfo info = userInfoLiveData.getValue();
        if (info != null && info.anotherUser != null) {
            String str = info.anotherUser.nickname;
            AppMethodBeat.o(124129);
            return str;
        }
        AppMethodBeat.o(124129);
        return null;
    }

    /**
     * Null until user info with a peer has loaded; getSessionInfo uses this value as the session
     * avatar.
     */
    public String getAvatarUrl() {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{}, this, false, 432, 64);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(124132);
        MsgUserInfo info = userInfoLiveData.getValue();
        if (info != null && info.anotherUser != null) {
            String str = info.anotherUser.avatar;
            AppMethodBeat.o(124132);
            return str;
        }
        AppMethodBeat.o(124132);
        return null;
    }

    /**
     * Tracks a profile tap with the session token and the peer uid.
     */
    public void sendProfileStat() {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{}, this, false, 432, 65);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124135);
        HashMap<String, String> stat = new HashMap<>(2);
        stat.put("user_token", sessionId);
        stat.put("uid", getUid());
        Tracker.track("page_MessageChat", "MessageChatProfile", "ElementId-B32C2EE6", stat);
        AppMethodBeat.o(124135);
    }

    // 消息是否仍在发送中
    public boolean hasMessageUuid(String uuid) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{uuid}, this, false, 432, 43);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(124070);
        // True from addLocalMessage until the message's status change arrives or 500 ms pass,
        // whichever comes first.
        boolean contains = pendingUuids.contains(uuid);
        AppMethodBeat.o(124070);
        return contains;
    }

    /**
     * Sends an SDK message that is already in the list, as sendImages does after sendMessages
     * added it locally. On success it shows a timely tip, forces a read receipt while
     * needReadReceipt is false, runs onMessageSent for first sends and reports a missing IM login;
     * failures are only logged. The session type time is updated as soon as the send starts, not
     * after success.
     */
    public void sendMessageReceipt(IMessage message, boolean resend) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{message, resend}, this, false, 432, 30);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124037);

        String msgId = message.getUuid();
        IMMessageHelper.sendMessageWithCallback(message, resend, isUseMercury(), new NoOpCallback<Void>() {

            @Override
            public void onSuccess(Void aVoid) {
                if (PatchDispatcher.dispatch(new Object[]{aVoid}, this, false, 413, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(123752);
                super.onSuccess(aVoid);
                Logger2.i("MessageViewModel send msg success msgId=" + msgId);
                TimelyTipHelper.showTipForMessage(getSessionIdOf(MessageViewModel.this), message);
                if (!isReadReceiptNeeded(MessageViewModel.this)) {
                    MessageViewModel.this.markReadReceipt(true);
                }
                if (!resend) {
                    MessageViewModel.this.onMessageSent(message);
                }
                checkLogin(MessageViewModel.this);
                AppMethodBeat.o(123752);
            }

            @Override
            public void onFailed(int code) {
                if (PatchDispatcher.dispatch(new Object[]{code}, this, false, 413, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(123754);
                super.onFailed(code);
                Logger2.i("MessageViewModel send msg onFailed msgId=" + msgId + " code=" + code);
                AppMethodBeat.o(123754);
            }

            @Override
            public void onException(Throwable exception) {
                if (PatchDispatcher.dispatch(new Object[]{exception}, this, false, 413, 2).isSupported) {
                    return;
                }
                AppMethodBeat.i(123760);
                super.onException(exception);
                Logger2.i("MessageViewModel send msg onFailed msgId=" + msgId
                        + " exception=" + (exception == null ? "null" : exception.getMessage()));
                AppMethodBeat.o(123760);
            }
        });
        SessionTypeTracker.updateSessionType(sessionId, 0, message.getTime(), null);
        AppMethodBeat.o(124037);
    }

    /**
     * Prepares and sends one message and shows it locally before the send completes. Null messages
     * are ignored.
     */
    public final void sendAndRecord(IMessage message, IMMessageBase base, boolean isResend) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{message, base, isResend}, this, false, 432, 28);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124033);
        if (message == null) {
            AppMethodBeat.o(124033);
            return;
        }

        // A first send gets the full remote extension; a resend keeps its extension and only
        // refreshes sessionType in it, and skips that when the message has none.
        if (!isResend) {
            IMMessageHelper.fillRemoteExtension(message, getMessageExtension(), pageRefer, getCallTypeValue(), getAvatarFrame(), getAvatarRoundFrame());
        } else {
            Map<String, Object> remoteExtension = message.getRemoteExtension();
            if (remoteExtension != null) {
                remoteExtension.put("sessionType", getCallTypeValue());
                message.setRemoteExtension(remoteExtension);
            }
        }

        String msgId = message.getUuid();
        // An empty sender account is filled from the current account id when one exists.
        if (TextUtils.isEmpty(message.getFromAccount())) {
            String currentToken = UserManager.getInstance().getAccId();
            Logger2.d("MessageViewModel msg msgId=" + msgId + ",currentToken=" + currentToken + ",message=" + message);
            if (!TextUtils.isEmpty(currentToken)) {
                message.setFromAccount(currentToken);
            }
        }

        // Added before sending, so the row and its 500 ms window exist when an early status
        // callback looks for the uuid.
        addLocalMessage(message, base, isResend);

        Logger2.i("MessageViewModel send msg msgId=" + msgId);
        IMMessageHelper.sendMessageWithCallback(message, isResend, isUseMercury(), new NoOpCallback<Void>() {

            @Override
            public void onSuccess(Void aVoid) {
                if (PatchDispatcher.dispatch(new Object[]{aVoid}, this, false, 429, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(123894);
                super.onSuccess(aVoid);
                Logger2.i("MessageViewModel send msg success msgId=" + msgId);
                TimelyTipHelper.showTipForMessage(getSessionIdOf(MessageViewModel.this), message);
                if (!isReadReceiptNeeded(MessageViewModel.this)) {
                    MessageViewModel.this.markReadReceipt(true);
                }
                if (!isResend) {
                    MessageViewModel.this.onMessageSent(message);
                }
                checkLogin(MessageViewModel.this);
                AppMethodBeat.o(123894);
            }

            @Override
            public void onFailed(int code) {
                if (PatchDispatcher.dispatch(new Object[]{code}, this, false, 429, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(123895);
                super.onFailed(code);
                Logger2.i("MessageViewModel send msg onFailed msgId=" + msgId + " code=" + code);
                AppMethodBeat.o(123895);
            }

            @Override
            public void onException(Throwable exception) {
                if (PatchDispatcher.dispatch(new Object[]{exception}, this, false, 429, 2).isSupported) {
                    return;
                }
                AppMethodBeat.i(123898);
                super.onException(exception);
                Logger2.i("MessageViewModel send msg onFailed msgId=" + msgId
                        + " exception=" + (exception == null ? "null" : exception.getMessage()));
                AppMethodBeat.o(123898);
            }
        });

        SessionTypeTracker.updateSessionType(sessionId, 0, message.getTime(), null);
        AppMethodBeat.o(124033);
    }

    /**
     * Only text and audio sends can trigger the daily tip request.
     */
    public void onMessageSent(IMessage message) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{message}, this, false, 432, 45);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124076);
        if (message == null || message.getMsgType() == null) {
            AppMethodBeat.o(124076);
            return;
        }
        if (message.getMsgType() == MsgTypeEnum.text || message.getMsgType() == MsgTypeEnum.audio) {
            tryPostTip();
        }

        AppMethodBeat.o(124076);
    }

    /**
     * Sends the tip request at most once per calendar day per account: blocked users are skipped,
     * and a stored time from the same day stops it. The time is stored in onResult whatever the
     * boolean, while onFailure stores nothing, so a failed request is tried again on the next text
     * or audio send.
     */
    public void tryPostTip() {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{}, this, false, 432, 46);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124081);
        boolean block = LoginHelper.isBlocked();
        if (block) {
            AppMethodBeat.o(124081);
            return;
        }
        Long last = UserPreferences.getInstance().get(buildPushKey(), 0L);
        if (last > 0L && TimeFormatter.INSTANCE.isSameDay(last)) {
            AppMethodBeat.o(124081);
            return;
        }
        sendRequest(new TipsMessageRequest(117, getUid(), 759), false,
                new ResultCallback() {
                    @Override
                    public void onResult(boolean result) {
                        if (PatchDispatcher.dispatch(new Object[]{result}, this, false, 415, 0).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(123779);
                        UserPreferences.getInstance().put(getPushKey(MessageViewModel.this), System.currentTimeMillis());
                        AppMethodBeat.o(123779);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
        AppMethodBeat.o(124081);
    }

    /**
     * Per-account preference key; for example, account id u1 gives key_open_push_u1.
     */
    public final String buildPushKey() {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{}, this, false, 432, 44);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(124073);
        String key = "key_open_push_" + UserManager.getInstance().getAccId();
        AppMethodBeat.o(124073);
        return key;
    }

    /**
     * Reports to ExceptionReporter, with the account id, when the IM SDK has no logged-in account;
     * called after successful sends and requests.
     */
    public final void checkImLogin() {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{}, this, false, 432, 31);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124039);
        boolean isLogin = IMService.getInstance().getLoginService().isAccountLogged();
        if (!isLogin) {
            ExceptionReporter.instance.report("sendMsgNimStatus", "unLogin", "unLogin",
                    "accId=" + UserManager.getInstance().getAccId());
        }
        AppMethodBeat.o(124039);
    }

    /**
     * A holder carrying this session id or the peer uid forces a read receipt, and
     * pendingReadReceipt records whether none could be sent. Null holders and empty values are
     * ignored.
     */
    public void onNotification(Holder holder) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{holder}, this, false, 432, 53);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124107);
        if (holder == null || TextUtils.isEmpty(holder.value)) {
            AppMethodBeat.o(124107);
            return;
        }
        if (holder.value.equals(sessionId)) {
            pendingReadReceipt = !markReadReceipt(true);
        } else if (holder.value.equals(getUid())) {
            pendingReadReceipt = !markReadReceipt(true);
        }
        AppMethodBeat.o(124107);
    }

    /**
     * Clears rows only for this session and posts null to both list LiveData, so observers must
     * accept null. processedMessages is kept, so messages seen before stay filtered out.
     */
    public void onSessionClear(String sid) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{sid}, this, false, 432, 75);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124158);
        if (!TextUtils.equals(sid, sessionId)) {
            AppMethodBeat.o(124158);
            return;
        }
        messages.clear();
        messagesLiveDataView.setValue(null);
        messagesLiveData.setValue(null);
        AppMethodBeat.o(124158);
    }

    /**
     * Reloads authority only when the changed uid is the current peer's and a session is known.
     */
    public void onUidChanged(String uid) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{uid}, this, false, 432, 54);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124109);
        if (TextUtils.isEmpty(uid)) {
            AppMethodBeat.o(124109);
            return;
        }
        if (!TextUtils.equals(getUid(), uid)) {
            AppMethodBeat.o(124109);
            return;
        }
        if (TextUtils.isEmpty(sessionId)) {
            AppMethodBeat.o(124109);
            return;
        }
        loadAuthority(sessionId);
        AppMethodBeat.o(124109);
    }

    /**
     * Decides whether the peer's user info should be refetched later: only when the peer exists,
     * its converted state is NONE and it has a non-empty timeHint. Every other case clears the
     * flag.
     */
    public void refreshUserState(MsgUserInfo userInfo) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{userInfo}, this, false, 432, 13);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(123999);
        if (userInfo == null || userInfo.anotherUser == null) {
            needUserInfoRefresh = false;
            AppMethodBeat.o(123999);
            return;
        }

        AnotherUserInfo user = userInfo.anotherUser;
        ImUserStateEnum stateEnum = UserStateConverter.convert(user);


        if (stateEnum != ImUserStateEnum.NONE) {
            needUserInfoRefresh = false;
            AppMethodBeat.o(123999);
            return;
        }

        if (TextUtils.isEmpty(user.timeHint)) {
            needUserInfoRefresh = false;
            AppMethodBeat.o(123999);
            return;
        }

        needUserInfoRefresh = true;
        AppMethodBeat.o(123999);
    }


    /**
     * Tracks a quick complaint against the peer; nothing happens without a peer uid.
     */
    public void quickComplain() {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{}, this, false, 432, 58);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124116);
        if (TextUtils.isEmpty(getUid())) {
            AppMethodBeat.o(124116);
            return;
        }
        TrackUtils.track("quickComplain", null,
                null, getUid());
        AppMethodBeat.o(124116);
    }

    /**
     * Session type from AuthorityCenter, written into outgoing remote extensions as sessionType.
     */
    public int getCallTypeValue() {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{}, this, false, 432, 73);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(124156);
        int type = AuthorityCenter.INSTANCE.getSessionType(sessionId);
        AppMethodBeat.o(124156);
        return type;
    }

    /**
     * Resends a message as a new row at the bottom: the SDK copy is marked sending and saved, the
     * old row is removed and reported, and sendAndRecord runs in resend mode, which appends it
     * again. Null messages are skipped.
     */
    public void resendMessage(IMMessageBase base) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{base}, this, false, 432, 36);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124050);
        IMessage imMsg = base == null ? null : base.getIMMessage();
        if (imMsg == null) {
            AppMethodBeat.o(124050);
            return;
        }
        // The absolute difference also covers a message time ahead of the clock; 48 hours is
        // 1000*60*60*48 = 172,800,000 ms, which fits in an int.
        long interval = Math.abs(System.currentTimeMillis() - imMsg.getTime());
        // 超过 48 小时的消息不再重发
        if (interval > 1000 * 60 * 60 * 48) {
            AppMethodBeat.o(124050);
            return;
        }

        imMsg.setStatus(MsgStatusEnum.sending);
        IMService.getInstance().getMessageService().updateMessage(imMsg);
        removeMessage(base);
        removedLiveData.setValue(base);
        sendAndRecord(base.getIMMessage(), base, true);
        AppMethodBeat.o(124050);
    }

    /**
     * Fills the remote extension and hands the message to IMMessageHelper.markSent; unlike
     * sendAndRecord it adds no local row and attaches no callback.
     */
    public void sendShareMessage(IMessage message) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{message}, this, false, 432, 60);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124121);
        if (message == null) {
            AppMethodBeat.o(124121);
            return;
        }
        MessageExtensionInfo info = getMessageExtension();
        IMMessageHelper.fillRemoteExtension(message, info, pageRefer, getCallTypeValue(), getAvatarFrame(), getAvatarRoundFrame());
        IMMessageHelper.markSent(message);
        AppMethodBeat.o(124121);
    }

    /**
     * Builds an admin message for this session from the title, nickname and url, then passes it
     * through sendShareMessage.
     */
    public void sendTipMessage(String title, String nickname, String url) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{title, nickname, url}, this, false, 432, 59);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124118);
        IMessage message = MessageFactory.createAdminMessage(getSessionInfo(), nickname, url, title);
        sendShareMessage(message);
        AppMethodBeat.o(124118);
    }

    /**
     * Needs authority for operation 1. Types 0 and 4 send the search tag as a text message and
     * report TRUE at once; type 2 sends a dynamic sticker request and reports the server's
     * boolean; any other type toasts that it is unsupported.
     */
    public void handleEmojiSelect(EmojiData item) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{item}, this, false, 432, 79);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124163);
        if (!checkAuthority(1, true)) {
            AppMethodBeat.o(124163);
            return;
        }
        switch (item.getEmojiType()) {
            case 0:
            case 4:
                boolean isSent = sendEmojiText(item.getEmojiSearch().getTag());
                if (isSent) {
                    stickerSentLiveData.setValue(Boolean.TRUE);
                }
                break;
            case 2:
                EmojiSearch data = item.getEmojiSearch();
                MessageRequest request = new DynamicStickerRequest(getSessionId(), data.getStickerUrl(), data.getTag());
                sendRequest(request, true, new ResultCallback() {
                    @Override
                    public void onResult(boolean result) {
                        if (PatchDispatcher.dispatch(new Object[]{result}, this, false, 420, 0).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(123813);
                        MessageViewModel.this.stickerSentLiveData.setValue(result);
                        AppMethodBeat.o(123813);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
                break;
            default:
                LuxToast.showText("暂不支持的消息类型");
                break;
        }
        AppMethodBeat.o(124163);
    }

    /**
     * Adds a sticker URL to the user's emoticons; a true result posts TRUE to emojiAddedLiveData
     * and a failure toasts its message when there is one.
     */
    public void addEmotes(String stickerUrl) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{stickerUrl}, this, false, 432, 70);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124153);
        AddEmotesRequest req = new AddEmotesRequest(stickerUrl, 2);
        Flowable<ResponseResult<Boolean>> observable = ImApiRepository.addEmoticon(req);
        ResultSubscriber<Boolean> subscriber = new ResultSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                if (PatchDispatcher.dispatch(new Object[]{success}, this, false, 418, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(123800);
                super.onSuccess(success);
                if (success) {
                    getEmojiAddedLiveData(MessageViewModel.this).setValue(Boolean.TRUE);
                }
                AppMethodBeat.o(123800);
            }

            @Override
            public void onFailure(@Nullable String errCode, @Nullable String errMsg) {
                if (PatchDispatcher.dispatch(new Object[]{errCode, errMsg}, this, false, 418, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(123801);
                super.onFailure(errCode, errMsg);
                if (!TextUtils.isEmpty(errMsg)) {
                    LuxToast.showText(errMsg);
                }
                AppMethodBeat.o(123801);
            }
        };
        observable.subscribeWith(subscriber);
        register(subscriber);
        AppMethodBeat.o(124153);
    }

    /**
     * Collects every outgoing game invite still at status 0 and sends one batch request moving
     * them to status 3; received messages and other statuses are skipped, and nothing is sent when
     * none match.
     */
    public void loadGameInvites() {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{}, this, false, 432, 69);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124150);
        if (messages == null || messages.isEmpty()) {
            AppMethodBeat.o(124150);
            return;
        }
        List<IMGameRequest> requests = new ArrayList<>();
        for (IMMessageBase message : messages) {
            if (message.isReceived()) continue;
            MsgAttachment attachment = message.getMsgAttachment();
            if (attachment instanceof GameInvitePatternModel) {
                GameInvitePatternModel model = (GameInvitePatternModel) attachment;
                GameInviteModel invite = model.getPatternData();
                if (invite != null && invite.getStatus() == 0) {
                    requests.add(new IMGameRequest(model.getDataGameId(), model.getGameKey(), 3));
                }
            }
        }

        if (requests.isEmpty()) {
            AppMethodBeat.o(124150);
            return;
        }
        ImApiRepository.changeImGameStatus(new ChangeImGameRequest(requests)).subscribe(new ResultSubscriber<>(false));
        AppMethodBeat.o(124150);
    }


    /**
     * Needs authority for operation 6; a null or empty title is sent as an empty string. Success
     * posts a Holder with the service id on the default EventBus.
     */
    public void inviteToGame(@NonNull String serviceId, @NonNull String orderTitle, @Nullable String title) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{serviceId, orderTitle, title}, this, false, 432, 68);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124146);
        if (!checkAuthority(6, true)) {
            AppMethodBeat.o(124146);
            return;
        }

        Flowable<ResponseResult<String>> observable = ImApiRepository.sendImGameInvite(serviceId, orderTitle,
                TextUtils.isEmpty(title) ? "" : title);
        ResultSubscriber<String> subscriber = new ResultSubscriber<String>(true) {
            @Override
            public void onSuccess(String s) {
                if (PatchDispatcher.dispatch(new Object[]{s}, this, false, 417, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(123794);
                super.onSuccess(s);
                EventBus.getDefault().post(new Holder(serviceId));
                AppMethodBeat.o(123794);
            }
        };
        observable.subscribeWith(subscriber);
        register(subscriber);
        AppMethodBeat.o(124146);
    }

    /**
     * Sends a game card and, on success, disables the card whose same key equals serviceId through
     * updateGameCardState.
     */
    public void sendGameCard(String serviceId, String gameId, String orderId, String orderTitle) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{serviceId, gameId, orderId, orderTitle}, this, false, 432, 71);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124154);
        GameCardRequest request = new GameCardRequest(gameId, orderId, orderTitle);
        Flowable<ResponseResult<Void>> observable = ImApiRepository.sendGameCard(request);
        ResultSubscriber<Void> subscriber = new ResultSubscriber<Void>(true) {
            @Override
            public void onSuccesses(@androidx.annotation.Nullable Void aVoid) {
                if (PatchDispatcher.dispatch(new Object[]{aVoid}, this, false, 419, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(123807);
                super.onSuccesses(aVoid);
                updateGameCard(MessageViewModel.this, serviceId, false);
                AppMethodBeat.o(123807);
            }
        };
        observable.subscribeWith(subscriber);
        register(subscriber);
        AppMethodBeat.o(124154);
    }

    /**
     * Uses the first row whose same key equals serviceId; only a UIPattern17Model card is changed,
     * stored through MsgDataService and republished via gameInviteEvent. Empty lists or ids do
     * nothing.
     */
    public final void updateGameCardState(String serviceId, boolean canUse) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{serviceId, canUse}, this, false, 432, 72);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124155);
        if (messages == null || messages.isEmpty() || TextUtils.isEmpty(serviceId)) {
            AppMethodBeat.o(124155);
            return;
        }
        IMMessageBase msgExist = null;
        for (IMMessageBase msg : messages) {
            if (serviceId.equals(msg.getSameKey())) {
                msgExist = msg;
                break;
            }
        }

        if (msgExist != null && msgExist.getMsgAttachment() instanceof UIPattern17Model) {
            UIPattern17Model pattern = (UIPattern17Model) msgExist.getMsgAttachment();
            pattern.updateGameCardEnable(canUse);
            msgExist.getIMMessage().setAttachment(pattern);
            MsgDataService.getInstance().storeMessage(msgExist.getIMMessage());
            gameInviteEvent.setValue(msgExist);
        }
        AppMethodBeat.o(124155);
    }

    /**
     * Writes the session type for this session into AuthorityCenter, which getCallTypeValue reads
     * back.
     */
    public void setAuthority(int type) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{type}, this, false, 432, 74);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124157);
        AuthorityCenter.INSTANCE.updateSessionType(sessionId, type);
        AppMethodBeat.o(124157);
    }

    /**
     * Shows the loading dialog first, then revokes the SDK message; onRevokeResult hides the
     * dialog and toasts the reply.
     */
    public void revokeMessage(IMMessageBase message, String sessionId, FragmentActivity activity) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{message, sessionId, activity}, this, false, 432, 76);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124159);
        showRevokeDialog(activity);
        MsgRevokeHelper.INSTANCE.revokeMessage(message.getIMMessage(), sessionId, (aBoolean, id, msg) ->
                onRevokeResult(aBoolean, id, msg));
        AppMethodBeat.o(124159);
    }

    /**
     * Reuses the dialog while it exists; dismissDialog drops it, so the next call builds one for
     * the activity given then.
     */
    public final void showRevokeDialog(FragmentActivity activity) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{activity}, this, false, 432, 77);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124161);
        if (loadingDialog == null) {
            loadingDialog = LuxToast.createDialog(activity);
        }
        loadingDialog.show();
        AppMethodBeat.o(124161);
    }

    /**
     * Only a showing dialog is dismissed and dropped; one that is not showing is kept for reuse.
     */
    public final void dismissDialog() {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{}, this, false, 432, 78);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124162);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        AppMethodBeat.o(124162);
    }

    /**
     * Removes by equality from messages only and emits nothing; callers post removedLiveData
     * themselves, as resendMessage does.
     */
    public void removeMessage(IMMessageBase item) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{item}, this, false, 432, 51);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124099);
        if (CollectionUtils.isEmpty(messages) || item == null) {
            AppMethodBeat.o(124099);
            return;
        }
        messages.remove(item);
        AppMethodBeat.o(124099);
    }

    public void sendMessage(IMessage message) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{message}, this, false, 432, 27);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124026);
        sendAndRecord(message, null, false);
        AppMethodBeat.o(124026);
    }

    /**
     * Needs authority for operations 3 and 4. Each picked image becomes a file message; all are
     * first shown as local rows by sendMessages, then sent one by one on the io scheduler, 500 ms
     * apart starting at once. Example: three images are sent at 0, 500 and 1000 ms. Items whose
     * message cannot be built are left out.
     */
    public void sendImages(List<AlbumItem> list) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{list}, this, false, 432, 24);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124018);
        if (list == null || list.isEmpty()) {
            AppMethodBeat.o(124018);
            return;
        }
        if (!checkAuthority(3, true)) {
            AppMethodBeat.o(124018);
            return;
        }
        if (!checkAuthority(4, true)) {
            AppMethodBeat.o(124018);
            return;
        }
        ArrayList<IMessage> messages = new ArrayList<>();
        for (AlbumItem item : list) {
            // A cropped image is sent from the path resolved from its crop uri, otherwise from its
            // original path.
            String filePath = item.cropUri != null ? UriHelper.getPathFromUri(getApplication(), item.cropUri) : item.path;
            IMessage message = MessageFactory.createFileMessageWithUri(getSessionInfo(), filePath, item.cropUri);
            if (message != null) {
                messages.add(message);
            }
        }
        sendMessages(messages);

        // 逐条间隔发送
        Flowable.intervalRange(0L, messages.size(), 0L, 500L, TimeUnit.MILLISECONDS)
                .map(index -> {
                    // Maps the emitted index to the message at that position of the local list.
                    PatchResult result1 = PatchDispatcher.dispatch(new Object[]{messages, index}, null, true, 432, 86);
                    if (result1.isSupported) {
                        return (IMessage) result1.result;
                    }
                    AppMethodBeat.i(124174);
                    IMessage next = messages.get(index.intValue());
                    AppMethodBeat.o(124174);
                    return next;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(msg -> sendMessageInternal(msg));
        AppMethodBeat.o(124018);
    }

    /**
     * Shares a user card to the current peer: a Team card carries its session id, nickname and
     * avatar, any other card only its peer uid. Needs a peer uid and authority for operation 9.
     */
    public void shareUserCard(ShareUserCardImpl userCard) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{userCard}, this, false, 432, 20);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124009);
        String targetId = getUid();
        if (TextUtils.isEmpty(targetId)) {
            AppMethodBeat.o(124009);
            return;
        }

        if (!checkAuthority(9, true)) {
            AppMethodBeat.o(124009);
            return;
        }

        if (userCard.getImSessionType() == SessionTypeEnum.Team.getValue()) {
            shareCard(new ShareRequest(targetId, userCard.getSessionId(), userCard.getNickName(), userCard.getAvatar()), true);
        } else {
            shareCard(new ShareRequest(targetId, userCard.getToUid()), true);
        }
        AppMethodBeat.o(124009);
    }

    /**
     * With toast set, a success or failure toast follows the server's boolean; request failures
     * and errors reach onFailure, which shows nothing here, although sendRequest itself toasts a
     * failure message.
     */
    public void shareCard(MessageRequest request, boolean toast) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{request, toast}, this, false, 432, 22);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124012);
        sendRequest(request, true, new ResultCallback() {
            @Override
            public void onResult(boolean result) {
                if (PatchDispatcher.dispatch(new Object[]{result}, this, false, 427, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(123871);
                if (!toast) {
                    AppMethodBeat.o(123871);
                    return;
                }
                if (result) {
                    LuxToast.showText(LuxResourcesKt.getString(StringIds.sendSuccess));
                } else {
                    LuxToast.showText(LuxResourcesKt.getString(StringIds.sendFailure));
                }
                AppMethodBeat.o(123871);
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
        AppMethodBeat.o(124012);
    }

    /**
     * Needs authority for operation 4; the message is built by MessageFactory.createFileMessage
     * from the text.
     */
    public void sendTextMessage(String text) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{text}, this, false, 432, 26);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124025);
        if (!checkAuthority(4, true)) {
            AppMethodBeat.o(124025);
            return;
        }
        IMessage msg = MessageFactory.createFileMessage(getSessionInfo(), text);
        sendMessage(msg);
        AppMethodBeat.o(124025);
    }

    /**
     * Always returns true once the message is handed to sendMessage; no authority check is made
     * here, handleEmojiSelect makes it.
     */
    public boolean sendEmojiText(String emoji) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{emoji}, this, false, 432, 19);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(124008);
        IMessage message = IMService.getInstance().getMessageBuilder().createTextMessage(getSessionInfo(), sessionType, emoji);
        sendMessage(message);
        HashMap<String, String> stat = new HashMap<>(2);
        stat.put("user_token", sessionId);
        stat.put("uid", getUid());
        Tracker.track("page_MessageChat", "MessageChatText", "ElementId-DCBG69E7", stat);
        AppMethodBeat.o(124008);
        return true;
    }

    /**
     * Prepares each non-null message like a first send in sendAndRecord and adds it as a local
     * row, but sends nothing; sendImages sends them afterwards.
     */
    public void sendMessages(ArrayList<IMessage> messages) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{messages}, this, false, 432, 29);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124035);
        if (messages == null || messages.isEmpty()) {
            AppMethodBeat.o(124035);
            return;
        }

        for (IMessage message : messages) {
            if (message == null) continue;
            IMMessageHelper.fillRemoteExtension(message, getMessageExtension(), pageRefer, getCallTypeValue(), getAvatarFrame(), getAvatarRoundFrame());
            String msgId = message.getUuid();
            if (TextUtils.isEmpty(message.getFromAccount())) {
                String currentToken = UserManager.getInstance().getAccId();
                Logger2.d("MessageViewModel msg msgId=" + msgId + ",currentToken=" + currentToken + ",message=" + message);
                if (!TextUtils.isEmpty(currentToken)) {
                    message.setFromAccount(currentToken);
                }
            }
            addLocalMessage(message, null, false);
        }
        AppMethodBeat.o(124035);
    }

    /**
     * Runs for each interval tick of sendImages and sends as a first send, so onMessageSent runs
     * on success.
     */
    private void sendMessageInternal(IMessage message) throws Exception {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{message}, this, false, 432, 85);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124173);
        if (message != null) {
            sendMessageReceipt(message, false);
        }
        AppMethodBeat.o(124173);
    }

    public boolean isChatEnabled() {
        return this.canSend;
    }

    /**
     * Peer's extension info from the loaded user info, or null before it arrives.
     */
    @Nullable
    public final MessageExtensionInfo getMessageExtension() {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{}, this, false, 432, 32);
        if (result.isSupported) {
            return (MessageExtensionInfo) result.result;
        }
        AppMethodBeat.i(124041);
        MessageExtensionInfo msgInfo = null;
        MsgUserInfo info = userInfoLiveData.getValue();
        if (info != null && info.anotherUser != null) {
            msgInfo = info.anotherUser.getMessageExtensionInfo();
        }
        AppMethodBeat.o(124041);
        return msgInfo;
    }

    /**
     * Empty until user info has loaded; passed into every remote extension filled here.
     */
    public String getAvatarFrame() {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{}, this, false, 432, 33);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(124043);
        MsgUserInfo info = userInfoLiveData.getValue();
        String str = info == null ? "" : info.currentUserAvatarFrame;
        AppMethodBeat.o(124043);
        return str;
    }

    public String getAvatarRoundFrame() {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{}, this, false, 432, 34);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(124045);
        MsgUserInfo info = userInfoLiveData.getValue();
        String str = info == null ? "" : info.currentUserAvatarRoundFrame;
        AppMethodBeat.o(124045);
        return str;
    }

    /**
     * Created once with the sessionId of that time and then kept; each call syncs its name and
     * avatar with the latest user info, falling back to the intent's userName for the name.
     */
    @NonNull
    public SessionInfo getSessionInfo() {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{}, this, false, 432, 15);
        if (result.isSupported) {
            return (SessionInfo) result.result;
        }
        AppMethodBeat.i(124002);
        String name = getNicknameOrDefault();
        String avatar = getAvatarUrl();
        if (sessionInfo == null) {
            sessionInfo = new SessionInfo(sessionId, name, avatar);
        } else {
            if (!TextUtils.equals(sessionInfo.getName(), name)) {
                sessionInfo.setName(name);
            }
            if (!TextUtils.equals(sessionInfo.getAvatar(), avatar)) {
                sessionInfo.setAvatar(avatar);
            }
        }
        SessionInfo result2 = sessionInfo;
        AppMethodBeat.o(124002);
        return result2;
    }

    @Nullable
    public String getNicknameOrDefault() {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{}, this, false, 432, 17);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(124006);
        String str;
        MsgUserInfo info = userInfoLiveData.getValue();
        if (info == null || info.anotherUser == null) {
            str = userName;
            AppMethodBeat.o(124006);
            return str;
        }
        str = info.anotherUser.nickname;
        AppMethodBeat.o(124006);
        return str;
    }

    /**
     * Posts a server-side message request. On success it shows a timely tip, passes the server
     * boolean to callback.onResult, forces a read receipt while needReadReceipt is false and
     * reports a missing IM login. A failure toasts errMsg when showErr is set and hands the
     * callback an Exception with that message; an error hands over the throwable.
     */
    public void sendRequest(MessageRequest request, boolean showErr, ResultCallback callback) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{request, showErr, callback}, this, false, 432, 23);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124013);
        Flowable<ResponseResult<Boolean>> observable = MessageSecretRepository.sendMessage(request);
        ResultSubscriber<Boolean> subscriber = new ResultSubscriber<Boolean>(showErr) {
            @Override
            public void onSuccess(Boolean success) {
                if (PatchDispatcher.dispatch(new Object[]{success}, this, false, 428, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(123884);
                super.onSuccess(success);
                TimelyTipHelper.showTipForRequest(getSessionIdOf(MessageViewModel.this), request);
                if (callback != null) {
                    callback.onResult(success);
                }
                if (!isReadReceiptNeeded(MessageViewModel.this)) {
                    MessageViewModel.this.markReadReceipt(true);
                }
                checkLogin(MessageViewModel.this);
                AppMethodBeat.o(123884);
            }

            @Override
            public void onFailure(@Nullable String errCode, @Nullable String errMsg) {
                if (PatchDispatcher.dispatch(new Object[]{errCode, errMsg}, this, false, 428, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(123886);
                super.onFailure(errCode, errMsg);
                if (showErr && !TextUtils.isEmpty(errMsg)) {
                    LuxToast.showText(errMsg);
                }
                if (callback != null) {
                    Exception e = new Exception(errMsg);
                    callback.onFailure(e);
                }
                AppMethodBeat.o(123886);

            }

            @Override
            public void onError(@NotNull Throwable e) {
                if (PatchDispatcher.dispatch(new Object[]{e}, this, false, 428, 2).isSupported) {
                    return;
                }
                AppMethodBeat.i(123889);
                super.onError(e);
                if (callback != null) {
                    callback.onFailure(e);
                }
                AppMethodBeat.o(123889);
            }
        };
        observable.subscribeWith(subscriber);
        register(subscriber);
        AppMethodBeat.o(124013);
    }

    /**
     * Shows a message immediately as a local row. Its uuid enters pendingUuids and a refresh is
     * posted 500 ms ahead with the uuid as token; unless a status change cancels it first, the
     * uuid then leaves the pending set and the row is redrawn.
     */
    public final void addLocalMessage(IMessage message, IMMessageBase base, boolean isResend) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{message, base, isResend}, this, false, 432, 42);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124068);
        String uuid = message.getUuid();
        pendingUuids.add(uuid);
        mainHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                if (PatchDispatcher.dispatch(new Object[]{}, this, false, 414, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(123771);
                getPendingUuids(MessageViewModel.this).remove(uuid);
                int pos = findMessageIndex(MessageViewModel.this, uuid);
                if (pos == -1) {
                    AppMethodBeat.o(123771);
                    return;
                }
                getChangeLiveData(MessageViewModel.this).setValue(new Pair<>(pos, null));
                AppMethodBeat.o(123771);
            }
        }, uuid, SystemClock.uptimeMillis() + 500);
        // The converted rows are appended to messages, and the view list becomes the old value
        // followed by these rows.
        List<IMMessageBase> baseMsg = IMMessageHelper.convertMessages(Collections.singletonList(message));
        messages.addAll(baseMsg);
        List<IMMessageBase> oldMessages = messagesLiveDataView.getValue();
        if (oldMessages == null || oldMessages.isEmpty()) {
            messagesLiveDataView.setValue(baseMsg);
        } else {
            baseMsg.addAll(0, oldMessages);
            messagesLiveDataView.setValue(baseMsg);
        }
        AppMethodBeat.o(124068);
    }

    /**
     * Stores gift mode and call type and posts gift_action at once for gift mode or type 5; both
     * stay set until the next authority emission acts on them and resets them.
     */
    public void setGiftState(Boolean gift, int type) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{gift, type}, this, false, 432, 56);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124113);
        this.callType = type;
        this.callGift = gift;
        if (gift || type == 5) {
            actionLiveData.setValue("gift_action");
        }
        AppMethodBeat.o(124113);
    }

    public int getUnreadCountValue() {
        return this.unreadCount;
    }

    /**
     * @return 是否发出回执
     */
    public boolean markReadReceipt(boolean force) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{force}, this, false, 432, 50);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(124096);
        // Without force nothing is sent unless needReadReceipt is set. Otherwise the newest
        // received message that is not a tip or notification is acknowledged through the SDK and
        // the server and the scan stops; false means no such message exists.
        if (!force && !needReadReceipt) {
            AppMethodBeat.o(124096);
            return false;
        }
        int size = messages.size();
        for (int i = size - 1; i >= 0; i--) {
            IMMessageBase message = messages.get(i);
            if (isReceivedUnread(message)) {
                Logger2.i("MessageViewModel 发送已读回执 index = " + i + " time = " + message.getIMMessage().getTime());
                IMService.getInstance().getMessageService().sendReadReceipt(sessionId, message.getIMMessage());
                ReadReceiptRequest request = new ReadReceiptRequest(sessionId);
                ImApiRepository.submitReadReceipt(request).subscribe(new ResultSubscriber<>(false));
                AppMethodBeat.o(124096);
                return true;
            }
        }
        AppMethodBeat.o(124096);
        return false;
    }

    /**
     * @return 是否满足发送回执条件
     */
    public final boolean isReceivedUnread(IMMessageBase message) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{message}, this, false, 432, 52);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(124103);
        // Qualifies when non-null, received and neither a tip nor a notification; whether it was
        // already read is not checked.
        boolean result2 = true;
        if (message == null || !message.isReceived() || message.getIMMessage().getMsgType() == MsgTypeEnum.tip ||
                message.getIMMessage().getMsgType() == MsgTypeEnum.notification) {
            result2 = false;
        }
        AppMethodBeat.o(124103);
        return result2;
    }

    /**
     * The stored toUid when set, otherwise AuthorityCenter's peer uid for this session.
     */
    public String getUid() {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{}, this, false, 432, 62);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(124126);
        String result2 = TextUtils.isEmpty(toUid) ? AuthorityCenter.INSTANCE.getToUid(getSessionId()) : toUid;
        AppMethodBeat.o(124126);
        return result2;
    }

    /**
     * Empty ids are ignored, so an empty value from a response cannot erase a known peer uid.
     */
    public void setUid(String id) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{id}, this, false, 432, 61);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(124124);
        if (!TextUtils.isEmpty(id)) {
            toUid = id;
        }
        AppMethodBeat.o(124124);
    }

    /**
     * Never returns null, so callers can use the result directly.
     */
    public String getCatId() {
        return catId == null ? "" : catId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    /**
     * Pairs an extended and a plain emoji bean as the value type of gameActionLiveData.
     */
    public static class EmojiItem {
        public ExtEmojiBean extEmoji;
        public EmojiBean emoji;

        public EmojiItem(ExtEmojiBean extEmojiBean, EmojiBean emojiBean) {
            this.extEmoji = extEmojiBean;
            this.emoji = emojiBean;
        }
    }
}
