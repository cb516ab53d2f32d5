/*
 * Renders a chat item for a type-11 emoji message. bindContent picks the sized or the unsized
 * static view and loads the static emoji with a placeholder. When the message should animate, it
 * hides that view and plays the dynamic image once in a third view. Whether to animate depends on
 * the model's needPlayDynamicUrl answer and on the static playedMessages map, which is keyed by
 * database message id and shared by every holder instance. Starting playback clears the model
 * flag, hands the message to the message service, and leaves a true map entry until the drawable
 * callback removes it and restores the static view.
 */
package chat.card;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;
import com.bx.baseim.model.Pattern11Model;
import com.bx.baseim.model.PatternModel;
import com.bx.baseim.model.UIPattern11Model;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.attchment.MsgAttachment;

import app.adapter.ViewHolder;
import app.chat.item.MsgViewHolderBase;
import app.fragments.FragmentUtils;
import app.im.ChatMessageAdapter;
import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.ViewIds;
import app.im.status.MessageViewModel;
import app.im.status.VoidCallback;
import app.image.DrawableCallback;
import logging.Logger2;
import app.text2.DensityUtils;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

/**
 * 处理11表情消息展示
 */
public class PatternMessageHolder extends MsgViewHolderBase {
    // 最大尺寸
    public final int maxSize = DensityUtils.dp2px(150.0f);
    // 默认尺寸 120
    public final int defaultSize = DensityUtils.dp2px(120.0f);
    // 最小尺寸
    public final int minSize = DensityUtils.dp2px(30.0f);
    /**
     * Shared by every animation this holder starts. It empties and nulls the static map; after
     * that, shouldPlayDynamic falls back to the model alone, and markPlayed recreates the map on
     * demand.
     */
    public VoidCallback cleanupListener;
    // 消息动作处理器
    public final MessageViewModel dispatcher;

    // 正在或已经播放动态表情的消息map
    public static HashMap<String, Boolean> playedMessages;

    /**
     * dispatcher is read once here, and showDynamic later calls addCleanupTask on it without a
     * null check.
     */
    public PatternMessageHolder(ChatMessageAdapter messageAdapter) {
        super(messageAdapter);
        AppMethodBeat.i(129857);
        // 清理回调
        cleanupListener = new VoidCallback() {
            @Override
            public void onComplete() {
                if (PatchDispatcher.dispatch(new Object[0], this, false, 480, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(129846);
                // 清理map，减少内存占用
                if (getPlayedMap() != null) {
                    // Goes through the static accessors, so this clears the played records for all
                    // holders, not just this one.
                    getPlayedMap().clear();
                    setPlayedMap(null);
                }
                AppMethodBeat.o(129846);
            }
        };
        // 消息动作处理器
        dispatcher = messageAdapter.getActionHandler();
        AppMethodBeat.o(129857);
    }

    @Override
    // 获取当前消息的布局id
    public int getContentLayoutId(IMMessageBase message) {
        // Every message uses the same layout; bindContent distinguishes the cases only by toggling
        // view visibility.
        return LayoutResIds.itemPattern11;
    }

    @Override
    // 根据消息内容刷新item
    public void bindContent(ViewHolder holder, final IMMessageBase message, int position) {
        // 补丁方法
        if (PatchDispatcher.dispatch(new Object[]{holder, message, new Integer(position)}, this, false, 481, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(129865);
        // 取出消息体
        MsgAttachment attachment = message.getMsgAttachment();
        // 非11表情消息，直接返回
        if (!(attachment instanceof UIPattern11Model)) {
            // Any other attachment leaves the item's views exactly as the previous bind left them.
            AppMethodBeat.o(129865);
            return;
        }

        // 表情消息
        PatternModel pattern = ((UIPattern11Model) attachment).pattern;
        if (pattern == null || pattern.patternData == null) {
            AppMethodBeat.o(129865);
            return;
        }
        // Unchecked cast: patternData is taken to be a Pattern11Model whenever the attachment is a
        // UIPattern11Model.
        final Pattern11Model pattern11Model = (Pattern11Model) pattern.patternData;

        // All three views come from one item layout. By the end of the method exactly one of them
        // is visible: one static view, unless an animation starts, in which case the dynamic view.
        final YppImageView staticView = (YppImageView) findView(holder, ViewIds.emojiImage);
        final YppImageView staticViewWithSize = (YppImageView) findView(holder, ViewIds.emojiSizedImage);
        final YppImageView dynamicView = (YppImageView) findView(holder, ViewIds.emojiDynamicImage);

        String emojiUrl; // 静态url
        String dynamicUrl; // 动态url
        // 判断emoji类型
        if (pattern11Model.emojiType == 1) {
            // emojiType = 1为本地表情
            emojiUrl = "file:///android_asset/sticker/" + pattern11Model.emojiLocalPath; // 本地表情的话，emojiLocalPath字段存储的是文件名
            dynamicUrl = "";
        } else {
            // Every type other than 1, including 3, takes both URLs from the model unchanged.
            emojiUrl = pattern11Model.emojiUrl;
            dynamicUrl = pattern11Model.dynamicUrl;
        }
        // 销毁处理
        if (context == null || FragmentUtils.isActivityFinished(context)) {
            // Returns before any visibility change or image load takes place.
            Logger2.d("MsgVHPattern11 mContext == null or isDestroyed");
            AppMethodBeat.o(129865);
            return;
        }

        // 显示静态表情
        YppImageView showView;
        // Type 3 takes the sized view even when width or height is 0; resizeViews then falls back
        // to a defaultSize square.
        if (pattern11Model.emojiType == 3 || (pattern11Model.width > 0 && pattern11Model.height > 0)) { // 类型3或有宽高
            // 先隐藏无带宽高的视图，同时显示带宽高的视图
            staticView.setVisibility(View.GONE);
            staticViewWithSize.setVisibility(View.VISIBLE);

            // 修正尺寸
            resizeViews(pattern11Model.width, pattern11Model.height, staticViewWithSize);

            // 容器
            showView = staticViewWithSize;
        } else { // 无宽高
            // 先隐藏带宽高的视图，同时显示不带宽高的视图
            staticViewWithSize.setVisibility(View.GONE);
            staticView.setVisibility(View.VISIBLE);

            // 容器
            showView = staticView;
        }
        // 加载静态表情
        int defaultRes = DrawableRes2.emojiPlaceholder; // 占位图
        // The placeholder and the error image are the same drawable, and ARGB_8888 decoding is
        // requested for GIF content.
        showView.placeholder(defaultRes)
                .error(defaultRes)
                .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                .load(emojiUrl);

        // 显示动态表情
        dynamicView.setVisibility(View.GONE);
        // 判断是否需要播放动态图表情
        if (shouldPlayDynamic(message.getDbMsgId(), pattern11Model)) {
            // 动态图需要固定尺寸
            resizeViews(pattern11Model.width, pattern11Model.height, dynamicView);
            // 播放动态图之前隐藏静态表情
            showView.setVisibility(View.GONE);
            // 显示动态图
            dynamicView.setVisibility(View.VISIBLE);
            // 播放动态图
            showDynamic(dynamicView, showView, message, position);
            // showDynamic has already stopped the previous animation and installed the new
            // callback, so both are in place before this load starts.
            int dynamicRes = DrawableRes2.emojiPlaceholder; // 占位图
            // loopCount(1) requests a single pass of the animation.
            dynamicView.loopCount(1)
                    .placeholder(dynamicRes)
                    .error(dynamicRes)
                    .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                    .load(dynamicUrl);
        }

        AppMethodBeat.o(129865);
    }
 
    // 是否播放动态图
    public final boolean shouldPlayDynamic(String dbMsgId, Pattern11Model pattern11Model) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{dbMsgId, pattern11Model}, this, false, 481, 8);
        if (dispatch.isSupported) {
            return ((Boolean) dispatch.result).booleanValue();
        }
        AppMethodBeat.i(129892);
        // With no map (before anything has been marked, or after cleanup), only the model decides.
        if (playedMessages == null) {
            // 没有播放记录
            boolean needPlayDynamicUrl = pattern11Model.needPlayDynamicUrl();
            AppMethodBeat.o(129892);
            return needPlayDynamicUrl;
        }
        // 判断当前消息是否播放过
        Boolean played = playedMessages.get(dbMsgId);
        // A true entry returns true whatever the model says, so a message marked by
        // consumeDynamicFlag keeps taking the dynamic path on rebinds until forgetPlayed removes
        // it. Example: a map of {id: true} gives true; a map without the id and a model answer of
        // false gives false.
        if (played != null && played.booleanValue()) {
            AppMethodBeat.o(129892);
            return true;
        } else if (pattern11Model.needPlayDynamicUrl()) {
            // 没有播放过，但是应该播放动态图表情
            AppMethodBeat.o(129892);
            return true;
        } else {
            // 不播放动态图
            AppMethodBeat.o(129892);
            return false;
        }
    }

    @Override
    public void onEmojiSelected(IMMessageBase message) {
        if (PatchDispatcher.dispatch(new Object[]{message}, this, false, 481, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(129877);
        final MsgAttachment attachment = message.getMsgAttachment();
        if (!(attachment instanceof UIPattern11Model)) {
            AppMethodBeat.o(129877);
            return;
        }

        PatternModel pattern = ((UIPattern11Model) attachment).pattern;
        if (pattern == null || pattern.patternData == null) {
            AppMethodBeat.o(129877);
            return;
        }
        // Only emojiUrl is sent and emojiLocalPath is never consulted; a null or empty URL ends
        // here.
        if (TextUtils.isEmpty(((Pattern11Model) pattern.patternData).emojiUrl)) {
            AppMethodBeat.o(129877);
            return;
        }
        loadEmoji(((Pattern11Model) pattern.patternData).emojiUrl);
        AppMethodBeat.o(129877);
    }

    public final void loadEmoji(String str) {
        if (PatchDispatcher.dispatch(new Object[]{str}, this, false, 481, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(129879);
        ChatMessageAdapter messageAdapter = this.chatAdapter;
        // Reads the handler from chatAdapter at call time instead of using the dispatcher field
        // captured at construction, and returns silently if either one is missing.
        if (messageAdapter == null || messageAdapter.getActionHandler() == null) {
            AppMethodBeat.o(129879);
            return;
        }
        this.chatAdapter.getActionHandler().addEmotes(str);
        AppMethodBeat.o(129879);
    }

    /**
     * 显示动态表情
     */
    public final void showDynamic(final YppImageView dynamicImageView, final View staticView, final IMMessageBase msg, int position) {
        if (PatchDispatcher.dispatch(new Object[]{dynamicImageView, staticView, msg, new Integer(position)}, this, false, 481, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(129882);
        stopAnimation(dynamicImageView); // 先清除上一次的动画图
        // The callback captures this call's msg and both views, so it always acts on the message
        // that was bound when the animation started.
        dynamicImageView.setDrawableCallback(new DrawableCallback() {
            @Override
            public void onDrawable(@Nullable Drawable drawable) {
                if (PatchDispatcher.dispatch(new Object[]{drawable}, this, false, 479, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(129839);
                // 移除播放记录，隐藏动态表情，显示静态表情
                forgetPlayed(PatternMessageHolder.this, msg.getDbMsgId());
                dynamicImageView.stop();
                dynamicImageView.setVisibility(View.GONE);
                staticView.setVisibility(View.VISIBLE);
                AppMethodBeat.o(129839);
            }
        });
        // This writes the true map entry that lets shouldPlayDynamic keep choosing animation for
        // this message even after the model flag is cleared.
        consumeDynamicFlag(msg.getIMMessage()); // 记录播放并更新消息，之后不再需要播放动态图

        // 注册清理回调
        dispatcher.addCleanupTask(cleanupListener);
        AppMethodBeat.o(129882);
    }

    // 停止播放动态表情
    public final void stopAnimation(YppImageView dynamicImageView) {
        if (PatchDispatcher.dispatch(new Object[]{dynamicImageView}, this, false, 481, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(129884);
        dynamicImageView.stop();
        AppMethodBeat.o(129884);
    }

    // 记录是否播放过动态表情
    public final void markPlayed(String dbMsgId, boolean isPlayed) {
        if (PatchDispatcher.dispatch(new Object[]{dbMsgId, new Boolean(isPlayed)}, this, false, 481, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(129886);
        // The map is created lazily, so a map dropped by cleanupListener comes back on the next
        // mark.
        if (playedMessages == null) {
            playedMessages = new HashMap<>();
        }
        // Overwrites any earlier value for the same id.
        playedMessages.put(dbMsgId, isPlayed);
        AppMethodBeat.o(129886);
    }

    // 移除消息的播放记录
    public static boolean forgetPlayed(PatternMessageHolder messageHolder, String dbMsgId) {
        AppMethodBeat.i(129900);
        // A static bridge called from the anonymous drawable callback; it only delegates to
        // removePlayed.
        boolean removePlayed = messageHolder.removePlayed(dbMsgId);
        AppMethodBeat.o(129900);
        return removePlayed;
    }

    // 移除消息的播放记录实现
    public final boolean removePlayed(String str) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{str}, this, false, 481, 7);
        if (dispatch.isSupported) {
            return ((Boolean) dispatch.result).booleanValue();
        }
        AppMethodBeat.i(129889);
        if (playedMessages == null) {
            AppMethodBeat.o(129889);
            return false;
        }
        // remove returns the previous value, so the result is true whenever an entry existed,
        // whether it held true or false.
        boolean z = playedMessages.remove(str) != null;
        AppMethodBeat.o(129889);
        return z;
    }

    public static HashMap getPlayedMap() {
        return playedMessages;
    }

    /**
     * The setter returns its argument; passing null is how cleanupListener drops the shared map.
     */
    public static HashMap setPlayedMap(HashMap hashMap) {
        playedMessages = hashMap;
        return hashMap;
    }

    // 修正宽高
    public final void resizeViews(int i, int i2, @NonNull YppImageView... yppImageViewArr) {
        Object[] objArr = {new Integer(i), new Integer(i2), yppImageViewArr};
        if (PatchDispatcher.dispatch(objArr, this, false, 481, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(129873);
        int i3 = 0;
        // Each side is clamped into [minSize, maxSize] to form a target box. At 1 px per dp, a
        // 300×100 source gives a 150×100 box.
        int min = i < this.minSize ? this.minSize : Math.min(i, this.maxSize);
        int min2 = i2 < this.minSize ? this.minSize : Math.min(i2, this.maxSize);
        // A zero side replaces both the box and the source with defaultSize, so the scale is 1 and
        // the result is a defaultSize square. This also keeps the divisions below from dividing by
        // zero.
        if (i == 0 || i2 == 0) {
            min = this.defaultSize;
            min2 = min;
            i = min;
            i2 = min2;
        }
        // The largest uniform scale that fits the source inside the box while keeping its aspect
        // ratio: 300×100 into 150×100 gives min(0.5, 1.0) = 0.5.
        float min3 = Math.min((min * 1.0f) / i, (min2 * 1.0f) / i2);
        // Raises the scale so the width, or failing that the height, reaches minSize; only the
        // first side that falls short is corrected. Example: 20×10 gives a 30×30 box and a scale
        // of min(1.5, 3) = 1.5; the width of 30 passes, the height of 15 fails, so the scale
        // becomes 3.
        if (min3 * i < this.minSize) {
            min3 = (this.minSize * 1.0f) / i;
        } else if (min3 * i2 < this.minSize) {
            min3 = (this.minSize * 1.0f) / i2;
        }
        // The max check runs last, so it overrides the min check. 20×10 at scale 3 becomes 60×30,
        // which is under maxSize, so it stays.
        if (min3 * i > this.maxSize) {
            min3 = (this.maxSize * 1.0f) / i;
        } else if (min3 * i2 > this.maxSize) {
            min3 = (this.maxSize * 1.0f) / i2;
        }
        // The casts truncate: 300×100 at a scale of 0.5 yields 150×50.
        int i4 = (int) (i * min3);
        int i5 = (int) (min3 * i2);
        // Every passed view gets the same size. Each view's existing LayoutParams are modified, so
        // each view must already have them.
        int length = yppImageViewArr.length;
        while (i3 < length) {
            YppImageView yppImageView = yppImageViewArr[i3];
            ViewGroup.LayoutParams layoutParams = yppImageView.getLayoutParams();
            layoutParams.width = i4;
            layoutParams.height = i5;
            yppImageView.setLayoutParams(layoutParams);
            i3++;
        }
        AppMethodBeat.o(129873);
    }

    // 设置动画为已播放
    public final void consumeDynamicFlag(@NonNull IMessage msg) {
        if (PatchDispatcher.dispatch(new Object[]{msg}, this, false, 481, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(129897);
        // 不是11表情
        if (!(msg.getAttachment() instanceof UIPattern11Model)) {
            AppMethodBeat.o(129897);
            return;
        }
        UIPattern11Model attachment = (UIPattern11Model) msg.getAttachment();
        // pattern and patternData are dereferenced without null checks. Once needPlayDynamicUrl is
        // false, the method returns before marking or saving, so repeated binds do not rewrite the
        // message.
        Pattern11Model pattern11Model = (Pattern11Model) attachment.pattern.patternData;
        // 不需要播放动画
        if (!pattern11Model.needPlayDynamicUrl) {
            AppMethodBeat.o(129897);
            return;
        }
        // 记录动画播放过
        markPlayed(msg.getDbMsgId(), true);
        // The flag is cleared on the same attachment object, which is then set back on the message
        // and passed to updateMessage, so the change reaches the message service.
        pattern11Model.needPlayDynamicUrl = false;
        msg.setAttachment(attachment);
        IMService.getInstance().getMessageService().updateMessage(msg);
        AppMethodBeat.o(129897);
    }
}
