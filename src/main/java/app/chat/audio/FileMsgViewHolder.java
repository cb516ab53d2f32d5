/*
 * Renders a chat message whose attachment is a FileAttachment. The row shows a direction-dependent
 * file background, an icon picked from the display name, the name itself, and a status line made
 * of a value derived from the attachment size followed by the download state. The base
 * MsgViewHolder calls findViews once after inflating the file layout and calls bindContent on
 * every bind. A click hands the message to FileDownloadActivity unless the file expired without
 * being downloaded.
 */
package app.chat.audio;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.qiyukf.unicorn.ui.activity.FileDownloadActivity;
import com.qiyukf.unicorn.widget.FileNameTextView;

import app.res4.DrawableRes2;
import app.res4.IdRes2;
import app.res4.LayoutRes2;
import app.res4.StringIds;
import attachment.FileIconUtils;
import attachment.FileStatusUtils;

public class FileMsgViewHolder extends MsgViewHolder {
    public LinearLayout fileContainer;
    public ImageView fileIcon;
    public FileNameTextView fileNameText;
    /**
     * Bound to the fileStatus view; it shows the size and the download state together, separated
     * by two spaces.
     */
    public TextView fileSizeText;

    public FileMsgViewHolder() {
    }

    @Override
    public int getLayoutRes() {
        return LayoutRes2.fileMessageItem;
    }

    /**
     * Both bubble getters return zero, so the base alignContainer calls setBackgroundResource(0),
     * which removes the bubble; the visible background comes from fileContainer in bindContent
     * instead.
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
    public void findViews() {
        this.fileContainer = this.findChild(IdRes2.fileContainer);
        this.fileIcon = this.findChild(IdRes2.fileIcon);
        this.fileNameText = this.findChild(IdRes2.fileName);
        this.fileSizeText = this.findChild(IdRes2.fileStatus);
    }

    @Override
    public void bindContent() {
        this.fileContainer.setBackgroundResource(this.isIncoming() ? DrawableRes2.fileBgIncoming : DrawableRes2.fileBgOutgoing);
        FileAttachment attachment = (FileAttachment) this.message.getAttachment();
        int resId = FileIconUtils.getIconRes(attachment.getDisplayName(), false);
        this.fileIcon.setImageResource(resId);
        this.fileNameText.c(attachment.getDisplayName());
        StringBuilder builder = (new StringBuilder()).append(com.qiyukf.basesdk.c.a.b.a(attachment.getSize())).append("  ");
        // Downloaded is checked before expired, so a file fetched before it expired still reads as
        // downloaded.
        if (FileStatusUtils.isDownloaded(this.message)) {
            builder.append(this.context.getString(StringIds.fileDownloaded));
        } else if (FileStatusUtils.isExpired(this.message)) {
            builder.append(this.context.getString(StringIds.fileExpired));
        } else {
            builder.append(this.context.getString(StringIds.fileNotDownloaded));
        }

        this.fileSizeText.setText(builder.toString());
    }

    @Override
    public void onContentClick() {
        // The click is ignored only when the file is both expired and not downloaded.
        if (FileStatusUtils.isDownloaded(this.message) || !FileStatusUtils.isExpired(this.message)) {
            FileDownloadActivity.x0(this.context, this.message);
        }

    }
}
