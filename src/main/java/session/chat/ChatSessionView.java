/*
 * Drives a chat message list: it keeps the messages list that MsgAdapter renders, pages history in
 * through HistoryQuery, and appends, resends, deletes and refreshes rows as the user and the
 * message service act. Messages arrive by three paths: history pages through
 * HistoryQuery.handleLoadResult, incoming batches through appendMessages, and locally sent ones
 * through addMessage. Status and transfer-progress observers then update rows in place by uuid.
 * MessageActionListener turns row events into resends, downloads, pickers and a long-press menu
 * served by MessageMenuListener. The constructor registers the observers and detach unregisters
 * them and drops pending handler posts, while pause and resume toggle the flag that counts unread
 * messages and holds back evaluation notifications.
 */
package session.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nim.uikit.common.ui.listview.AutoRefreshListView;
import com.qiyukf.nim.uikit.common.ui.listview.MessageListView;
import com.qiyukf.nim.uikit.session.helper.d;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UICustomization;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

import app.chat.audio.MsgViewFactory;
import app.chat.audio.MsgViewHolder;
import app.evaluate.EvaluateHelper;
import app.list.ListScrollHelper;
import app.res4.AppUtils2;
import app.res4.DrawableRes2;
import app.res4.IdRes2;
import app.res4.IdUtils;
import app.res4.StringIds;
import app.session2.CallbackAdapter;
import app.session2.ServiceFacade;
import keyboard.TextViewUtils;
import app.text2.DensityUtils;
import app.text2.StatusBarUtil;
import app.util6.TextFormatter;
import app.ui.message.FormMessageTracker;
import display.ContentProvider;
import com.netease.nimlib.sdk.RequestCallback;
import dialogs.DialogUtils;
import loader.ImageLoader2;
import loader.StateEvent;
import loader.StateObservers;
import message.MessageFactory;
import message.MessageObserver;
import message.MessageService;
import picker.PickHelper;
import conversation.SessionHelper;
import storage.StorageUtil;
import ui.adapter.ItemHolder;
import ui.adapter.TypeProvider;
import ui.fragment.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 会话视图管理类，负责管理消息列表
 */
public final class ChatSessionView implements TypeProvider {

    /**
     * Replaced by resetSession; supplies the account, session type, activity, fragment and proxy
     * used throughout this view.
     */
    public SessionHelper sessionContext;
    public View rootView;
    public ImageView backgroundView;
    public MessageListView listView;

    /**
     * Both flags are set false in the constructor; they choose the list mode and whether
     * HistoryQuery starts from the latest message.
     */
    public boolean historyLoaded;
    public boolean loadNewest;

    public List<IMMessage> messages; // 数据集合，与adapter共享该数据源
    public MsgAdapter adapter; // 列表数据适配器

    public int unreadCount; // 未读消息数量
    /**
     * Created once in setListening and kept so the same object can be unregistered.
     */
    public StateEvent.Listener stateCallback;
    public Handler handler;

    /**
     * Tip bar shown by showTip and hidden again by hideTipTask.
     */
    public View tipView;
    public TextView tipText;
    public ImageView tipIcon;

    public ChatSessionView(SessionHelper sessionContext, View rootView) {
        AppMethodBeat.i(92357);
        // All four callback objects are assigned first, because setListening(true) below registers
        // the two observers and later calls read the other two, so none may still be null then.
        // This one handles the file returned for request code 1 in onActivityResult.
        mediaCaptureCallback = new PickHelper.FileCallback() {
            @Override
            public void onFile(File file) {
                AppMethodBeat.i(92263);
                // Duration and frame size are read from a MediaPlayer; when createMediaPlayer
                // returns null all three fall back to 0 and the video is still sent. The player is
                // released before the message is built.
                MediaPlayer player = createMediaPlayer(file);
                long duration = player == null ? 0L : player.getDuration();
                int height = player == null ? 0 : player.getVideoHeight();
                int width = player == null ? 0 : player.getVideoWidth();
                if (player != null) {
                    player.release();
                }
                // The session type is fixed to Ysf here rather than taken from
                // sessionContext.sessionType, and the file name is passed as the last argument.
                IMMessage message = MessageFactory.createVideoMessage(ChatSessionView.this.sessionContext.account,
                        SessionTypeEnum.Ysf, file, duration, width, height, file.getName());
                ChatSessionView.this.sessionContext.proxy.sendMessage(message, false);
                AppMethodBeat.o(92263);
            }
        };
        messageStatusObserver = new Observer<IMMessage>() {
            @Override
            public void onEvent(IMMessage message) {
                AppMethodBeat.i(92266);
                // Status events for other sessions are dropped here, since onMessageStatusChanged
                // itself matches only by uuid.
                if (isSameSession(message)) {
                    onMessageStatusChanged(message);
                }
                AppMethodBeat.o(92266);
            }
        };
        // Progress events are not filtered by session; onAttachmentProgress ignores any uuid not
        // found in messages.
        attachProgressObserver = new Observer<AttachmentProgress>() {
            @Override
            public void onEvent(AttachmentProgress progress) {
                AppMethodBeat.i(92270);
                onAttachmentProgress(progress);
                AppMethodBeat.o(92270);
            }
        };
        // Posted by showTip with a 3000 ms delay to hide the tip bar again.
        hideTipTask = new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(92251);
                tipView.setVisibility(View.GONE);
                AppMethodBeat.o(92251);
            }
        };
        // The list is created before the adapter because the adapter constructor receives it.
        this.sessionContext = sessionContext;
        this.rootView = rootView;
        historyLoaded = false;
        loadNewest = false;
        messages = new ArrayList<>();

        // The third argument is this view, which implements TypeProvider through getTypeCount and
        // getViewHolderClass below.
        adapter = new MsgAdapter(this.sessionContext.activity, messages, this);
        adapter.setEventListener(new MessageActionListener()); // 设置消息操作监听器

        backgroundView = rootView.findViewById(IdRes2.messageBackground);
        listView = rootView.findViewById(IdRes2.messageListView);
        listView.requestDisallowInterceptTouchEvent(true);
        // Both flags were set false just above, so this selects AutoRefreshListView.a.a whenever
        // the constructor runs.
        int mode = (historyLoaded && !loadNewest) ? AutoRefreshListView.a.c : AutoRefreshListView.a.a;
        listView.c(mode);
        // Over-scroll effects are turned off on API 9 and later, where setOverScrollMode exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        listView.m(adapter);

        listView.n(new MessageListView.c() {
            @Override
            public void a() {
                AppMethodBeat.i(92239);
                ChatSessionView.this.sessionContext.proxy.onHideInput();
                AppMethodBeat.o(92239);
            }

            @Override
            public void b() {
                AppMethodBeat.i(92243);
                // 隐藏键盘
                TextViewUtils.hideKeyboard(ChatSessionView.this.sessionContext.fragment.getActivity());
                AppMethodBeat.o(92243);
            }

            @Override
            public void a(int oldHeight, int newHeight) {
                AppMethodBeat.i(92241);
                // Example: with a 24 px status bar and a 48 px navigation bar the threshold is 72
                // px, so growing from 1000 to 1400 px (400 > 72) scrolls to the bottom; a smaller
                // change scrolls only when the list was already at the bottom.
                int navigationBarHeight = StatusBarUtil.getStatusBarHeight() + DensityUtils.getNavigationBarHeight();
                if ((newHeight - oldHeight) > navigationBarHeight || isAtBottom()) {
                    ListScrollHelper.scrollToBottom(listView);
                }
                AppMethodBeat.o(92241);
            }
        });
        // Constructing HistoryQuery sends the first page request at once, and queryMessages calls
        // into listView, so this must come after listView is found.
        listView.e(new HistoryQuery(loadNewest));

        // new Handler() binds to the Looper of the constructing thread; scrolls and the tip timer
        // are posted to it, and detach clears them.
        handler = new Handler();
        // historyLoaded is still false here, so the decorator is always created; the instance is
        // not stored.
        if (!historyLoaded) {
            new MessageListDecorator(this.sessionContext.activity, this.rootView, this.listView);
        }
        // Registers the status, progress and state observers; detach calls setListening(false) to
        // undo this.
        setListening(true);

        tipView = this.rootView.findViewById(IdRes2.tipLayout);
        tipText = this.rootView.findViewById(IdRes2.tipText);
        tipIcon = this.rootView.findViewById(IdRes2.tipIcon);

        // A divider height is applied only when the customization exists and sets a positive
        // value; otherwise the list keeps its default.
        UICustomization uiCustomization = AppUtils2.getOptions().uiCustomization; // 自定义UI配置
        if ((uiCustomization != null) && (uiCustomization.msgListViewDividerHeight > 0)) {
            listView.setDividerHeight(uiCustomization.msgListViewDividerHeight);
        }
        AppMethodBeat.o(92357);
    }

    /**
     * The byte argument is ignored; this just delegates to the two-argument constructor.
     */
    public ChatSessionView(SessionHelper sessionContext, View rootView, byte unused) {
        this(sessionContext, rootView);
    }

    /**
     * 消息操作监听器接口实现
     */
    public final class MessageActionListener implements MsgAdapter.EventListener {

        /**
         * For an outgoing message, a failed status or the lack of a FileAttachment leads to a full
         * resend via sendMessage. An outgoing file message in any other status is handled only
         * when both its local path and thumbnail path are empty, and then goes to confirmDelete.
         * Incoming messages always go to confirmDelete.
         */
        @Override
        public void onFailedButtonClick(IMMessage message) {
            AppMethodBeat.i(92321);
            if (message.getDirect() == MsgDirectionEnum.Out) {
                if (message.getStatus() == MsgStatusEnum.fail || !(message.getAttachment() instanceof FileAttachment)) {
                    sendMessage(message); // 重发消息
                } else {
                    FileAttachment attachment = (FileAttachment) message.getAttachment();
                    if (TextUtils.isEmpty(attachment.getPath()) && TextUtils.isEmpty(attachment.getThumbPath())) {
                        confirmDelete(message);
                    }
                }
            } else {
                confirmDelete(message);
            }
            AppMethodBeat.o(92321);
        }

        /**
         * Returns true so the long press counts as handled, even when input is disallowed and no
         * menu appears. Each option is added only when it applies to this message;
         * MessageMenuListener later maps the tapped entry back to its action by comparing its text
         * with the same labels.
         */
        @Override
        public boolean onMessageLongClick(IMMessage message) {
            AppMethodBeat.i(92327);
            if (!ChatSessionView.this.sessionContext.proxy.isInputAllowed()) {
                AppMethodBeat.o(92327);
                return true;
            }

            List<CharSequence> options = new ArrayList<>();

            // labelDelete holds the resend option text and is listed only for failed messages.
            CharSequence labelDelete = ChatSessionView.this.sessionContext.activity.getString(StringIds.resendOption);
            if (message.getStatus() == MsgStatusEnum.fail) {
                options.add(labelDelete);
            }

            // Copy is offered for text messages and for attachments implementing ContentProvider,
            // which MessageMenuListener asks for the text to copy.
            CharSequence labelCopy = ChatSessionView.this.sessionContext.activity.getString(StringIds.copyOption);
            if ((message.getMsgType() == MsgTypeEnum.text) || (message.getAttachment() instanceof ContentProvider)) {
                options.add(labelCopy);
            }

            // The toggle label names the mode to switch to: in earphone mode it offers the
            // speaker, otherwise the earphone. This and the voice-to-text label are added only for
            // audio messages.
            int texthint2 = IdUtils.isEarphoneMode() ? StringIds.switchToSpeakerOption : StringIds.switchToEarphoneOption;
            CharSequence labelToggle = ChatSessionView.this.sessionContext.activity.getString(texthint2);
            CharSequence labelOpen = ChatSessionView.this.sessionContext.activity.getString(StringIds.voiceToTextOption);
            if (message.getMsgType() == MsgTypeEnum.audio) {
                options.add(labelToggle);
                options.add(labelOpen);
            }

            // labelRetry holds the delete option text and is handed to MessageMenuListener for
            // matching.
            CharSequence labelRetry = ChatSessionView.this.sessionContext.activity.getString(StringIds.deleteOption);

            // The array order is the order shown, and MessageMenuListener indexes this same array
            // with the tapped position.
            CharSequence[] optionArray = options.toArray(new CharSequence[options.size()]);
            DialogUtils.showListDialog(
                    ChatSessionView.this.sessionContext.activity,
                    null,
                    optionArray,
                    new MessageMenuListener(this, ChatSessionView.this, optionArray, labelDelete, message, labelCopy, labelToggle, labelOpen, labelRetry)
            ); // 显示消息菜单
            AppMethodBeat.o(92327);
            return true;
        }

        @Override
        public void onSendMessage(IMMessage message) {
            AppMethodBeat.i(92332);
            ChatSessionView.this.sessionContext.proxy.sendMessage(message, false);
            AppMethodBeat.o(92332);
        }

        @Override
        public void onItemSizeChanged() {
            AppMethodBeat.i(92339);
            // A row that changes height keeps the list pinned to the bottom only if it was already
            // there, so a reader scrolled up is not moved.
            if (ChatSessionView.this.isAtBottom()) {
                ChatSessionView.this.jumpToBottom();
            }
            AppMethodBeat.o(92339);
        }

        @Override
        public void onPickImage(d.a callback) {
            AppMethodBeat.i(92337);
            // The callback is kept on the view because the pick result comes back later through
            // onActivityResult, which passes it on for request codes 8 and 9.
            ChatSessionView.this.mediaPickerCallback = callback;
            // Target path is a freshly generated name plus .jpg under the temporary storage type.
            String path = StorageUtil.getWritePath(TextFormatter.createUniqueName() + ".jpg", com.qiyukf.nimlib.k.c.b.TYPE_TEMP);
            // Request code 8 here is the first code onActivityResult checks.
            PickHelper.startPick((BaseFragment) ChatSessionView.this.sessionContext.fragment, 8, false, path, false);
            AppMethodBeat.o(92337);
        }

        @Override
        public boolean isAllowSend() {
            AppMethodBeat.i(92329);
            boolean result = ChatSessionView.this.sessionContext.proxy.canSend(true);
            AppMethodBeat.o(92329);
            return result;
        }

        @Override
        public void onCollapseInput() {
            AppMethodBeat.i(92334);
            ChatSessionView.this.sessionContext.proxy.onHideInput();
            AppMethodBeat.o(92334);
        }

        public final void confirmDelete(final IMMessage message) {
            AppMethodBeat.i(92340);
            // Shows a confirmation with the download prompt; only the first button (which == 0) on
            // a message with a FileAttachment starts downloadAttachment(message, true). Any other
            // choice, or a message without a file attachment, does nothing.
            DialogUtils.showConfirmDialog(
                    ChatSessionView.this.sessionContext.activity,
                    ChatSessionView.this.sessionContext.activity.getString(StringIds.downloadConfirm),
                    true,
                    new DialogUtils.ConfirmCallback() {
                        @Override
                        public void onClick(int which) {
                            AppMethodBeat.i(92302);
                            if ((which == 0) && (message.getAttachment() != null)) {
                                if (message.getAttachment() instanceof FileAttachment) {
                                    ServiceFacade.getService(MessageService.class).downloadAttachment(message, true);
                                }
                            }
                            AppMethodBeat.o(92302);
                        }
                    }
            );
            AppMethodBeat.o(92340);
        }

        public final void sendMessage(IMMessage message) {
            AppMethodBeat.i(92341);
            // The message is cast to the concrete NimCore.Message type, so passing any other
            // IMMessage implementation throws ClassCastException.
            com.netease.nimlib.sdk.NimCore.Message impl = (com.netease.nimlib.sdk.NimCore.Message) message;

            // Time is reset to now, the status to sending, and the session id and type are
            // rewritten from the current sessionContext, so the resent message carries the current
            // time and session.
            impl.setTime(System.currentTimeMillis());
            impl.setSessionId(ChatSessionView.this.sessionContext.account);
            impl.setStatus(MsgStatusEnum.sending);
            impl.setSessionType(ChatSessionView.this.sessionContext.sessionType);
            // Audio resends pick up the autoTransform flag last set through setAutoTransform.
            if (impl.getMsgType() == MsgTypeEnum.audio) {
                AudioAttachment attachment = (AudioAttachment) impl.getAttachment();
                attachment.setAutoTransform(autoTransform);
                impl.setAttachment(attachment);
            }

            // The old row is removed through the adapter before addMessage appends the message at
            // the end, which moves it to the bottom of the list.
            adapter.removeItem(message);
            ChatSessionView.this.sessionContext.proxy.sendMessage(impl, true);
            ChatSessionView.this.addMessage(message);
            AppMethodBeat.o(92341);
        }
    }

    /**
     * 历史消息查询类
     */
    public final class HistoryQuery implements AutoRefreshListView.f {

        /**
         * Direction of the request in flight; set by queryMessages and queryInitial before
         * getQueryAnchor reads it, and read again by handleLoadResult to choose append or prepend.
         */
        public QueryDirectionEnum queryDirection = null;
        /**
         * True until the first page is handled; gates de-duplication, the anchor insertion and the
         * jump to the bottom.
         */
        public boolean firstQuery;
        public boolean fromLatest;
        /**
         * Fallback anchor used only while messages is empty; the constructor sets it to null.
         */
        public IMMessage anchorMessage;

        /**
         * Starts loading as soon as it is built: from the latest message when fromLatest is true,
         * otherwise a page of older messages.
         */
        public HistoryQuery(boolean fromLatest) {
            AppMethodBeat.i(92287);
            this.firstQuery = true;
            this.anchorMessage = null;
            this.fromLatest = fromLatest;
            if (fromLatest) {
                queryInitial();
            } else {
                queryMessages(QueryDirectionEnum.QUERY_OLD);
            }
            AppMethodBeat.o(92287);
        }

        /**
         * Repeats the constructor's request; both branches anchor on messages.get(0) once the list
         * holds any message.
         */
        @Override
        public void a() {
            AppMethodBeat.i(92291);
            if (fromLatest) {
                queryInitial();
            } else {
                queryMessages(QueryDirectionEnum.QUERY_OLD);
            }
            AppMethodBeat.o(92291);
        }

        /**
         * Only paged queries go forward; with fromLatest true nothing is requested.
         */
        @Override
        public void b() {
            AppMethodBeat.i(92292);
            if (!fromLatest) {
                queryMessages(QueryDirectionEnum.QUERY_NEW);
            }
            AppMethodBeat.o(92292);
        }

        public final void queryMessages(QueryDirectionEnum direction) {
            AppMethodBeat.i(92288);
            // The direction must be stored before getQueryAnchor, which picks the first or last
            // message from it.
            queryDirection = direction;
            // QUERY_NEW selects AutoRefreshListView.a.b and every other direction
            // AutoRefreshListView.a.a before listView.i is called.
            int status = (direction == QueryDirectionEnum.QUERY_NEW) ? AutoRefreshListView.a.b : AutoRefreshListView.a.a;
            listView.i(status);

            IMMessage anchor = getQueryAnchor();
            // Pages hold 20 messages; the result arrives through queryCallback and
            // handleLoadResult.
            ServiceFacade.getService(MessageService.class)
                    .queryMessages(anchor, direction, 20, true)
                    .setCallback(queryCallback);
            AppMethodBeat.o(92288);
        }

        public final void queryInitial() {
            AppMethodBeat.i(92289);
            // Counts as QUERY_OLD, so the anchor is the first message and the results are
            // prepended.
            queryDirection = QueryDirectionEnum.QUERY_OLD;
            IMMessage anchor = getQueryAnchor();
            ServiceFacade.getService(MessageService.class)
                    .queryMessagesFromLatest(anchor, 20, true)
                    .setCallback(queryCallback);
            AppMethodBeat.o(92289);
        }

        public final IMMessage getQueryAnchor() {
            AppMethodBeat.i(92290);
            IMMessage anchor;
            if (messages.size() != 0) {
                // QUERY_NEW anchors on the last message, anything else on index 0; with 30
                // messages and QUERY_NEW the anchor is messages.get(29).
                int index = (queryDirection == QueryDirectionEnum.QUERY_NEW) ? messages.size() - 1 : 0;
                anchor = messages.get(index);
            } else {
                if (anchorMessage != null) {
                    anchor = anchorMessage;
                } else {
                    // With no messages and no anchorMessage, a placeholder message is built from
                    // this session's account and session type.
                    anchor = MessageFactory.createEmptyMessage(sessionContext.account, sessionContext.sessionType, 0);
                }
            }
            AppMethodBeat.o(92290);
            return anchor;
        }

        public final void handleLoadResult(List<IMMessage> messagesList) {
            AppMethodBeat.i(92296);
            // The count is taken before any change and passed to listView.k at the end.
            int queryCount = messagesList.size();

            // Results of queryMessagesFromLatest are reversed here before being prepended.
            if (fromLatest) {
                Collections.reverse(messagesList);
            }

            // 去重处理
            if (firstQuery && messages.size() > 0) {
                // On the first page only, each fetched message removes its first equal entry
                // already in messages, compared with isTheSame, so those entries are not listed
                // twice.
                for (IMMessage newMsg : messagesList) {
                    for (IMMessage existingMsg : messages) {
                        if (existingMsg.isTheSame(newMsg)) {
                            // break right after remove ends the inner loop before its iterator
                            // advances again, so removing from the list being iterated does not
                            // raise ConcurrentModificationException.
                            messages.remove(existingMsg);
                            break;
                        }
                    }
                }
            }

            // anchorMessage is appended after de-duplication; since an older page is then inserted
            // at index 0, the anchor stays at the end.
            if (firstQuery && anchorMessage != null) {
                messages.add(anchorMessage);
            }

            List<IMMessage> reversedList = new ArrayList<>();
            reversedList.addAll(messagesList);

            // Example: with messages [m5, m6], an older page [m3, m4] gives [m3, m4, m5, m6]; a
            // QUERY_NEW page [m7, m8] gives [m5, m6, m7, m8].
            if (queryDirection == QueryDirectionEnum.QUERY_NEW) {
                messages.addAll(reversedList);
            } else {
                messages.addAll(0, reversedList);
            }

            if (firstQuery) {
                ListScrollHelper.scrollToBottom(listView);
            }
            // The whole list is prepared, with the third argument true only on the first page.
            adapter.prepareItems(messages, true, firstQuery);

            // The adapter is told through notifyAdapterChanged, which runs the notification on the
            // UI thread.
            notifyAdapterChanged();

            listView.k(queryCount);

            // Cleared last, so every later page skips de-duplication, anchor insertion and the
            // first-page scroll.
            firstQuery = false;
            AppMethodBeat.o(92296);
        }

        /**
         * A field initializer runs before the HistoryQuery constructor body, so this callback
         * already exists when the constructor sends its first query.
         */
        public RequestCallback<List<IMMessage>> queryCallback = new CallbackAdapter() {
            @Override
            public void onResult(int code, Object result, Throwable exception) {
                AppMethodBeat.i(92280);
                @SuppressWarnings("unchecked")
                List<IMMessage> messagesList = (List<IMMessage>) result;
                // A null result is ignored, leaving the list as it was.
                if (messagesList != null) {
                    handleLoadResult(messagesList);
                }
                AppMethodBeat.o(92280);
            }
        };
    }

    // ========== 公共方法 ==========

    public final void pause() {
        // paused makes addMessage count unread messages and stops appendMessages from sending the
        // evaluation notification.
        paused = true;
    }

    /**
     * Resuming does not clear unreadCount; onMessageStatusChanged does that.
     */
    public final void resume() {
        paused = false;
    }

    public final boolean isAtBottom() {
        AppMethodBeat.i(92364);
        boolean atBottom = false;
        if ((listView != null) && (listView.getAdapter() != null)) {
            int lastVisibleItem = listView.getLastVisiblePosition();
            int totalItems = listView.getAdapter().getCount();
            int footerViews = listView.getFooterViewsCount();

            // Example: 10 adapter items, 1 footer and last visible position 8 pass this check (8
            // >= 10 - 1 - 1); the pixel test below then decides.
            if (lastVisibleItem >= (totalItems - 1 - footerViews)) {
                View lastChild = listView.getChildAt(listView.getChildCount() - 1);
                if (lastChild != null) {
                    // The last child's bottom must be less than 30 dp, converted to pixels, past
                    // the list's bottom coordinate; with no child the result stays false.
                    final int threshold = DensityUtils.dp2px(30.0f);
                    atBottom = ((lastChild.getBottom() - listView.getBottom()) < threshold);
                }
            }
        }
        AppMethodBeat.o(92364);
        return atBottom;
    }

    public final void jumpToBottom() {
        AppMethodBeat.i(92365);
        // Non-smooth variant, still posted through the handler by scrollToBottom.
        scrollToBottom(false);
        AppMethodBeat.o(92365);
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(92369);
        // Canceled results are ignored.
        if (resultCode != Activity.RESULT_OK) {
            AppMethodBeat.o(92369);
            return;
        }

        // Code 8 is the one onPickImage starts with and is handed on together with 9; code 9
        // passes both its own code and 8; code 1 goes to PickHelper.handleResult with
        // mediaCaptureCallback, whose onFile sends a video message. Other codes are ignored.
        switch (requestCode) {
            case 8:
                d.a(sessionContext.fragment, data, 9, mediaPickerCallback);
                break;
            case 9:
                d.a(sessionContext.fragment, data, requestCode, 8, mediaPickerCallback);
                break;
            case 1:
                PickHelper.handleResult(data, mediaCaptureCallback);
                break;
            default:
                break;
        }

        AppMethodBeat.o(92369);
    }

    public final void resetSession(SessionHelper sessionContext) {
        AppMethodBeat.i(92362);
        // Only the context and the list are reset; the adapter, handler and observers are kept,
        // and isSameSession now filters against the new session.
        this.sessionContext = sessionContext;
        messages.clear();
        // A fresh HistoryQuery sends its first request immediately for the new session.
        listView.e(new HistoryQuery(loadNewest));
        AppMethodBeat.o(92362);
    }

    public final void addMessage(IMMessage message) {
        AppMethodBeat.i(92370);
        // The message goes into the shared list, and only this one message is prepared, with false
        // and true as the other two arguments.
        this.messages.add(message);

        List<IMMessage> newMessages = new ArrayList<>(1);
        newMessages.add(message);

        adapter.prepareItems(newMessages, false, true);
        adapter.notifyDataSetChanged();
        // While paused each added message counts as unread; onMessageStatusChanged resets the
        // count.
        if (paused) {
            unreadCount++;
        }
        // Scrolls straight away, not through the handler as scrollToBottom does.
        ListScrollHelper.scrollToBottom(listView);
        AppMethodBeat.o(92370);
    }

    public final void loadCoverImage(String imageUrl, int backgroundColor) {
        AppMethodBeat.i(92383);
        // An image URL the loader supports sets the background at screen size; a failed load is
        // ignored and leaves the current background.
        if (ImageLoader2.isSupported(imageUrl)) {
            int screenWidth = DensityUtils.getScreenWidth();
            int screenHeight = DensityUtils.getScreenHeight();

            ImageLoader2.loadImage(imageUrl, screenWidth, screenHeight, new ImageLoaderListener() {
                @Override
                public void onLoadComplete(@NonNull Bitmap bitmap) {
                    AppMethodBeat.i(92276);
                    backgroundView.setImageBitmap(bitmap);
                    AppMethodBeat.o(92276);
                }

                @Override
                public void onLoadFailed(Throwable error) {
                }
            });
        } else {
            // Used only when the URL is not supported; a color of 0 leaves the background
            // unchanged.
            if (backgroundColor != 0) {
                backgroundView.setBackgroundColor(backgroundColor);
            }
        }
        AppMethodBeat.o(92383);
    }

    public final void appendMessages(List<IMMessage> newMessages) {
        AppMethodBeat.i(92368);
        isAtBottom();
        int count = newMessages.size();

        List<IMMessage> addedMessages = new ArrayList<>(count);

        boolean noSessionId = false;
        int addedCount = 0;
        for (IMMessage message : newMessages) {
            // Messages of other sessions are not added; noSessionId and addedCount record whether
            // any were.
            if (isSameSession(message)) {
                messages.add(message);
                addedMessages.add(message);
                addedCount++;
                noSessionId = true;
            }

            // Form attachments are reported to FormMessageTracker by uuid for every received
            // message, whatever its session.
            if (message.getAttachment() instanceof com.qiyukf.unicorn.f.a.a.a.f) {
                FormMessageTracker.onReceived(message.getUuid());
            }
        }

        // The adapter is notified before prepareItems runs for the added messages.
        if (noSessionId) {
            adapter.notifyDataSetChanged();
        }

        adapter.prepareItems(addedMessages, false, true);

        // Smooth scroll only when at least one message was added.
        if (addedCount > 0) {
            scrollToBottom(true);
        }

        // The evaluation notification goes out only when this session has an evaluation config
        // with invite type "1", its evaluation state is 0 and the view is not paused; the config
        // is fetched again for each check.
        if (AppUtils2.getSessionManager().getEvaluationConfig(sessionContext.account) != null) {
            if ("1".equals(AppUtils2.getSessionManager().getEvaluationConfig(sessionContext.account).getInviteType())) {
                if (AppUtils2.getSessionManager().getEvaluationState(sessionContext.account) == 0) {
                    if (!paused) {
                        com.qiyukf.unicorn.f.a.e.o_2 sessionMessage = new com.qiyukf.unicorn.f.a.e.o_2();
                        // The session id from the session manager is written into the notification
                        // as a string.
                        sessionMessage.a(String.valueOf(AppUtils2.getSessionManager().getSessionId(sessionContext.account)));
                        // The target is the first new message's session id, or the current account
                        // when that entry is null.
                        EvaluateHelper.sendEvaluateNotification(
                                sessionMessage,
                                (newMessages.get(0) != null) ? newMessages.get(0).getSessionId() : sessionContext.account,
                                true
                        );
                    }
                }
            }
        }
        AppMethodBeat.o(92368);
    }

    public final void scrollToBottom(final boolean smooth) {
        AppMethodBeat.i(92366);
        // Posting with a 10 ms delay runs the scroll on the handler's thread after the current
        // pass, so it sees the rows added just before; detach removes it if still pending.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(92258);
                if (smooth) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        // Smooth scrolling takes 100 ms and targets position adapter.getCount(),
                        // one past the last row; before API 11 setSelection jumps there instead.
                        listView.smoothScrollToPositionFromTop(adapter.getCount(), 0, 100);
                    } else {
                        listView.setSelection(adapter.getCount());
                    }
                } else {
                    ListScrollHelper.scrollToBottom(listView);
                }
                AppMethodBeat.o(92258);
            }
        }, 10L);
        AppMethodBeat.o(92366);
    }

    public final void notifyAdapterChanged() {
        AppMethodBeat.i(92363);
        // runOnUiThread runs the notification immediately when already on the UI thread and posts
        // it otherwise, so this may be called from any thread.
        sessionContext.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(92254);
                adapter.notifyDataSetChanged();
                AppMethodBeat.o(92254);
            }
        });
        AppMethodBeat.o(92363);
    }

    public final void detach() {
        AppMethodBeat.i(92360);
        // Removes every pending post on the handler, scrolls and the tip hide task alike, before
        // unregistering the observers.
        handler.removeCallbacksAndMessages(null);
        setListening(false);
        AppMethodBeat.o(92360);
    }

    // 用新的状态和附件更新列表中同一条消息
    public final void onMessageStatusChanged(IMMessage message) {
        AppMethodBeat.i(92395);
        // Updates are found by uuid; a message not in the list is ignored.
        int index = findPosition(message.getUuid());
        if (index >= 0 && index < messages.size()) {
            // The stored object is updated field by field, not replaced, so the list keeps the
            // same reference.
            IMMessage item = messages.get(index);
            item.setStatus(message.getStatus());
            item.setAttachStatus(message.getAttachStatus());
            item.setAttachment(message.getAttachment());
            item.setExt(message.getExt());
            refreshItem(index);
            adapter.notifyDataSetChanged();
            // Scrolls when the reader is at the bottom or unread messages were counted, and clears
            // the count in both cases.
            if (isAtBottom() || unreadCount != 0) {
                unreadCount = 0;
                scrollToBottom(false);
            }
        }
        AppMethodBeat.o(92395);
    }

    // 更新附件传输进度
    public final void onAttachmentProgress(AttachmentProgress progress) {
        AppMethodBeat.i(92396);
        // As with status updates, progress for an unknown uuid is dropped.
        int index = findPosition(progress.getUuid());
        if (index >= 0 && index < messages.size()) {
            IMMessage message = messages.get(index);
            // Example: 512 of 2048 gives 0.25; a total of 0 makes the float division return NaN or
            // Infinity instead of throwing.
            float percent = (float) progress.getTransferred() / progress.getTotal();
            adapter.putProgress(message, percent);
            refreshItem(index);
        }
        AppMethodBeat.o(92396);
    }

    public final void refreshItem(final int position) {
        AppMethodBeat.i(92380);
        // Runs on the UI thread through runOnUiThread, whichever thread calls it.
        sessionContext.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(92272);
                // A negative position, such as -1 from findPosition, does nothing.
                if (position < 0) {
                    AppMethodBeat.o(92272);
                    return;
                }
                ListView listView = ChatSessionView.this.listView;
                int position1 = position;
                // Visible range in data positions with header rows subtracted. Example: first
                // visible 5, last 12 and one header give 4 to 11, so position 6 maps to child
                // index 2.
                int first = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
                int last = listView.getLastVisiblePosition() - listView.getHeaderViewsCount();
                Object tag = null;
                if (position1 >= first && position1 <= last) {
                    View view = listView.getChildAt(position1 - first);
                    tag = view.getTag();
                }
                // Only a visible row whose tag is a MsgViewHolder is refreshed; off-screen
                // positions are left alone.
                if (tag instanceof MsgViewHolder) {
                    ((MsgViewHolder) tag).refresh();
                }
                AppMethodBeat.o(92272);
            }
        });
        AppMethodBeat.o(92380);
    }

    public final int findPosition(String uuid) {
        AppMethodBeat.i(92382);
        // Linear scan returning the first index whose uuid equals the given one, or -1;
        // TextUtils.equals also treats two nulls as equal.
        int index = 0;
        while (index < messages.size()) {
            if (TextUtils.equals(messages.get(index).getUuid(), uuid)) {
                AppMethodBeat.o(92382);
                return index;
            }
            index++;
        }
        AppMethodBeat.o(92382);
        return -1;
    }

    public final void setAutoTransform(boolean enable) {
        // Read by MessageActionListener.sendMessage when resending audio.
        autoTransform = enable;
    }

    public final void showTip(int tipTextResId) {
        AppMethodBeat.i(92387);
        // The icon shows the mode now in effect, which MessageMenuListener has just switched.
        int iconRes = IdUtils.isEarphoneMode() ? DrawableRes2.earphoneModeIcon : DrawableRes2.speakerModeIcon;
        tipText.setText(tipTextResId);
        tipIcon.setBackgroundResource(iconRes);
        tipView.setVisibility(View.VISIBLE);
        // Cancelling the pending hide before reposting it keeps the bar visible for 3000 ms after
        // the latest tip.
        handler.removeCallbacks(hideTipTask);
        handler.postDelayed(hideTipTask, 3000);
        AppMethodBeat.o(92387);
    }

    public final void updateMessage(IMMessage message) {
        AppMethodBeat.i(92385);
        // Only removes the message through the adapter; the messages list is not touched here.
        adapter.removeItem(message);
        AppMethodBeat.o(92385);
    }

    public final MediaPlayer createMediaPlayer(File file) {
        AppMethodBeat.i(92389);
        MediaPlayer mediaPlayer = null;
        // Any exception while building the player is printed and null is returned;
        // MediaPlayer.create also returns null when it cannot open the file.
        try {
            Uri uri = Uri.fromFile(file);
            mediaPlayer = MediaPlayer.create(sessionContext.activity, uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(92389);
        return mediaPlayer;
    }

    // ========== 业务相关方法 ==========

    public final void setListening(boolean listen) {
        AppMethodBeat.i(92374);
        // The same observer objects are passed with the flag, so one call registers them and the
        // matching call unregisters them.
        MessageObserver service = ServiceFacade.getService(MessageObserver.class);
        service.observeMsgStatus(messageStatusObserver, listen);
        service.observeAttachmentProgress(attachProgressObserver, listen);

        if (listen) {
            // The state listener is created once and reused, so unregistering passes the same
            // object that was registered.
            if (stateCallback == null) {
                stateCallback = new SessionStateListener(this);
            }
            StateObservers.register(stateCallback);
        } else {
            // Unregistering before any registration is skipped.
            if (stateCallback != null) {
                StateObservers.unregister(stateCallback);
            }
        }
        AppMethodBeat.o(92374);
    }

    public final boolean isSameSession(IMMessage message) {
        AppMethodBeat.i(92379);
        // A match needs the same session type and a non-null session id equal to the current
        // account.
        boolean sameSession = message.getSessionType() == sessionContext.sessionType
                && message.getSessionId() != null
                && message.getSessionId().equals(sessionContext.account);
        AppMethodBeat.o(92379);
        return sameSession;
    }

    // ========== 字段声明 ==========

    public PickHelper.FileCallback mediaCaptureCallback;
    /**
     * Set by onPickImage and handed to the picker result handling in onActivityResult.
     */
    public d.a mediaPickerCallback;
    /**
     * False until setAutoTransform is called.
     */
    public boolean autoTransform;

    public Observer<IMMessage> messageStatusObserver;
    public Observer<AttachmentProgress> attachProgressObserver;

    public boolean paused;

    public Runnable hideTipTask;

    // ========== TypeProvider接口实现 ==========

    @Override
    public boolean isSingleType() {
        // Rows use several holder types, chosen per message in getViewHolderClass.
        return false;
    }

    @Override
    public int getTypeCount() {
        AppMethodBeat.i(92371);
        // The number of row types equals the attachment type count reported by MsgViewFactory.
        int typeCount = MsgViewFactory.getAttachmentTypeCount();
        AppMethodBeat.o(92371);
        return typeCount;
    }

    @Override
    public Class<? extends ItemHolder> getViewHolderClass(int position) {
        AppMethodBeat.i(92372);
        // The position indexes messages directly, so it must be within the shared list's bounds.
        Class<? extends ItemHolder> viewHolderClass = MsgViewFactory.getViewHolderClass(messages.get(position));
        AppMethodBeat.o(92372);
        return viewHolderClass;
    }
}
