package app.chat.audio;

import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;

import app.res4.StringIds;
import app.toast.NumberUtil;

/** A video message row of the customer-service chat: "[视频]" with its length. */
public class BaseAudioComponent extends GodIncomeHeaderHolder {
    @Override
    public void bindContent() {
        bodyText.setTextColor(isIncoming() ? 0xff222222 : 0xffffffff);
        VideoAttachment video = (VideoAttachment) message.getAttachment();
        bodyText.setText(context.getString(StringIds.videoMessage) + " " + NumberUtil.msToSeconds(video.getDuration()) + "\"");
    }
}
