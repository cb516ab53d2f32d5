/*
 * Renders a voice message in the chat list either as a playable audio bubble or, once the
 * attachment carries auto-transcribed text, as a styled text bubble in its place. bindContent
 * picks the mode, applies the left or right colours and backgrounds with optional UICustomization
 * overrides, sizes the bubble from the clip length, and registers playListener with the shared
 * AudioPlayer. Playback start and stop events reach that listener and drive the icon's frame
 * animation and duration label, but only for the message this holder shows. The recycle hooks
 * unregister the listener, and updateStatus reports a failed transcription once per send attempt.
 */
package app.chat.audio;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.qiyukf.unicorn.api.UICustomization;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

import app.toast.NumberUtil;
import app.text2.DensityUtils;
import app.toast.ToastUtils;
import app.res4.AppUtils2;
import app.res4.ColorRes2;
import app.res4.DrawableRes2;
import app.res4.IdRes2;
import app.res4.IdUtils;
import app.res4.LayoutRes2;
import app.res4.StringIds;
import voice.AudioPlayer;
import voice.PlayEvent;
import audio.player.AudioMessage;
import in.EmojiParser;
import link.LinkTextHelper;
import link.TouchListenerFactory;

public class AudioMessageViewHolder extends MsgViewHolder {

    public AudioPlayer audioPlayer;
    public View bubbleView;
    public TextView durationText;
    public TextView transformText;
    public View unreadView;
    /**
     * Set when the message enters the sending state and cleared after the failure toast, so a run
     * of fail updates shows the toast only once.
     */
    public boolean autoTransformPending;

    /**
     * Shared with AudioPlayer while bound; the callbacks may arrive for any message, so each one
     * is filtered through isSameMessage first.
     */
    public audio.player.BaseAudioPlayer.AudioStateListener playListener = new audio.player.BaseAudioPlayer.AudioStateListener() {

        @Override
        public void onStart(AudioMessage audio) {
            if (isSameMessage(AudioMessageViewHolder.this, audio)) {
                playAnimationFor(AudioMessageViewHolder.this);
            }
        }

        @Override
        public void onStop(AudioMessage audio) {
            if (isSameMessage(AudioMessageViewHolder.this, audio)) {
                // Re-shows the clip's full length once playback ends for this message.
                updateDuration(AudioMessageViewHolder.this, audio.getDuration());
                stopAnimationFor(AudioMessageViewHolder.this);
            }
        }
    };

    /**
     * Matches by object identity against the bound message, and only for PlayEvent instances; any
     * other AudioMessage never matches.
     */
    public static boolean isSameMessage(AudioMessageViewHolder audioMessageViewHolder, AudioMessage audio) {
        return audio instanceof PlayEvent && ((PlayEvent) audio).getMessage() == audioMessageViewHolder.message;
    }

    public static void updateDuration(AudioMessageViewHolder audioMessageViewHolder, long duration) {
        audioMessageViewHolder.updateDurationText(duration);
    }

    public static void stopAnimationFor(AudioMessageViewHolder audioMessageViewHolder) {
        audioMessageViewHolder.stopAnimation();
    }

    public static void playAnimationFor(AudioMessageViewHolder audioMessageViewHolder) {
        audioMessageViewHolder.startAnimation();
    }

    /**
     * A positive resource id in UICustomization overrides the built-in bubble drawable; zero or a
     * negative value falls back to the default.
     */
    public static int getLeftBubbleBackground() {
        UICustomization uiCustomization = AppUtils2.getOptions().uiCustomization;
        if (uiCustomization != null && uiCustomization.msgItemBackgroundLeft > 0) {
            return uiCustomization.msgItemBackgroundLeft;
        } else {
            return DrawableRes2.bubbleLeft;
        }
    }

    public static int getRightBubbleBackground() {
        UICustomization uiCustomization = AppUtils2.getOptions().uiCustomization;
        if (uiCustomization != null && uiCustomization.msgItemBackgroundRight > 0) {
            return uiCustomization.msgItemBackgroundRight;
        } else {
            return DrawableRes2.bubbleRight;
        }
    }

    /**
     * A colour of 0 counts as unset, so the customization cannot pick fully transparent; the
     * fallback is opaque black on the left and opaque white on the right.
     */
    public static int getLeftTextColor() {
        UICustomization uiCustomization = AppUtils2.getOptions().uiCustomization;
        return uiCustomization != null && uiCustomization.textMsgColorLeft != 0 ? uiCustomization.textMsgColorLeft : 0xff000000;
    }

    public static int getRightTextColor() {
        UICustomization uiCustomization = AppUtils2.getOptions().uiCustomization;
        return uiCustomization != null && uiCustomization.textMsgColorRight != 0 ? uiCustomization.textMsgColorRight : 0xffffffff;
    }

    public ImageView audioIcon;

    @Override
    public int getLayoutRes() {
        return LayoutRes2.audioMessage;
    }

    @Override
    public void findViews() {
        durationText = (TextView) findChild(IdRes2.idDuration);
        bubbleView = findChild(IdRes2.idBubble);
        unreadView = findChild(IdRes2.idUnread);
        audioIcon = (ImageView) findChild(IdRes2.idIcon);
        transformText = (TextView) findChild(IdRes2.idTransform);

        // Holds the app-wide player instance, so every audio holder registers with and queries the
        // same player.
        audioPlayer = AudioPlayer.getInstance();
    }

    /**
     * Both bubble getters return 0; the backgrounds are set directly in bindContent from the left
     * and right helpers instead.
     */
    @Override
    public int getIncomingBubbleRes() {
        return 0;
    }

    @Override
    public int getOutgoingBubbleRes() {
        return 0;
    }

    @Override
    public void bindContent() {
        AudioAttachment audioAttachment = (AudioAttachment) message.getAttachment();
        // Transcript mode needs both the auto-transform flag and non-null text; a flagged
        // attachment with no text yet still shows the audio bubble.
        boolean transform = audioAttachment.getAutoTransform() && audioAttachment.getText() != null;
        if (transform) {
            showTransformText(true);
            if (isIncoming()) {
                transformText.setBackgroundResource(getLeftBubbleBackground());
                transformText.setTextColor(getLeftTextColor());
            } else {
                transformText.setBackgroundResource(getRightBubbleBackground());
                transformText.setTextColor(getRightTextColor());
            }

            UICustomization uiCustomization = AppUtils2.getOptions().uiCustomization;
            if (uiCustomization != null && uiCustomization.textMsgSize > 0.0F) {
                transformText.setTextSize(uiCustomization.textMsgSize);
            }

            transformText.setText(LinkTextHelper.linkify(context, EmojiParser.parse(context, ((AudioAttachment) message.getAttachment()).getText())));
            UICustomization linkCustomization = AppUtils2.getOptions().uiCustomization;
            int linkColor = 0;
            if (linkCustomization != null) {
                if (isIncoming() && linkCustomization.hyperLinkColorLeft != 0) {
                    linkColor = linkCustomization.hyperLinkColorLeft;
                } else if (!isIncoming() && linkCustomization.hyperLinkColorRight != 0) {
                    linkColor = linkCustomization.hyperLinkColorRight;
                }
            }
            // Example: the default incoming colour 0xff000000 masks to 0 in its RGB bits, so the
            // link colour becomes defaultLinkColor; white text keeps white links.
            if (linkColor == 0) {
                // 未配置链接颜色时沿用文字颜色，文字为黑色时使用默认链接颜色
                linkColor = transformText.getCurrentTextColor();
                if ((linkColor & 0xffffff) == 0) {
                    linkColor = transformText.getContext().getResources().getColor(ColorRes2.defaultLinkColor);
                }
            }
            transformText.setLinkTextColor(linkColor);
            // The playListener is only registered in the audio branch, so a transcript row gets no
            // playback callbacks.
            transformText.setOnTouchListener(TouchListenerFactory.create());
        } else {
            showTransformText(false);
            if (isIncoming()) {
                // Icon and duration sit on opposite sides, mirrored between incoming and outgoing
                // messages.
                setGravity(audioIcon, Gravity.LEFT | Gravity.CENTER_VERTICAL);
                setGravity(durationText, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                bubbleView.setBackgroundResource(getLeftBubbleBackground());
                UICustomization uiCustomization = AppUtils2.getOptions().uiCustomization;
                audioIcon.setBackgroundResource(uiCustomization != null && uiCustomization.audioMsgAnimationLeft > 0 ? uiCustomization.audioMsgAnimationLeft : DrawableRes2.audioAnimLeft);
                durationText.setTextColor(getLeftTextColor());
            } else {
                setGravity(audioIcon, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                setGravity(durationText, Gravity.LEFT | Gravity.CENTER_VERTICAL);
                unreadView.setVisibility(View.GONE);
                bubbleView.setBackgroundResource(getRightBubbleBackground());
                UICustomization uiCustomization = AppUtils2.getOptions().uiCustomization;
                audioIcon.setBackgroundResource(uiCustomization != null && uiCustomization.audioMsgAnimationRight > 0 ? uiCustomization.audioMsgAnimationRight : DrawableRes2.audioAnimRight);
                durationText.setTextColor(getRightTextColor());
            }

            FileAttachment attachment = (AudioAttachment) message.getAttachment();
            MsgStatusEnum status = message.getStatus();
            AttachStatusEnum attachStatus = message.getAttachStatus();
            // The resend marker is only changed when the attachment has no local path; otherwise
            // it keeps whatever state it already had.
            if (TextUtils.isEmpty(attachment.getPath())) {
                if (attachStatus == AttachStatusEnum.fail || status == MsgStatusEnum.fail) {
                    resendView.setVisibility(View.VISIBLE);
                } else {
                    resendView.setVisibility(View.GONE);
                }
            }

            if (status != MsgStatusEnum.sending && attachStatus != AttachStatusEnum.transferring) {
                sendingProgress.setVisibility(View.GONE);
            } else {
                sendingProgress.setVisibility(View.VISIBLE);
            }

            // The unread dot shows only for an incoming clip that has finished downloading and is
            // not yet marked read; this replaces the visibility set in showTransformText.
            if (isIncoming() && attachStatus == AttachStatusEnum.transferred && status != MsgStatusEnum.read) {
                unreadView.setVisibility(View.VISIBLE);
            } else {
                unreadView.setVisibility(View.GONE);
            }

            long duration = ((AudioAttachment) message.getAttachment()).getDuration();
            final ViewGroup.LayoutParams layoutParams = bubbleView.getLayoutParams();
            long seconds = NumberUtil.msToSeconds(duration);
            // Both limits use the smaller screen dimension, so the widths stay the same in
            // portrait and landscape.
            final int maxBubbleWidth = (int) (DensityUtils.getMinScreenSize() * 0.6);
            final int minBubbleWidth = (int) (DensityUtils.getMinScreenSize() * 0.1875);
            // 气泡宽度随时长按 arctan 曲线在最小与最大宽度之间增长
            int currentWidth = 0;
            if (seconds <= 0) {
                currentWidth = minBubbleWidth;
            } else if (seconds > 0 && seconds <= 120) {
                // Example with a 1080 px minimum side: min 202, max 648; 10 s gives atan(1) = π/4,
                // so 202 + 446 × 0.5 = 425 px; 120 s gives about 624 px, and anything longer takes
                // the full 648.
                currentWidth = (int) (minBubbleWidth + ((maxBubbleWidth - minBubbleWidth)
                        * (2d / Math.PI)) * Math.atan(seconds / 10d));
            } else {
                currentWidth = maxBubbleWidth;
            }

            // Clamp in case the cast or curve lands outside the range.
            if (currentWidth < minBubbleWidth) {
                currentWidth = minBubbleWidth;
            } else if (currentWidth > maxBubbleWidth) {
                currentWidth = maxBubbleWidth;
            }
            layoutParams.width = currentWidth;
            bubbleView.setLayoutParams(layoutParams);
            // Unlike isSameMessage, this check uses isTheSame instead of identity, so a recycled
            // holder rebound to the playing message resumes its animation.
            boolean playing = audioPlayer.getCurrentMessage() != null && audioPlayer.getCurrentMessage().isTheSame(message);
            if (!playing) {
                updateDurationText(duration);
                stopAnimation();
            } else {
                startAnimation();
            }

            // Paired with removeListener in both recycle hooks; nothing here removes it between
            // repeated binds.
            audioPlayer.addListener(playListener);
        }
    }

    /**
     * A negative result from msToSeconds blanks the label; otherwise it shows whole seconds
     * followed by a double quote, e.g. 5".
     */
    public final void updateDurationText(long duration) {
        long seconds = NumberUtil.msToSeconds(duration);
        if (seconds >= 0) {
            durationText.setText(seconds + "\"");
        } else {
            durationText.setText("");
        }
    }

    /**
     * The transcript and the audio bubble are mutually exclusive; the unread dot follows the
     * bubble, and bindContent may hide it again afterwards.
     */
    public final void showTransformText(boolean show) {
        transformText.setVisibility(show ? View.VISIBLE : View.GONE);
        bubbleView.setVisibility(show ? View.GONE : View.VISIBLE);
        unreadView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onContentClick() {
        // A hidden bubble means transcript mode, so taps there do nothing.
        if (bubbleView.getVisibility() == View.VISIBLE && audioPlayer != null) {
            if (isIncoming() && message.getAttachStatus() != AttachStatusEnum.transferred) {
                ToastUtils.showShort(StringIds.audioNotDownloaded);
                return;
            }

            if (message.getStatus() != MsgStatusEnum.read) {
                unreadView.setVisibility(View.GONE);
            }

            // The voice-call stream is used when IdUtils.isEnabled() is true; otherwise the music
            // stream is used.
            audioPlayer.playMessage(message, IdUtils.isEnabled() ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
            audioPlayer.playAudio(true, adapter, message);
        }
    }

    /**
     * After stopping, the last frame is selected so the idle icon always rests on the same image
     * rather than wherever playback left it.
     */
    public final void stopAnimation() {
        if (audioIcon.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable frameAnimation = (AnimationDrawable) audioIcon.getBackground();
            frameAnimation.stop();
            frameAnimation.selectDrawable(frameAnimation.getNumberOfFrames() - 1);
        }
    }

    public final void startAnimation() {
        if (audioIcon.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable frameAnimation = (AnimationDrawable) audioIcon.getBackground();
            frameAnimation.start();
        }
    }

    /**
     * Both recycle hooks detach from the shared player so a reused holder does not animate for its
     * previous message.
     */
    @Override
    public void onRecycle() {
        audioPlayer.removeListener(playListener);
        stopAnimation();
        super.onRecycle();
    }

    @Override
    public void onRecycle2() {
        audioPlayer.removeListener(playListener);
        stopAnimation();
        super.onRecycle2();
    }

    @Override
    public void updateStatus() {
        MsgStatusEnum status = message.getStatus();
        switch (status) {
            case fail:
                sendingProgress.setVisibility(View.GONE);
                resendView.setVisibility(View.VISIBLE);
                // The toast needs the auto-transform flag and a sending state seen earlier in this
                // holder's life.
                if (((AudioAttachment) message.getAttachment()).getAutoTransform() && autoTransformPending) {
                    ToastUtils.showShort(StringIds.audioTransformFailed);
                    autoTransformPending = false;
                }
                break;
            case sending:
                sendingProgress.setVisibility(View.VISIBLE);
                resendView.setVisibility(View.GONE);
                autoTransformPending = true;
                break;
            default:
                sendingProgress.setVisibility(View.GONE);
                resendView.setVisibility(View.GONE);
                break;
        }
    }
}
