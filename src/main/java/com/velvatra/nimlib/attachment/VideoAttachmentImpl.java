/*
 * Adapts an SDK video attachment to IVideoAttachment, adding width, height, duration and thumbnail
 * URL on top of the file-attachment wrapper it extends. Getters and setters forward straight to
 * the inherited mAttachment after PatchDispatcher declines the call. As a result, values written
 * by the setters are stored in the wrapped SDK object that the getters later read.
 */
package com.velvatra.nimlib.attachment;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.attchment.IVideoAttachment;

public class VideoAttachmentImpl extends FileAttachmentImpl<VideoAttachment> implements IVideoAttachment {


    public VideoAttachmentImpl(VideoAttachment attachment) {
        super(attachment);
    }

    @Override
    public int getWidth() {
        // None of these methods checks mAttachment for null, so a wrapped attachment is required.
        // The casts unbox, so a supported dispatch must supply a non-null Integer for width and
        // height and a non-null Long for duration.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5871, 0);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(20211);
        int width = mAttachment.getWidth();
        AppMethodBeat.o(20211);
        return width;
    }

    @Override
    public int getHeight() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5871, 2);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(20213);
        int height = mAttachment.getHeight();
        AppMethodBeat.o(20213);
        return height;
    }

    @Override
    public long getDuration() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5871, 4);
        if (result.isSupported) {
            return (Long) result.result;
        }
        AppMethodBeat.i(20215);
        long duration = mAttachment.getDuration();
        AppMethodBeat.o(20215);
        return duration;
    }

    public void setWidth(int width) {
        // The int argument is boxed into the Object array passed to dispatch. When isSupported is
        // set, the value is never written to the attachment.
        if (PatchDispatcher.dispatch(new Object[]{width}, this, false, 5871, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(20212);
        mAttachment.setWidth(width);
        AppMethodBeat.o(20212);
    }

    public void setHeight(int height) {
        if (PatchDispatcher.dispatch(new Object[]{height}, this, false, 5871, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(20214);
        mAttachment.setHeight(height);
        AppMethodBeat.o(20214);
    }

    public void setDuration(long duration) {
        if (PatchDispatcher.dispatch(new Object[]{duration}, this, false, 5871, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(20216);
        mAttachment.setDuration(duration);
        AppMethodBeat.o(20216);
    }

    @Override
    public String getThumbUrl() {
        // getThumbUrl takes index 6, after the paired getter and setter indices 0 to 5 (width 0
        // and 1, height 2 and 3, duration 4 and 5). Every method in the class therefore has its
        // own index.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5871, 6);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(20218);
        String url = mAttachment.getThumbUrl();
        AppMethodBeat.o(20218);
        return url;
    }
}
