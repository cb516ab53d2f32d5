/*
 * Wraps an SDK AudioAttachment as the app's IAudioAttachment, adding duration access to the file
 * fields inherited from FileAttachmentImpl.
 */
package com.velvatra.nimlib.attachment;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.attchment.IAudioAttachment;

/**
 * 音频消息处理
 */
public class AudioAttachmentImpl extends FileAttachmentImpl<AudioAttachment> implements IAudioAttachment {

    public AudioAttachmentImpl(AudioAttachment attachment) {
        super(attachment);
    }

    @Override
    public long getDuration() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5856, 0);
        if (result.isSupported) {
            return (Long) result.result;
        }
        AppMethodBeat.i(20061);
        // Unlike the inherited getters, this reads mAttachment without a null check, so the
        // wrapper must hold a non-null attachment before duration is read or set.
        long duration = mAttachment.getDuration();
        AppMethodBeat.o(20061);
        return duration;
    }

    public void setDuration(long duration) {
        if (PatchDispatcher.dispatch(new Object[]{new Long(duration)}, this, false, 5856, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(20063);
        mAttachment.setDuration(duration);
        AppMethodBeat.o(20063);
    }
}
