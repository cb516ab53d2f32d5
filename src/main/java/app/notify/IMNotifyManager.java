/*
 * Shows in-app banners and popups for instant-messaging events and decides when they must be held
 * back. The entry points showTips, onGroupAnnounceUpdate and onRecentContactUpdate pass each event
 * through a series of gates: the banner setting, a badge limit, blocked pages, accounts and
 * scenes, and duplicates. An event that passes becomes a NoticeData or ExtendedNoticeData, which
 * is posted to the main thread and shown by showBanner or showPopup; those two reuse or create
 * windows and compare priority against the window currently showing. Window callbacks in
 * onStateChanged keep currentWindow up to date, and activity destruction dismisses the windows
 * tied to that activity. The three block maps are shared across threads under the instance lock
 * and are filled from built-in page names, the provider's account list, and a config restored from
 * preferences or fetched from the server. init must run first to register callbacks and start that
 * loading.
 */
package app.notify;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import account.AccountTokenProvider;

import api.MessageSecretRepository;

import com.bx.baseim.extension.session.CustomAVChatAttachment;
import com.bx.baseim.extension.session.P2pMsgBxCoinGiftAttachment;
import com.bx.baseim.extension.session.SystemHintAttachment;
import com.bx.baseim.model.GameInvitePatternModel;
import com.bx.baseim.model.GlobalTipBlackListModel;
import com.bx.baseim.model.PageBlockScene;
import com.bx.baseim.model.TypeDataPatternModel;
import com.bx.baseim.model.UIPattern11Model;
import com.bx.baseim.model.UIPattern13Model;
import com.bx.baseim.model.UIPattern18Model;
import com.bx.baseim.model.UIPattern27Model;
import com.bx.baseim.model.UIPattern2Model;
import com.bx.baseim.model.UIPattern31Model;
import com.bx.baseim.model.UIPattern3Model;
import com.bx.baseim.recent.IMRecentContact;
import com.bx.baseim.recent.TeamAtMessage;
import com.bx.baseim.util.IMSettingsManager;
import app.meta.JsonUtils;
import com.bx.im.floatnotify.INotifyWindow;
import com.bx.im.group.notification.GroupAnnounceUpdate;
import com.bx.im.model.IMTipsModel;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.google.gson.reflect.TypeToken;
import com.elralix.net.lift.ResultSubscriber;
import com.velvatra.accountservice.AccountService;
import com.velvatra.accountservice.IAccountService;
import com.velvatra.accountservice.LoginType;
import com.velvatra.doric.common.YPPDoricContainerActivity;
import com.velvatra.environment.EnvironmentService;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.attchment.MsgAttachment;
import com.velvatra.imservice.constant.MsgTypeEnum;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.lux.utils.LuxResourcesKt;

import app.im.doric.DoricActivityFinisher;

import lifecycle.AppLifecycleManager;

import logging.Logger2;

import account3.AccountStateListener;

import im.mention.AtMessageSpanFactory;

import app.util2.UserPreferences;

import io.reactivex.Flowable;

import recent.RecentManager;

import app.im.convert2.RemarkCache;

import app.im.ColorRes2;

import io.reactivex.schedulers.Schedulers;

import app.settings.MessageSettings;

import cache.CacheManager;

import team.AtMessageKtKt;

import app.user2.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class IMNotifyManager implements Application.ActivityLifecycleCallbacks, INotifyWindow.StateListener {

    /**
     * Keys are activity class names or container bundle names that suppress banners while on top;
     * only the key matters, and the value is always TRUE.
     */
    public final HashMap<String, Boolean> blockedPages = new HashMap<>(32);
    /**
     * Keys are session or contact ids whose messages never raise a banner; filled lazily from
     * AccountTokenProvider and extended by the server config.
     */
    public final HashMap<String, Boolean> blockedAccounts = new HashMap<>(32);
    /**
     * Maps a page name to an int of scene bit flags, read by isSceneBlocked; only applyConfig
     * fills it, so it stays empty until a config is applied.
     */
    public final HashMap<String, Integer> sceneBlockFlags = new HashMap<>(32);

    /**
     * Set by applyConfig once any non-null config has been applied; volatile because applyConfig
     * runs on an io thread while scheduleCheck reads it from the caller's thread.
     */
    public volatile boolean blacklistLoaded = false;
    /**
     * Set from outside; once it reaches 99 or more, group announcements and recent-contact banners
     * are dropped.
     */
    public int badgeCount;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Every window created by showBanner or showPopup, built lazily on first use and only touched
     * from the main handler thread.
     */
    public List<INotifyWindow> windows;
    /**
     * The window last reported as attached, used to compare priority against incoming notices;
     * cleared when that same window detaches.
     */
    public INotifyWindow currentWindow;
    /**
     * Chat id and time recorded by setCurrentChatId, used to suppress banners for a chat the user
     * has just entered.
     */
    public String currentChatId = null;
    public long lastChatTime;
    /**
     * Id of the last message that produced a recent-contact banner, so the same message is not
     * shown twice.
     */
    public String lastMsgId;

    @SuppressLint("SyntheticAccessor")
    @NonNull
    public static IMNotifyManager getInstance() {
        AppMethodBeat.i(113853);
        // The holder class is initialized by the JVM on first access, which runs its static block
        // once and creates the single instance.
        IMNotifyManager iMNotifyManager = SingletonHolder.get();
        AppMethodBeat.o(113853);
        return iMNotifyManager;
    }

    public IMNotifyManager() {
        AppMethodBeat.i(113851);
        AppMethodBeat.o(113851);
    }

    public static class SingletonHolder {
        @SuppressLint("SyntheticAccessor")
        public static final IMNotifyManager INSTANCE;

        static {
            AppMethodBeat.i(113832);
            INSTANCE = new IMNotifyManager();
            AppMethodBeat.o(113832);
        }

        public static IMNotifyManager get() {
            return INSTANCE;
        }
    }

    /**
     * Recording the time lets onRecentContactUpdate drop banners for this chat for 1000 ms: a call
     * at t=5000 ms followed by an update at t=5600 ms is dropped, while an update at t=6100 ms
     * passes.
     */
    public void setCurrentChatId(String chatId) {
        AppMethodBeat.i(113873);
        this.currentChatId = chatId;
        this.lastChatTime = System.currentTimeMillis();
        AppMethodBeat.o(113873);
    }

    public void showTips(IMTipsModel data) {
        AppMethodBeat.i(113896);
        // Each method brackets its body with AppMethodBeat i/o calls that share an id, so every
        // early return also calls o before leaving.
        if (data == null) {
            AppMethodBeat.o(113896);
            return;
        }
        if (!MessageSettings.isRemindBanner()) {
            AppMethodBeat.o(113896);
            return;
        }
        if (isSceneBlocked(data.getBlockScene())) {
            AppMethodBeat.o(113896);
            return;
        }
        // Business type "1" is shown as a popup with the extended fields (order, category, uid);
        // every other type becomes a banner. A null priority becomes spacing 0, the lowest value
        // the priority check can pass with.
        if ("1".equals(data.getBusinessType())) {
            final ExtendedNoticeData extendedNoticeData = new ExtendedNoticeData();
            extendedNoticeData.setType(0);
            extendedNoticeData.setSpacing(null != data.getPriority() ? data.getPriority() : 0);
            extendedNoticeData.setScheme(data.getLinkUrl());
            extendedNoticeData.setAvatar(data.getAnchorAvatar());
            extendedNoticeData.setTitle(data.getTitle());
            extendedNoticeData.setContent(data.getContent());
            extendedNoticeData.setTemplateId(data.getTemplateId());
            extendedNoticeData.setExtraText(data.getBusinessType());
            extendedNoticeData.setExtraNumber(data.getDelay());
            extendedNoticeData.setExtraText(data.getAction());
            extendedNoticeData.setOrderId(data.getOrderId());
            extendedNoticeData.setCategoryName(data.getCategoryName());
            extendedNoticeData.setUid(data.getUid());
            // Window work is posted to the main thread so that showTips can be called from any
            // thread.
            this.mainHandler.post(() -> postPopupTip(extendedNoticeData));
        } else {
            final NoticeData noticeData = new NoticeData();
            noticeData.setType(0);
            noticeData.setSpacing(null != data.getPriority() ? data.getPriority() : 0);
            noticeData.setScheme(data.getLinkUrl());
            noticeData.setAvatar(data.getAnchorAvatar());
            noticeData.setName(data.getTitle());
            noticeData.setContent(data.getContent());
            noticeData.setTemplateId(data.getTemplateId());
            noticeData.setExtraText(data.getBusinessType());
            noticeData.setExtraNumber(data.getDelay());
            noticeData.setExtraText(data.getAction());
            this.mainHandler.post(() -> postBanner(noticeData));
        }
        AppMethodBeat.o(113896);
    }

    private void postPopupTip(ExtendedNoticeData data) {
        AppMethodBeat.i(113922);
        showPopup(data);
        AppMethodBeat.o(113922);
    }

    private void postBanner(NoticeData noticeData) {
        AppMethodBeat.i(113920);
        showBanner(noticeData);
        AppMethodBeat.o(113920);
    }

    /**
     * Same priority rule as showBanner: when a window is showing and its getOwnerId() is greater
     * than the new spacing, the notice is dropped. For example, with an owner id of 100, spacing
     * 50 is dropped, while spacing 100 replaces it.
     */
    public final void showPopup(ExtendedNoticeData data) {
        AppMethodBeat.i(113893);
        if (this.currentWindow != null && this.currentWindow.isShowing() && this.currentWindow.getOwnerId() > data.getSpacing()) {
            Logger2.info("showWindow Priority lower:" + data.getSpacing() + ", content:" + data.getContent());
            AppMethodBeat.o(113893);
            return;
        }
        // Whichever of showPopup or showBanner runs first decides whether this list is an
        // ArrayList or a LinkedList. Both methods append to it and iterate over it, and showPopup
        // also drops detached popup windows from it.
        if (this.windows == null) {
            this.windows = new ArrayList();
        }
        // Detached popup windows are pruned before a new one is added, because popups are never
        // reused; the current window is kept even when detached.
        Iterator<INotifyWindow> iterator = this.windows.iterator();
        while (iterator.hasNext()) {
            INotifyWindow oldWindow = iterator.next();
            if ((oldWindow instanceof GameMessageWindow) && oldWindow.isDetached() && oldWindow != this.currentWindow) {
                iterator.remove();
            }
        }
        INotifyWindow notifyWindow = new GameMessageWindow(EnvironmentService.getInstance().getContext());
        notifyWindow.setListener(this);
        this.windows.add(notifyWindow);
        // The window is shown over whatever activity is on top at this moment.
        notifyWindow.show(AppLifecycleManager.getInstance().getCurrentActivity(), data);
        AppMethodBeat.o(113893);
    }

    public void onGroupAnnounceUpdate(@NonNull GroupAnnounceUpdate groupAnnounceUpdate) {
        AppMethodBeat.i(113888);
        if (!MessageSettings.isRemindBanner()) {
            AppMethodBeat.o(113888);
            return;
        }
        // A count of 99 or more suppresses the banner.
        if (this.badgeCount > 98) {
            AppMethodBeat.o(113888);
            return;
        }
        if (TextUtils.isEmpty(groupAnnounceUpdate.getAnnouncement())) {
            AppMethodBeat.o(113888);
            return;
        }
        String groupId = groupAnnounceUpdate.getGroupId();
        if (TextUtils.isEmpty(groupId)) {
            AppMethodBeat.o(113888);
            return;
        }
        String accid = groupAnnounceUpdate.getAccid();
        // The user's own announcements are skipped by comparing the announcer with the logged-in
        // account id.
        if (TextUtils.isEmpty(accid) || Objects.equals(accid, UserManager.getInstance().getAccId())) {
            AppMethodBeat.o(113888);
            return;
        }
        // Continues only when IMSettingsManager.isSessionNotSetting returns true for this group.
        if (!IMSettingsManager.isSessionNotSetting(groupId)) {
            AppMethodBeat.o(113888);
            return;
        }
        if (isPageBlocked()) {
            AppMethodBeat.o(113888);
            return;
        }
        if (isAccountBlocked(groupId)) {
            AppMethodBeat.o(113888);
            return;
        }
        if (isSceneBlocked(groupAnnounceUpdate.getBlockScene())) {
            AppMethodBeat.o(113888);
            return;
        }
        // Group announcements use type 3 with the fixed spacing 100 and the group id as token.
        final NoticeData noticeData = new NoticeData();
        noticeData.setToken(groupId);
        noticeData.setType(3);
        noticeData.setSpacing(100);
        noticeData.setAvatar(groupAnnounceUpdate.getGroupAvatar());
        noticeData.setName(groupAnnounceUpdate.getGroupNickname());
        noticeData.setContent(groupAnnounceUpdate.getAnnouncement());
        this.mainHandler.post(() -> postGroupBanner(noticeData));
        AppMethodBeat.o(113888);
    }

    private void postGroupBanner(NoticeData noticeData) {
        AppMethodBeat.i(113924);
        showBanner(noticeData);
        AppMethodBeat.o(113924);
    }

    /**
     * Runs a long chain of gates in a fixed order and returns at the first one that fails; an
     * event that passes every gate is turned into a banner whose kind, text and name depend on the
     * session type and the last message.
     */
    public void onRecentContactUpdate(final IMRecentContact recentContact) {
        Integer atType = null;
        AppMethodBeat.i(113885);
        if (recentContact == null || recentContact.getRecentContact() == null) {
            AppMethodBeat.o(113885);
            return;
        }
        if (!MessageSettings.isRemindBanner()) {
            AppMethodBeat.o(113885);
            return;
        }
        // An update with no unread messages means the contact was read, so there is nothing to
        // announce.
        if (recentContact.getUnreadCount() == 0) {
            AppMethodBeat.o(113885);
            return;
        }
        if (this.badgeCount > 98) {
            AppMethodBeat.o(113885);
            return;
        }
        SessionTypeEnum sessionTypeEnum = recentContact.getRecentContact().getSessionType();
        // Only one-to-one and team sessions qualify; every other session type returns here.
        if (sessionTypeEnum != SessionTypeEnum.P2P && sessionTypeEnum != SessionTypeEnum.Team) {
            AppMethodBeat.o(113885);
            return;
        }
        if (recentContact.isSendMsg()) {
            AppMethodBeat.o(113885);
            return;
        }
        String contactId = recentContact.getContactId();
        if (TextUtils.isEmpty(contactId)) {
            AppMethodBeat.o(113885);
            return;
        }
        // Team sessions also need the per-session setting to allow banners, as in
        // onGroupAnnounceUpdate; P2P sessions skip this check.
        if (sessionTypeEnum == SessionTypeEnum.Team && !IMSettingsManager.isSessionNotSetting(contactId)) {
            AppMethodBeat.o(113885);
            return;
        }
        if (TextUtils.isEmpty(recentContact.getContent())) {
            AppMethodBeat.o(113885);
            return;
        }
        if (isAccountBlocked(contactId)) {
            AppMethodBeat.o(113885);
            return;
        }
        if (isPageBlocked()) {
            AppMethodBeat.o(113885);
            return;
        }
        // Dropped when RecentManager.shouldNotify is true for the contact while
        // IMSettingsManager.isSettingAOff is false.
        if (RecentManager.INSTANCE.shouldNotify(recentContact.getRecentContact()) && !IMSettingsManager.INSTANCE.isSettingAOff()) {
            AppMethodBeat.o(113885);
            return;
        }
        // A single unread message whose content equals this fixed literal text is not announced.
        if (recentContact.getUnreadCount() == 1 && "当前版本暂不支持查看此消息，请升级到最新版本。".equals(recentContact.getContent())) {
            AppMethodBeat.o(113885);
            return;
        }
        if (contactId.equals(this.currentChatId) && System.currentTimeMillis() - this.lastChatTime < 1000) {
            AppMethodBeat.o(113885);
            return;
        }
        IMessage lastMessage = recentContact.getLastMessage();
        MsgAttachment msgAttachment = null;
        if (lastMessage != null) {
            MsgAttachment attachment = recentContact.getLastMessage().getAttachment();
            msgAttachment = attachment;
            // A last-message attachment of type TypeDataPatternModel can veto the banner through
            // blockPush().
            if ((attachment instanceof TypeDataPatternModel) && ((TypeDataPatternModel) attachment).blockPush()) {
                AppMethodBeat.o(113885);
                return;
            }
        }
        // Messages older than the IM service's first-launch time are ignored, so history loaded
        // after install raises no banners.
        if (recentContact.getMsgTime() < IMService.getInstance().getConfig().getFirstLaunchTime()) {
            Logger2.info("msgTime < firstLaunchTime");
            AppMethodBeat.o(113885);
            return;
        }
        final NoticeData noticeData = new NoticeData();
        noticeData.setToken(contactId);
        // Team banners use type 2 and, for mention or red-packet attachments, a highlighted rich
        // prefix built in the highlight colour; P2P banners use type 1 and plain content.
        if (sessionTypeEnum == SessionTypeEnum.Team) {
            noticeData.setType(2);
            if (msgAttachment instanceof UIPattern27Model) {
                atType = AtMessageKtKt.getAtMsg((UIPattern27Model) msgAttachment);
            } else if (msgAttachment instanceof UIPattern31Model) {
                atType = TeamAtMessage.RED_PACKET.type;
            }
            if (atType != null) {
                SpannableStringBuilder buildForType = AtMessageSpanFactory.INSTANCE.buildSpannable(TeamAtMessage.typeOfValue(atType), LuxResourcesKt.getColor(ColorRes2.atHighlight));
                if (buildForType != null) {
                    noticeData.setRichContent(buildForType);
                }
            }
        } else {
            noticeData.setType(1);
        }
        // The system flag comes from shouldSkipMessage, which is true for a missing last message
        // or for a type without a dedicated preview.
        noticeData.setSystem(shouldSkipMessage(recentContact.getLastMessage()));
        noticeData.setContent(recentContact.getContent());
        noticeData.setSpacing(100);
        noticeData.setAvatar(recentContact.getAvatar());
        // The display name falls back in order: the local remark, the sender nickname of the
        // recent contact, then the contact name.
        String alias = RemarkCache.INSTANCE.getAlias(contactId);
        if (TextUtils.isEmpty(alias)) {
            alias = recentContact.getRecentContact().getFromNick();
            if (TextUtils.isEmpty(alias)) {
                alias = recentContact.getName();
            }
        }
        noticeData.setName(alias);
        noticeData.setCount(recentContact.getUnreadCount());
        String lastMsgId = recentContact.getLastMsgId();
        // Duplicate check: if lastMsgId is "m7" and the previous banner came from "m7", nothing is
        // posted; an empty id is always posted and replaces the stored id.
        if (TextUtils.isEmpty(lastMsgId) || !TextUtils.equals(lastMsgId, this.lastMsgId)) {
            this.lastMsgId = lastMsgId;
            this.mainHandler.post(() -> postRecentBanner(noticeData));
            AppMethodBeat.o(113885);
            return;
        }
        AppMethodBeat.o(113885);
    }

    private void postRecentBanner(NoticeData noticeData) {
        AppMethodBeat.i(113925);
        showBanner(noticeData);
        AppMethodBeat.o(113925);
    }

    public final void showBanner(NoticeData data) {
        AppMethodBeat.i(113892);
        if (this.currentWindow != null && this.currentWindow.isShowing() && this.currentWindow.getOwnerId() > data.getSpacing()) {
            Logger2.info("showWindow Priority lower:" + data.getSpacing() + ", content:" + data.getContent());
            AppMethodBeat.o(113892);
            return;
        }
        // The type of this list depends on whether showBanner or showPopup runs first.
        if (this.windows == null) {
            this.windows = new LinkedList();
        }
        // Reuse the first detached banner window, if any
        INotifyWindow freeWindow = null;
        for (INotifyWindow notifyWindow : this.windows) {
            if (notifyWindow.isDetached() && (notifyWindow instanceof NoticeWindow)) {
                freeWindow = (NoticeWindow) notifyWindow;
                break;
            }
        }
        // A new window registers this manager as its listener, so its attach, visible and detach
        // states reach onStateChanged; banner windows stay in the list for later reuse and are
        // never removed here.
        if (freeWindow == null) {
            freeWindow = new NoticeWindow(EnvironmentService.getInstance().getContext());
            freeWindow.setListener(this);
            this.windows.add(freeWindow);
        }
        freeWindow.show(AppLifecycleManager.getInstance().getCurrentActivity(), data);
        AppMethodBeat.o(113892);
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    /**
     * Window state callback. STATE_ATTACHED marks the window as current. STATE_VISIBLE dismisses
     * every other window that is in the middle of dismissing, which needs at least two windows.
     * STATE_DETACHED clears current only if it is still this window, so a late hide of an older
     * window leaves a newer current in place.
     */
    @Override
    public void onStateChanged(int state, INotifyWindow window) {
        AppMethodBeat.i(113870);
        // STATE_ATTACHED is what makes the priority checks in showBanner and showPopup see the new
        // window.
        if (state == INotifyWindow.WindowState.STATE_ATTACHED) {
            this.currentWindow = window;
        } else if (state == INotifyWindow.WindowState.STATE_VISIBLE) {
            // With fewer than two windows there is no other window to dismiss.
            if (this.windows == null || this.windows.size() < 2) {
                AppMethodBeat.o(113870);
                return;
            } else {
                for (INotifyWindow notifyWindow : this.windows) {
                    if (notifyWindow != window && notifyWindow.isDismissing()) {
                        notifyWindow.dismiss();
                    }
                }
            }
        } else if (state == INotifyWindow.WindowState.STATE_DETACHED && this.currentWindow == window) {
            this.currentWindow = null;
        }
        AppMethodBeat.o(113870);
    }

    /**
     * If the map is still empty, it is filled from the provider first, so a config entry added
     * early does not stop the provider list from loading later.
     */
    public final synchronized void addBlockedAccount(String account) {
        AppMethodBeat.i(113910);
        if (this.blockedAccounts.isEmpty()) {
            loadBlockedAccounts();
        }
        this.blockedAccounts.put(account, Boolean.TRUE);
        AppMethodBeat.o(113910);
    }

    public final synchronized void loadBlockedAccounts() {
        AppMethodBeat.i(113908);
        // Adds to the map without clearing it; loading twice only rewrites the same keys.
        for (String account : AccountTokenProvider.getBlockedAccountIds()) {
            this.blockedAccounts.put(account, Boolean.TRUE);
        }
        AppMethodBeat.o(113908);
    }

    /**
     * Loads the built-in pages first when the map is empty, so server-provided pages extend the
     * defaults rather than replace them.
     */
    public final synchronized void addBlockedPage(String page) {
        AppMethodBeat.i(113912);
        if (this.blockedPages.isEmpty()) {
            loadBlockedPages();
        }
        this.blockedPages.put(page, Boolean.TRUE);
        AppMethodBeat.o(113912);
    }

    public final synchronized void loadBlockedPages() {
        AppMethodBeat.i(113905);
        // Built-in pages where banners are never shown.
        this.blockedPages.put("com.bx.container.main.MainActivity", Boolean.TRUE);
        this.blockedPages.put("com.bx.im.P2PMessageActivity", Boolean.TRUE);
        this.blockedPages.put("com.velvatra.customer.ChatActivity", Boolean.TRUE);
        this.blockedPages.put("com.bx.container.splash.SplashActivity", Boolean.TRUE);
        this.blockedPages.put("com.bx.im.MsgSettingActivity", Boolean.TRUE);
        this.blockedPages.put("com.bx.im.group.GroupMessageActivity", Boolean.TRUE);
        this.blockedPages.put("com.bx.im.group.chatsetting.GroupChatSettingActivity", Boolean.TRUE);
        AppMethodBeat.o(113905);
    }

    /**
     * Skips the poll once a config has been applied. removeCallbacks before postDelayed means
     * repeated calls keep only one pending poll, which runs 4000 ms after the latest call.
     */
    public void scheduleCheck() {
        AppMethodBeat.i(113865);
        if (!this.blacklistLoaded) {
            this.mainHandler.removeCallbacks(this.pollTask);
            this.mainHandler.postDelayed(this.pollTask, 4000L);
        }
        AppMethodBeat.o(113865);
    }

    public final Runnable pollTask = new Runnable() {
        @Override
        @SuppressLint("CheckResult")
        public void run() {
            AppMethodBeat.i(113820);
            // Moves the work onto an io thread, because the cache and preference reads and the
            // network call should not run on the main thread.
            Flowable.just(Boolean.TRUE).subscribeOn(Schedulers.io()).subscribe(action -> poll(action));
            AppMethodBeat.o(113820);
        }

        private void poll(Boolean action) throws Exception {
            AppMethodBeat.i(113821);
            // The flag defaults to true, so the first poll fetches from the server; after a
            // fetched config is saved the flag is false, and later polls restore the saved copy
            // instead.
            if (CacheManager.getInstance().getBoolean("messageBlackListVersion", true)) {
                IMNotifyManager.this.fetchServerConfig();
            } else {
                IMNotifyManager.this.restoreLocalConfigAsync();
            }
            AppMethodBeat.o(113821);
        }
    };

    @SuppressLint("CheckResult")
    public final Runnable startupTask = () -> loadLocalConfigAsync();

    @SuppressLint("CheckResult")
    public final void fetchServerConfig() {
        AppMethodBeat.i(113863);
        // Subscribes on an io thread; only a successful result is handled here.
        MessageSecretRepository.getInstance().subscribeOn(Schedulers.io()).subscribeWith(new ResultSubscriber<GlobalTipBlackListModel>() {
            public void handleConfig(GlobalTipBlackListModel globalTipBlackListModel) {
                AppMethodBeat.i(113825);
                super.onSuccess(globalTipBlackListModel);
                // The config is applied before it is saved, so a failed save only affects the next
                // start, not the current session.
                IMNotifyManager.this.applyConfig(globalTipBlackListModel);
                if (globalTipBlackListModel != null) {
                    try {
                        UserPreferences.getInstance().put("SP_KEY_IM_NOTIFY_CONFIG", JsonUtils.toJson(globalTipBlackListModel));
                        // Clearing the flag makes later polls use restoreLocalConfigAsync instead
                        // of a server call.
                        CacheManager.getInstance().putBoolean("messageBlackListVersion", false);
                    } catch (Exception e) {
                        Logger2.error("IMNotifyManager", "fetchServerConfig Save Error:" + e.getMessage());
                    }
                }
                AppMethodBeat.o(113825);
            }

            @Override
            public void onSuccess(GlobalTipBlackListModel globalTipBlackListModel) {
                AppMethodBeat.i(113826);
                handleConfig(globalTipBlackListModel);
                AppMethodBeat.o(113826);
            }
        });
        AppMethodBeat.o(113863);
    }

    public INotifyWindow getCurrentWindow() {
        return this.currentWindow;
    }

    @SuppressLint("CheckResult")
    public void init(Application application) {
        AppMethodBeat.i(113860);
        if (application == null) {
            Logger2.error("IMNotifyManager", "initActivityLifeCycleCallback Error, Application is null!");
            AppMethodBeat.o(113860);
            return;
        }
        application.registerActivityLifecycleCallbacks(this);
        this.mainHandler.postDelayed(this.startupTask, 1000L);
        scheduleCheck();
        registerLoginListener();
        AppMethodBeat.o(113860);
    }

    private void restoreLocalConfig(Boolean action) throws Exception {
        AppMethodBeat.i(113931);
        try {
            // A parse failure is logged and falls back to fetching the config from the server.
            applyConfig(JsonUtils.toObjectT(UserPreferences.getInstance().get("SP_KEY_IM_NOTIFY_CONFIG", ""), GlobalTipBlackListModel.class));
        } catch (Exception e) {
            Logger2.error("IMNotifyManager", "initFromLocalConfig Error:" + e.getMessage());
            fetchServerConfig();
        }
        AppMethodBeat.o(113931);
    }

    /**
     * Fills the built-in pages and the provider accounts before applying the saved config, so
     * applyConfig's add methods find non-empty maps.
     */
    private void loadLocalConfig(Boolean action) throws Exception {
        AppMethodBeat.i(113930);
        loadBlockedPages();
        loadBlockedAccounts();
        GlobalTipBlackListModel globalTipBlackListModel = (GlobalTipBlackListModel) JsonUtils.toObjectT(UserPreferences.getInstance().get("SP_KEY_IM_NOTIFY_CONFIG", ""), new TypeToken<GlobalTipBlackListModel>() {
        }.getType());
        if (globalTipBlackListModel != null) {
            applyConfig(globalTipBlackListModel);
        }
        AppMethodBeat.o(113930);
    }

    @SuppressLint("CheckResult")
    private void loadLocalConfigAsync() {
        AppMethodBeat.i(113927);
        // Errors are sent to the error consumer and only logged.
        Flowable.just(Boolean.TRUE).observeOn(Schedulers.io()).subscribe(action -> loadLocalConfig(action), throwable -> Logger2.error("IMNotifyManager", "loadLocalConfig Error:" + throwable.getMessage()));
        AppMethodBeat.o(113927);
    }

    @SuppressLint("CheckResult")
    public final void restoreLocalConfigAsync() {
        AppMethodBeat.i(113864);
        Flowable.just(Boolean.TRUE).subscribeOn(Schedulers.io()).subscribe(action -> restoreLocalConfig(action));
        AppMethodBeat.o(113864);
    }

    /**
     * Synchronized with the add and check methods, so a lookup never sees a half-applied config;
     * the nested add calls take the same lock again on this thread. Empty page and account names
     * and null scenes are skipped, and a repeated page name keeps the last scene value seen.
     */
    public final synchronized void applyConfig(GlobalTipBlackListModel model) {
        AppMethodBeat.i(113909);
        if (model == null) {
            AppMethodBeat.o(113909);
            return;
        }
        // Set even when every list is null, which still stops further polls.
        this.blacklistLoaded = true;
        List<String> list = model.pageSchemes;
        if (list != null) {
            for (String scheme : list) {
                if (!TextUtils.isEmpty(scheme)) {
                    addBlockedPage(scheme);
                }
            }
        }
        List<String> list2 = model.officialAccounts;
        if (list2 != null) {
            for (String account : list2) {
                if (!TextUtils.isEmpty(account)) {
                    addBlockedAccount(account);
                }
            }
        }
        List<PageBlockScene> list3 = model.pageBlockScenes;
        if (list3 != null) {
            for (PageBlockScene scene : list3) {
                if (scene != null) {
                    this.sceneBlockFlags.put(scene.getPageName(), scene.getBlockScene());
                }
            }
        }
        AppMethodBeat.o(113909);
    }

    public final void registerLoginListener() {
        AppMethodBeat.i(113861);
        AccountService.getInstance().addAccountListener(new AccountStateListener() {
            @Override
            public void onLogin(IAccountService service, LoginType type) {
                AppMethodBeat.i(113814);
                // After each login the per-user message settings are reloaded, since the session
                // and banner settings checked above depend on the account.
                IMSettingsManager.refreshUserSettings();
                AppMethodBeat.o(113814);
            }

            @Override
            public void onLogout(IAccountService service) {
            }

            @Override
            public void onUpdated(IAccountService service) {
            }
        });
        AppMethodBeat.o(113861);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * Only destruction matters: windows shown over the dying activity are dismissed.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        AppMethodBeat.i(113869);
        dismissWindowsOf(activity);
        AppMethodBeat.o(113869);
    }

    public final void dismissWindowsOf(Activity activity) {
        AppMethodBeat.i(113872);
        // Skipped entirely when banner reminders are off, and windows are matched to the activity
        // by hashCode.
        if (this.windows != null && !this.windows.isEmpty() && MessageSettings.isRemindBanner()) {
            for (INotifyWindow notifyWindow : this.windows) {
                if (notifyWindow.getActivityHash() == activity.hashCode()) {
                    dismissWindow(notifyWindow);
                }
            }
        }
        AppMethodBeat.o(113872);
    }

    public final void dismissWindow(INotifyWindow window) {
        AppMethodBeat.i(113898);
        // Dismissal is always posted to the main handler, even when the caller is already on the
        // main thread.
        this.mainHandler.post(() -> {
            AppMethodBeat.i(113915);
            if (window != null) {
                window.dismiss();
            }
            AppMethodBeat.o(113915);
        });
        AppMethodBeat.o(113898);
    }

    /**
     * A lookup on an empty map triggers a load first.
     */
    public final synchronized boolean isAccountBlocked(String account) {
        AppMethodBeat.i(113899);
        if (this.blockedAccounts.isEmpty()) {
            loadBlockedAccounts();
        }
        boolean containsKey = this.blockedAccounts.containsKey(account);
        AppMethodBeat.o(113899);
        return containsKey;
    }

    public final synchronized boolean isPageBlocked() {
        AppMethodBeat.i(113901);
        Activity topActivity = AppLifecycleManager.getInstance().getCurrentActivity();
        // With no top activity, or no name for it, banners are treated as blocked.
        if (topActivity == null) {
            AppMethodBeat.o(113901);
            return true;
        }
        // Container activities are identified by the bundle name that DoricActivityFinisher
        // reports; other activities by their class name.
        String bundleName = topActivity instanceof YPPDoricContainerActivity ? DoricActivityFinisher.INSTANCE.getBundleName() : topActivity.getClass().getName();
        if (TextUtils.isEmpty(bundleName)) {
            AppMethodBeat.o(113901);
            return true;
        }
        if (this.blockedPages.isEmpty()) {
            loadBlockedPages();
        }
        if (this.blockedPages.containsKey(bundleName)) {
            AppMethodBeat.o(113901);
            return true;
        }
        AppMethodBeat.o(113901);
        return false;
    }

    // Scenes are bit flags: blocked when the top page's flags share a bit with the given scene
    public final synchronized boolean isSceneBlocked(Integer scene) {
        AppMethodBeat.i(113903);
        // A null scene is never blocked, whatever page is on top.
        if (scene == null) {
            AppMethodBeat.o(113903);
            return false;
        }
        Activity topActivity = AppLifecycleManager.getInstance().getCurrentActivity();
        if (topActivity == null) {
            AppMethodBeat.o(113903);
            return true;
        }
        String bundleName = topActivity instanceof YPPDoricContainerActivity ? DoricActivityFinisher.INSTANCE.getBundleName() : topActivity.getClass().getName();
        if (TextUtils.isEmpty(bundleName)) {
            AppMethodBeat.o(113903);
            return true;
        }
        Integer num = this.sceneBlockFlags.get(bundleName);
        if (num == null || num.intValue() == 0) {
            AppMethodBeat.o(113903);
            return false;
        }
        // Example: page flags 6 (binary 110) and scene 2 give 2 & 6 = 2, so the scene is blocked;
        // scene 1 gives 0, so it is not.
        boolean z = (scene.intValue() & num.intValue()) > 0;
        AppMethodBeat.o(113903);
        return z;
    }

    // True when the message is missing or of a type without a dedicated preview
    public boolean shouldSkipMessage(@Nullable IMessage message) {
        AppMethodBeat.i(113914);
        if (message == null) {
            AppMethodBeat.o(113914);
            return true;
        }
        MsgTypeEnum msgType = message.getMsgType();
        // The six plain message types always count as previewable; any other type counts as
        // previewable only when its attachment is one of the listed classes.
        if (msgType != MsgTypeEnum.text && msgType != MsgTypeEnum.video && msgType != MsgTypeEnum.audio && msgType != MsgTypeEnum.image && msgType != MsgTypeEnum.avchat && msgType != MsgTypeEnum.location) {
            MsgAttachment attachment = message.getAttachment();
            if ((attachment instanceof UIPattern11Model) || (attachment instanceof P2pMsgBxCoinGiftAttachment) || (attachment instanceof GameInvitePatternModel) || (attachment instanceof UIPattern3Model) || (attachment instanceof UIPattern13Model) || (attachment instanceof UIPattern18Model) || (attachment instanceof UIPattern2Model) || (attachment instanceof CustomAVChatAttachment) || (attachment instanceof UIPattern27Model) || (attachment instanceof SystemHintAttachment)) {
                AppMethodBeat.o(113914);
                return false;
            }
            AppMethodBeat.o(113914);
            return true;
        }
        AppMethodBeat.o(113914);
        return false;
    }
}
