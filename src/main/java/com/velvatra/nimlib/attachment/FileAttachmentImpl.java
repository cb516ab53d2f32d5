/*
 * Wraps an SDK FileAttachment of type T as the app's IFileAttachment, forwarding path, size, MD5,
 * URL, display name, extension, force-upload flag, thumbnail path and file name to the wrapped
 * object. Each method first offers the call to PatchDispatcher and returns its result when
 * isSupported is set. The wrapped attachment may be null: the String getters then return an empty
 * string, size is 0, the flag is false, toJson returns null, and setters do nothing. Subclasses
 * for audio and images reuse mAttachment directly and add their own fields.
 */
package com.velvatra.nimlib.attachment;

import android.net.Uri;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.attchment.IFileAttachment;

/**
 * 附件消息处理
 */
public class FileAttachmentImpl<T extends FileAttachment> implements IFileAttachment {

    /**
     * Public and mutable; subclasses read it directly, and it may be null, which each getter and
     * setter here checks for.
     */
    public T mAttachment;

    public FileAttachmentImpl(T attachment) {
        mAttachment = attachment;
    }

    @Override
    public String toJson(boolean send) {
        // When the dispatcher reports isSupported, its result is cast and returned and the wrapped
        // attachment is not read.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Boolean(send)}, this, false, 5862, 0);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(20105);
        // Unlike the String getters below, this returns null rather than an empty string when
        // there is no attachment.
        String json = mAttachment == null ? null :mAttachment.toJson(send);
        AppMethodBeat.o(20105);
        return json;
    }

    @Override
    public String getPath() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5862, 1);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(20108);
        // A missing attachment gives "", so callers can test for emptiness without a null check; a
        // null path from the SDK is still passed through.
        String path = mAttachment == null ? "" :mAttachment.getPath();
        AppMethodBeat.o(20108);
        return path;
    }

    public void setPath(String path) {
        if (PatchDispatcher.dispatch(new Object[]{path}, this, false, 5862, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(20110);
        // Setters silently do nothing without an attachment, so a value set on an empty wrapper is
        // lost.
        if(mAttachment != null){
            mAttachment.setPath(path);
        }
        AppMethodBeat.o(20110);
    }

    @Override
    public long getSize() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5862, 3);
        if (result.isSupported) {
            return (Long) result.result;
        }
        AppMethodBeat.i(20112);
        // Size falls back to 0 when there is no attachment, the same value as an empty file.
        long size = mAttachment == null ? 0 :mAttachment.getSize();
        AppMethodBeat.o(20112);
        return size;
    }

    public void setSize(long size) {
        if (PatchDispatcher.dispatch(new Object[]{new Long(size)}, this, false, 5862, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(20114);
        if(mAttachment != null){
            mAttachment.setSize(size);
        }
        AppMethodBeat.o(20114);
    }

    @Override
    public String getMd5() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5862, 5);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(20115);
        String md5 = mAttachment == null ? "" :mAttachment.getMd5();
        AppMethodBeat.o(20115);
        return md5;
    }

    public void setMd5(String md5) {
        if (PatchDispatcher.dispatch(new Object[]{md5}, this, false, 5862, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(20118);
        if(mAttachment != null){
            mAttachment.setMd5(md5);
        }
        AppMethodBeat.o(20118);
    }

    @Override
    public String getUrl() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5862, 7);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(20120);
        String url = mAttachment == null ? "" :mAttachment.getUrl();
        AppMethodBeat.o(20120);
        return url;
    }

    public void setUrl(String url) {
        if (PatchDispatcher.dispatch(new Object[]{url}, this, false, 5862, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(20122);
        if(mAttachment != null){
            mAttachment.setUrl(url);
        }
        AppMethodBeat.o(20122);
    }

    @Override
    public String getDisplayName() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5862, 9);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(20123);
        String displayName = mAttachment == null ? "" :mAttachment.getDisplayName();
        AppMethodBeat.o(20123);
        return displayName;
    }

    public void setDisplayName(String displayName) {
        if (PatchDispatcher.dispatch(new Object[]{displayName}, this, false, 5862, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(20125);
        if(null != mAttachment){
            mAttachment.setDisplayName(displayName);
        }
        AppMethodBeat.o(20125);
    }

    @Override
    public String getExtension() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5862, 11);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(20127);
        String extension = mAttachment == null ? "" : mAttachment.getExtension();
        AppMethodBeat.o(20127);
        return extension;
    }

    public void setExtension(String extension) {
        if (PatchDispatcher.dispatch(new Object[]{extension}, this, false, 5862, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(20129);
        if(null != mAttachment){
            mAttachment.setExtension(extension);
        }
        AppMethodBeat.o(20129);
    }

    @Override
    public boolean isForceUpload() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5862, 13);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(20131);
        // The force-upload flag defaults to false when there is no attachment.
        boolean forceUpload = mAttachment == null ? false : mAttachment.isForceUpload();
        AppMethodBeat.o(20131);
        return forceUpload;
    }

    public void setForceUpload(boolean forceUpload) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(forceUpload)}, this, false, 5862, 14).isSupported) {
            return;
        }
        AppMethodBeat.i(20133);
        if(mAttachment != null){
            mAttachment.setForceUpload(forceUpload);
        }
        AppMethodBeat.o(20133);
    }

    @Override
    public String getThumbPath() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5862, 15);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(20134);
        // The thumbnail path comes straight from the SDK, with "" when there is no attachment.
        String thumbPath = mAttachment == null ? "" :mAttachment.getThumbPath();
        AppMethodBeat.o(20134);
        return thumbPath;
    }

    @Override
    public String getFileName() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5862, 16);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(20135);
        String fileName = mAttachment == null ? "" :mAttachment.getFileName();
        AppMethodBeat.o(20135);
        return fileName;
    }

    /**
     * The base class never builds a URI; ImageAttachmentImpl overrides this to build one from the
     * path.
     */
    public Uri getFileUri() {
        return null;
    }
}
