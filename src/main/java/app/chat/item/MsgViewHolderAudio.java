/*
 * Renders a voice-message bubble in the chat list and keeps it in step with audio playback.
 * bindContent runs for each row and does four things: it registers a per-ViewHolder
 * AudioPlayCallback with IMAudioManager, lays the bubble out by direction and theme, sets the
 * status views, and sizes the bubble from the clip duration. Tapping the bubble marks an unheard
 * incoming clip as read and starts playback. Playback events then reach the callback, which
 * updates a row only while it is still bound to the same message UUID, switching between a static
 * icon and an SVGA animation. One SVGAParser is created lazily and shared by every row this
 * instance binds.
 */
package app.chat.item;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.adapter.ViewHolder;
import app.callback5.ResultHolder;
import app.callback5.ResultListener;
import app.im.ChatMessageAdapter;
import app.im.ColorRes2;
import app.im.LayoutResIds;
import app.im.ViewIds;
import app.im.convert2.ChatGuard;
import logging.Logger2;
import app.lux2.LuxToast;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import app.text2.DensityUtils;
import app.time.TimeUtils;
import stat.TrackUtils;

import com.bx.baseim.msg.IMMessageBase;
import com.bx.im.audio.IMAudioManager;
import com.bx.im.repository.model.ThemeBubble;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.mtui.common.IconfontTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.environment.EnvironmentService;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.attchment.IAudioAttachment;
import com.velvatra.imservice.constant.MsgDirectionEnum;
import com.velvatra.imservice.constant.MsgStatusEnum;
import com.velvatra.imservice.constant.MsgTypeEnum;
import com.velvatra.lux.utils.LuxResourcesKt;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class MsgViewHolderAudio extends BaseBubbleViewHolder {
    /**
     * Holds one callback per ViewHolder. Each callback is created on the holder's first bind and
     * reused with a new message on each later bind. Nothing in this class removes entries, so the
     * map grows with the number of distinct holders it has seen.
     */
    public final HashMap<ViewHolder, AudioPlayCallback> holders;

    /**
     * Created by loadSvgaUrl or playLocalSvga on the first SVGA decode, whichever runs first, and
     * then reused for every later decode.
     */
    public SVGAParser svgaParser2;

    /**
     * Receives playback events for one row and updates that row's duration text and icon or
     * animation. It ignores any event whose holder extra does not match the bound message's UUID.
     */
    public class AudioPlayCallback implements ResultListener {
        /**
         * Replaced through setMessage on every bind. Because events are compared against this
         * message, a recycled holder stops reacting to the clip it showed before.
         */
        public IMMessageBase message;


        /**
         * These views are resolved once in the constructor from the holder the callback belongs
         * to, and are used for all later events.
         */
        public TextView timeView;
        public SVGAImageView svgaView;
        public IconfontTextView iconView;

        public AudioPlayCallback(@NonNull ViewHolder holder) {
            AppMethodBeat.i(124366);
            timeView = (TextView) holder.getView(ViewIds.audioDuration);
            svgaView = (SVGAImageView) holder.getView(ViewIds.audioAnim);
            iconView = (IconfontTextView) holder.getView(ViewIds.audioIcon);
            AppMethodBeat.o(124366);
        }

        @Override
        public void onStart(ResultHolder holder) {
            // When the dispatcher reports isSupported, the method returns at once and its own body
            // is skipped. The same check opens most methods in this class.
            if (PatchDispatcher.dispatch(new Object[]{holder}, this, false, 446, 1).isSupported) {
                return;
            }
            AppMethodBeat.i(129181);
            // On this event the row returns to idle: the full clip duration from the attachment
            // and the stopped, reset icon. onCancel and onError2 do exactly the same.
            if (isSameMessage(holder, message)) {
                long duration = ((IAudioAttachment) message.getIMMessage().getAttachment()).getDuration();
                callShowDuration(MsgViewHolderAudio.this, duration, timeView);
                callStopBubbleSvga(MsgViewHolderAudio.this, message, svgaView, iconView);
            }
            AppMethodBeat.o(129181);
        }

        @Override
        public void onComplete2(ResultHolder holder) {
            if (PatchDispatcher.dispatch(new Object[]{holder}, this, false, 446, 0).isSupported) {
                return;
            }
            AppMethodBeat.i(129177);
            if (isSameMessage(holder, message)) {
                // onComplete2 is the only event in this callback that starts the bubble animation.
                callPlayBubbleSvga(MsgViewHolderAudio.this, message, svgaView, iconView);
            }
            AppMethodBeat.o(129177);
        }

        @Override
        public void onCancel(ResultHolder holder) {
            if (PatchDispatcher.dispatch(new Object[]{holder}, this, false, 446, 2).isSupported) {
                return;
            }
            AppMethodBeat.i(129183);
            if (isSameMessage(holder, message)) {
                final long duration = ((IAudioAttachment) message.getIMMessage().getAttachment()).getDuration();
                callShowDuration(MsgViewHolderAudio.this, duration, timeView);
                callStopBubbleSvga(MsgViewHolderAudio.this, message, svgaView, iconView);
            }
            AppMethodBeat.o(129183);
        }

        @Override
        public void onError2(ResultHolder holder, String desc) {
            if (PatchDispatcher.dispatch(new Object[]{holder, desc}, this, false, 446, 3).isSupported) {
                return;
            }
            AppMethodBeat.i(129185);
            if (isSameMessage(holder, message)) {
                final long duration = ((IAudioAttachment) message.getIMMessage().getAttachment()).getDuration();
                callShowDuration(MsgViewHolderAudio.this, duration, timeView);
                callStopBubbleSvga(MsgViewHolderAudio.this, message, svgaView, iconView);
            }
            AppMethodBeat.o(129185);
        }

        @Override
        public void onLoaded(ResultHolder holder, int loadCount) {
            if (PatchDispatcher.dispatch(new Object[]{holder, new Integer(loadCount)}, this, false, 446, 4).isSupported) {
                return;
            }
            AppMethodBeat.i(129187);
            if (isSameMessage(holder, message)) {
                // loadCount goes through showDuration, which converts it from milliseconds before
                // display, so a value that converts to a negative number blanks the text.
                callShowDuration(MsgViewHolderAudio.this, loadCount, timeView);
            }
            AppMethodBeat.o(129187);
        }

        // Whether the playback event belongs to the message bound to this view holder.
        public final boolean isSameMessage(ResultHolder holder, IMMessageBase msg) {
            // If the dispatcher supports this call, its boolean result is returned instead.
            // Otherwise a null holder or null message yields false, and a match needs the holder's
            // extra to equal the message UUID.
            PatchResult result = PatchDispatcher.dispatch(new Object[]{holder, msg}, this, false, 446, 5);
            if (result.isSupported) {
                return (boolean) result.result;
            }
            AppMethodBeat.i(129189);
            boolean res = msg != null && holder != null && msg.getMsgUuid().equals(holder.getExtra());
            AppMethodBeat.o(129189);
            return res;
        }

        public void setMessage(IMMessageBase message) {
            this.message = message;
        }
    }

    public MsgViewHolderAudio(ChatMessageAdapter adapter) {
        super(adapter);
        AppMethodBeat.i(129209);
        holders = new HashMap<>();
        AppMethodBeat.o(129209);
    }

    public static MsgViewHolderAudio create(ChatMessageAdapter adapter) {
        // Static factory. A supported dispatcher result supplies the instance instead of a newly
        // constructed one.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{adapter}, null, true, 447, 0);
        if (result.isSupported) {
            return (MsgViewHolderAudio) result.result;
        }
        AppMethodBeat.i(129208);
        MsgViewHolderAudio msgViewHolderAudio = new MsgViewHolderAudio(adapter);
        AppMethodBeat.o(129208);
        return msgViewHolderAudio;
    }

    @Override
    public void onBubbleClicked(IMMessageBase message) {
        if (PatchDispatcher.dispatch(new Object[]{message}, this, false, 447, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(129214);
        // When ChatGuard refuses, the click does nothing: no download, no read marking and no
        // playback.
        if (!ChatGuard.canStartChat(0, this.context, message.getSessionId(), true)) {
            AppMethodBeat.o(129214);
            return;
        }
        IMAudioManager audioManager = IMAudioManager.INSTANCE;
        // The download is only requested here. play is still called below in the same click,
        // whether or not the download has finished.
        if (audioManager.needsDownload(message)) {
            audioManager.downloadAudio(message);
        }
        // Only incoming audio whose attach state is not 1 is marked. It gets status read, read
        // state 1 and attach state 1, is saved through the message service, and its row is
        // refreshed so updateStatusViews hides the unread dot. A message not found in the
        // adapter's data is left unchanged.
        if (message.getIMMessage() != null && message.getIMMessage().getDirect() == MsgDirectionEnum.In && message.getIMMessage().getMsgAttachState() != 1 && message.getIMMessage().getMsgType() == MsgTypeEnum.audio) {
            int indexOf = this.chatAdapter.getData().indexOf(message);
            if (indexOf >= 0) {
                message.getIMMessage().setStatus(MsgStatusEnum.read);
                message.getIMMessage().setMsgReadState(1);
                message.getIMMessage().setMsgAttachState(1);
                IMService.getInstance().getMsgService().updateMessage(message.getIMMessage());
                this.chatAdapter.notifyItemChanged(indexOf);
            }
        }
        // This branch only logs. play below is called even when the attachment is not an
        // IAudioAttachment.
        if (message.getMsgAttachment() instanceof IAudioAttachment) {
            Logger2.info("MsgVHAudio click startPlay, URL" + ((IAudioAttachment) message.getMsgAttachment()).getUrl() + ", localPath:" + ((IAudioAttachment) message.getMsgAttachment()).getPath());
        } else {
            Logger2.error("MsgVHAudio click startPlay, not IAudioAttachment");
        }
        audioManager.play(audioManager.createAudioPlayable(message), this.chatAdapter, true);
        AppMethodBeat.o(129214);
    }

    @Override
    public void onAudioPlay(IMMessageBase message) {
        if (PatchDispatcher.dispatch(new Object[]{message}, this, false, 447, 14).isSupported) {
            return;
        }
        AppMethodBeat.i(129246);
        // If the message, its IM message, the attachment, the adapter or its action handler is
        // missing, the method ends without any effect.
        if (message == null || message.getIMMessage() == null || message.getIMMessage().getAttachment() == null || this.chatAdapter == null || this.chatAdapter.getActionHandler() == null) {
            AppMethodBeat.o(129246);
            return;
        }
        // With a non-empty category id, playback is tracked together with the clip URL. With an
        // empty id, a toast is shown and nothing is tracked. Non-audio attachments match neither
        // branch and have no effect.
        if ((message.getIMMessage().getAttachment() instanceof IAudioAttachment) && !TextUtils.isEmpty(this.chatAdapter.getActionHandler().getCatId())) {
            TrackUtils.track("chatAudio", null, ((IAudioAttachment) message.getIMMessage().getAttachment()).getUrl(), this.chatAdapter.getActionHandler().getCatId());
        } else if ((message.getIMMessage().getAttachment() instanceof IAudioAttachment) && TextUtils.isEmpty(this.chatAdapter.getActionHandler().getCatId())) {
            LuxToast.showText("获取信息失败，请退出后重试");
            AppMethodBeat.o(129246);
            return;
        }
        AppMethodBeat.o(129246);
    }

    @Override
    public boolean useStaticBackground() {
        return false;
    }

    @Override
    public Rect getBubblePadding() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 447, 5);
        if (result.isSupported) {
            return (Rect) result.result;
        }
        AppMethodBeat.i(129220);
        // This gives 17dp of padding left and right and 10dp top and bottom.
        int b = DensityUtils.dp2px(17.0f);
        int b2 = DensityUtils.dp2px(10.0f);
        Rect bubblePadding = new Rect(b, b2, b, b2);
        AppMethodBeat.o(129220);
        return bubblePadding;
    }

    @Override
    public int getContentLayoutId(IMMessageBase message) {
        return LayoutResIds.msgItemAudio;
    }

    @Override
    public void bindContent(ViewHolder holder, IMMessageBase message, int position) {
        if (PatchDispatcher.dispatch(new Object[]{holder, message, new Integer(position)}, this, false, 447, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(129210);
        TextView timeView = (TextView) findView(holder, ViewIds.audioDuration);
        View bubbleLayout = findView(holder, ViewIds.audioBubble);
        View receiptView = findView(holder, ViewIds.audioUnreadDot);
        final SVGAImageView svgaImageView = (SVGAImageView) findView(holder, ViewIds.audioAnim);
        final SVGAImageView svgaImageViewLeft = (SVGAImageView) findView(holder, ViewIds.bubbleSvgaLeft);
        final SVGAImageView svgaImageViewRight = (SVGAImageView) findView(holder, ViewIds.bubbleSvgaRight);
        final IconfontTextView iconfontTextView = (IconfontTextView) findView(holder, ViewIds.audioIcon);
        // The order of these calls matters. The callback is rebound first so that later playback
        // events match this message. updateBubbleLayout shows the receipt dot for every received
        // message, and updateStatusViews then narrows that. updateDuration runs last so that a
        // clip already playing replaces the idle icon that updateBubbleLayout restored.
        bindAudioCallback(holder, message);
        updateBubbleLayout(message, timeView, bubbleLayout, receiptView, svgaImageView, iconfontTextView, svgaImageViewLeft, svgaImageViewRight);
        updateStatusViews(holder, message, receiptView);
        updateDuration(message, bubbleLayout, timeView, svgaImageView, iconfontTextView);
        AppMethodBeat.o(129210);
    }

    public final void bindAudioCallback(ViewHolder holder, IMMessageBase message) {
        if (PatchDispatcher.dispatch(new Object[]{holder, message}, this, false, 447, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(129211);
        AudioPlayCallback callback = this.holders.get(holder);
        if (callback == null) {
            callback = new AudioPlayCallback(holder);
            this.holders.put(holder, callback);
        }
        callback.setMessage(message);
        IMAudioManager audioManager = IMAudioManager.INSTANCE;
        // Registration happens on every bind, with the holder's hashCode as key, whether the
        // callback is new or reused.
        audioManager.registerListener(holder.hashCode(), callback);
        AppMethodBeat.o(129211);
    }

    public final void updateDuration(IMMessageBase message, View bubbleLayout, TextView timeView, final SVGAImageView svgaImageView, final IconfontTextView iconfontTextView) {
        if (PatchDispatcher.dispatch(new Object[]{message, bubbleLayout, timeView, svgaImageView, iconfontTextView}, this, false, 447, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(129228);
        final long duration = ((IAudioAttachment) message.getIMMessage().getAttachment()).getDuration();
        setBubbleWidth(duration, bubbleLayout);
        IMAudioManager audioManager = IMAudioManager.INSTANCE;
        // If IMAudioManager is already playing this message, the row shows the current position
        // and the running animation; otherwise it shows the full duration and the idle icon. This
        // brings a row back to the right state when it is bound again during playback.
        if (audioManager.isPlayingSame(audioManager.createPlayable(message))) {
            showDuration(audioManager.getCurrentPosition(), timeView);
            playBubbleSvga(message, svgaImageView, iconfontTextView);
        } else {
            showDuration(duration, timeView);
            stopBubbleSvga(message, svgaImageView, iconfontTextView);
        }
        AppMethodBeat.o(129228);
    }

    public final void setBubbleWidth(long durationMS, View bubbleLayout) {
        if (PatchDispatcher.dispatch(new Object[]{new Long(durationMS), bubbleLayout}, this, false, 447, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(129231);
        // The duration in milliseconds is converted to seconds before it is mapped to a width, and
        // the width is then written into the bubble's existing layout params.
        int durationToWidth = durationToWidth(TimeUtils.msToSeconds(durationMS));
        ViewGroup.LayoutParams layoutParams = bubbleLayout.getLayoutParams();
        layoutParams.width = durationToWidth;
        bubbleLayout.setLayoutParams(layoutParams);
        AppMethodBeat.o(129231);
    }

    // Bubble width in dp grows with the duration in seconds and stops growing after 60 seconds.
    public final int durationToWidth(long durationS) {
        int i;
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Long(durationS)}, this, false, 447, 10);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        AppMethodBeat.i(129235);
        // Worked values: 0 or 1 s gives 99dp; 5 s gives (5-1)*5+99 = 119dp; 10 s gives 144dp; 11 s
        // gives 144+1 = 145dp; 60 s and anything longer give 194dp. The two formulas meet at 10 s,
        // so the width grows 5dp per second up to 10 s and 1dp per second after that. The dp value
        // is then converted to pixels.
        if (durationS <= 1) {
            i = 99;
        } else if (durationS <= 10) {
            i = (int) (((durationS - 1) * 5) + 99);
        } else if (durationS > 60) {
            i = 194;
        } else {
            i = (int) (144 + (durationS - 10));
        }
        int b = DensityUtils.dp2px(i);
        AppMethodBeat.o(129235);
        return b;
    }

    public final void updateStatusViews(ViewHolder holder, IMMessageBase message, View receiptView) {
        int i = 0;
        if (PatchDispatcher.dispatch(new Object[]{holder, message, receiptView}, this, false, 447, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(129223);
        final MsgStatusEnum status = message.getIMMessage().getStatus();
        View alertButton = holder.getView(ViewIds.msgFailAlert);
        ProgressBar progressBar = (ProgressBar) holder.getView(ViewIds.msgProgress);
        boolean z = true;
        // The fail alert and the progress bar apply only to outgoing messages. The unread dot
        // applies only to received audio whose attach state is not 1.
        boolean alert = !message.isReceived() && status == MsgStatusEnum.fail;
        boolean progress = !message.isReceived() && status == MsgStatusEnum.sending;
        boolean showReceipt = message.isReceived() && message.getIMMessage().getMsgAttachState() != 1;
        // A sent message in sending state shows the progress bar, and one in fail state shows the
        // alert. Any other status hides both, and received messages never show either.
        alertButton.setVisibility(alert ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(progress ? View.VISIBLE : View.GONE);
        if (!showReceipt) {
            z = false;
        }
        // i starts at 0 (View.VISIBLE) and becomes 8 (View.GONE) when showReceipt is false.
        if (!z) {
            i = 8;
        }
        receiptView.setVisibility(i);
        AppMethodBeat.o(129223);
    }

    public final void updateBubbleLayout(IMMessageBase message, TextView timeView, View bubbleLayout, View receiptView, SVGAImageView svgaImageView, IconfontTextView iconfontTextView, SVGAImageView svgaImageViewLeft, SVGAImageView svgaImageViewRight) {
        if (PatchDispatcher.dispatch(new Object[]{message, timeView, bubbleLayout, receiptView, svgaImageView, iconfontTextView, svgaImageViewLeft, svgaImageViewRight}, this, false, 447, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(129218);
        // The 44dp padding keeps the duration text clear of the icon on the side it sits.
        if (isReceivedMsg(message)) {
            setGravity(svgaImageView, Gravity.START | Gravity.CENTER_VERTICAL);
            setGravity(iconfontTextView, Gravity.START | Gravity.CENTER_VERTICAL);
            setGravity(timeView, Gravity.START | Gravity.CENTER_VERTICAL);
            timeView.setPadding(DensityUtils.dp2px(44.0f), 0, 0, 0);
            // This VISIBLE is provisional. updateStatusViews runs after this in bindContent and
            // hides the dot again once attach state is 1.
            receiptView.setVisibility(View.VISIBLE);
        } else {
            setGravity(svgaImageView, Gravity.END | Gravity.CENTER_VERTICAL);
            setGravity(iconfontTextView, Gravity.END | Gravity.CENTER_VERTICAL);
            setGravity(timeView, Gravity.END | Gravity.CENTER_VERTICAL);
            receiptView.setVisibility(View.GONE);
            timeView.setPadding(0, 0, DensityUtils.dp2px(44.0f), 0);
        }
        // The bubble is reset to its idle icon before the theme is applied. If the clip is
        // playing, updateDuration restores the animation afterwards.
        resetBubbleView(message, svgaImageView, iconfontTextView);
        ThemeBubble bubbleTheme = getBubbleTheme(message);
        applyBubbleTheme(message, bubbleTheme, timeView, bubbleLayout, svgaImageViewLeft, svgaImageViewRight);
        AppMethodBeat.o(129218);
    }

    public final void resetBubbleView(IMMessageBase message, SVGAImageView svgaImageView, IconfontTextView iconfontTextView) {
        if (PatchDispatcher.dispatch(new Object[]{message, svgaImageView, iconfontTextView}, this, false, 447, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(129221);
        // This is the idle state: icon visible and animation hidden. The icon takes its colour
        // from the theme, or the default audio icon colour when the message has no theme.
        iconfontTextView.setVisibility(View.VISIBLE);
        svgaImageView.setVisibility(View.GONE);
        ThemeBubble bubbleTheme = getBubbleTheme(message);
        if (bubbleTheme == null) {
            iconfontTextView.setTextColor(LuxResourcesKt.getColor(ColorRes2.audioIconDefault));
        } else {
            applyTextColor(iconfontTextView, bubbleTheme);
        }
        AppMethodBeat.o(129221);
    }

    public final void showDuration(long durationS, TextView timeView) {
        if (PatchDispatcher.dispatch(new Object[]{new Long(durationS), timeView}, this, false, 447, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(129237);
        // The value arrives in milliseconds, despite the parameter name, and is converted here. A
        // negative result clears the text; otherwise the seconds are followed by a double quote
        // mark, so a value converting to 15 shows as 15".
        durationS = TimeUtils.msToSeconds(durationS);
        if (durationS >= 0) {
            timeView.setText(durationS + "\"");
        } else {
            timeView.setText("");
        }
        AppMethodBeat.o(129237);
    }

    public final void playBubbleSvga(final IMMessageBase message, final SVGAImageView svgaImageView, final IconfontTextView iconfontTextView) {
        String str;
        if (PatchDispatcher.dispatch(new Object[]{message, svgaImageView, iconfontTextView}, this, false, 447, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(129239);
        final ThemeBubble theme = getBubbleTheme(message);
        // The views change only when parsing reports back. On success the icon is hidden and the
        // animation starts; on failure the icon stays, the animation view is hidden and the theme
        // id is logged.
        SVGAParser.ParseCompletion svgaParseCallback = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity svgaVideoItem) {
                if (PatchDispatcher.dispatch(new Object[]{svgaVideoItem}, this, false, 445, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(124362);
                iconfontTextView.setVisibility(View.GONE);
                svgaImageView.setVisibility(View.VISIBLE);
                svgaImageView.setVideoItem(svgaVideoItem);
                svgaImageView.startAnimation();
                AppMethodBeat.o(124362);
            }

            @Override
            public void onError() {
                if (PatchDispatcher.dispatch(new Object[0], this, false, 445, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(124363);
                iconfontTextView.setVisibility(View.VISIBLE);
                svgaImageView.setVisibility(View.GONE);
                Logger2.error("MsgViewHolderAudio play 录音 svga error themeId " + (theme == null ? "" : theme.getThemeId()));
                AppMethodBeat.o(124363);
            }
        };
        if (theme == null) {
            str = null;
        } else {
            str = theme.getAudioAnimation();
        }
        // A null theme or an empty animation path falls back to the animation bundled in the app
        // assets. Otherwise the theme's path is opened as a local file.
        if (TextUtils.isEmpty(str)) {
            loadSvgaUrl("svga/im_audio.svga", svgaParseCallback);
        } else {
            playLocalSvga(new File(str), svgaParseCallback);
        }
        AppMethodBeat.o(129239);
    }

    public final void stopBubbleSvga(IMMessageBase message, SVGAImageView svgaImageView, IconfontTextView iconfontTextView) {
        if (PatchDispatcher.dispatch(new Object[]{message, svgaImageView, iconfontTextView}, this, false, 447, 13).isSupported) {
            return;
        }
        AppMethodBeat.i(129241);
        // Stopping first and then resetting leaves the icon shown and the animation view hidden.
        svgaImageView.stopAnimation();
        resetBubbleView(message, svgaImageView, iconfontTextView);
        AppMethodBeat.o(129241);
    }

    public final void loadSvgaUrl(String url, SVGAParser.ParseCompletion svgaParseCallback) {
        if (PatchDispatcher.dispatch(new Object[]{url, svgaParseCallback}, this, false, 447, 16).isSupported) {
            return;
        }
        AppMethodBeat.i(129253);
        if (this.svgaParser2 == null) {
            // The parser is built from the application context taken from EnvironmentService, not
            // from the row's context.
            this.svgaParser2 = new SVGAParser(EnvironmentService.getInstance().getContext());
        }
        // The url argument is resolved as an asset path through decodeFromAssets.
        this.svgaParser2.decodeFromAssets(url, svgaParseCallback);
        AppMethodBeat.o(129253);
    }

    private void playLocalSvga(File file, SVGAParser.ParseCompletion svgaParseCallback) {
        if (PatchDispatcher.dispatch(new Object[]{file, svgaParseCallback}, this, false, 447, 15).isSupported) {
            return;
        }
        AppMethodBeat.i(129250);
        try {
            if (this.svgaParser2 == null) {
                this.svgaParser2 = new SVGAParser(EnvironmentService.getInstance().getContext());
            }
            // If opening or decoding throws here, the error callback restores the idle icon.
            this.svgaParser2.decodeFromInputStream(new FileInputStream(file), file.getName(), svgaParseCallback, true);
        } catch (Exception e) {
            e.printStackTrace();
            svgaParseCallback.onError();
        }
        AppMethodBeat.o(129250);
    }

    // Entry points used by AudioPlayCallback.
    public static void callPlayBubbleSvga(MsgViewHolderAudio msgViewHolderAudio, IMMessageBase message, SVGAImageView svgaImageView, IconfontTextView iconfontTextView) {
        AppMethodBeat.i(129255);
        msgViewHolderAudio.playBubbleSvga(message, svgaImageView, iconfontTextView);
        AppMethodBeat.o(129255);
    }

    /**
     * Pass-through for showDuration, which expects milliseconds.
     */
    public static void callShowDuration(MsgViewHolderAudio msgViewHolderAudio, long duration, TextView textView) {
        AppMethodBeat.i(129257);
        msgViewHolderAudio.showDuration(duration, textView);
        AppMethodBeat.o(129257);
    }

    /**
     * Pass-through for stopBubbleSvga, used by the callback's onStart, onCancel and onError2.
     */
    public static void callStopBubbleSvga(MsgViewHolderAudio msgViewHolderAudio, IMMessageBase message, SVGAImageView svgaImageView, IconfontTextView iconfontTextView) {
        AppMethodBeat.i(129258);
        msgViewHolderAudio.stopBubbleSvga(message, svgaImageView, iconfontTextView);
        AppMethodBeat.o(129258);
    }
}
