/* Stand-in for the NetEase NIM (Yunxin) IM SDK: only the members the app calls. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimCore;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/** Builds outgoing messages from the logged-in account. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        NimCore.Message m = NimCore.outgoing(sessionId, sessionType, MsgTypeEnum.text);
        m.setContent(text);
        return m;
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file) {
        ImageAttachment a = new ImageAttachment();
        fill(a, file, null);
        // The picture's size in pixels, read from the file as the SDK does.
        android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(file.getPath(), bounds);
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            a.setWidth(bounds.outWidth);
            a.setHeight(bounds.outHeight);
        }
        return withAttachment(sessionId, sessionType, MsgTypeEnum.image, a);
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        AudioAttachment a = new AudioAttachment();
        fill(a, file, null);
        a.setDuration(duration);
        return withAttachment(sessionId, sessionType, MsgTypeEnum.audio, a);
    }

    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration,
                                               int width, int height, String displayName) {
        VideoAttachment a = new VideoAttachment();
        fill(a, file, displayName);
        a.setDuration(duration);
        a.setWidth(width);
        a.setHeight(height);
        return withAttachment(sessionId, sessionType, MsgTypeEnum.video, a);
    }

    public static IMMessage createLocationMessage(String sessionId, SessionTypeEnum sessionType, double latitude,
                                                  double longitude, String address) {
        LocationAttachment a = new LocationAttachment();
        a.setLatitude(latitude);
        a.setLongitude(longitude);
        a.setAddress(address);
        return withAttachment(sessionId, sessionType, MsgTypeEnum.location, a);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return withAttachment(sessionId, sessionType, MsgTypeEnum.custom, attachment);
    }

    private static void fill(com.netease.nimlib.sdk.msg.attachment.FileAttachment a, File file, String displayName) {
        a.setPath(file.getPath());
        a.setSize(file.length());
        a.setDisplayName(displayName != null ? displayName : file.getName());
    }

    private static IMMessage withAttachment(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type, MsgAttachment attachment) {
        NimCore.Message m = NimCore.outgoing(sessionId, sessionType, type);
        m.setAttachment(attachment);
        return m;
    }
}
