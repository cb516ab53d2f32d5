/*
 * Binds one chat message row. convert inflates a content layout chosen by the subclass into the
 * bubble, then sets the avatar, bubble constraints, time header, send progress and read receipt,
 * based on whether the message is received, sent or centred. It ends by handing off to the
 * subclass's bindContent. The listeners read the bound message back from view tags, so taps and
 * long presses act on whichever message was bound last. Long press builds an ActionPop menu whose
 * entries depend on the message type and the concrete holder class, and most actions go through
 * the adapter's action handler.
 */
package app.chat.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.adapter.ViewHolder;
import app.adapter2.ItemDelegate;
import app.im.ChatMessageAdapter;
import app.im.R;
import app.im.convert2.ActionBean;
import app.im.session2.UrlFormatKt;
import app.meta.ClipboardUtils;
import app.text2.DensityUtils;
import app.user2.UserManager;
import app.util2.UserSession;

import appcontext.AppContextHolder;

import chat.card.Pattern13Binder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.baseim.ActionPop;
import com.bx.baseim.model.Pattern11Model;
import com.bx.baseim.model.PatternModel;
import com.bx.baseim.model.UIPattern11Model;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.im.group.revoke.MsgRevokeHelper;
import com.mt.mtui.widget.BxAvatarView;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.attchment.IFileAttachment;
import com.velvatra.imservice.attchment.MsgAttachment;
import com.velvatra.imservice.constant.MsgStatusEnum;
import com.velvatra.imservice.constant.MsgTypeEnum;
import com.velvatra.lux.utils.LuxResourcesKt;

import logging.Logger2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import io.reactivex.disposables.Disposable;

import track.Tracker;

public abstract class MsgViewHolderBase implements ItemDelegate<IMMessageBase> {

	/**
	 * Overwritten from the holder on every convert; copyContent uses it, so a copy uses the
	 * context of the most recently bound row.
	 */
	public Context context;
	public ChatMessageAdapter chatAdapter;
	/**
	 * The popup this instance last showed; showActionMenu dismisses it before creating a new one,
	 * so at most one menu from this holder class instance stays open.
	 */
	public ActionPop actionPop;
	//群管理者视图模式,类似居中系统消息展示样式
	public boolean adminMode = false;
	//气泡宽度是否铺满父布局
	public boolean matchParentWidth = false;
	//气泡宽度是否固定为最大宽度
	public boolean fixedBubbleWidth = false;
	//缓存，减少初始化时的重复测量耗时
	public int contentWidthCache = 0;
	/**
	 * Both caches treat 0 as not yet computed and are never reset afterwards, so a later change in
	 * screen width keeps the first value for this instance.
	 */
	public int bubbleWidthCache = 0;

	/**
	 * refresh, bindStatus, bindTime and register2 dereference the adapter without a null check, so
	 * they require a non-null adapter.
	 */
	public MsgViewHolderBase(ChatMessageAdapter adapter) {
		this.chatAdapter = adapter;
	}

	/**
	 * 刷新整个消息列表UI
	 */
	public void refresh() {
		this.chatAdapter.notifyDataSetChanged();
	}

	/**
	 * One shared row layout for every message type; subclasses only supply the inner content
	 * layout through getContentLayoutId.
	 */
	@Override
	public int getLayoutId() {
		return R.layout.item_base_chat_message;
	}

	/**
	 * 加载并绑定ContentView
	 */
	@Override
	public final void convert(ViewHolder holder, IMMessageBase data, int position) {
		// Stored first because copyContent and other helpers later read the field rather than the
		// holder.
		context = holder.getContext();
		View timeLayout = holder.getView(R.id.layout_time);
		//气泡时间
		TextView timeText = (TextView) holder.getView(R.id.text_time);
		//两头的头像
		BxAvatarView avatarLeft = holder.getView(R.id.avatar_left);
		BxAvatarView avatarRight = holder.getView(R.id.avatar_right);
		//气泡布局
		FrameLayout contentLayout = holder.getView(R.id.message_item_content);
		//发送失败view
		View statusLayout = holder.getView(R.id.layout_status);
		//发送进度
		ProgressBar progressBar = holder.getView(R.id.msgStatusProgress);
		//状态(已读、未读)layout
		View readStatusLayout = holder.getView(R.id.read_status);
		//已读
		TextView readTextView = holder.getView(R.id.text_read);
		//未读
		TextView unReadTextView = holder.getView(R.id.text_unread);

		// 加载内容的ContentView
		if (contentLayout.getChildCount() == 0) {
			// Inflation only happens while the bubble is empty, so a recycled holder keeps the
			// content view from its first bind and getContentLayoutId is not consulted again for
			// it.
			View.inflate(holder.getContext(), getContentLayoutId(data), contentLayout);
		}
		// 绑定两边头像
		bindAvatar(data, avatarLeft, avatarRight);
		//调整布局
		layoutBubble(holder, contentLayout, data);
		// 绑定时间
		bindTime(data, timeText, timeLayout);
		// 绑定发送失败
		bindSendProgress(progressBar, statusLayout, data);
		// 绑定未读状态
		bindStatus(readStatusLayout, readTextView, unReadTextView, data);
		//触摸事件监听
		bindListeners(contentLayout, avatarLeft, avatarRight, statusLayout, data);
		//加载额外布局
		onBindExtra(holder, data, position);
		//文字字体大小
		readTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, LuxResourcesKt.getDimensionPixelSize(R.dimen.chat_read_status_text_size));
		// Text sizes are reapplied on every bind rather than relying on the XML values.
		unReadTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, LuxResourcesKt.getDimensionPixelSize(R.dimen.chat_read_status_text_size));
		//文字背景色
		readTextView.setBackgroundResource(0);
		// Resource id 0 clears any background, resetting both labels on each bind.
		unReadTextView.setBackgroundResource(0);
		//时间背景色
		timeText.setBackgroundResource(R.drawable.bg_chat_time);
		//填充ContentView内容
		bindContent(holder, data, position);
	}

	/**
	 * 每个消息类型重写绑定内容
	 */
	public abstract int getContentLayoutId(IMMessageBase data);

	/**
	 * Called last in convert, after layout, listeners and onBindExtra, so subclass code can
	 * override visibility or params set by the earlier steps.
	 */
	public abstract void bindContent(ViewHolder holder, IMMessageBase data, int position);

	/**
	 * 绑定两边头像
	 */
	public final void bindAvatar(final IMMessageBase data, BxAvatarView avatarLeft, BxAvatarView avatarRight) {
		// Received messages use the left avatar and sent ones the right; the other avatar is
		// always hidden, and for centred messages both end up hidden.
		final BxAvatarView back = isReceivedMsg(data) ? avatarLeft : avatarRight;
		final BxAvatarView gone = isReceivedMsg(data) ? avatarRight : avatarLeft;
		gone.setVisibility(View.GONE);
		if (isCenterMessage(data)) {
			back.setVisibility(View.GONE);
		} else {
			back.setAvatar(UrlFormatKt.formatImageUrl(data.getAvatar()));
			back.setVisibility(View.VISIBLE);
		}
	}

	@SuppressLint("PrivateResource")
	public final void layoutBubble(ViewHolder holder, FrameLayout bubbleLayout, IMMessageBase data) {
		LinearLayout bubbleTextView = holder.getView(R.id.bubble_text);
		ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bubbleLayout.getLayoutParams();
		// Params are reset to wrap-content with no margins and no max width before branching, so
		// constraints from a previously bound row of another kind do not carry over.
		params.matchConstraintMaxWidth = 0;
		params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
		params.leftMargin = 0;
		params.rightMargin = 0;
		if (matchParentWidth) {
			params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
		}
		// Centred messages span the parent between the chat_center_margin insets; with
		// fixedBubbleWidth they are pinned to both parent edges and sized by getBubbleMaxWidth
		// instead.
		if (isCenterMessage(data)) {
			int margin = LuxResourcesKt.getDimensionPixelSize(R.dimen.chat_center_margin);
			params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
			params.leftMargin = margin;
			params.rightMargin = margin;
			if (fixedBubbleWidth) {
				params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
				params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
				params.width = getBubbleMaxWidth(bubbleLayout);
			}
		} else {
			// For side bubbles the bubble_text sibling is placed on the bubble's inner side (after
			// it when received, before it when sent), and the bubble anchors to the parent start
			// or end; UNSET clears the opposite constraint left from a recycled row.
			final ConstraintLayout.LayoutParams textParams = (ConstraintLayout.LayoutParams) bubbleTextView.getLayoutParams();
			if (isReceivedMsg(data)) {
				textParams.startToEnd = R.id.message_item_content;
				textParams.endToStart = ConstraintLayout.LayoutParams.UNSET;
				params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
				params.endToEnd = ConstraintLayout.LayoutParams.UNSET;
			} else {
				textParams.startToEnd = ConstraintLayout.LayoutParams.UNSET;
				textParams.endToStart = R.id.message_item_content;
				params.startToStart = ConstraintLayout.LayoutParams.UNSET;
				params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
			}
			params.matchConstraintMaxWidth = getMaxContentWidth();
			if (fixedBubbleWidth) {
				params.width = getBubbleMaxWidth(bubbleLayout);
			}
		}
		// Reassigning the params makes the view request layout with the mutated values.
		bubbleLayout.setLayoutParams(params);
	}

	//获取气泡最大宽度
	public int getBubbleMaxWidth(View view) {
		// Screen width minus 128 dp, clamped to chat_bubble_max_width. Example: 1080 px screen and
		// dp2px(128) = 384 gives 696; if the dimension is 600, the cache becomes 600.
		if (bubbleWidthCache == 0) {
			bubbleWidthCache = DensityUtils.getScreenWidth(view.getContext()) - DensityUtils.dp2px(128.0F);
			int maxWidth = LuxResourcesKt.getDimensionPixelSize(R.dimen.chat_bubble_max_width);
			if (bubbleWidthCache > maxWidth) {
				bubbleWidthCache = maxWidth;
			}
		}
		return bubbleWidthCache;
	}

	/**
	 * 绑定消息长按、点击事件
	 */
	public final void bindListeners(FrameLayout contentLayout, View avatarLeft, View avatarRight, View viewStatus,
	                                IMMessageBase data) {
		// The message is stored as the plain tag on the bubble and status view and under the
		// message_item_avatar key on the avatars; each handler reads it back and ignores the event
		// if the tag is null.
		final View.OnLongClickListener longClickListener = this::onBubbleLongClick;
		contentLayout.setTag(data);
		contentLayout.setOnClickListener((view) -> onBubbleClick(view));
		contentLayout.setOnLongClickListener(longClickListener);
		View.OnClickListener avatarClick = this::onAvatarClick;
		avatarLeft.setTag(R.id.message_item_avatar, data);
		avatarRight.setTag(R.id.message_item_avatar, data);
		avatarLeft.setOnClickListener(avatarClick);
		avatarRight.setOnClickListener(avatarClick);
		viewStatus.setTag(data);
		// Tapping the status view (shown for failed sends) goes through onAvatarLongClick to
		// handleMsgClick, which resends or downloads.
		viewStatus.setOnClickListener((view) -> onAvatarLongClick(view));
	}

	//获取内容最大宽度
	public final int getMaxContentWidth() {
		// Same screen width minus 128 dp formula as getBubbleMaxWidth, but it uses the application
		// context, has no clamp, and has its own cache, so it can exceed the bubble maximum.
		if (contentWidthCache == 0) {
			contentWidthCache = DensityUtils.getScreenWidth(AppContextHolder.getContext()) - DensityUtils.dp2px(128.0F);
		}
		return contentWidthCache;
	}

	/**
	 * 绑定已读未读
	 */
	public final void bindStatus(View readStatusLayout, TextView readTextView, TextView unReadTextView, IMMessageBase data) {
		// Read receipts only apply to sent, non-centred messages.
		if (isCenterMessage(data) || isReceivedMsg(data)) {
			readStatusLayout.setVisibility(View.GONE);
		} else {
			readStatusLayout.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE keeps the label space reserved while neither label is
			// shown.
			readTextView.setVisibility(View.INVISIBLE);
			unReadTextView.setVisibility(View.INVISIBLE);
			IMessage message = data.getIMMessage();
			// A sent message at or before the adapter's getLastTime that is not fail, sending or
			// already read is marked read and persisted through updateMessage. This write happens
			// during binding, so scrolling a row into view can change stored status.
			if (data.getMsgTime() <= chatAdapter.getLastTime() &&
					(message.getStatus() != MsgStatusEnum.fail && message.getStatus() != MsgStatusEnum.sending) &&
					message.getStatus() != MsgStatusEnum.read) {
				message.setStatus(MsgStatusEnum.read);
				IMService.getInstance().getMsgService().updateMessage(message);
			}
			// Sending and failed messages show neither label; only read, success and unread have
			// one.
			if (showReadStatus()) {
				if (message.getStatus() == MsgStatusEnum.read) {
					readTextView.setVisibility(View.VISIBLE);
				} else if (message.getStatus() == MsgStatusEnum.success || message.getStatus() == MsgStatusEnum.unread) {
					unReadTextView.setVisibility(View.VISIBLE);
				}
			}
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) readStatusLayout.getLayoutParams();
			// The cast requires a RelativeLayout parent; the negative 4 dp margin pulls the status
			// up.
			params.topMargin = -DensityUtils.dp2px(4.0F);
			readStatusLayout.setLayoutParams(params);
		}
	}

	//是否展示已读未读status
	public boolean showReadStatus() {
		return true;
	}

	/**
	 * 绑定发送进度、失败
	 */
	public final void bindSendProgress(ProgressBar progressBar, View statusLayout, IMMessageBase data) {
		// Failed messages show the retry status view; all other statuses hide it.
		final MsgStatusEnum status = data.getIMMessage().getStatus();
		switch (status) {
			case fail:
				progressBar.setVisibility(View.GONE);
				statusLayout.setVisibility(View.VISIBLE);
				break;
			case sending:
				// While sending, the spinner is hidden when the action handler does not know this
				// uuid, and shown otherwise, including when the adapter or handler is null.
				boolean filed = false;
				String uid = data.getMsgUuid();
				if (this.chatAdapter != null && this.chatAdapter.getActionHandler() != null) {
					filed = !this.chatAdapter.getActionHandler().hasMessageUuid(uid);
				} else {
					filed = false;
				}
				if (filed) {
					progressBar.setVisibility(View.GONE);
				} else {
					progressBar.setVisibility(View.VISIBLE);
				}
				statusLayout.setVisibility(View.GONE);
				break;
			default:
				progressBar.setVisibility(View.GONE);
				statusLayout.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * 绑定时间
	 */
	public void bindTime(IMMessageBase data, TextView timeTextView, View timeLayout) {
		// The time header appears only for messages the adapter marks; others collapse it with
		// GONE.
		if (chatAdapter.isMessageMarked(data)) {
			timeLayout.setVisibility(View.VISIBLE);
			timeTextView.setText(data.getShowTime());
		} else {
			timeLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * For received messages, a file attachment with neither a local path nor a thumb path is
	 * downloaded. For sent messages, failed ones are resent, file ones without local paths are
	 * downloaded, and any other non-file message is resent. Example: a sent text message with
	 * status success calls resendMessage.
	 */
	public void handleMsgClick(@Nullable IMMessageBase msg) {
		if (msg != null && msg.getIMMessage() != null) {
			IMessage message = msg.getIMMessage();
			if (msg.isReceived()) {
				if (message.getAttachment() instanceof IFileAttachment) {
					IFileAttachment attachment = (IFileAttachment) message.getAttachment();
					if (TextUtils.isEmpty(attachment.getPath()) && TextUtils.isEmpty(attachment.getThumbPath())) {
						downloadAttachment(msg);
					}
				}
			} else {
				if (message.getStatus() == MsgStatusEnum.fail) {
					if (this.chatAdapter != null && this.chatAdapter.getActionHandler() != null) {
						this.chatAdapter.getActionHandler().resendMessage(msg);
					}
				} else if (message.getAttachment() instanceof IFileAttachment) {
					IFileAttachment attachment = (IFileAttachment) message.getAttachment();
					if (TextUtils.isEmpty(attachment.getPath()) && TextUtils.isEmpty(attachment.getThumbPath())) {
						downloadAttachment(msg);
					}
				} else {
					if (this.chatAdapter != null && this.chatAdapter.getActionHandler() != null) {
						this.chatAdapter.getActionHandler().resendMessage(msg);
					}
				}
			}
		}
	}

	public void downloadAttachment(IMMessageBase message) {
		// A null attachment also fails instanceof, so only file attachments reach the service.
		if (message.getIMMessage().getAttachment() != null && message.getIMMessage().getAttachment() instanceof IFileAttachment) {
			IMService.getInstance().getMsgService().downloadAttachment(message.getIMMessage(), true);
		}
	}

	/**
	 * True for admin-sent messages or for every message when the holder is in adminMode; this
	 * drives avatar hiding, centred layout and hiding of read receipts.
	 */
	public boolean isCenterMessage(IMMessageBase data) {
		return data.isAdminSend() || adminMode;
	}

	/**
	 * Returns true even when data is null, so the long press is consumed either way.
	 */
	public boolean showActionMenu(final IMMessageBase data, View v) {
		if (actionPop != null) {
			actionPop.dismiss();
		}

		if (data == null) {
			return true;
		}

		List<ActionBean> actions = new ArrayList<>();
		MsgTypeEnum msgType = data.getIMMessage().getMsgType();
		if (msgType == MsgTypeEnum.text) {
			actions.add(new ActionBean(LuxResourcesKt.getString(R.string.msg_action_copy), (pop, content) -> copyAction(data, pop, content)));
		} else if (msgType == MsgTypeEnum.audio && data.isReceived()) {
			actions.add(new ActionBean(LuxResourcesKt.getString(R.string.msg_action_play_audio), (pop, content) -> playAudioAction(data, pop, content)));
		} else {
			MsgAttachment attachment = data.getMsgAttachment();
			if (attachment instanceof UIPattern11Model) {
				UIPattern11Model patternAttachment = (UIPattern11Model) attachment;
				if (patternAttachment != null) {
					PatternModel patternModel = patternAttachment.pattern;
					if (patternModel != null) {
						// The unchecked cast throws ClassCastException if patternData holds
						// another type; the emoji entry is added only when emojiType equals 3 and
						// the url, data and emoji id are present.
						Pattern11Model pattern11Model = (Pattern11Model) patternModel.patternData;
						if (pattern11Model != null && pattern11Model.emojiType == 3) {
							if (!TextUtils.isEmpty(pattern11Model.emojiUrl) && patternAttachment.data != null && !TextUtils.isEmpty(patternAttachment.getEmojiId())) {
								actions.add(new ActionBean(LuxResourcesKt.getString(R.string.msg_action_emoji), (pop, content) -> emojiAction(data, pop, content)));
							}
						}
					}
				}
			}
		}
		// Pattern13Binder, SystemHintViewHolder and SysTipHolder get no delete entry.
		if (!(this instanceof Pattern13Binder) && !(this instanceof SystemHintViewHolder) && !(this instanceof SysTipHolder)) {
			actions.add(new ActionBean(LuxResourcesKt.getString(R.string.msg_action_delete), (pop, content) -> deleteAction(data, pop, content)));
		}

		final Context context = v.getContext();
		boolean canRevoke = MsgRevokeHelper.INSTANCE.canRevoke(data);
		if (canRevoke) {
			// This entry is added only when MsgRevokeHelper.canRevoke returns true; its action
			// calls forwardMsg, which passes to the handler's revokeMessage.
			actions.add(new ActionBean(LuxResourcesKt.getString(R.string.msg_action_forward), (pop, content) -> forwardAction(data, context, pop, content)));
		}

		actionPop = new ActionPop(v.getContext());
		actionPop.setActions(actions);
		// Anchored to the long-pressed view with a vertical offset of minus 5 dp.
		actionPop.show(v, -DensityUtils.dp2px(5.0F));
		return true;
	}

	/**
	 * Menu callbacks return null as the Kotlin Unit and ignore pop and content; it does nothing
	 * unless the session id is non-empty and the context is a FragmentActivity.
	 */
	private Unit forwardAction(IMMessageBase data, Context context, PopupWindow pop, String content) {
		String sessionId = data.getIMMessage().getSessionId();
		if (!TextUtils.isEmpty(sessionId) && context instanceof FragmentActivity) {
			forwardMsg(data, sessionId, (FragmentActivity) context);
		}
		return null;
	}

	private Unit emojiAction(IMMessageBase data, PopupWindow pop, String content) {
		onEmojiSelected(data);
		return null;
	}

	//通知界面删除掉该消息
	public void deleteMessage(IMMessageBase baseMessage) {
		// Removed from the message service first, then from the adapter list and the action
		// handler; a null adapter skips only the UI updates.
		IMService.getInstance().getMsgService().deleteMessage(baseMessage.getIMMessage());
		if (this.chatAdapter != null) {
			this.chatAdapter.removeMessage(baseMessage);
			if (this.chatAdapter.getActionHandler() != null) {
				this.chatAdapter.getActionHandler().removeMessage(baseMessage);
			}
		}
	}

	//表情包点击
	public void onEmojiSelected(@NonNull IMMessageBase msg) {

	}

	private Unit playAudioAction(IMMessageBase data, PopupWindow pop, String content) {
		onAudioPlay(data);
		return null;
	}

	//播放音频
	public void onAudioPlay(@NonNull IMMessageBase msg) {

	}

	private Unit copyAction(IMMessageBase data, PopupWindow pop, String content) {
		copyContent(data);
		return null;
	}

	public final void copyContent(@NonNull IMMessageBase baseMessage) {
		try {
			// Any exception from the copy is caught and logged with the message content, so a
			// failed copy never propagates.
			ClipboardUtils.copy(context, baseMessage.getIMMessage().getContent());
		} catch (Exception e) {
			Logger2.d("MsgViewHolderBase 复制异常 content = " + baseMessage.getIMMessage().getContent() + " ,error = " + e.getMessage());
		}
	}

	private Unit deleteAction(IMMessageBase data, PopupWindow pop, String content) {
		deleteMessage(data);
		return null;
	}

	public final void forwardMsg(IMMessageBase data, String sessionId, FragmentActivity activity) {
		if (this.chatAdapter != null && this.chatAdapter.getActionHandler() != null) {
			this.chatAdapter.getActionHandler().revokeMessage(data, sessionId, activity);
		}
	}

	/**
	 * Returning false when no message is tagged leaves the long press unconsumed.
	 */
	private boolean onBubbleLongClick(View v) {
		IMMessageBase data = (IMMessageBase) v.getTag();
		if (data != null) {
			return showActionMenu(data, v);
		}
		return false;
	}

	private void onAvatarLongClick(View v) {
		IMMessageBase data = (IMMessageBase) v.getTag();
		if (data != null) {
			handleMsgClick(data);
		}
	}

	private void onBubbleClick(View v) {
		IMMessageBase data = (IMMessageBase) v.getTag();
		if (data != null) {
			onBubbleClicked(data);
		}
	}

	public void onBubbleClicked(@NonNull IMMessageBase msg) {

	}

	/**
	 * Opens the user detail route only for a non-empty uid and a logged-in session; routing
	 * failures are caught and logged.
	 */
	private void onAvatarClick(View v) {
		IMMessageBase data = (IMMessageBase) v.getTag(R.id.message_item_avatar);
		if (data != null) {
			String uid = getSenderUid(data);
			if (!TextUtils.isEmpty(uid) && UserSession.getInstance().isUserLoggedIn()) {
				try {
					ARouter.getInstance().build("/user/detail")
							.withString("uid", uid)
							.withString("avatar", UrlFormatKt.formatImageUrl(data.getAvatar()))
							.withString("nickname", data.getName())
							.withString("pageFrom", "page_MessageChat")
							.navigation();
					Tracker.trackEvent("page_MessageChat", "event_userHeadChat");
				} catch (Exception e) {
					Logger2.d("IMInit onAvatarClicked: " + e.getMessage());
				}
			} else {
				Logger2.d("avatar click error toUid=" + uid);
			}
		}
	}

	/**
	 * Sent messages resolve to the current user's uid; received ones use the action handler's uid,
	 * or null if the adapter or handler is missing.
	 */
	public final String getSenderUid(IMMessageBase data) {
		if (data == null) {
			return null;
		}
		if (!data.isReceived()) {
			return UserManager.getInstance().getUid();
		}
		if (this.chatAdapter != null && this.chatAdapter.getActionHandler() != null) {
			return this.chatAdapter.getActionHandler().getUid();
		} else {
			return null;
		}
	}

	public boolean isReceivedMsg(IMMessageBase data) {
		return data.isReceived();
	}

	public <T extends View> T findView(ViewHolder holder, int viewId) {
		return holder.getView(viewId);
	}

	/**
	 * Requires both the adapter and its action handler to be non-null.
	 */
	public void register2(Disposable observer) {
		this.chatAdapter.getActionHandler().register(observer);
	}

	public final void setGravity(View view, int gravity) {
		// The cast requires the view's parent to be a FrameLayout.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
		layoutParams.gravity = gravity;
	}

	/**
	 * Runs before bindContent on every bind; the default does nothing.
	 */
	public void onBindExtra(ViewHolder holder, IMMessageBase data, int position) {
	}

}
