package attachment;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/** Whether a file message's file is on the device, or can no longer be fetched. */
public final class FileStatusUtils {
    private FileStatusUtils() {
    }

    public static boolean isDownloaded(IMMessage message) {
        if (!(message.getAttachment() instanceof FileAttachment)) {
            return false;
        }
        String path = ((FileAttachment) message.getAttachment()).getPath();
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** Not on the device and with no address to fetch it from. */
    public static boolean isExpired(IMMessage message) {
        if (!(message.getAttachment() instanceof FileAttachment)) {
            return true;
        }
        return !isDownloaded(message) && TextUtils.isEmpty(((FileAttachment) message.getAttachment()).getUrl());
    }
}
