/*
 * Wraps a chat message so the audio player can play it. Path and duration are read from its audio
 * attachment, and two events match when their messages are the same.
 */
package voice;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import audio.player.AudioMessage;

/** A voice message as the player plays it. */
public final class PlayEvent implements AudioMessage {
    private final IMMessage message;

    public PlayEvent(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }

    @Override
    public String getPath() {
        // Casts on every call, so the wrapped message must carry an AudioAttachment, or this
        // throws ClassCastException.
        return ((AudioAttachment) message.getAttachment()).getPath();
    }

    @Override
    public boolean isSameMessage(AudioMessage other) {
        return other instanceof PlayEvent && message.isTheSame(((PlayEvent) other).message);
    }

    @Override
    public long getDuration() {
        return ((AudioAttachment) message.getAttachment()).getDuration();
    }
}
