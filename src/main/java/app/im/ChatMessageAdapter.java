/*
 * Shows a chat's messages by mapping each message type value to its own view delegate, and works
 * out which messages get a time divider. updateTimeAnchor walks a batch of messages and calls
 * needsTimeDivider for each one against a running anchor message. needsTimeDivider records each
 * decision through markMessage in sentUuids, which holders can later query through
 * isMessageMarked. The anchor can persist across batches in lastMessage. Every method with a
 * PatchDispatcher call first offers its arguments there and returns early, or with the dispatched
 * result, when isSupported is true.
 */
package app.im;

import app.chat.item.BlankTimeDelegate;
import app.chat.item.CustomerMsgDelegate;
import app.chat.item.GameInviteViewHolder;
import app.chat.item.GameMessageViewHolder;
import app.chat.item.GiftMessageViewHolder;
import app.chat.item.GodSkillMessageViewHolder;
import app.chat.item.HuoDongHolder;
import app.chat.item.ImageMessageHolder;
import app.chat.item.LocationMessageHolder;
import app.chat.item.MsgViewHolderAudio;
import app.chat.item.MsgViewHolderChatRoomShare;
import app.chat.item.MsgViewHolderCoinGift;
import app.chat.item.MsgViewHolderCommonCard;
import app.chat.item.MsgViewHolderDynamicSticker;
import app.chat.item.MsgViewHolderUserCard;
import app.chat.item.OrderOperateMessageHolder;
import app.chat.item.RecentTimelineDelegate;
import app.chat.item.ServiceCardHolder;
import app.chat.item.ShareTimelineHolder;
import app.chat.item.StickerHolder;
import app.chat.item.SysTipHolder;
import app.chat.item.SystemHintViewHolder;
import app.chat.item.AcceptOrderTipsHolder;
import app.chat.item.TextMessageViewHolder;
import app.chat.item.UserInfoCardMsgDelegate;

import chat.card.GameInviteHolder;
import chat.card.MsgPattern17Holder;
import chat.card.MsgViewHolderCopyable;
import chat.card.MsgViewHolderPattern18;
import chat.card.MsgViewHolderPattern2;
import chat.card.MsgViewHolderPattern3;
import chat.card.MsgViewHolderPattern4;
import chat.card.MsgViewHolderPattern5;
import chat.card.MsgViewHolderPattern6;
import chat.card.Pattern13Binder;
import chat.card.Pattern21Binder;
import chat.card.Pattern22Delegate;
import chat.card.Pattern24Binder;
import chat.card.Pattern28Delegate;
import chat.card.Pattern30Delegate;
import chat.card.PatternMessageHolder;

import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMsgType;
import com.bx.im.ui.viewholder.pattern.MsgVHPattern19;
import com.bx.im.ui.viewholder.pattern.MsgVHPattern20;
import com.bx.im.ui.viewholder.pattern.MsgVHPattern23;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.adapter.MultiItemAdapter;
import app.adapter.ViewHolder;

import host.ChatHost;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.im.status.MessageViewModel;

/**
 * 聊天消息适配器，用来显示消息
 */
public class ChatMessageAdapter extends MultiItemAdapter<IMMessageBase, ViewHolder> {

    /**
     * Receives URLs passed to callListener; while null, those calls do nothing.
     */
    public OnTextClickListener listener;
    /**
     * Starts at -1 and is changed only through setLastTime; nothing in this class reads it except
     * getLastTime.
     */
    public long lastTime = -1;
    /**
     * Supplied by the constructor and handed out through getActionHandler.
     */
    public MessageViewModel actionHandler;
    /**
     * UUIDs of messages whose last time-divider decision was true; written only by markMessage and
     * read by isMessageMarked.
     */
    public Set<String> sentUuids = new HashSet<>();
    /**
     * Anchor that updateTimeAnchor resumes from when isNew is false; replaced only when updateBase
     * is true.
     */
    public IMMessageBase lastMessage;

    public interface OnTextClickListener {
        void onTextClick(String url);
    }

    /**
     * Registers one delegate instance per message type value. Some types reuse a holder class
     * through separate instances: UNKNOWN is rendered like TEXT, coin-gift send and receive share
     * a class, and so do PATTERN_2 and PATTERN_25, and PATTERN_28 send and receive. Only
     * SysTipHolder, SystemHintViewHolder and Pattern13Binder also receive host.
     */
    public ChatMessageAdapter(List<IMMessageBase> data, ChatHost host, MessageViewModel actionHandler) {
        super(data);
        AppMethodBeat.i(99308);
        this.actionHandler = actionHandler;
        //文字消息
        addItemViewDelegate(IMMsgType.TEXT.getType(), TextMessageViewHolder.create(this));
        //表情贴图消息
        addItemViewDelegate(IMMsgType.STICKER.getType(), StickerHolder.create(this));
        //系统提示消息
        addItemViewDelegate(IMMsgType.SYS_TIP.getType(), SysTipHolder.create(this, host));
        //语音消息
        addItemViewDelegate(IMMsgType.AUDIO.getType(), MsgViewHolderAudio.create(this));
        //用户名片卡片
        addItemViewDelegate(IMMsgType.CARD.getType(), MsgViewHolderUserCard.create(this));
        //图片消息
        addItemViewDelegate(IMMsgType.IMAGE.getType(), ImageMessageHolder.create(this));
        //位置消息
        addItemViewDelegate(IMMsgType.LOCATION.getType(), LocationMessageHolder.create(this));
        //未知消息(当文字类似处理)
        addItemViewDelegate(IMMsgType.UNKNOWN.getType(), TextMessageViewHolder.create(this));
        //礼物消息
        addItemViewDelegate(IMMsgType.GIFT.getType(), GiftMessageViewHolder.create(this));
        //虚拟币礼物消息
        addItemViewDelegate(IMMsgType.GIFT_BX_COIN_RECEIVE.getType(), MsgViewHolderCoinGift.create(this));
        //虚拟币礼物消息
        addItemViewDelegate(IMMsgType.GIFT_BX_COIN_SEND.getType(), MsgViewHolderCoinGift.create(this));
        //技能消息
        addItemViewDelegate(IMMsgType.GOD_SKILL.getType(), GodSkillMessageViewHolder.create(this));
        //游戏消息
        addItemViewDelegate(IMMsgType.GAME.getType(), GameMessageViewHolder.create(this));
        //动态卡片
        addItemViewDelegate(IMMsgType.SHARE_TIMELINE.getType(), ShareTimelineHolder.create(this));
        //服务卡片
        addItemViewDelegate(IMMsgType.ORDER_SERVICE.getType(), ServiceCardHolder.create(this));
        //活动卡片
        addItemViewDelegate(IMMsgType.ACTIVITY.getType(), HuoDongHolder.create(this));
        //游戏邀请卡片
        addItemViewDelegate(IMMsgType.DRIVE_INVITE.getType(), GameInviteViewHolder.create(this));
        //语聊房分享
        addItemViewDelegate(IMMsgType.CHAT_ROOM_SHARE.getType(), MsgViewHolderChatRoomShare.create(this));
        //动态表情
        addItemViewDelegate(IMMsgType.DYNAMIC_STICKER.getType(), MsgViewHolderDynamicSticker.create(this));
        //服务操作消息
        addItemViewDelegate(IMMsgType.ORDER_OPERATE.getType(), OrderOperateMessageHolder.create(this));
        //系统提示条
        addItemViewDelegate(IMMsgType.SYSTEM_HINT.getType(), SystemHintViewHolder.create(this, host));
        //接单提示
        addItemViewDelegate(IMMsgType.ACCEPT_ORDER_TIPS.getType(), AcceptOrderTipsHolder.create(this));
        //通用卡片
        addItemViewDelegate(IMMsgType.COMMON_CARD.getType(), MsgViewHolderCommonCard.create(this));
        // ━━━━━━ Pattern 消息类型 ━━━━━━
        //默认 Pattern 消息
        addItemViewDelegate(IMMsgType.PATTERN_DEFAULT.getType(), new MsgViewHolderCopyable(this));
        //游戏邀请消息
        addItemViewDelegate(IMMsgType.PATTERN_GAME_INVITE.getType(), new GameInviteHolder(this));
        //Pattern 2 与 25 消息
        addItemViewDelegate(IMMsgType.PATTERN_2.getType(), new MsgViewHolderPattern2(this));
        // Has its own instance, but uses the same holder class as PATTERN_2.
        addItemViewDelegate(IMMsgType.PATTERN_25.getType(), new MsgViewHolderPattern2(this));
        addItemViewDelegate(IMMsgType.PATTERN_3.getType(), new MsgViewHolderPattern3(this));
        addItemViewDelegate(IMMsgType.PATTERN_4.getType(), new MsgViewHolderPattern4(this));
        addItemViewDelegate(IMMsgType.PATTERN_5.getType(), new MsgViewHolderPattern5(this));
        addItemViewDelegate(IMMsgType.PATTERN_6.getType(), new MsgViewHolderPattern6(this));
        addItemViewDelegate(IMMsgType.PATTERN_11.getType(), new PatternMessageHolder(this));
        addItemViewDelegate(IMMsgType.PATTERN_13.getType(), new Pattern13Binder(this, host));
        addItemViewDelegate(IMMsgType.PATTERN_17.getType(), new MsgPattern17Holder(this));
        addItemViewDelegate(IMMsgType.PATTERN_18.getType(), new MsgViewHolderPattern18(this));
        addItemViewDelegate(IMMsgType.PATTERN_19.getType(), new MsgVHPattern19(this));
        addItemViewDelegate(IMMsgType.PATTERN_20.getType(), new MsgVHPattern20(this));
        addItemViewDelegate(IMMsgType.PATTERN_21.getType(), new Pattern21Binder(this));
        addItemViewDelegate(IMMsgType.PATTERN_22.getType(), new Pattern22Delegate(this));
        addItemViewDelegate(IMMsgType.PATTERN_23.getType(), new MsgVHPattern23(this));
        addItemViewDelegate(IMMsgType.PATTERN_24.getType(), new Pattern24Binder(this));
        // The send and receive variants map to the same delegate class, and each gets its own
        // instance.
        addItemViewDelegate(IMMsgType.PATTERN_28_RECEIVE.getType(), new Pattern28Delegate(this));
        addItemViewDelegate(IMMsgType.PATTERN_28_SEND.getType(), new Pattern28Delegate(this));
        addItemViewDelegate(IMMsgType.D_USER_INFO_CARD.getType(), UserInfoCardMsgDelegate.create(this));
        addItemViewDelegate(IMMsgType.HAIL_DIVIDER.getType(), new BlankTimeDelegate(this));
        addItemViewDelegate(IMMsgType.RECENT_DYNAMIC.getType(), new RecentTimelineDelegate(this));
        //定制 Pattern 消息
        addItemViewDelegate(IMMsgType.PATTERN_CUSTOMER.getType(), new CustomerMsgDelegate(this));
        addItemViewDelegate(IMMsgType.PATTERN_30.getType(), new Pattern30Delegate(this));
        // Closes the AppMethodBeat bracket that was opened with the same id at the start of the
        // constructor.
        AppMethodBeat.o(99308);
    }

    public void setListener(OnTextClickListener listener) {
        this.listener = listener;
    }

    public void setLastTime(long time) {
        this.lastTime = time;
    }

    /**
     * Forwards a clicked URL to the registered listener, if there is one.
     */
    public void callListener(String url) {
        if (PatchDispatcher.dispatch(new Object[]{url}, this, false, 146, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(99323);
        if (listener != null) {
            listener.onTextClick(url);
        }
        AppMethodBeat.o(99323);
    }

    /**
     * Removes the first message that isSameMessage matches, so it compares by that method rather
     * than by reference. If nothing matches, the list is left unchanged.
     */
    public void removeMessage(IMMessageBase message) {
        if (PatchDispatcher.dispatch(new Object[]{message}, this, false, 146, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(99317);
        for (int i = 0; i < getData().size(); i++) {
            IMMessageBase msg = getData().get(i);
            if (msg.isSameMessage(message)) {
                remove(i);
                // Stopping here removes at most one entry, and it also avoids going on with
                // indices that remove has just shifted.
                break;
            }
        }
        AppMethodBeat.o(99317);
    }

    public MessageViewModel getActionHandler() {
        return actionHandler;
    }

    public long getLastTime() {
        return lastTime;
    }

    /**
     * Reports whether the last needsTimeDivider decision for this message's UUID was true. A
     * message that has never been evaluated reports false.
     */
    public boolean isMessageMarked(IMMessageBase msg) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{msg}, this, false, 146, 0);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(99314);
        boolean marked = sentUuids.contains(msg.getMsgUuid());
        AppMethodBeat.o(99314);
        return marked;
    }

    // 逐条比较消息时间，决定哪些消息需要显示时间
    public void updateTimeAnchor(List<IMMessageBase> histories, boolean isNew, boolean updateBase) {
        // The booleans are boxed so they can travel in the Object[] given to PatchDispatcher.
        if (PatchDispatcher.dispatch(new Object[]{histories, new Boolean(isNew), new Boolean(updateBase)}, this, false, 146, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(99319);
        // With isNew there is no anchor, so the first message always gets a divider. Otherwise the
        // check continues from the anchor saved by an earlier batch.
        IMMessageBase base = isNew ? null : lastMessage;
        // The anchor moves only to messages that get a divider, so gaps are measured from the last
        // shown time, not from the previous message. Example with base null and messages at 0, 3,
        // 6 and 12 minutes: 0 is marked and becomes the anchor; 3 is 3 minutes away and is not
        // marked; 6 is 6 minutes from 0 and is marked and becomes the anchor; 12 is 6 minutes from
        // 6 and is marked.
        for (IMMessageBase msg : histories) {
            if (needsTimeDivider(msg, base)) {
                base = msg;
            }
        }
        // When updateBase is false the marks are still recomputed, but the stored anchor stays
        // where it was for later batches.
        if (updateBase) {
            lastMessage = base;
        }
        AppMethodBeat.o(99319);
    }

    // 与锚点消息相隔五分钟及以上（或没有锚点）时需要显示时间
    public final boolean needsTimeDivider(IMMessageBase msg, IMMessageBase base) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{msg, base}, this, false, 146, 3);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(99321);
        // With no anchor there is nothing to compare against, so a divider is always shown.
        if (base == null) {
            markMessage(msg, true);
            AppMethodBeat.o(99321);
            return true;
        }
        // The absolute value makes the result the same whether the batch runs oldest-first or
        // newest-first.
        long offset = Math.abs(base.getIMMessage().getTime() - msg.getIMMessage().getTime());
        // The threshold is 1000 * 60 * 5 = 300000. An offset of exactly 300000 fails the < test,
        // so it falls through and gets a divider.
        if (offset < 1000 * 60 * 5L) {
            markMessage(msg, false);
            AppMethodBeat.o(99321);
            return false;
        }
        markMessage(msg, true);
        AppMethodBeat.o(99321);
        return true;
    }

    /**
     * Keeps sentUuids in line with the latest decision for a message. Re-marking the same UUID is
     * harmless because a Set ignores duplicates, and passing false clears an earlier true mark
     * when the message is re-evaluated.
     */
    public final void markMessage(IMMessageBase msg, boolean marked) {
        if (PatchDispatcher.dispatch(new Object[]{msg, new Boolean(marked)}, this, false, 146, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(99322);
        if (marked) {
            sentUuids.add(msg.getMsgUuid());
        } else {
            sentUuids.remove(msg.getMsgUuid());
        }
        AppMethodBeat.o(99322);
    }
}
