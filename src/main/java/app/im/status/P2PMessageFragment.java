/*
 * Runs a one-to-one chat screen. It binds the layout's views and wires activity-scoped view
 * models, then renders their LiveData streams into a message RecyclerView, a title bar, an input
 * bar with tool tabs and a bottom area that swaps child fragments for voice, image, emoji, more
 * and gift. Data comes from MessageViewModel through the observers registered in
 * subscribeViewModels and reaches the adapter. User input goes the other way, through InputView
 * listeners and into view-model calls. The order matters: onCreateView stores rootView, then
 * initView builds the views, toolbar, EventBus registration, recycler, input and observers, and it
 * fetches history last. Shared state includes the panel height, the firstReceivedTime marker for
 * the new-message cue and a soft-reference cache of panel fragments. Most methods first ask
 * PatchDispatcher.dispatch and return its result when isSupported is set, and they bracket every
 * exit with AppMethodBeat.i and AppMethodBeat.o calls that carry the same number.
 */
package app.im.status;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.baseim.extension.session.UndoMsgInfo;
import com.bx.baseim.model.Pattern13Model;
import com.bx.baseim.model.PatternModel;
import com.bx.baseim.model.UIPattern13Model;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.net.ApiException;
import com.bx.baseim.view.UnreadTextView;
import com.bx.im.P2PMessageActivity;
import com.bx.im.actions.image.PermissionEvent;
import com.bx.im.audio.IMAudioManager;
import com.bx.im.data.Authority;
import com.bx.im.effect.EffectViewModel;
import com.bx.im.emoji.EmojiMatchPopup;
import com.bx.im.group.cue.CueFloatBtn;
import com.bx.im.model.MsgClearEvent;
import com.bx.im.repository.model.MsgUserInfo;
import com.bx.im.resource.manager.IMEmojiManager;
import com.bx.im.ui.ChatStatusViewModel;
import com.bx.im.ui.InvitationPop;
import com.bx.im.ui.StatusNaviResult;
import com.bx.im.utils.IMRouterInterceptor;
import com.bx.im.utils.IMSpUtil;
import com.bx.im.view.BlockEventLinearLayout;
import com.bx.im.view.CheckableRedLayout;
import com.bx.im.gift.im.BxImGiftContainerFragment;
import com.bx.im.view.GiftDescViewNew;
import com.bx.im.view.InputView;
import com.bx.im.view.InterceptFrameLayout;
import com.bx.im.view.TitleView;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.google.gson.JsonSyntaxException;
import com.mt.aboutme.database.BXDatabase;
import com.mt.aboutme.database.entity.RemarkEntity;
import com.mt.aboutme.fragment.FollowAction;
import com.velvatra.adapter.BaseQuickAdapter;
import com.velvatra.accountservice.AccountService;
import com.velvatra.android.keyboard.view.PanelFrameLayout;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.constant.MsgDirectionEnum;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.imservice.model.MessageReceipt;
import com.velvatra.lux.utils.LuxResourcesKt;
import com.velvatra.lux.widget.toolbar.LuxToolbar;
import com.velvatra.lux.widget.toolbar.ToolbarItem;
import com.velvatra.tracker.annotation.PageId;

import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import aboutme.FollowViewModel;
import logout.StatusEvent;
import album.picker.AlbumLoadListener;
import album.picker.AlbumPicker;
import app.album.ImagePickerFragment;
import app.chat.ActionListener;
import app.chat.ToolAction;
import app.chat.ui.BaseSessionFragment;
import app.chat.ui.SessionActionFragment;
import app.chat.ui.VoiceRecordFragment;
import app.gift.RewardResult;
import app.holder.Holder;
import app.im.ChatMessageAdapter;
import app.im.R;
import app.im.SessionMessageManager;
import app.im.ToolActionFactory;
import app.im.emoji2.EmojiData;
import app.im.emoji2.EmojiPickerFragment;
import app.im.emoji2.EmojiPopupListener;
import app.im.emoji2.EmojiTextHelper;
import app.im.event.TagEvent;
import app.im.session2.PageLoadMonitor;
import app.lux2.LuxToast;
import app.meta.CollectionUtils;
import app.meta.JsonUtils;
import app.permission.PermissionRequester;
import app.poke.effect.PokeEffectEvent;
import app.poke.effect.PokeModel;
import app.user2.UserManager;
import backpress.BackPressHandler;
import org.greenrobot.eventbus.EventBus;
import follow.FollowResult;
import gift.viewmodel.GiftViewModel;
import honor.CheckStartEvent;
import keyboard.KeyboardPanelBinder;
import keyboard.KeyboardViewHelper;
import logging.Logger2;
import app.tracker.PageTracker;
import report.ExceptionReporter;
import app.meta.StringUtils;
import tracker.TrackParams;
import track.Tracker;
import ui.base.fragment.BaseFragment;
import ui.dialog2.AlertDialogHelper;
import common.UnreadHelper;
import app.text2.ColorUtils;
import app.text2.DensityUtils;
import app.text2.StatusBarUtil;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements BackPressHandler so that a back press first collapses the input panel (see
 * handleBackPress) before the host handles it.
 */
@PageId(name = "")
public class P2PMessageFragment extends BaseFragment implements BackPressHandler {

    /**
     * Outer layout whose intercept listener (onInterceptTouch) sees every ACTION_DOWN, so a tap
     * anywhere can collapse the open panel.
     */
    public InterceptFrameLayout touchInterceptLayout;

    /**
     * All view models come from the activity's ViewModelProvider, so they are shared with other
     * fragments of the same activity and outlive this fragment's view.
     */
    public MessageViewModel messageViewModel;
    public ChatStatusViewModel statusViewModel;
    public EffectViewModel effectViewModel;
    public FollowViewModel followViewModel;
    public GiftViewModel giftViewModel;

    /**
     * Chat list; initRecycler attaches messageAdapter and a stack-from-end layoutManager to it.
     */
    public RecyclerView messageRecycler;

    public FrameLayout topContainer;
    public View headerView;

    /**
     * Input bar that owns the text field and the tool tabs, and decides which tab is current
     * (getCurrentItemVo).
     */
    public InputView inputBar;
    public UnreadTextView unreadView;
    /**
     * Bottom panel whose height is animated to match the keyboard or the selected tab; the
     * fragments from showAction go into its action_panel container.
     */
    public PanelFrameLayout panelLayout;
    /**
     * Container for fragments added by switchAction (the gift fragment), kept apart from the
     * action_panel used by showAction.
     */
    public FrameLayout actionContainer;
    public ChatMessageAdapter messageAdapter;
    public LinearLayoutManager layoutManager;

    /**
     * Made INVISIBLE while switchAction shows the gift container and made VISIBLE again by
     * hideActionPanel and showAction.
     */
    public BlockEventLinearLayout blockLayout;
    public CueFloatBtn cueButton;

    public View shadowView;
    public View hintView;

    /**
     * A value of 0 or less means no marker. addMessages sets it, and scrollToBottomWithOffset and
     * updateCueButton reset it to -1 once the user has reached the newest messages.
     */
    public long firstReceivedTime = -1L;   // 当前在列表中加载的第一条接收的消息的时间, 用于实时接收消息的时候比较

    public LuxToolbar toolbar;
    public ToolbarItem leftToolbarItem;
    public ToolbarItem rightToolbarItem;
    public TitleView titleView;

    /**
     * Stays true until the first non-empty history page arrives. onHistoryLoaded uses it to scroll
     * to the bottom only once and passes it to updateTimeAnchor.
     */
    public boolean firstLoad = true;

    /**
     * Set in onCreateView from the base class; initView looks up every view through it, so it must
     * not run before onCreateView.
     */
    public View rootView;

    /**
     * Read once in initView from getUnreadCountValue and passed with each history page to
     * effectViewModel.enqueueHistoryList.
     */
    public int sessionMode;

    /**
     * Handler on the main looper; onDestroyView removes all its pending callbacks and messages.
     */
    public Handler handler;

    /**
     * Target height from getPanelHeightFor for the most recently selected tab.
     */
    public int panelHeight;

    /**
     * Recomputed from the panel's visibility on every back press and cleared once handleBackPress
     * collapses the panel.
     */
    public boolean panelVisible;

    /**
     * Makes onLogoutEvent run clearUnreadCount only for the first StatusEvent this instance
     * receives.
     */
    public boolean logoutHandled = false;

    /**
     * Position of "image_action" in the tool list, or -1. updateImageCount changes the badge only
     * when this is greater than 0.
     */
    public int imageActionIndex = -1;

    /**
     * The adapter calls this when the user scrolls up toward the oldest loaded item (start
     * position 6 from initRecycler); it loads the next older page of history.
     */
    public final BaseQuickAdapter.UpFetchListener loadMoreListener = () -> {
        fetchHistory();
    };

    /**
     * Panel fragments keyed by tag. Soft references let showAction reuse an instance that has not
     * been garbage collected; a cleared reference is rebuilt and stored again.
     */
    public final Map<String, SoftReference<BaseSessionFragment>> fragmentCache = new HashMap<>();

    public P2PMessageFragment() {
        AppMethodBeat.i(123472);
        AppMethodBeat.o(123472);
    }

    /**
     * Static factory; a patched result, if supported, replaces the plain constructor call.
     */
    public static P2PMessageFragment newInstance() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 411, 0);
        if (result.isSupported) {
            return (P2PMessageFragment) result.result;
        }
        AppMethodBeat.i(123474);
        P2PMessageFragment fragment = new P2PMessageFragment();
        AppMethodBeat.o(123474);
        return fragment;
    }

    /**
     * Runs when the image tab is selected. The request is made only while the activity exists and
     * is not finishing, and its result goes to onStoragePermissionResult.
     */
    public final void requestStoragePermission() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 411, 15).isSupported) {
            return;
        }
        AppMethodBeat.i(123520);
        if (getActivity() != null && !getActivity().isFinishing()) {
            PermissionRequester.INSTANCE.requestStoragePermissionWithCheck(getActivity(), "bxNormal", true, this::onStoragePermissionResult);
            AppMethodBeat.o(123520);
        } else {
            AppMethodBeat.o(123520);
        }
    }

    /**
     * On grant, posts PermissionEvent(0, true) on the default EventBus for its subscribers. On
     * denial, shows a toast only when the system says a rationale should be shown. Returns null in
     * place of Unit for the Kotlin callback type.
     */
    private Unit onStoragePermissionResult(Boolean isSuccessed) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{isSuccessed}, this, false, 411, 82);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        AppMethodBeat.i(123704);
        if (isSuccessed) {
            EventBus.getDefault().post(new PermissionEvent(0, true));
        } else if (PermissionRequester.INSTANCE.shouldShowRationale(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            LuxToast.showText("请开启文件存储和访问权限");
        }
        AppMethodBeat.o(123704);
        return null;
    }

    /**
     * Opens the "/user/detail" route with the peer uid and the session id as "userToken" only when
     * uid is non-empty; sendProfileStat is called in both cases.
     */
    public final void openRouter() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 411, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(123495);
        String uid = this.messageViewModel.getUid();
        if (!TextUtils.isEmpty(uid)) {
            ARouter.getInstance().build("/user/detail").withString("uid", uid).withString("userToken", this.messageViewModel.getSessionId()).navigation();
        }
        this.messageViewModel.sendProfileStat();
        AppMethodBeat.o(123495);
    }

    /**
     * Does nothing when the fragment is detached or the activity is missing or already finishing,
     * so repeated calls (toolbar, unread view, delayed error finish) do no harm.
     */
    public final void finishActivity() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 411, 26).isSupported) {
            return;
        }
        AppMethodBeat.i(123554);
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            AppMethodBeat.o(123554);
            return;
        }

        getActivity().finish();
        AppMethodBeat.o(123554);
    }

    /**
     * Undoes what initView set up: pending handler work, input and block listeners, the EventBus
     * registration and the adapter listener. The game-invite Observable is a plain
     * java.util.Observable, not lifecycle-aware, so its observers are deleted here by hand.
     */
    @Override
    public void onDestroyView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 411, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(123509);
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (inputBar != null) {
            inputBar.setKeyboardActionListener(null);
        }
        if (blockLayout != null) {
            blockLayout.setListener(null);
        }
        EventBus.getDefault().unregister(this);
        if (messageAdapter != null) {
            messageAdapter.setListener(null);
        }
        messageViewModel.getGameInviteObservable().deleteObservers();
        AppMethodBeat.o(123509);
    }

    /**
     * Builds the whole screen once rootView exists. initRecycler must run before
     * subscribeViewModels and fetchHistory, because their callbacks use messageAdapter and
     * layoutManager.
     */
    @Override
    public void initView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 411, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(123489);
        touchInterceptLayout = rootView.findViewById(R.id.touch_intercept_layout);

        messageRecycler = rootView.findViewById(R.id.recycler_view);
        headerView = rootView.findViewById(R.id.header_layout);

        inputBar = rootView.findViewById(R.id.input_view);
        panelLayout = rootView.findViewById(R.id.action_panel);
        actionContainer = rootView.findViewById(R.id.action_container);
        topContainer = rootView.findViewById(R.id.top_container);
        unreadView = rootView.findViewById(R.id.tv_unread);
        blockLayout = rootView.findViewById(R.id.block_layout);

        GiftDescViewNew giftDescViewNew = rootView.findViewById(R.id.gift_desc_view);

        shadowView = rootView.findViewById(R.id.view_shadow);
        hintView = rootView.findViewById(R.id.hint_container);
        cueButton = rootView.findViewById(R.id.cue_button);
        toolbar = rootView.findViewById(R.id.toolbar);

        PageLoadMonitor.INSTANCE.reportPageLoadStart(this, "PAGE_P2P_MESSAGE");
        // Reports page-load end on the recycler's first draw only; the firstDraw flag keeps later
        // draws from reporting again, since the listener stays attached.
        messageRecycler.getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
            public boolean firstDraw = true;

            @Override
            public void onDraw() {
                if (PatchDispatcher.dispatch(new Object[0], this, false, 404, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(123346);
                if (firstDraw) {
                    firstDraw = false;
                    PageLoadMonitor.INSTANCE.reportPageLoadEnd(P2PMessageFragment.this, "PAGE_P2P_MESSAGE");
                }
                AppMethodBeat.o(123346);
            }
        });

        // The follow model ties its subscriptions to this fragment's composite disposable, and its
        // follow state drives onTitleBarUpdate.
        followViewModel = new ViewModelProvider(getActivity()).get(FollowViewModel.class);
        followViewModel.register(getMCompositeDisposable());
        followViewModel.getFollowState().observe(this, this::onTitleBarUpdate);

        messageViewModel = new ViewModelProvider(getActivity()).get(MessageViewModel.class);
        statusViewModel = new ViewModelProvider(getActivity()).get(ChatStatusViewModel.class);
        // Gives the status model the session id before its LiveData is observed in
        // subscribeViewModels.
        statusViewModel.setSessionId(messageViewModel.getSessionId());
        effectViewModel = new ViewModelProvider(getActivity()).get(EffectViewModel.class);
        // The effect model asks buildAvatarMap for per-message extras when it queues effects.
        effectViewModel.setMessageExtraProvider(this::buildAvatarMap);

        // 获取共享实例
        giftViewModel = new ViewModelProvider(requireActivity()).get(GiftViewModel.class);
        // Value read once at this point; later changes to the unread count do not update
        // sessionMode.
        sessionMode = messageViewModel.getUnreadCountValue();

        // Adds the status bar height to the existing top padding so the toolbar content sits below
        // the status bar area.
        topContainer.setPadding(
                topContainer.getPaddingLeft(),
                topContainer.getPaddingTop() + StatusBarUtil.getStatusBarHeight(getActivity()),
                topContainer.getPaddingRight(),
                topContainer.getPaddingBottom());

        handler = new Handler(Looper.getMainLooper());
        initToolbar2();
        // Registers the @Subscribe methods below; onDestroyView holds the matching unregister.
        EventBus.getDefault().register(this);

        // Initial title from the nickname; onRemarkResult later replaces it with a stored alias
        // when there is one.
        String title = messageViewModel.getNicknameOrDefault();
        if (!TextUtils.isEmpty(title)) {
            setAlias(title);
        }

        // Seeds the unread badge with the current global count; onUnreadCountChanged updates it
        // afterwards.
        int unread = UnreadHelper.getInstance().getUnreadCount();
        unreadView.setUnreadCount(unread);

        // Gift list for this session and the backpack are requested up front so the gift panel has
        // data when opened.
        giftViewModel.loadGift(messageViewModel.getSessionId());
        giftViewModel.loadBackpack();

        reportPageView();
        initRecycler();
        initInput();
        subscribeViewModels();

        // Requests the first history page; onHistoryLoaded receives it and, because firstLoad is
        // true, scrolls to the bottom.
        fetchHistory();
        AppMethodBeat.o(123489);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initInput() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 411, 14).isSupported) {
            return;
        }
        AppMethodBeat.i(123517);
        touchInterceptLayout.setInterceptTouchListener(this::onInterceptTouch);
        // Tool tabs with gift included; the image tab index is remembered for badge updates in
        // updateImageCount.
        final List<ToolAction> toolActionList = ToolActionFactory.buildToolActionsWithGift();
        imageActionIndex = ToolActionFactory.indexOfAction(toolActionList, "image_action");
        inputBar.bindItems(panelLayout, toolActionList);
        // Tab listener. onItemIntercept gets the first chance to consume a tap; otherwise
        // onItemSelected opens, toggles or closes the panel.
        inputBar.setOnInputItemListener(new InputView.InputItemListener() {
            @Override
            public boolean onItemSelected(int position, View itemView, @Nullable ToolAction vo) {
                PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(position), itemView, vo}, this, false, 407, 0);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                AppMethodBeat.i(123351);
                // A null item is treated as the empty key, which gets panel height 0 and no
                // fragment.
                String key = vo == null ? "" : vo.key;

                // Storage permission is requested each time the image tab is chosen, before the
                // panel checks, so the picker can read files.
                if ("image_action".equals(key)) {
                    requestStoragePermission();
                }

                // Without a panel nothing can be shown, so the tap is reported as not selected.
                if (panelLayout == null) {
                    AppMethodBeat.o(123351);
                    return false;
                }

                // A disabled tool collapses every panel and fragment, hides the keyboard and
                // clears the tab selection, so nothing stays half open.
                if (vo != null && !vo.enabled) {
                    hideCurrentAction();
                    KeyboardViewHelper.hideAndClearFocus(panelLayout);
                    inputBar.clearSelection();
                    AppMethodBeat.o(123351);
                    return false;
                }

                // Animates from the current layout height to the tab's height, e.g. from a 700 px
                // keyboard-sized panel to dp2px(250) for "emotion_action".
                panelHeight = getPanelHeightFor(key);
                if (panelLayout.getLayoutParams() != null) {
                    animatePanelHeight(panelLayout.getLayoutParams().height, panelHeight);
                }

                boolean show;
                // Tapping the already current tab toggles the panel. Any other tab forces it open,
                // so switching tabs never closes it.
                if (vo == P2PMessageFragment.this.inputBar.getCurrentItemVo()) {
                    show = KeyboardViewHelper.toggleVisibility(panelLayout);
                } else {
                    KeyboardViewHelper.showView(panelLayout);
                    show = true;
                }

                // Opening clears the text focus so the keyboard does not compete with the panel,
                // then scrolls to the newest message and loads the tab's fragment. Closing gives
                // focus back to the text field and removes the panel fragment.
                if (show) {
                    P2PMessageFragment.this.inputBar.getInputView().clearFocus();
                    P2PMessageFragment.this.scrollToLatest();
                    P2PMessageFragment.this.showAction(key);
                    AppMethodBeat.o(123351);
                    return true;
                } else {
                    P2PMessageFragment.this.inputBar.getInputView().requestFocus();
                    P2PMessageFragment.this.hideCurrentAction();
                    P2PMessageFragment.this.scrollToLatest();
                    AppMethodBeat.o(123351);
                    return false;
                }
            }

            @Override
            public boolean onItemIntercept(int position, View itemView, @Nullable ToolAction vo) {
                PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(position), itemView, vo}, this, false, 407, 1);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                AppMethodBeat.i(123357);
                String key = vo == null ? "" : vo.key;
                switch (key) {
                    case "gift_action":
                    case "game_action":
                    case "voice_action":
                    case "image_action":
                    case "take_photo_action":
                        if (!checkActionEnabled(key)) {
                            AppMethodBeat.o(123357);
                            return true;
                        }
                        if ("take_photo_action".equals(key)) {
                            requestCameraPermission();
                            AppMethodBeat.o(123357);
                            return true;
                        } else if ("gift_action".equals(key)) {
                            if (itemView instanceof CheckableRedLayout) {
                                ((CheckableRedLayout) itemView).clearBadge();
                            }
                            switchAction(key);
                            AppMethodBeat.o(123357);
                            return true;
                        }
                        break;
                    default:
                        break;
                }
                AppMethodBeat.o(123357);
                return false;
            }
        });

        // Callback for picks in the emoji match popup; it sends the picked emoji through
        // onEmojiPanelRequest.
        final EmojiPopupListener popupListener = this::onEmojiPanelRequest;
        inputBar.setOnTextChangeListener(
                (context, editable, start, count) ->
                        onTextChanged(popupListener, context, editable, start, count)
        );

        // Text-field callbacks: opening the keyboard removes panel fragments, and sending
        // validates the text before handing it to the view model.
        inputBar.setOnInputListener(new InputView.InputListener() {
            @Override
            public void onInputOpened() {
                if (PatchDispatcher.dispatch(new Object[0], this, false, 408, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(123367);
                hideCurrentAction();
                P2PMessageFragment.this.scrollToLatest();
                AppMethodBeat.o(123367);
            }

            @Override
            public boolean onSendText(String content) {
                PatchResult result = PatchDispatcher.dispatch(new Object[]{content}, this, false, 408, 0);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                AppMethodBeat.i(123363);
                // The return value tells the input bar whether the text was sent. Empty text is
                // rejected silently, whitespace-only text gets a toast, and anything else goes to
                // sendEmojiText.
                if (TextUtils.isEmpty(content)) {
                    AppMethodBeat.o(123363);
                    return false;
                }

                // 校验内容是否全是空格
                if (kotlin.text.StringsKt.isBlank(content)) {
                    LuxToast.showResource(R.string.confirm_order_remark);
                    AppMethodBeat.o(123363);
                    return false;
                }

                messageViewModel.sendEmojiText(content);
                AppMethodBeat.o(123363);
                return true;
            }
        });

        // Keyboard height changes drive the panel height (onKeyboardAction), so the panel can take
        // the keyboard's place without a jump.
        inputBar.setKeyboardActionListener((keyboardHeight, isShown) -> {
            onKeyboardAction(keyboardHeight, isShown);
        });

        // Links the activity's keyboard to the panel and the input bar; this runs after the
        // listeners above are set.
        KeyboardPanelBinder.attach(getActivity(), panelLayout, inputBar);

        AppMethodBeat.o(123517);
    }

    /**
     * Captures the visible panel fragment before collapsing everything. If one was visible, the
     * ACTION_DOWN is consumed, so the first tap outside only closes the panel. Otherwise the touch
     * passes through to the list.
     */
    private boolean onInterceptTouch(View v, MotionEvent ev) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{v, ev}, this, false, 411, 86);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(123713);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Fragment actionFragment = getVisibleActionFragment();
            resetRiskStateAndHide();
            if (actionFragment != null) {
                AppMethodBeat.o(123713);
                return true;
            }
        }
        AppMethodBeat.o(123713);
        return false;
    }

    /**
     * Collapses fragments, panel and keyboard, and clears the tab selection. It does nothing once
     * the child FragmentManager has saved its state, which keeps fragment transactions from
     * running after onSaveInstanceState.
     */
    public final void resetRiskStateAndHide() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 411, 13).isSupported) {
            return;
        }
        AppMethodBeat.i(123514);
        if (getChildFragmentManager().isStateSaved()) {
            AppMethodBeat.o(123514);
            return;
        }
        hideCurrentAction();
        KeyboardViewHelper.hideAndClearFocus(panelLayout);
        inputBar.clearSelection();
        AppMethodBeat.o(123514);
    }

    /**
     * Panel height in px for a tab key: dp2px(262) for "gift_action", dp2px(250) for the five
     * listed keys, and 0 for an empty or unknown key such as "take_photo_action".
     */
    public int getPanelHeightFor(String key) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{key}, this, false, 411, 16);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(123524);
        if (TextUtils.isEmpty(key)) {
            AppMethodBeat.o(123524);
            return 0;
        }

        switch (key) {
            case "gift_action":
                AppMethodBeat.o(123524);
                return DensityUtils.dp2px(262.0F);
            case "more_action":
            case "game_action":
            case "emotion_action":
            case "voice_action":
            case "image_action":
                AppMethodBeat.o(123524);
                return DensityUtils.dp2px(250.0F);
            default:
                AppMethodBeat.o(123524);
                return 0;
        }
    }

    /**
     * 键盘状态变化时调整面板高度
     */
    private void onKeyboardAction(int keyboardHeight, boolean isShown) {
        // While the keyboard is hidden, the panel ignores its recommended height, and only a shown
        // keyboard resizes the panel to the keyboard height. Any keyboard change also closes emoji
        // match popups.
        if (PatchDispatcher.dispatch(new Object[]{new Integer(keyboardHeight), new Boolean(isShown)}, this, false, 411, 83).isSupported) {
            return;
        }
        AppMethodBeat.i(123706);
        if (panelLayout == null) {
            AppMethodBeat.o(123706);
            return;
        }
        panelLayout.setIgnoreRecommendHeight(!isShown);
        if (panelLayout.getLayoutParams() != null && isShown) {
            animatePanelHeight(panelLayout.getLayoutParams().height, keyboardHeight);
        }
        EmojiMatchPopup.clearAll();
        AppMethodBeat.o(123706);
    }

    /**
     * Does nothing when the heights match or there are no layout params. A GONE panel takes the
     * target height at once, because an animation would not be seen. A visible panel animates over
     * 150 ms, e.g. 0 to 600 px, writing each frame's value through onPanelHeightAnimated.
     */
    public void animatePanelHeight(int fromValue, int targetValue) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(fromValue), new Integer(targetValue)}, this, false, 411, 17).isSupported) {
            return;
        }
        AppMethodBeat.i(123527);
        if (fromValue == targetValue || panelLayout == null || panelLayout.getLayoutParams() == null) {
            AppMethodBeat.o(123527);
            return;
        }
        if (panelLayout.getVisibility() == View.GONE) {
            panelLayout.getLayoutParams().height = targetValue;
            panelLayout.requestLayout();
            AppMethodBeat.o(123527);
            return;
        }

        ValueAnimator animator = ValueAnimator.ofInt(fromValue, targetValue);
        animator.setDuration(150L);
        animator.addUpdateListener(this::onPanelHeightAnimated);
        animator.start();
        AppMethodBeat.o(123527);
    }

    /**
     * Writes the animated int into the layout height on each frame; the null checks cover a panel
     * that was torn down mid-animation.
     */
    private void onPanelHeightAnimated(ValueAnimator animation) {
        if (PatchDispatcher.dispatch(new Object[]{animation}, this, false, 411, 81).isSupported) {
            return;
        }
        AppMethodBeat.i(123701);
        if (panelLayout != null && panelLayout.getLayoutParams() != null) {
            panelLayout.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            panelLayout.requestLayout();
        }
        AppMethodBeat.o(123701);
    }

    /**
     * Removes the fragment in action_container (the gift container) and shows blockLayout again,
     * reversing the INVISIBLE set in switchAction.
     */
    public final void hideActionPanel() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 411, 24).isSupported) {
            return;
        }
        AppMethodBeat.i(123549);
        Fragment current = getChildFragmentManager().findFragmentById(R.id.action_container);
        if (current != null && current.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(current).commitAllowingStateLoss();
        }
        blockLayout.setVisibility(View.VISIBLE);
        AppMethodBeat.o(123549);
    }

    /**
     * Positive-button handler for the "8052" error dialog; it sends a tracking event carrying this
     * session's token.
     */
    private void reportDialogClick(DialogInterface dialog, int which) {
        if (PatchDispatcher.dispatch(new Object[]{dialog, new Integer(which)}, this, false, 411, 67).isSupported) {
            return;
        }
        AppMethodBeat.i(123665);
        HashMap<String, String> traceEventMap = new HashMap<>();
        traceEventMap.put("token", messageViewModel.getSessionId());
        Tracker.trackEvent("", "", traceEventMap);
        AppMethodBeat.o(123665);
    }

    /**
     * Shows a fragment in action_container, separate from the action_panel used by showAction.
     * Everything else is collapsed first. A fragment already added under this tag is just shown
     * again. Only "gift_action" builds a new fragment, a BxImGiftContainerFragment with the
     * session id as "to_token". Any other unknown name leaves the container empty, so it is hidden
     * again.
     */
    public final void switchAction(String name) {
        if (PatchDispatcher.dispatch(new Object[]{name}, this, false, 411, 22).isSupported) {
            return;
        }
        AppMethodBeat.i(123546);
        resetRiskStateAndHide();

        blockLayout.setVisibility(View.INVISIBLE);
        actionContainer.setVisibility(View.VISIBLE);
        Fragment fragment = getChildFragmentManager().findFragmentByTag(name);
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
            AppMethodBeat.o(123546);
            return;
        }
        // The gift container receives the session id as its recipient token through its arguments
        // Bundle.
        if ("gift_action".equals(name)) {
            fragment = new BxImGiftContainerFragment();
            Bundle arguments = new Bundle();
            arguments.putString("to_token", messageViewModel.getSessionId());
            fragment.setArguments(arguments);
        }

        if (fragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.action_container, fragment, name);
            transaction.commitAllowingStateLoss();
        } else {
            // 隐藏ActionContainer
            hideActionPanel();
            actionContainer.setVisibility(View.GONE);
        }
        AppMethodBeat.o(123546);
    }

    /**
     * 隐藏当前面板所有 Fragment
     */
    public final void hideCurrentAction() {
        // Emoji popups are cleared even when the fragment is detached. The fragment-manager work
        // that follows only runs while the fragment is added.
        if (PatchDispatcher.dispatch(new Object[0], this, false, 411, 20).isSupported) {
            return;
        }
        AppMethodBeat.i(123538);
        EmojiMatchPopup.clearAll();

        if (!isAdded()) {
            Logger2.debug(" MessageFragment hideCurrentActionFragment not add");
            AppMethodBeat.o(123538);
            return;
        }
        // Removes whatever fragment is registered under the action_panel id, then also clears the
        // action_container through hideActionPanel.
        Fragment current = getChildFragmentManager().findFragmentById(R.id.action_panel);
        if (current != null && current.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(current).commitAllowingStateLoss();
        }
        hideActionPanel();
        AppMethodBeat.o(123538);
    }

    @Nullable
    public final Fragment getVisibleActionFragment() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 411, 23);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        AppMethodBeat.i(123548);
        Fragment f = getChildFragmentManager().findFragmentById(R.id.action_container);
        if (f != null && f.isAdded() && f.isVisible()) {
            AppMethodBeat.o(123548);
            return f;
        }
        f = getChildFragmentManager().findFragmentById(R.id.action_panel);
        if (f != null && f.isAdded() && f.isVisible()) {
            AppMethodBeat.o(123548);
            return f;
        }

        AppMethodBeat.o(123548);
        return null;
    }

    public final boolean showAction(String name) {
        // Posts a TagEvent with the tab name, shows blockLayout and opens the panel if needed,
        // then puts the tab's fragment into action_panel. An existing fragment with this tag is
        // only un-hidden. Otherwise a cached or new instance is used for the four supported names,
        // and the method returns false for any other name (e.g. "game_action") without a
        // transaction.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{name}, this, false, 411, 21);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(123542);
        EmojiMatchPopup.clearAll();

        EventBus.getDefault().post(new TagEvent(name));

        blockLayout.setVisibility(View.VISIBLE);
        if (panelLayout != null && panelLayout.getVisibility() != View.VISIBLE) {
            panelLayout.showPanel();
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            if (fragment.isHidden()) {
                getChildFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
            }
            AppMethodBeat.o(123542);
            return true;
        }

        // 通过SoftReference
        BaseSessionFragment actionFragment = null;
        SoftReference<BaseSessionFragment> ref = fragmentCache.get(name);
        if (ref != null) {
            actionFragment = ref.get();
        }
        if (actionFragment == null) {
            if (TextUtils.equals(name, "voice_action")) {
                actionFragment = VoiceRecordFragment.newInstance(messageViewModel.getSessionId(), SessionTypeEnum.P2P);
            } else if (TextUtils.equals(name, "image_action")) {
                actionFragment = ImagePickerFragment.newInstance(messageViewModel.getSessionId(), SessionTypeEnum.P2P);
            } else if (TextUtils.equals(name, "emotion_action")) {
                actionFragment = EmojiPickerFragment.newInstance(messageViewModel.getSessionId(), SessionTypeEnum.P2P);
            } else if (TextUtils.equals(name, "more_action")) {
                actionFragment = SessionActionFragment.newInstance(messageViewModel.getSessionId(), SessionTypeEnum.P2P);
            } else {
                AppMethodBeat.o(123542);
                return false;
            }
            // Caches the new instance so reopening the tab after the fragment was replaced can
            // reuse it while memory allows.
            fragmentCache.put(name, new SoftReference<>(actionFragment));
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replace (not add) keeps a single fragment in action_panel, and the tag lets the
        // findFragmentByTag check above find it next time.
        transaction.replace(R.id.action_panel, actionFragment, name);
        transaction.commitAllowingStateLoss();
        AppMethodBeat.o(123542);
        return true;
    }

    public final boolean checkActionEnabled(String key) {
        // Maps each tool key to an authority check in the view model. Every key passes true as the
        // second argument except "game_action", which passes isChatEnabled(). An unknown or empty
        // key, or a missing view model, counts as disabled.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{key}, this, false, 411, 19);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(123536);
        if (messageViewModel == null) {
            AppMethodBeat.o(123536);
            return false;
        }
        if (TextUtils.isEmpty(key)) {
            AppMethodBeat.o(123536);
            return false;
        }

        switch (key) {
            case "gift_action":
                AppMethodBeat.o(123536);
                return messageViewModel.checkAuthority(5, true);
            case "game_action":
                AppMethodBeat.o(123536);
                return messageViewModel.checkAuthority(6, messageViewModel.isChatEnabled());
            case "voice_action":
                AppMethodBeat.o(123536);
                return messageViewModel.checkAuthority(2, true);
            case "image_action":
                AppMethodBeat.o(123536);
                return messageViewModel.checkAuthority(3, true);
            case "take_photo_action":
                AppMethodBeat.o(123536);
                return messageViewModel.checkAuthority(4, true);
            default:
                break;
        }
        AppMethodBeat.o(123536);
        return false;
    }

    /**
     * Scrolls to the newest message without delay.
     */
    public void scrollToLatest() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 411, 35).isSupported) {
            return;
        }
        AppMethodBeat.i(123588);
        scrollToBottomWithOffset(false);
        AppMethodBeat.o(123588);
    }

    public final void scrollToBottomWithOffset(boolean delay) {
        // Clears the cue marker, since the newest messages are now on screen. It then jumps
        // straight (no smooth scroll) to the adapter's bottom data position with an offset of
        // -1000 px.
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(delay)}, this, false, 411, 36).isSupported) {
            return;
        }
        AppMethodBeat.i(123590);
        firstReceivedTime = -1L;
        layoutManager.scrollToPositionWithOffset(messageAdapter.getBottomDataPosition(), -1000);
        AppMethodBeat.o(123590);
    }

    /**
     * Example: with bottom data position 49, a last visible position of 49 gives true and 45 gives
     * false.
     */
    public final boolean isAtBottom() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 411, 38);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        AppMethodBeat.i(123594);
        boolean result = layoutManager.findLastVisibleItemPosition() >= messageAdapter.getBottomDataPosition();
        AppMethodBeat.o(123594);
        return result;
    }

    /**
     * Appends live messages. isAtBottom is read before the insert because afterwards the last
     * visible position would trail the new bottom, and the list only follows the new messages when
     * the user was already at the bottom.
     */
    public final void addMessages(List<IMMessageBase> messages) {
        if (PatchDispatcher.dispatch(new Object[]{messages}, this, false, 411, 33).isSupported) {
            return;
        }
        AppMethodBeat.i(123583);
        boolean isAtBottom = isAtBottom();
        // When no marker is set, the first received message with a non-null IMMessage in this
        // batch sets it; items without an IMMessage are skipped, and the loop stops at the first
        // match.
        if (firstReceivedTime <= 0L) {
            for (IMMessageBase msg : messages) {
                if (msg.getIMMessage() == null) {
                    continue;
                }
                if (msg.isReceived()) {
                    firstReceivedTime = msg.getIMMessage().getTime();
                    break;
                }
            }
        }
        messageAdapter.addData(messages);
        // Resets the LiveData that delivered this batch to null, so a later observer activation
        // does not re-deliver the same list; onMessagesAppended ignores the null.
        messageViewModel.getMessagesLiveDataView().setValue(null);
        if (isAtBottom) {
            scrollToBottomWithOffset(false);
        }
        AppMethodBeat.o(123583);
    }

    /**
     * Puts a withdrawn message's undo content back into the text field, with the cursor at the
     * end, for editing and resending. Each link of the attachment chain is null-checked, and only
     * JsonSyntaxException is caught and logged.
     */
    public final void fillUndoText(Object data) {
        if (PatchDispatcher.dispatch(new Object[]{data}, this, false, 411, 48).isSupported) {
            return;
        }
        AppMethodBeat.i(123623);
        try {
            if (data instanceof IMMessageBase && ((IMMessageBase) data).getMsgAttachment() instanceof UIPattern13Model) {
                UIPattern13Model attachment = (UIPattern13Model) ((IMMessageBase) data).getMsgAttachment();
                PatternModel model = attachment.pattern;
                if (model != null) {
                    Pattern13Model data1 = (Pattern13Model) model.patternData;
                    if (data1 != null) {
                        UndoMsgInfo undo = data1.undo;
                        if (undo != null && !TextUtils.isEmpty(undo.getContent())) {
                            EditText editText = inputBar.getInputView();
                            editText.setText(undo.getContent());
                            editText.setSelection(editText.getText().length());
                        }
                    }
                }
            }
        } catch (JsonSyntaxException exception) {
            Logger2.debug(exception.getMessage());
        }
        AppMethodBeat.o(123623);
    }

    /**
     * Shows a hint popup above the input bar, lined up toward its right side. Example: screen
     * 1080, popup width 400, tab width 200 gives x = 1080 - 400 - 100 = 580. y is the popup height
     * plus 42 dp and is passed as a negative offset so the popup sits above the anchor.
     */
    public final void showInvitationPop() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 411, 31).isSupported) {
            return;
        }
        AppMethodBeat.i(123577);
        Context context = getContext();
        if (!isAdded() || context == null) {
            AppMethodBeat.o(123577);
            return;
        }
        InvitationPop pop = new InvitationPop(context, LuxResourcesKt.getString(R.string.invite_order_tip));
        int x = DensityUtils.getScreenWidth(context) - pop.getContentWidth() - inputBar.getChildTabWidth() / 2;
        int y = pop.getContentHeight() + DensityUtils.dp2px(42.0F);
        pop.showAsDropDown(inputBar, x, -y, 0);
        AppMethodBeat.o(123577);
    }

    /**
     * Shows or hides the jump-to-new-messages cue by checking whether the first received message
     * since the marker is on screen. It runs on every scroll and after each appended batch.
     */
    public void updateCueButton() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 411, 47).isSupported) {
            return;
        }
        AppMethodBeat.i(123621);
        if (layoutManager == null || cueButton == null) {
            AppMethodBeat.o(123621);
            return;
        }
        // With a marker set, the scan walks back from the last visible row to the nearest incoming
        // message (received, or direction In) and stops there. If that message's time is at or
        // past the marker, the user has reached the new messages, so the marker is cleared and the
        // cue hidden; otherwise the cue is shown. Example: marker 1000, nearest incoming at 900
        // shows the cue, at 1200 hides it.
        if (firstReceivedTime > 0L) {
            int lastPos = layoutManager.findLastVisibleItemPosition();
            boolean showCue = false;
            if (lastPos > 0) {
                for (int i = lastPos; i >= 0; i--) {
                    IMMessageBase item = messageAdapter.getItem(i);
                    if (item == null || item.getIMMessage() == null) {
                        continue;
                    }

                    if (item.isReceived() || item.getIMMessage().getDirect() == MsgDirectionEnum.In) {
                        if (item.getIMMessage().getTime() >= firstReceivedTime) {
                            showCue = true;
                        }
                        break;
                    }
                }
                if (showCue) {
                    firstReceivedTime = -1L;
                    cueButton.hide();
                } else {
                    cueButton.show();
                }
            } else {
                firstReceivedTime = -1L;
                cueButton.hide();
            }
        } else {
            cueButton.hide();
        }
        AppMethodBeat.o(123621);
    }

    /**
     * Registers every view-model observer with this fragment as lifecycle owner, so LiveData
     * callbacks stop when it is destroyed. The game-invite stream is a java.util.Observable, which
     * onDestroyView has to clear by hand.
     */
    public final void subscribeViewModels() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 411, 28).isSupported) {
            return;
        }
        AppMethodBeat.i(123569);

        messageViewModel.getUserInfoLive().observe(this, this::onUserInfoChanged);
        messageViewModel.stickerSentLiveData.observe(this, this::onClearInput);
        messageViewModel.getSendingLive().observe(this, isSuccess -> {
        });

        // Each stream feeds one adapter operation: history prepends, removals, positional inserts,
        // live appends, in-place updates and read receipts.
        messageViewModel.getMessagesLive().observe(this, this::onHistoryLoaded);
        messageViewModel.getGameInviteObservable().addObserver(this::onMessageChanged);
        messageViewModel.getRemovedLive().observe(this, this::onMessageSent);
        messageViewModel.getInsertLive().observe(this, this::onMessageInserted);
        messageViewModel.getMessagesLiveDataView().observe(this, this::onMessagesAppended);
        messageViewModel.getChangeLive().observe(this, this::onMessageUpdated);
        messageViewModel.getReceiptLiveData().observe(this, this::onReceiptUpdated);

        // Casts the emitted view to TextView, so any other view type raises ClassCastException. It
        // is then given the ban background and disabled.
        messageViewModel.getViewLiveData().observe(this, view -> {
            if (PatchDispatcher.dispatch(new Object[]{view}, null, true, 411, 70).isSupported) {
                return;
            }
            AppMethodBeat.i(123672);
            TextView textView = (TextView) view;
            textView.setTextColor(Color.parseColor(""));
            textView.setBackgroundResource(R.drawable.bg_level_btn_ban);
            textView.setEnabled(false);
            AppMethodBeat.o(123672);
        });

        // Any change to the latest stored remark triggers a fresh lookup of this session's alias
        // through loadRemark.
        BXDatabase.getInstance().getRemarkDao().getLatestRemark().observe(this, this::onRemarkLoaded);
        messageViewModel.getErrorLive().observe(this, this::onApiError);
        messageViewModel.getEmojiAuthority().observe(this, this::onEmojiStatusChanged);
        messageViewModel.getUnreadCountLive().observe(this, this::onUnreadCountChanged);
        messageViewModel.getAuthorityLive().observe(this, this::onAuthorityChanged);
        messageViewModel.getEmojiLiveData().observe(this, this::onInsertText);
        // Edits the text field directly. "/DEL" is sent as a delete key press so it removes a
        // character the same way the keyboard would. Other text replaces the current selection.
        // getSelectionStart returns -1 when there is no selection, so start is clamped to 0, and
        // the edit is skipped if end is then below start (e.g. -1/-1 becomes 0/-1). A selection
        // 3..3 inserts at index 3.
        messageViewModel.getAvatarLive().observe(this, new Observer<String>() {
            public void insertText(String content) {
                if (PatchDispatcher.dispatch(new Object[]{content}, this, false, 409, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(123381);
                if (!TextUtils.isEmpty(content) && inputBar != null) {
                    final EditText editText = inputBar.getInputView();
                    if (editText == null) {
                        AppMethodBeat.o(123381);
                        return;
                    }

                    Editable editable = editText.getText();
                    if (content.equals("/DEL")) {
                        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    } else {
                        int start = editText.getSelectionStart();
                        int end = editText.getSelectionEnd();

                        start = Math.max(start, 0);
                        if (end < start) {
                            AppMethodBeat.o(123381);
                            return;
                        }

                        editable.replace(start, end, content);
                    }
                }
                AppMethodBeat.o(123381);
            }

            @Override
            public void onChanged(String content) {
                AppMethodBeat.i(123383);
                insertText(content);
                AppMethodBeat.o(123383);
            }
        });

        // A pair with a poke model and a count becomes a PokeEffectEvent on EventBus; a pair with
        // either half null is ignored.
        messageViewModel.getGameStatusLiveData().observe(this, data -> {
            if (PatchDispatcher.dispatch(new Object[]{data}, null, true, 411, 61).isSupported) {
                return;
            }
            AppMethodBeat.i(123651);
            if (data != null && data.first != null && data.second != null) {
                PokeModel model = data.first;
                EventBus.getDefault().post(new PokeEffectEvent(model.getIcon(), data.second.intValue(), 0, model.getTitleIcon()));
            }
            AppMethodBeat.o(123651);
        });

        // 处理跳转
        statusViewModel.getStatusNaviLiveData().observe(this, this::onStatusNavigate);
        statusViewModel.getDisplayStatus().observe(this, this::updateTitle);

        // Gift reward results may collapse the panels (handleRemindRisk); the reset signal always
        // does.
        giftViewModel.getRewardLiveData().observe(this, this::handleRemindRisk);
        messageViewModel.getUnreadCountLiveData().observe(this, this::updateImageCount);
        giftViewModel.getResetSignal().observe(this, this::onResetSignal);
        messageViewModel.getRefreshLiveData().observe(this, this::onNotifyDataChanged);

        AppMethodBeat.o(123569);
    }

    /**
     * Updates the image tab's badge with the count, but only while the image tab is current and
     * its index is greater than 0.
     */
    private void updateImageCount(Integer integer) {
        if (PatchDispatcher.dispatch(new Object[]{integer}, this, false, 411, 57).isSupported) {
            return;
        }
        AppMethodBeat.i(123642);
        ToolAction currentItem = inputBar.getCurrentItemVo();
        if (currentItem != null && TextUtils.equals("image_action", currentItem.key)) {
            if (imageActionIndex > 0) {
                inputBar.updateBadge(imageActionIndex, integer);
            }
        }
        AppMethodBeat.o(123642);
    }

    /**
     * Collapses panels, keyboard and tab selection whenever the gift model emits a reset signal,
     * whatever its value.
     */
    private void onResetSignal(Boolean signal) {
        if (PatchDispatcher.dispatch(new Object[]{signal}, this, false, 411, 56).isSupported) {
            return;
        }
        AppMethodBeat.i(123640);
        resetRiskStateAndHide();
        AppMethodBeat.o(123640);
    }

    /**
     * A true value rebinds the whole list; false does nothing.
     */
    private void onNotifyDataChanged(Boolean ready) {
        if (PatchDispatcher.dispatch(new Object[]{ready}, this, false, 411, 55).isSupported) {
            return;
        }
        AppMethodBeat.i(123639);
        if (ready) {
            messageAdapter.notifyDataSetChanged();
        }
        AppMethodBeat.o(123639);
    }

    /**
     * When the reward result has neither the remind-risk flag nor remind-risk text, the panels are
     * collapsed and markReadReceipt(true) is called; otherwise nothing changes.
     */
    private void handleRemindRisk(RewardResult result) {
        if (PatchDispatcher.dispatch(new Object[]{result}, this, false, 411, 58).isSupported) {
            return;
        }
        AppMethodBeat.i(123644);
        if (result != null && result.getResult() != null) {
            if (!result.getResult().isRemindRisk() && result.getResult().getRemindRiskText() == null) {
                resetRiskStateAndHide();
                messageViewModel.markReadReceipt(true);
            }
        }
        AppMethodBeat.o(123644);
    }

    /**
     * Forwards a non-null display status to the title view once the title exists.
     */
    private void updateTitle(DisplayStatus status) {
        if (PatchDispatcher.dispatch(new Object[]{status}, this, false, 411, 59).isSupported) {
            return;
        }
        AppMethodBeat.i(123647);
        if (status != null && titleView != null) {
            titleView.updateDisplayStatus(status);
        }
        AppMethodBeat.o(123647);
    }

    /**
     * Every follow-state emission sets the title's follow state to true; the contents of the
     * result are not read.
     */
    private void onTitleBarUpdate(FollowResult followResult) {
        if (PatchDispatcher.dispatch(new Object[]{followResult}, this, false, 411, 92).isSupported) {
            return;
        }
        AppMethodBeat.i(123727);
        titleView.updateFollowState(true);
        AppMethodBeat.o(123727);
    }

    /**
     * Ignores null results; navigateTo also ignores results with an empty scheme.
     */
    private void onStatusNavigate(StatusNaviResult result) {
        if (PatchDispatcher.dispatch(new Object[]{result}, this, false, 411, 60).isSupported) {
            return;
        }
        AppMethodBeat.i(123649);
        if (result == null) {
            AppMethodBeat.o(123649);
            return;
        }

        navigateTo(result);
        AppMethodBeat.o(123649);
    }

    /**
     * Opens the scheme as an ARouter path. Any exception from building or navigating is swallowed,
     * so a bad scheme does nothing.
     */
    public final void navigateTo(StatusNaviResult result) {
        if (PatchDispatcher.dispatch(new Object[]{result}, this, false, 411, 49).isSupported) {
            return;
        }
        AppMethodBeat.i(123625);
        String scheme = result.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            AppMethodBeat.o(123625);
            return;
        }

        try {
            ARouter.getInstance().build(scheme).navigation();
        } catch (Exception ignored) {
        }
        AppMethodBeat.o(123625);
    }

    /**
     * Selects the input tab whose name the view model emitted, ignoring empty names.
     */
    private void onInsertText(String c) {
        if (PatchDispatcher.dispatch(new Object[]{c}, this, false, 411, 62).isSupported) {
            return;
        }
        AppMethodBeat.i(123653);
        if (!TextUtils.isEmpty(c) && inputBar != null) {
            inputBar.selectTabByName(c);
        }
        AppMethodBeat.o(123653);
    }

    /**
     * A non-null authority unblocks the block layout. The invitation popup appears only while the
     * authority allows it and the "invite_order" preference is still true (default true). Setting
     * the preference to false right after showing keeps the popup from appearing again while the
     * preference is kept.
     */
    private void onAuthorityChanged(Authority a) {
        if (PatchDispatcher.dispatch(new Object[]{a}, this, false, 411, 63).isSupported) {
            return;
        }
        AppMethodBeat.i(123656);
        if (a != null) {
            blockLayout.setBlock(false);

            if (a.getInviteOrderVisible()
                    && IMSpUtil.INSTANCE.getBoolean("invite_order", true)) {
                showInvitationPop();
                IMSpUtil.INSTANCE.putBoolean("invite_order", false);
            }

            if (a.getSayHiWithGift() == 1) {
                messageViewModel.getSessionInfo().getSessionId();
                a.getSayHiWithGiftType();
            }
        }

        AppMethodBeat.o(123656);
    }

    /**
     * Null counts leave the badge as it is.
     */
    private void onUnreadCountChanged(Integer count) {
        if (PatchDispatcher.dispatch(new Object[]{count}, this, false, 411, 64).isSupported) {
            return;
        }
        AppMethodBeat.i(123657);
        if (count != null && unreadView != null) {
            unreadView.setUnreadCount(count);
            AppMethodBeat.o(123657);
        } else {
            AppMethodBeat.o(123657);
        }
    }

    /**
     * Only an explicit TRUE shows the availability toast and refreshes the emoji resources; null
     * and false are ignored.
     */
    private void onEmojiStatusChanged(Boolean enable) {
        if (PatchDispatcher.dispatch(new Object[]{enable}, this, false, 411, 65).isSupported) {
            return;
        }
        AppMethodBeat.i(123658);

        if (Boolean.TRUE.equals(enable)) {
            LuxToast.showText(getString(R.string.emoji_available_tip));
            IMEmojiManager.updateEmojis();
        }
        AppMethodBeat.o(123658);
    }

    /**
     * A null code is treated as "". Code "8052" shows a dialog whose button sends a tracking
     * event, and "8710" shows a plain dialog. "8074" shows a toast and closes the screen 1.5 s
     * later through a delayed observable registered for disposal. Any other code shows the server
     * message, or a default text when that is empty.
     */
    private void onApiError(ApiException e) {
        if (PatchDispatcher.dispatch(new Object[]{e}, this, false, 411, 66).isSupported) {
            return;
        }
        AppMethodBeat.i(123663);
        if (e == null) {
            AppMethodBeat.o(123663);
            return;
        }

        boolean errorHandled = false;
        String code = e.getCode() == null ? "" : e.getCode();
        switch (code) {
            case "8052":
                showConfirmDialog(e.getMessage(), this::reportDialogClick);
                errorHandled = true;
                break;
            case "8710":
                showConfirmDialog(e.getMessage(), null);
                errorHandled = true;
                break;
            case "8074":
                LuxToast.showText(e.getMessage());
                register(io.reactivex.Observable.just(Boolean.TRUE).delay(1500L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::retryAfterError));
                errorHandled = true;
                break;
            default:
                break;
        }

        if (!errorHandled) {
            String message = e.getMessage();
            LuxToast.showText(TextUtils.isEmpty(message) ? "服务器出错啦，请稍后再试" : message);
        }
        AppMethodBeat.o(123663);
    }

    /**
     * Finishes the host activity, with the same guards as finishActivity; the flag value is
     * ignored.
     */
    private void retryAfterError(Boolean flag) throws Exception {
        if (PatchDispatcher.dispatch(new Object[]{flag}, this, false, 411, 68).isSupported) {
            return;
        }
        AppMethodBeat.i(123667);
        finishActivity();
        AppMethodBeat.o(123667);
    }

    /**
     * The emitted entity is not used; it only triggers a database lookup for this session's own
     * remark.
     */
    private void onRemarkLoaded(RemarkEntity entity) {
        if (PatchDispatcher.dispatch(new Object[]{entity}, this, false, 411, 69).isSupported) {
            return;
        }
        AppMethodBeat.i(123669);
        loadRemark();
        AppMethodBeat.o(123669);
    }

    /**
     * Uses the remark alias when present; a missing or empty alias falls back to the nickname, and
     * an empty nickname leaves the title unchanged.
     */
    private void onRemarkResult(RemarkEntity e) throws Exception {
        if (PatchDispatcher.dispatch(new Object[]{e}, this, false, 411, 53).isSupported) {
            return;
        }
        AppMethodBeat.i(123635);
        if (e == null || TextUtils.isEmpty(e.alias)) {
            if (this.messageViewModel != null) {
                String s = this.messageViewModel.getNicknameOrDefault();
                if (!TextUtils.isEmpty(s)) {
                    setAlias(s);
                }
            }
        } else {
            setAlias(e.alias);
        }
        AppMethodBeat.o(123635);
    }

    /**
     * Queries the remark on the io scheduler and applies it on the main thread; the subscription
     * is registered so it is disposed with the fragment.
     */
    public final void loadRemark() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 411, 32).isSupported) {
            return;
        }
        AppMethodBeat.i(123580);
        register(io.reactivex.Observable.create(this::loadRemarkEntity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onRemarkResult));
        AppMethodBeat.o(123580);
    }

    /**
     * Emits an empty RemarkEntity instead of null because RxJava 2 does not allow null in onNext;
     * onRemarkResult treats the empty alias as no remark.
     */
    private void loadRemarkEntity(ObservableEmitter<RemarkEntity> emitter) throws Exception {
        if (PatchDispatcher.dispatch(new Object[]{emitter}, this, false, 411, 54).isSupported) {
            return;
        }
        AppMethodBeat.i(123638);
        RemarkEntity entity = BXDatabase.getInstance().getRemarkDao().findByToken(messageViewModel.getSessionId());
        emitter.onNext(entity == null ? new RemarkEntity() : entity);
        emitter.onComplete();
        AppMethodBeat.o(123638);
    }

    public final void setAlias(String alias) {
        if (PatchDispatcher.dispatch(new Object[]{alias}, this, false, 411, 43).isSupported) {
            return;
        }
        AppMethodBeat.i(123607);
        titleView.setTitle(alias);
        AppMethodBeat.o(123607);
    }

    /**
     * History pages are older messages, so they are inserted at position 0 after their time
     * anchors are computed. The first non-empty page scrolls to the bottom, and clearing the
     * up-fetching flag lets the next upward scroll load again. A null or empty page clears the
     * adapter data.
     */
    private void onHistoryLoaded(List<IMMessageBase> messages) {
        if (PatchDispatcher.dispatch(new Object[]{messages}, this, false, 411, 77).isSupported) {
            return;
        }
        AppMethodBeat.i(123691);
        if (messages != null && !messages.isEmpty()) {
            messageAdapter.updateTimeAnchor(messages, true, firstLoad);
            messageAdapter.addData(0, messages);
            if (firstLoad) {
                firstLoad = false;
                scrollToBottomWithOffset(false);
            }
            messageAdapter.setUpFetching(false);
            effectViewModel.enqueueHistoryList(messages, sessionMode);
            AppMethodBeat.o(123691);
            return;
        }
        messageAdapter.setNewData(null);
        AppMethodBeat.o(123691);
    }

    /**
     * Removes the message emitted on the removed stream from the adapter; null is ignored.
     */
    private void onMessageSent(IMMessageBase message) {
        if (PatchDispatcher.dispatch(new Object[]{message}, this, false, 411, 75).isSupported) {
            return;
        }
        AppMethodBeat.i(123685);
        if (message == null) {
            AppMethodBeat.o(123685);
        } else {
            messageAdapter.removeMessage(message);
            AppMethodBeat.o(123685);
        }
    }

    /**
     * Inserts at the given index when it is inside the list. Otherwise the item is appended and
     * the mismatch logged, e.g. index 12 with size 10 appends at position 10. The bottom check
     * runs after the insert, so the list follows only if it still shows the bottom row.
     */
    private void onMessageInserted(Pair<Integer, IMMessageBase> item) {
        if (PatchDispatcher.dispatch(new Object[]{item}, this, false, 411, 74).isSupported) {
            return;
        }
        AppMethodBeat.i(123683);
        if (messageAdapter == null || messageAdapter.getData() == null) {
            AppMethodBeat.o(123683);
            return;
        }
        if (item.first != null && item.second != null) {
            if (item.first < messageAdapter.getData().size()) {
                messageAdapter.addData(item.first, item.second);
            } else {
                Logger2.debug("MessageViewModel InsertItem Index error: target index:" + item.first + ", size:" + messageAdapter.getData().size());
                messageAdapter.addData(item.second);
            }

            if (isAtBottom()) {
                scrollToBottomWithOffset(false);
            }

        }
        AppMethodBeat.o(123683);
    }

    /**
     * Appends a live batch, then refreshes the cue and queues the messages for effect playback;
     * null or empty batches, including the reset in addMessages, are ignored.
     */
    private void onMessagesAppended(List<IMMessageBase> messages) {
        if (PatchDispatcher.dispatch(new Object[]{messages}, this, false, 411, 73).isSupported) {
            return;
        }
        AppMethodBeat.i(123680);
        if (messages == null || messages.isEmpty()) {
            AppMethodBeat.o(123680);
        } else {
            addMessages(messages);
            updateCueButton();
            effectViewModel.enqueueMessageList(messages);
            AppMethodBeat.o(123680);
        }
    }

    /**
     * Replaces the item at the index when a new object is given, and rebinds that row in both
     * cases; out-of-range indexes are ignored.
     */
    private void onMessageUpdated(Pair<Integer, IMMessageBase> item) {
        if (PatchDispatcher.dispatch(new Object[]{item}, this, false, 411, 72).isSupported) {
            return;
        }
        AppMethodBeat.i(123678);
        final int index = item.first;
        if (index >= 0 && index < (messageAdapter.getData()).size()) {
            Logger2.info("MessageViewModel send message notifyItemChanged index=" + index);
            if (item.second != null) {
                messageAdapter.getData().set(index, item.second);
            }
            messageAdapter.notifyItemChanged(index);
            AppMethodBeat.o(123678);
        } else {
            AppMethodBeat.o(123678);
        }
    }

    // 消息已读的回执，更新列表
    private void onReceiptUpdated(MessageReceipt receipt) {
        if (PatchDispatcher.dispatch(new Object[]{receipt}, this, false, 411, 71).isSupported) {
            return;
        }
        AppMethodBeat.i(123675);
        if (receipt == null) {
            AppMethodBeat.o(123675);
            return;
        }

        messageAdapter.setLastTime(receipt.getTime());
        messageAdapter.notifyDataSetChanged();
        AppMethodBeat.o(123675);
    }

    /**
     * Observer for the game-invite Observable: it finds the changed message by equals in the
     * adapter data and rebinds only that row; other payload types and an empty list are ignored.
     */
    private void onMessageChanged(Observable observable, Object msg) {
        if (PatchDispatcher.dispatch(new Object[]{observable, msg}, this, false, 411, 76).isSupported) {
            return;
        }
        AppMethodBeat.i(123687);
        if (msg instanceof IMMessageBase) {
            List<IMMessageBase> data = messageAdapter.getData();
            if (CollectionUtils.isEmpty(data)) {
                AppMethodBeat.o(123687);
                return;
            }

            int index = data.indexOf(msg);
            if (index >= 0 && index < data.size()) {
                messageAdapter.notifyItemChanged(index);
            }
        }
        AppMethodBeat.o(123687);
    }

    /**
     * Empties the text field when a sticker send reports true.
     */
    private void onClearInput(Boolean clear) {
        if (PatchDispatcher.dispatch(new Object[]{clear}, this, false, 411, 78).isSupported) {
            return;
        }
        AppMethodBeat.i(123695);
        if (clear && inputBar != null && inputBar.getInputView() != null) {
            inputBar.getInputView().setText("");
        }
        AppMethodBeat.o(123695);
    }

    /**
     * Non-null info also updates the peer's state in the status model; the title is rebound in
     * both cases, including with null.
     */
    private void onUserInfoChanged(MsgUserInfo info) {
        if (PatchDispatcher.dispatch(new Object[]{info}, this, false, 411, 79).isSupported) {
            return;
        }
        AppMethodBeat.i(123697);
        if (info != null) {
            statusViewModel.updateUserState(info.anotherUser);
            setUserInfo(info);
        } else {
            setUserInfo(null);
        }
        AppMethodBeat.o(123697);
    }

    public final void setUserInfo(@Nullable MsgUserInfo info) {
        if (PatchDispatcher.dispatch(new Object[]{info}, this, false, 411, 42).isSupported) {
            return;
        }
        AppMethodBeat.i(123606);
        titleView.bindUserInfo(info);
        AppMethodBeat.o(123606);
    }

    /**
     * Attaches the session token and category id to this page's tracking parameters; skipped when
     * the view model is not set.
     */
    public final void reportPageView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 411, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(123496);
        if (messageViewModel == null) {
            AppMethodBeat.o(123496);
            return;
        }
        HashMap<String, String> params = new HashMap<>(4);
        params.put("token", messageViewModel.getSessionId());
        params.put("category_id", messageViewModel.getCatId());
        PageTracker.getInstance().putPageParams(this, params);
        AppMethodBeat.o(123496);
    }

    /**
     * Starts the adapter with no data. Up-fetch is on and bottom load-more is off, because older
     * history loads from the top. stackFromEnd keeps a short conversation pinned to the bottom.
     */
    public final void initRecycler() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 411, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(123511);
        messageAdapter = new ChatMessageAdapter(null, this::onMessageAction, messageViewModel);
        messageAdapter.setUpFetchEnable(true);
        messageAdapter.setEnableLoadMore(false);
        messageAdapter.setStartUpFetchPosition(6);
        messageAdapter.setUpFetchListener(loadMoreListener);

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setStackFromEnd(true);
        messageRecycler.setLayoutManager(layoutManager);
        messageRecycler.setAdapter(messageAdapter);

        // Change animations are off so notifyItemChanged rebinds rows without a cross-fade; add,
        // remove and change take no time, and only moves animate, for 180 ms.
        if (messageRecycler.getItemAnimator() != null) {
            ((SimpleItemAnimator) messageRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
            messageRecycler.getItemAnimator().setMoveDuration(180L);
            messageRecycler.getItemAnimator().setRemoveDuration(0L);
            messageRecycler.getItemAnimator().setAddDuration(0L);
            messageRecycler.getItemAnimator().setChangeDuration(0L);
        }
        messageRecycler.setLayoutAnimation(null);

        // Every scroll re-checks the new-message cue.
        messageRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (PatchDispatcher.dispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, false, 406, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(123348);
                super.onScrolled(recyclerView, dx, dy);
                updateCueButton();
                AppMethodBeat.o(123348);
            }
        });
        AppMethodBeat.o(123511);
    }

    /**
     * Marks the adapter as fetching so up-fetch does not fire again until onHistoryLoaded clears
     * the flag, then asks the view model for the next page.
     */
    public final void fetchHistory() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 411, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(123512);
        messageAdapter.setUpFetching(true);
        messageViewModel.loadHistory();
        AppMethodBeat.o(123512);
    }

    @SuppressLint("PrivateResource")
    public final void initToolbar2() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 411, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(123494);
        // 左侧返回按钮
        leftToolbarItem = new ToolbarItem(1, R.string.toolbar_left_icon)
                .setText(LuxResourcesKt.getString(R.string.label_zh_back))
                .setTextColor(ColorUtils.parseColorOrNull(""))
                .setOnClickListener(this::onLeftItemClick);
        rightToolbarItem = new ToolbarItem(1, R.string.toolbar_right_icon)
                .setText(LuxResourcesKt.getString(R.string.label_zh_back))
                .setOnClickListener(this::onRightItemClick);

        toolbar.addLeftItem(leftToolbarItem);
        toolbar.addRightItem(rightToolbarItem);
        toolbar.refresh();
        // Transparent background so the toolbar blends with the top container, which is padded for
        // the status bar.
        toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));

        // The title view is inflated into the toolbar; setAlias, setUserInfo and the follow and
        // status updates all write to it.
        final View currentView = toolbar.setTitleView(R.layout.layout_title_view);
        titleView = currentView.findViewById(R.id.title_view);

        titleView.setTitleViewClickListener(new ActionListener() {
            @Override
            public void perform() {
                if (PatchDispatcher.dispatch(new Object[0], this, false, 405, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(123347);
                P2PMessageFragment.this.onConcernClick();
                AppMethodBeat.o(123347);
            }
        });
        // Tapping the unread badge also closes the chat screen.
        unreadView.setOnClickListener(this::onTitleIconClick);
        AppMethodBeat.o(123494);
    }

    private void onLeftItemClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 411, 90).isSupported) {
            return;
        }
        AppMethodBeat.i(123722);
        finishActivity();
        AppMethodBeat.o(123722);
    }

    private void onRightItemClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 411, 89).isSupported) {
            return;
        }
        AppMethodBeat.i(123720);
        openRouter();
        AppMethodBeat.o(123720);
    }

    /**
     * Follows the peer by uid and sends a click event with the session token; skipped while either
     * view model is missing.
     */
    public void onConcernClick() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 411, 25).isSupported) {
            return;
        }
        AppMethodBeat.i(123552);
        if (followViewModel != null && messageViewModel != null) {
            followViewModel.follow(messageViewModel.getUid(), FollowAction.ADD);
            Map<String, String> params = new HashMap<>();
            params.put("token", messageViewModel.getSessionId());
            Tracker.trackClick("page_MessageChat", "event_clickConcernInMessageChat", "", params);
        }
        AppMethodBeat.o(123552);
    }

    private void onTitleIconClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 411, 88).isSupported) {
            return;
        }
        AppMethodBeat.i(123718);
        finishActivity();
        AppMethodBeat.o(123718);
    }

    /**
     * Returns true and collapses the panel when it is visible, consuming the back press. Otherwise
     * it returns false so the host continues with normal back handling.
     */
    @Override
    public boolean handleBackPress() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 411, 44);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(123609);
        // 优先收起面板
        panelVisible = panelLayout != null && panelLayout.getVisibility() == View.VISIBLE;
        if (panelVisible) {
            KeyboardViewHelper.hideAndClearFocus(panelLayout);
            panelVisible = false;
            AppMethodBeat.o(123609);
            return true;
        }

        AppMethodBeat.o(123609);
        return false;
    }

    /**
     * Shows a one-button dialog with the given message; empty messages and a destroyed or
     * finishing activity are skipped. A null listener just dismisses the dialog.
     */
    public final void showConfirmDialog(String msg, DialogInterface.OnClickListener listener) {
        if (PatchDispatcher.dispatch(new Object[]{msg, listener}, this, false, 411, 46).isSupported) {
            return;
        }
        AppMethodBeat.i(123615);
        if (TextUtils.isEmpty(msg)) {
            AppMethodBeat.o(123615);
            return;
        }
        Activity activity = getActivity();
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            AlertDialogHelper.Builder builder = new AlertDialogHelper.Builder(activity);
            builder.setMessage(msg);
            builder.setPositiveButton(LuxResourcesKt.getString(R.string.common_alert_dialog_button_sure), listener).show();
            AppMethodBeat.o(123615);
            return;
        }
        AppMethodBeat.o(123615);
    }

    /**
     * Keeps the view inflated by the base class so initView can look up children in it.
     */
    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{inflater, container, savedInstanceState}, this, false, 411, 45);
        if (result.isSupported) {
            return (View) result.result;
        }
        AppMethodBeat.i(123612);
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        AppMethodBeat.o(123612);
        return rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_p2p_message;
    }

    @Override
    public boolean needToolBar() {
        return false;
    }

    @Override
    public boolean needStateLayout() {
        return false;
    }

    /**
     * Extras for effect playback. Received messages get the current user's avatar, and other
     * messages get the session's avatar URL, under "KEY_AVATAR".
     */
    private HashMap buildAvatarMap(IMMessageBase item) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{item}, this, false, 411, 91);
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        AppMethodBeat.i(123724);
        HashMap<String, String> extra = new HashMap<>(2);
        extra.put("KEY_AVATAR", item.isReceived() ? UserManager.getInstance().getAvatar() : messageViewModel.getAvatarUrl());
        AppMethodBeat.o(123724);
        return extra;
    }

    /**
     * Passes the picked emoji from the match popup to the view model; the window and anchor are
     * not used.
     */
    private void onEmojiPanelRequest(PopupWindow window, View ref, EmojiData e) {
        if (PatchDispatcher.dispatch(new Object[]{window, ref, e}, this, false, 411, 85).isSupported) {
            return;
        }
        AppMethodBeat.i(123712);
        messageViewModel.handleEmojiSelect(e);
        AppMethodBeat.o(123712);
    }

    /**
     * On each text change, emoji spans are applied to the edited range and the match popup is
     * refreshed with the whole text (or "" when null). The status model also receives the change,
     * which it uses for editing state.
     */
    private void onTextChanged(EmojiPopupListener l, Context context, Editable ed, int start, int count) {
        if (PatchDispatcher.dispatch(new Object[]{l, context, ed, new Integer(start), new Integer(count)}, this, false, 411, 84).isSupported) {
            return;
        }
        AppMethodBeat.i(123709);

        EmojiTextHelper.applyEmojiSpans(getContext(), ed, start, count);
        EmojiMatchPopup.show(inputBar, ed == null ? "" : ed.toString(), l, messageViewModel.getSessionId(), SessionTypeEnum.P2P);
        statusViewModel.onInputChanged(ed);

        AppMethodBeat.o(123709);
    }

    // 消息点击动作
    private void onMessageAction(String type, Object data1, Object data2) {
        if (PatchDispatcher.dispatch(new Object[]{type, data1, data2}, this, false, 411, 87).isSupported) {
            return;
        }
        AppMethodBeat.i(123716);
        if (inputBar != null) {
            if ("giftTipClick".equals(type)) {
                inputBar.selectTabByName("gift_action");
            } else if ("pokeTipClick".equals(type)) {
                inputBar.selectTabByName("more_action");
            } else if ("msgUndoClick".equals(type)) {
                fillUndoText(data1);
            }
        }
        AppMethodBeat.o(123716);
    }

    /**
     * Stores the requested gift tab and call-gift state for the gift panel while the fragment is
     * added; it does not show a panel itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openGiftPanel(GiftTabInfo event) {
        if (PatchDispatcher.dispatch(new Object[]{event}, this, false, 411, 50).isSupported) {
            return;
        }
        AppMethodBeat.i(123627);
        String gitTabId = event.getGiftTabId();
        if (isAdded() && giftViewModel != null) {
            giftViewModel.setSelectedTabId(gitTabId);
            messageViewModel.setGiftState(event.getCallGift(), event.getCallType());
        }
        AppMethodBeat.o(123627);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(StatusEvent event) {
        if (PatchDispatcher.dispatch(new Object[]{event}, this, false, 411, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(123497);
        if (logoutHandled) {
            AppMethodBeat.o(123497);
        } else {
            logoutHandled = true;
            clearUnreadCount();
            AppMethodBeat.o(123497);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgClearEvent(MsgClearEvent event) {
        if (PatchDispatcher.dispatch(new Object[]{event}, this, false, 411, 40).isSupported) {
            return;
        }
        AppMethodBeat.i(123602);
        if (event == null || TextUtils.isEmpty(event.getSessionId())) {
            AppMethodBeat.o(123602);
            return;
        }

        messageViewModel.onSessionClear(event.getSessionId());
        AppMethodBeat.o(123602);
    }

    /**
     * 清理未读数
     */
    public final void clearUnreadCount() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 411, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(123499);
        if (messageViewModel == null) {
            Logger2.debug("MessageFragment clearUnreadCount mViewModel = null");
            AppMethodBeat.o(123499);
            return;
        }
        if (!AccountService.getInstance().isLogin()) {
            Logger2.debug("MessageFragment clearUnreadCount unLogin");
            AppMethodBeat.o(123499);
            return;
        }

        try {
            IMService.getInstance().getMsgService().clearUnreadCount(messageViewModel.getSessionId(), SessionTypeEnum.P2P);
        } catch (Exception e) {
            Logger2.debug("MessageFragment clearUnreadCount e = " + e.getMessage());
        }

        Logger2.info("MessageFragment clearUnreadCount success");
        AppMethodBeat.o(123499);
    }

    @Override
    public void onPause() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 411, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(123502);
        clearUnreadCount();
        SessionMessageManager.getInstance().setCurrentSessionId("");
        super.onPause();

        if (messageViewModel != null) {
            Tracker.trackPageLeave("page_MessageChat", TrackParams.create().put("token", messageViewModel.getSessionId()).build());
        }
        statusViewModel.stopEditing();
        effectViewModel.pause();
        AppMethodBeat.o(123502);
    }

    @Override
    public void onResume() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 411, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(123504);
        SessionMessageManager.getInstance().setCurrentSessionId(messageViewModel.getSessionId());
        IMService.getInstance().getMsgService().openSession(messageViewModel.getSessionId(), SessionTypeEnum.P2P);
        super.onResume();
        Tracker.trackPageEnter("page_MessageChat");

        effectViewModel.resume();
        AppMethodBeat.o(123504);
    }

    @Override
    public void onStop() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 411, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(123505);
        messageViewModel.loadGameInvites();
        super.onStop();

        IMAudioManager.INSTANCE.stopPlayback();
        EmojiMatchPopup.clearAll();
        statusViewModel.refreshEditingState();
        AppMethodBeat.o(123505);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiptEvent(Holder receiptEvent) {
        if (PatchDispatcher.dispatch(new Object[]{receiptEvent}, this, false, 411, 41).isSupported) {
            return;
        }
        AppMethodBeat.i(123604);
        messageViewModel.onNotification(receiptEvent);
        AppMethodBeat.o(123604);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckStartEvent(CheckStartEvent event) {
        if (PatchDispatcher.dispatch(new Object[]{event}, this, false, 411, 39).isSupported) {
            return;
        }
        AppMethodBeat.i(123600);
        ExceptionReporter.instance.report("CheckStartEvent", "", JsonUtils.toJson(event));
        if (StringUtils.isNotEmpty(event.getAction()) && event.getAction().equals("confirm")) {
            LuxToast.showText(getResources().getString(R.string.gift_honor_on));
        } else if (StringUtils.isNotEmpty(event.getAction()) && event.getAction().equals("cancel")) {
            LuxToast.showText(getResources().getString(R.string.gift_honor_on_cancel));
        } else if (StringUtils.isNotEmpty(event.getAction()) && event.getAction().equals("honor_status_error")) {
            AppMethodBeat.o(123600);
            return;
        }
        AppMethodBeat.o(123600);
    }

    /**
     * Second step of taking a photo: after camera permission, storage permission is requested and
     * its result goes to onStorageResult. A finishing activity stops the chain. A denial shows a
     * toast only when a rationale should be shown.
     */
    private Unit onCameraPermissionResult(Boolean result) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{result}, this, false, 411, 51);
        if (patchResult.isSupported) {
            return (Unit) patchResult.result;
        }
        AppMethodBeat.i(123629);
        if (result) {
            if (getActivity() == null || getActivity().isFinishing()) {
                AppMethodBeat.o(123629);
                return null;
            }

            PermissionRequester.INSTANCE.requestStoragePermission(getActivity(), "bxNormal", this::onStorageResult);

        } else if (PermissionRequester.INSTANCE.shouldShowRationale(getActivity(), "android.permission.CAMERA")) {
            LuxToast.showText("请先开启相机权限");
        }
        AppMethodBeat.o(123629);
        return null;
    }

    /**
     * First step of taking a photo; the permission request's disposable is registered with the
     * fragment so it is disposed with it.
     */
    public void requestCameraPermission() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 411, 37).isSupported) {
            return;
        }
        AppMethodBeat.i(123592);
        if (getActivity() == null || getActivity().isFinishing()) {
            AppMethodBeat.o(123592);
        } else {
            register(PermissionRequester.INSTANCE.requestCameraPermission(getActivity(), "bxNormal", this::onCameraPermissionResult));
            AppMethodBeat.o(123592);
        }
    }

    /**
     * Last step: with storage granted, it starts image capture. Capture errors are only logged.
     * The captured path is passed to the host's compressAndSend when the host is a
     * P2PMessageActivity.
     */
    private Unit onStorageResult(Boolean isSuccessed) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{isSuccessed}, this, false, 411, 52);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        AppMethodBeat.i(123632);
        if (isSuccessed) {
            AlbumPicker.captureImage(getActivity()).start(new AlbumLoadListener.Callback<String>() {
                public void handleCapturedPath(String path) {
                    if (PatchDispatcher.dispatch(new Object[]{path}, this, false, 410, 0).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(123396);
                    // With any other host activity, the captured path is dropped.
                    if (P2PMessageFragment.this.getActivity() instanceof P2PMessageActivity) {
                        ((P2PMessageActivity) P2PMessageFragment.this.getActivity()).compressAndSend(path);
                    }
                    AppMethodBeat.o(123396);
                }

                @Override
                public void onError(Throwable throwable) {
                    if (PatchDispatcher.dispatch(new Object[]{throwable}, this, false, 410, 1).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(123399);
                    if (throwable != null) {
                        Logger2.info("MessageFragment capture," + throwable.getMessage());
                    }
                    AppMethodBeat.o(123399);
                }

                @Override
                public void onResult(String s) {
                    AppMethodBeat.i(123401);
                    handleCapturedPath(s);
                    AppMethodBeat.o(123401);
                }

                @Override
                public void onFinish() {
                }
            });
        } else if (PermissionRequester.INSTANCE.shouldShowRationale(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            LuxToast.showText("请先开启文件存储和访问权限");
        }
        AppMethodBeat.o(123632);
        return null;
    }

}
