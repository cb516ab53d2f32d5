/*
 * Wraps an SDK ImageAttachment as the app's IImageAttachment, adding width, height, thumbnail URL
 * and the HD flag to the file fields inherited from FileAttachmentImpl. The getters follow the
 * base class defaults when there is no attachment: 0 for sizes, "" for the URL, false for the
 * flag. getFileUri builds a file URI from the inherited path.
 */
package com.velvatra.nimlib.attachment;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.attchment.IImageAttachment;

/**
 * 图片消息处理
 */
public class ImageAttachmentImpl extends FileAttachmentImpl<ImageAttachment> implements IImageAttachment {

    public ImageAttachmentImpl(ImageAttachment attachment) {
        super(attachment);
    }

    @Override
    public int getWidth() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5863, 0);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(20138);
        // Width and height fall back to 0 without an attachment, so callers cannot tell a missing
        // image from a zero-sized one.
        int width = mAttachment == null ? 0 :mAttachment.getWidth();
        AppMethodBeat.o(20138);
        return width;
    }

    public void setWidth(int width) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(width)}, this, false, 5863, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(20140);
        // Like the base setters, this does nothing when there is no attachment.
        if(mAttachment != null){
            mAttachment.setWidth(width);
        }
        AppMethodBeat.o(20140);
    }

    @Override
    public int getHeight() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5863, 2);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(20141);
        int height = mAttachment == null ? 0 :mAttachment.getHeight();
        AppMethodBeat.o(20141);
        return height;
    }

    public void setHeight(int height) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(height)}, this, false, 5863, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(20142);
        if(mAttachment != null){
            mAttachment.setHeight(height);
        }
        AppMethodBeat.o(20142);
    }

    @Override
    public String getThumbUrl() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5863, 4);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(20143);
        // The thumbnail URL is "" when there is no attachment, matching the base class String
        // getters.
        String thumbUrl = mAttachment == null ? "" :mAttachment.getThumbUrl();
        AppMethodBeat.o(20143);
        return thumbUrl;
    }

    public boolean isHdImage() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5863, 5);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(20144);
        // The HD flag defaults to false when there is no attachment.
        boolean hdImage = mAttachment == null ? false :mAttachment.isHdImage();
        AppMethodBeat.o(20144);
        return hdImage;
    }

    @Override
    public android.net.Uri getFileUri() {
        String path = getPath();
        return path == null || path.isEmpty() ? null : android.net.Uri.fromFile(new java.io.File(path));
    }
}
