package im.recent2;

import account.AccountTokenProvider;
import track.Tracker;
import base.BaseFragment;
import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.MessageToolConfigCache;
import app.im.NotificationHelper;
import app.im.StringIds;
import app.im.ViewIds;
import app.im.convert2.ActionBean;
import app.im.convert2.RemarkCache;
import app.im.convert2.UserInfoCache;
import app.im.event.Placeholder;
import app.im.session2.ExposureTracker;
import app.im.session2.PageLoadMonitor;
import app.format.CountFormatter;
import app.meta.JsonUtils;
import lifecycle.AppLifecycleManager;
import logging.Logger2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;
import app.notice.NoticePopupViewModel;
import app.notify.IMNotifyManager;
import page.MessagePageState;
import refresh.RefreshEvent;
import app.startup2.ImStartup;
import ui.state.EmptyStateView;
import org.greenrobot.eventbus.EventBus;
import app.user2.UserManager;
import app.text2.DensityUtils;
import io.reactivex.Observable;
import app.expand.GroupVoiceRoomStatusManager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.baseim.ActionPop;
import com.bx.baseim.cache.NimUserInfoCache;
import com.bx.baseim.recent.IMRecentContact;
import com.bx.im.init.IMModuleInit;
import com.bx.im.main.recent.CatchLayoutManager;
import com.bx.im.model.MsgClearEvent;
import com.bx.im.notification.MsgUnReadNumUploadUtil;
import com.bx.im.resource.manager.IMEmojiManager;
import com.bx.im.ui.StatusNaviResult;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.accountservice.AccountService;
import com.velvatra.android.statemanager.StateLayout;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.imservice.model.IMUserInfo;
import com.velvatra.lux.utils.LuxResourcesKt;
import com.velvatra.util.base.event.EventManager;

import report.ExceptionReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import io.reactivex.schedulers.Schedulers;

/**
 * Lists recent conversations and opens the matching chat, group or system page on click. It is an
 * app lifecycle listener from initView until onDestroy.
 */
public class RecentContactsFragment extends BaseFragment implements AppLifecycleManager.AppLifecycleListener {
    public StateLayout stateLayout;
    public RecentContactAdapter contactAdapter;
    public RecentContactViewModel contactViewModel;
    public RecentContactsViewModel recentViewModel;
    public ActionPop actionPop;
    public boolean fragmentVisible;
    public RecyclerView recyclerView;
    public RemarkViewModel syncViewModel;
    public NoticePopupViewModel pushViewModel;
    public ExposureTracker exposureHelper;

    public RecentContactsFragment() {
        AppMethodBeat.i(118499);
        userInfoListener = new NimUserInfoCache.UserInfoListener() {
            @Override
            public void onUserInfosChanged(List<IMUserInfo> userInfoList) {
                // Every method here asks PatchDispatcher first; when it reports the call as
                // supported, the body is skipped and any result comes from the dispatcher instead.
                // This check runs before AppMethodBeat.i, so this return needs no matching
                // AppMethodBeat.o.
                if (PatchDispatcher.dispatch(new Object[]{userInfoList}, this, false, 332, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(118483);
                if ((userInfoList != null) && (!userInfoList.isEmpty())) {
                    // Updates that arrive before initView has set recentViewModel are dropped
                    // whole, including the UserInfoCache write. The listener is registered with
                    // true in initView and with false in onDestroy.
                    if (recentViewModel != null) {
                        recentViewModel.updateUserInfo(userInfoList);
                        UserInfoCache.INSTANCE.putUserInfos(userInfoList);
                    }
                }
                AppMethodBeat.o(118483);
            }
        };
        AppMethodBeat.o(118499);
    }

    public static RecentContactsFragment newInstance() {
        PatchResult support = PatchDispatcher.dispatch(new Object[0], null, true, 333, 0);
        if (support.isSupported) {
            return (RecentContactsFragment) support.result;
        }
        AppMethodBeat.i(118501);
        // The fragment is always created with an empty argument bundle.
        Bundle args = new Bundle();
        RecentContactsFragment fragment = new RecentContactsFragment();
        fragment.setArguments(args);
        AppMethodBeat.o(118501);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMessageTop(Placeholder placeholder) {
    }

    @Override
    public void onExit() {

    }

    public final void showPushNotice() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 333, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(118511);
        if (pushViewModel != null) {
            pushViewModel.loadNotice("push_notice_im");
        }
        AppMethodBeat.o(118511);
    }

    private void updateLoadingState(boolean isReconnect) {
        if (PatchDispatcher.dispatch(new Object[]{isReconnect}, this, false, 333, 37).isSupported) {
            return;
        }
        AppMethodBeat.i(118571);
        // This runs from the adapter callback, which may fire after the fragment has left its
        // activity; stateLayout is only touched while attached.
        if (!isAdded() || getContext() == null) {
            // Each return after AppMethodBeat.i first calls AppMethodBeat.o with the same id; any
            // new early return has to do the same to keep the pair balanced.
            AppMethodBeat.o(118571);
            return;
        }
        // true shows the empty state with the reconnect hint; false restores "CoreState".
        if (isReconnect) {
            stateLayout.showState(new EmptyStateView.EmptyStateData(LuxResourcesKt.getString(StringIds.stateHint), DrawableRes2.stateIcon));
        } else {
            stateLayout.setState("CoreState");
        }
        AppMethodBeat.o(118571);
    }

    private void handleNaviResult(StatusNaviResult result) {
        if (PatchDispatcher.dispatch(new Object[]{result}, this, false, 333, 35).isSupported) {
            return;
        }
        AppMethodBeat.i(118569);
        if (result != null) {
            navigateByScheme(result);
        }
        AppMethodBeat.o(118569);
    }

    private void handleSyncState(Boolean isDone) {
        if (PatchDispatcher.dispatch(new Object[]{isDone}, this, false, 333, 34).isSupported) {
            return;
        }
        AppMethodBeat.i(118566);
        // Any non-null value, true or false, refreshes the visible rows; only null is ignored.
        if (isDone != null) {
            contactAdapter.refreshVisibleItems();
        }
        AppMethodBeat.o(118566);
    }

    private Unit onTopAction(final IMRecentContact contact, PopupWindow popupWindow, String itemText) {
        PatchResult support = PatchDispatcher.dispatch(new Object[]{contact, popupWindow, itemText}, this, false, 333, 33);
        if (support.isSupported) {
            return (Unit) support.result;
        }
        AppMethodBeat.i(118565);
        // The click is tracked only when pinning; unpinning goes to setTop without tracking.
        // Returns null as the Unit result of the pop action callback.
        if (!contact.isTop()) {
            Tracker.trackClick("page_HomeMessage", "ElementId-ABGA5725");
        }
        recentViewModel.setTop(contact);
        AppMethodBeat.o(118565);
        return null;
    }

    private Unit onDeleteAction(IMRecentContact contact, PopupWindow popupWindow, String text) {
        PatchResult support = PatchDispatcher.dispatch(new Object[]{contact, popupWindow, text}, this, false, 333, 32);
        if (support.isSupported) {
            return (Unit) support.result;
        }
        AppMethodBeat.i(118564);
        removeContact(contact);
        AppMethodBeat.o(118564);
        return null;
    }

    @Override
    public void onBackground() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 333, 31).isSupported) {
            return;
        }
        AppMethodBeat.i(118563);
        Logger2.info("app onBackground");
        AppMethodBeat.o(118563);
    }

    @Override
    public void onForeground() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 333, 30).isSupported) {
            return;
        }
        AppMethodBeat.i(118561);
        Logger2.info("app onForeground");
        try {
            // One try block covers both calls, so if the config refresh throws, the emoji fetch is
            // skipped for this foreground switch and only the message is logged.
            IMService.getInstance().getConfigService().refresh();
            IMEmojiManager.getNewEmoji(true);
        } catch (Exception e) {
            Logger2.info("onForeground getNewEmoji error" + e.getMessage());
        }
        AppMethodBeat.o(118561);
    }

    public final void navigateByScheme(StatusNaviResult result) {
        if (PatchDispatcher.dispatch(new Object[]{result}, this, false, 333, 29).isSupported) {
            return;
        }
        AppMethodBeat.i(118559);
        String scheme = result.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            AppMethodBeat.o(118559);
            return;
        }
        // Navigation errors are swallowed, and the click is tracked even when routing fails. An
        // empty scheme returns before any tracking.
        try {
            ARouter.getInstance().build(scheme).navigation();
        } catch (Exception e) {
        }
        HashMap<String, String> param = new HashMap<>(8);
        param.put("token", result.getSessionId());
        param.put("position", String.valueOf(result.getPosition()));
        param.put("scheme", result.getScheme());
        Tracker.trackEvent("page_HomeMessage", "ElementId-B8HBF8B5", param);
        AppMethodBeat.o(118559);
    }

    public void onItemClick(@NonNull IMRecentContact contact, int position) {
        if (PatchDispatcher.dispatch(new Object[]{contact, new Integer(position)}, this, false, 333, 28).isSupported) {
            return;
        }
        AppMethodBeat.i(118556);
        String targetId = contact.getContactId();
        if (TextUtils.isEmpty(targetId)) {
            AppMethodBeat.o(118556);
            return;
        }
        targetId = targetId.trim();
        // Only one-to-one sessions are checked for system accounts here; team and other sessions
        // go to handleItemClick, which checks again.
        if (contact.getSessionType() != SessionTypeEnum.P2P) {
            handleItemClick(contact, position);
            AppMethodBeat.o(118556);
            return;
        }
        if (AccountTokenProvider.isSystemAccount(targetId)) {
            openSystemMessage(contact);
            AppMethodBeat.o(118556);
            return;
        }
        // The chosen destination comes back through getNaviResult, bound in bindViewModels, and
        // reaches navigateByScheme.
        contactViewModel.handleContactClick(contact, position);
        AppMethodBeat.o(118556);
    }

    public final void handleItemClick(IMRecentContact contact, int position) {
        if (PatchDispatcher.dispatch(new Object[]{contact, new Integer(position)}, this, false, 333, 14).isSupported) {
            return;
        }
        AppMethodBeat.i(118529);
        String targetId = contact.getContactId().trim();
        if (AccountTokenProvider.isSystemAccount(targetId)) {
            openSystemMessage(contact);
        } else if (contact.getSessionType() == SessionTypeEnum.Team) {
            openTeamChat(contact, targetId);
        } else {
            // Session types other than Team and P2P are logged but still open as a one-to-one
            // chat.
            if (contact.getSessionType() != SessionTypeEnum.P2P) {
                Logger2.error("RecentContacts SessionType Error:" + contact.getSessionType());
            }
            openP2PChat(contact, targetId, position);
        }
        AppMethodBeat.o(118529);
    }

    public final void openP2PChat(IMRecentContact contact, String targetId, int position) {
        if (PatchDispatcher.dispatch(new Object[]{contact, targetId, new Integer(position)}, this, false, 333, 15).isSupported) {
            return;
        }
        AppMethodBeat.i(118531);
        String remark = RemarkCache.INSTANCE.getAlias(targetId);
        // A user-set alias from RemarkCache wins over the contact's own name; an empty alias falls
        // back to the name.
        String userName = TextUtils.isEmpty(remark) ? contact.getName() : remark;
        ARouter.getInstance().build("/message/messagePage")
                .withString("userToken", targetId)
                .withString("userName", userName)
                .withString("userAvatar", contact.getAvatar())
                .withInt("unreadCount", contact.getUnreadCount())
                .withString("pageRefer", "page_HomeMessage")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(getContext());

        HashMap<String, String> param = new HashMap<>();
        param.put("token", targetId);
        param.put("level", String.valueOf(contact.getIntimacyLevel()));
        param.put("position", String.valueOf(position));
        param.put("status", String.valueOf(contact.getIntimacyStatus()));
        Tracker.trackEvent("page_HomeMessage", "ElementId-8536G572", param);
        // The unread count is cleared only after it has been put into the route, so the chat page
        // still receives the count it opened with.
        IMService.getInstance().getMessageService().clearUnreadCount(targetId, SessionTypeEnum.P2P);
        AppMethodBeat.o(118531);
    }

    public final void openTeamChat(IMRecentContact contact, String teamId) {
        if (PatchDispatcher.dispatch(new Object[]{contact, teamId}, this, false, 333, 16).isSupported) {
            return;
        }
        AppMethodBeat.i(118532);
        ARouter.getInstance().build("/message/group")
                .withString("groupId", teamId)
                .withString("groupName", contact.getName())
                .withString("groupAvatar", contact.getAvatar())
                .withInt("unreadCount", contact.getUnreadCount())
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(getContext());
        // @ mentions are cleared only when the contact has one pending.
        if (!TextUtils.isEmpty(contact.getTeamAtMsg())) {
            IMService.getInstance().getTeamService().clearAtMessage(teamId, null);
        }
        AppMethodBeat.o(118532);
    }

    // Opens the page that belongs to a system account; unknown accounts are ignored.
    public final void openSystemMessage(IMRecentContact contact) {
        if (PatchDispatcher.dispatch(new Object[]{contact}, this, false, 333, 17).isSupported) {
            return;
        }
        AppMethodBeat.i(118538);
        String account = contact.getContactId();
        String title = contact.getName();
        // The cases compare against the untrimmed id, while the callers test isSystemAccount on
        // the trimmed one. The id must not be null, since a switch on a null String throws
        // NullPointerException.
        switch(account) {
            case "170_170000001": {
                ARouter.getInstance().build("/message/center")
                        .withString("messageTitle", title)
                        .withString("messageAccount", account)
                        .navigation(getActivity());
                Tracker.trackClick("page_HomeMessage", "ElementId-adaa03d1-f4ea-4de7-84d5-969011be2aea");
                break;
            }
            case "170_170000003": {
                Tracker.trackClick("page_HomeMessage", "ElementId-83DF4G33");
                ARouter.getInstance().build("/message/center")
                        .withString("messageTitle", title)
                        .withString("messageAccount", account)
                        .navigation(getActivity());
                break;
            }
            case "170_170000004": {
                ARouter.getInstance().build("/message/center")
                        .withString("messageTitle", title)
                        .withString("messageAccount", account)
                        .navigation(getActivity());
                Tracker.trackClick("page_HomeMessage", "ElementId-AH9H995G");
                break;
            }
            case "170_170000005":
                ARouter.getInstance().build("/message/dynamicNotify").navigation(getActivity());
                Tracker.trackClick("page_HomeMessage", "ElementId-55H6GGA2");
                break;
            case "170_170000006":
                ARouter.getInstance().build("/message/groupNotice").navigation(getActivity());
                Tracker.trackClick("PageId-ACHE6G73", "ElementId-472CAD8H");
                break;
            case "170_170000007":
                ARouter.getInstance().build("/message/sayhello").navigation(getActivity());
                Tracker.trackClick("page_HomeMessage", "ElementId-BAHE26F8");
                break;
            case "170_170000008":
                ARouter.getInstance().build("/customerService/startChat").navigation(getActivity());
                Tracker.trackClick("page_HomeMessage", "ElementId-45BB7CGB");
                break;
            default:
                break;
        }
        AppMethodBeat.o(118538);
    }

    public final void showActionPop(IMRecentContact contact, View anchorView) {
        if (PatchDispatcher.dispatch(new Object[]{contact, anchorView}, this, false, 333, 20).isSupported) {
            return;
        }
        AppMethodBeat.i(118543);
        // Any pop still open is dismissed first, so at most one is shown at a time.
        final ActionPop popupWindow = actionPop;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        List<ActionBean> actions = new ArrayList<>();
        // "170_170000007" gets no actions, so a long press on it shows no pop at all.
        if (!TextUtils.equals(contact.getContactId(), "170_170000007"))
        {
            actions.add(new ActionBean(getString(contact.isTop() ? StringIds.actionUnpin : StringIds.actionPin), (window, text) -> onTopAction(contact, window, text)));
            actions.add(new ActionBean(getString(StringIds.actionDelete), (window, text) -> onDeleteAction(contact, window, text)));
        }
        if (!actions.isEmpty()) {
            actionPop = new ActionPop(anchorView.getContext());
            actionPop.setActions(actions);
            actionPop.show(anchorView, DensityUtils.dp2px(8.0F));
        }
        AppMethodBeat.o(118543);
    }

    public void removeContact(final IMRecentContact contact) {
        if (PatchDispatcher.dispatch(new Object[]{contact}, this, false, 333, 21).isSupported) {
            return;
        }
        AppMethodBeat.i(118545);
        // Without recentViewModel nothing is deleted, yet the delete click is still tracked.
        if (recentViewModel != null) {
            contact.deleteRecentContact();
            recentViewModel.removeRecent(contact);
        }
        Tracker.trackClick("page_HomeMessage", "ElementId-EH2C5BD4");
        AppMethodBeat.o(118545);
    }

    @Override
    public int getLayoutId() {
        return LayoutResIds.fragmentRecentContacts;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgClearEvent(MsgClearEvent msgClearEvent) {
        if (PatchDispatcher.dispatch(new Object[]{msgClearEvent}, this, false, 333, 24).isSupported) {
            return;
        }
        AppMethodBeat.i(118548);
        // Clear events without a session id are ignored.
        if (msgClearEvent != null && !TextUtils.isEmpty(msgClearEvent.getSessionId())) {
            recentViewModel.removeRecentById(msgClearEvent.getSessionId());
        }
        AppMethodBeat.o(118548);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        if (PatchDispatcher.dispatch(new Object[]{event}, this, false, 333, 23).isSupported) {
            return;
        }
        AppMethodBeat.i(118547);
        // Refresh events without a session id are ignored.
        if ((event != null) && !TextUtils.isEmpty(event.sessionId)) {
            recentViewModel.onUnreadChanged(event);
        }
        AppMethodBeat.o(118547);
    }

    @Override
    public boolean needFullScreen() {
        return true;
    }

    @Override
    public void onPageStart() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 333, 22).isSupported) {
            return;
        }
        AppMethodBeat.i(118546);
        super.onPageStart();
        if (exposureHelper != null) {
            exposureHelper.flushExposure();
        }
        AppMethodBeat.o(118546);
    }

    @Override
    public void onPause() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 333, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(118515);
        super.onPause();
        contactViewModel.clear();
        AppMethodBeat.o(118515);
    }

    @Override
    public void onResume() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 333, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(118514);
        super.onResume();
        try {
            NotificationHelper.getInstance().cancelNotification();
        } catch (Exception e) {
            Logger2.error("RecentContactsFragment onResume error = " + e.getMessage());
        }
        // Runs on every resume, whatever fragmentVisible holds, and marks the page visible. A
        // failure to cancel notifications is logged and does not stop it.
        refreshOnVisible();
        EventManager.INSTANCE.postEvent("BX_EVENT_BOTTOM_TAB_SKIN_UPDATE", "common_tab_message");
        AppMethodBeat.o(118514);
    }

    @Override
    public void onStart() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 333, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(118513);
        super.onStart();
        // Paired with setSyncState(false) in onStop, so syncing stays on only between start and
        // stop.
        recentViewModel.setSyncState(true);
        // Unread counts and session state are refreshed here only when the fragment was visible;
        // MessagePageState is set to match that flag.
        if (fragmentVisible) {
            recentViewModel.refreshUnreadCount();
            recentViewModel.refreshSessionState();
        }
        MessagePageState.INSTANCE.setVisible(fragmentVisible);
        AppMethodBeat.o(118513);
    }

    @Override
    public void onStop() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 333, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(118516);
        super.onStop();
        recentViewModel.setSyncState(false);
        AppMethodBeat.o(118516);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 333, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(118523);
        super.onCreate(savedInstanceState);
        MsgUnReadNumUploadUtil uploadUtil = MsgUnReadNumUploadUtil.Companion.getInstance();
        if (uploadUtil != null) {
            uploadUtil.upload();
        }
        GroupVoiceRoomStatusManager.INSTANCE.registerNotificationListener();
        AppMethodBeat.o(118523);
    }

    @Override
    public void onFragmentFirstVisible() {
    }

    @Override
    public void onFragmentVisible() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 333, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(118518);
        super.onFragmentVisible();
        fragmentVisible = true;
        AppMethodBeat.o(118518);
    }

    @Override
    public void onFragmentInvisible() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 333, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(118520);
        super.onFragmentInvisible();
        // Both the local flag and MessagePageState are cleared, so onStart keeps them off until
        // the fragment is shown again.
        fragmentVisible = false;
        MessagePageState.INSTANCE.setVisible(false);
        AppMethodBeat.o(118520);
    }

    @Override
    public void onDestroy() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 333, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(118524);
        // Listeners added in initView are removed here, before super.onDestroy; the voice room
        // status manager started in onCreate is stopped after it.
        EventBus.getDefault().unregister(this);
        NimUserInfoCache.getInstance().registerListener(userInfoListener, false);
        AppLifecycleManager.getInstance().removeListener(this);
        // onFragmentVisible only sets the flag; the refresh work runs in onResume and onStart.
        super.onDestroy();
        GroupVoiceRoomStatusManager.INSTANCE.unregisterNotificationListener();
        AppMethodBeat.o(118524);
    }

    @Override
    public void initView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 333, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(118508);
        // Without an activity or a root view nothing is set up, and every field used later stays
        // null.
        if ((getActivity() == null) || (getView() == null)) {
            AppMethodBeat.o(118508);
            return;
        }
        StorageLogger.logStorageInfo(getActivity().getCacheDir());
        PageLoadMonitor.INSTANCE.reportPageLoadStart(this, "PAGE_SESSION");
        stateLayout = getView().findViewById(ViewIds.stateLayout);
        recyclerView = getView().findViewById(ViewIds.recentList);
        recyclerView.getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
            public boolean firstDraw = true;

            @Override
            public void onDraw() {
                if (PatchDispatcher.dispatch(new Object[0], this, false, 327, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(118434);
                // Only the first draw ends the load measurement started above; the listener stays
                // attached, and later draws do nothing.
                if (firstDraw) {
                    firstDraw = false;
                    PageLoadMonitor.INSTANCE.reportPageLoadEnd(RecentContactsFragment.this, "PAGE_SESSION");
                }
                AppMethodBeat.o(118434);
            }
        });
        AppLifecycleManager.getInstance().addListener(this);
        ImStartup.init();
        NimUserInfoCache.getInstance().registerListener(userInfoListener, true);
        pushViewModel = new ViewModelProvider(this).get(NoticePopupViewModel.class);
        recentViewModel = ViewModelProviders.of(getActivity()).get(RecentContactsViewModel.class);
        contactViewModel = ViewModelProviders.of(this).get(RecentContactViewModel.class);
        syncViewModel = ViewModelProviders.of(this).get(RemarkViewModel.class);
        stateLayout.setState("CoreState");
        contactAdapter = new RecentContactAdapter(reconnect -> updateLoadingState(reconnect));
        recyclerView.setLayoutManager(new CatchLayoutManager(getContext()));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(contactAdapter);
        // Both bind calls use contactAdapter and the view models, so they must run after those are
        // created.
        bindItemListener();
        bindViewModels();
        EventBus.getDefault().register(this);
        IMNotifyManager.getInstance().scheduleCheck();
        initExposureHelper();
        Logger2.log("IMInit", "IMInit: " + IMModuleInit.Companion.getInitialized() + "， isIdleInit: " + CountFormatter.enabled);
        // When the IM module is not yet initialized, a report is recorded and flushed with login
        // state and ids; its type tells idle init from normal init by CountFormatter.enabled.
        if (!IMModuleInit.Companion.getInitialized()) {
            HashMap<String, Object> deviceMap = new HashMap<>();
            deviceMap.put("isLogin", AccountService.getInstance().isLogin());
            deviceMap.put("token", UserManager.getInstance().getAccId());
            // Only whether an access token exists is reported, never its value.
            deviceMap.put("accessToken", !TextUtils.isEmpty(UserManager.getInstance().getAccessToken()));
            deviceMap.put("uid", UserManager.getInstance().getUid());
            deviceMap.put("spIsLogin", Boolean.TRUE);
            ExceptionReporter reporter = ExceptionReporter.INSTANCE;
            reporter.record("IMInit", "InitError", CountFormatter.enabled ? "IdleInitError" : "NormalInitError", JsonUtils.toJson(deviceMap));
            reporter.flush();
        }
        MessageToolConfigCache.INSTANCE.fetchToolConfigs();
        AppMethodBeat.o(118508);
    }

    public final void initExposureHelper() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 333, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(118509);
        exposureHelper = new ExposureTracker(recyclerView, new ExposureTracker.ExposureListener() {
            @Override
            public Pair<String, Map<String, String>> onExposureSeed(int index) {
                PatchResult support = PatchDispatcher.dispatch(new Object[]{new Integer(index)}, this, false, 329, 0);
                if (support.isSupported) {
                    return (Pair<String, Map<String, String>>) support.result;
                }
                AppMethodBeat.i(118456);
                // Out-of-range indexes, a missing adapter or list, and null entries all give null
                // instead of an exposure entry. The pair is keyed by contact id.
                if (index >= 0 && contactAdapter != null && contactAdapter.getData() != null && index < contactAdapter.getData().size()) {
                    IMRecentContact bean = contactAdapter.getData().get(index);
                    if (bean == null) {
                        AppMethodBeat.o(118456);
                        return null;
                    }
                    Map<String, String> value = new HashMap<>(2);
                    value.put("position", String.valueOf(index));
                    value.put("token", bean.getContactId());
                    Pair<String, Map<String, String>> pair = new Pair<>(bean.getContactId(), value);
                    AppMethodBeat.o(118456);
                    return pair;
                }
                AppMethodBeat.o(118456);
                return null;
            }

            @Override
            public boolean onExposureReport(Map<String, Map<String, String>> map) {
                PatchResult support = PatchDispatcher.dispatch(new Object[]{map}, this, false, 329, 1);
                if (support.isSupported) {
                    return (Boolean) support.result;
                }
                AppMethodBeat.i(118459);
                // Returns false and reports nothing while the fragment is not visible; true only
                // means the report was scheduled.
                if (!RecentContactsFragment.this.isVisible()) {
                    AppMethodBeat.o(118459);
                    return false;
                }
                // The map is copied because the events are sent later, after observeOn, and must
                // not change if the caller reuses the map it passed in.
                Map<String, Map<String, String>> safeMap = new HashMap<>(map);
                RecentContactsFragment.this.register(Observable.just(safeMap).observeOn(Schedulers.io()).subscribeWith(new app.rx2.d() {
                    public void reportExposures(@NotNull Map<String, Map<String, String>> map) {
                        if (PatchDispatcher.dispatch(new Object[]{map}, this, false, 328, 0).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(118445);
                        // Each exposed contact becomes its own tracking event carrying its
                        // position and token.
                        for (Map.Entry<String, Map<String, String>> entry : map.entrySet()) {
                            Tracker.trackEvent("PageId-ACHE6G73", "ElementId-EEHH546F", entry.getValue());
                        }
                        AppMethodBeat.o(118445);
                    }

                    @Override
                    public void onNext(@NotNull Object o) {
                        AppMethodBeat.i(118446);
                        reportExposures((Map<String, Map<String, String>>) o);
                        AppMethodBeat.o(118446);
                    }
                }));
                AppMethodBeat.o(118459);
                return true;
            }
        });
        AppMethodBeat.o(118509);
    }

    public final void refreshOnVisible() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 333, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(118526);
        try {
            // A failing config refresh is logged and the rest of the refresh still runs.
            IMService.getInstance().getConfigService().refresh();
        } catch (Exception e) {
            Logger2.error("RecentContactsFragment onFragmentVisible error = " + e.getMessage());
        }
        showPushNotice();
        // MessagePageState is marked visible before the unread count and session state are
        // refreshed.
        recentViewModel.reload();
        MessagePageState.INSTANCE.setVisible(true);
        recentViewModel.refreshUnreadCount();
        recentViewModel.refreshSessionState();
        AppMethodBeat.o(118526);
    }

    public final void bindItemListener() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 333, 13).isSupported) {
            return;
        }
        AppMethodBeat.i(118528);
        contactAdapter.setItemListener(new RecentContactAdapter.ItemActionListener() {
            @Override
            public void onItemClick(IMRecentContact contact, int position) {
                if (PatchDispatcher.dispatch(new Object[]{contact, new Integer(position)}, this, false, 330, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(118467);
                if (contact == null) {
                    AppMethodBeat.o(118467);
                    return;
                }
                handleItemClick(contact, position);
                AppMethodBeat.o(118467);
            }

            @Override
            public void onItemLongClick(IMRecentContact contact, View anchorView) {
                if (PatchDispatcher.dispatch(new Object[]{contact, anchorView}, this, false, 330, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(118468);
                if (contact == null) {
                    AppMethodBeat.o(118468);
                    return;
                }
                showActionPop(contact, anchorView);
                AppMethodBeat.o(118468);
            }

            @Override
            public void onAvatarClick(IMRecentContact contact, int position) {
                if (PatchDispatcher.dispatch(new Object[]{contact, new Integer(position)}, this, false, 330, 2).isSupported) {
                    return;
                }
                AppMethodBeat.i(118469);
                // An avatar tap goes through onItemClick, which drops empty ids and hands ordinary
                // one-to-one contacts to contactViewModel; a row tap goes straight to
                // handleItemClick. The contact must not be null here, because onItemClick takes it
                // as non-null.
                RecentContactsFragment.this.onItemClick(contact, position);
                AppMethodBeat.o(118469);
            }
        });
        AppMethodBeat.o(118528);
    }

    public final void bindViewModels() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 333, 19).isSupported) {
            return;
        }
        AppMethodBeat.i(118542);
        recentViewModel.getRecentContactsLive().observe(this, new Observer() {
            public boolean firstLoad = true;

            public void onContactsChanged(List<IMRecentContact> contacts) {
                if (PatchDispatcher.dispatch(new Object[]{contacts}, this, false, 331, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(118475);
                // The adapter always gets a fresh list, never the instance the view model hands
                // out, so later changes to that instance cannot alter what the adapter already
                // holds.
                List<IMRecentContact> safeContacts = new ArrayList<>(contacts);
                contactAdapter.submitList(safeContacts);
                exposureHelper.onDataChanged();
                if (firstLoad) {
                    firstLoad = false;
                }
                AppMethodBeat.o(118475);
            }

            @Override
            public void onChanged(Object o) {
                AppMethodBeat.i(118476);
                onContactsChanged((List<IMRecentContact>) o);
                AppMethodBeat.o(118476);
            }
        });
        recentViewModel.getUnreadModelLiveData().observe(this, model -> {
            if (PatchDispatcher.dispatch(new Object[]{model}, null, true, 333, 36).isSupported) {
                return;
            }
            AppMethodBeat.i(118570);
            // Null models are skipped, so no unread count is posted for them.
            if (model == null) {
                AppMethodBeat.o(118570);
                return;
            }
            EventManager.INSTANCE.postEvent("IM_EVENT_UNREAD_MSG_COUNT", model.getUnreadMsgCount());
            AppMethodBeat.o(118570);
        });
        contactViewModel.getStatusNaviLiveData().observe(this, result -> handleNaviResult(result));
        syncViewModel.getDoneState().observe(this, isDone -> handleSyncState(isDone));
        AppMethodBeat.o(118542);
    }

    public NimUserInfoCache.UserInfoListener userInfoListener;
}
