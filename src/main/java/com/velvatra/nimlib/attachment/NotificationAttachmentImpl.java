/*
 * Wraps an SDK notification attachment of type T and forwards JSON parsing, serialization and the
 * notification type. The type is translated in both directions through ImTypeConverter. The
 * member-change and team-update wrappers extend this class and read the same public mAttachment
 * field. Each method first offers the call to PatchDispatcher and reaches the wrapped object only
 * when the result is not supported.
 */
package com.velvatra.nimlib.attachment;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.attchment.INotificationAttachment;
import com.velvatra.imservice.constant.NotificationTypeEnum;

import app.im.convert.ImTypeConverter;

import org.json.JSONObject;

public class NotificationAttachmentImpl<T extends NotificationAttachment> implements INotificationAttachment {

    /**
     * Public so that subclasses and callers read the typed SDK object directly. It may be null,
     * which parse and toJson check for.
     */
    public T mAttachment;

    public NotificationAttachmentImpl(T attachment) {
        mAttachment = attachment;
    }

    @Override
    public final void fromJson(String json) {
    }

    @Override
    public void parse(JSONObject json) {
        if (PatchDispatcher.dispatch(new Object[]{json}, this, false, 5868, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(20177);
        if (mAttachment != null) {
            mAttachment.parse(json);
        }
        AppMethodBeat.o(20177);
    }

    @Override
    public String toJson(boolean send) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{send}, this, false, 5868, 0);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(20176);
        String ret = mAttachment == null ? null : mAttachment.toJson(send);
        AppMethodBeat.o(20176);
        return ret;
    }

    @Override
    public NotificationTypeEnum getType() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5868, 2);
        if (result.isSupported) {
            return (NotificationTypeEnum) result.result;
        }
        AppMethodBeat.i(20178);
        // getType and setType dereference mAttachment without a null check, so they require a
        // wrapped attachment. This line maps the SDK type to NotificationTypeEnum, and setType
        // maps back with toNimNotificationType.
        NotificationTypeEnum typeEnum = ImTypeConverter.toNotificationTypeEnum(mAttachment.getType());
        AppMethodBeat.o(20178);
        return typeEnum;
    }

    @Override
    public void setType(NotificationTypeEnum typeEnum) {
        if (PatchDispatcher.dispatch(new Object[]{typeEnum}, this, false, 5868, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(20179);
        mAttachment.setType(ImTypeConverter.toNimNotificationType(typeEnum));
        AppMethodBeat.o(20179);
    }

}
