/*
 * Renders an image message that may carry an action button, described by an "action" object in the
 * message extension. bindContent reads that object into the button's label, visibility and
 * actionUrl before delegating to the superclass. layoutImage then sizes the thumbnail and the
 * button according to whether actionUrl is empty. Tapping the image collects every image message
 * in the adapter's list and passes them, with this message's position, to
 * WatchMessagePictureActivity.M0.
 */
package app.chat.audio;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qiyukf.nim.uikit.session.activity.WatchMessagePictureActivity;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;

import java.util.ArrayList;

import org.json.JSONObject;

import app.res4.IdRes2;
import app.res4.LayoutRes2;
import app.util6.JsonUtils;
import image.BitmapDecoder;
import link.LinkOpener;

public class ImageMsgViewHolder extends SessionIdListener {
    public TextView actionButton;
    /**
     * Target of the action button. It is set or cleared on every bind and read by layoutImage and
     * actionClickListener; it is null when the extension has no action object.
     */
    public String actionUrl;
    public View.OnClickListener actionClickListener;

    public ImageMsgViewHolder() {
        // Built once per holder. It reads actionUrl at click time, so it always follows whichever
        // message is bound at that moment.
        this.actionClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkOpener.open(ImageMsgViewHolder.contextOf(ImageMsgViewHolder.this), ImageMsgViewHolder.this.actionUrl, "");
            }
        };
    }

    @Override
    public final int[] getImageSize() {
        ImageAttachment attachment = (ImageAttachment) this.message.getAttachment();
        return new int[]{attachment.getWidth(), attachment.getHeight()};
    }

    /**
     * Without an action URL the image is centered vertically at its own size. With
     * one it is top-aligned: the thumbnail gets 152 px taller and the button takes those 152
     * px. A 300 px image becomes 452 px.
     */
    @Override
    public final void layoutImage(BitmapDecoder.KhSize size) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        if (TextUtils.isEmpty(this.actionUrl)) {
            params.gravity = Gravity.CENTER_VERTICAL;
            this.imageContainer.setLayoutParams(params);
            this.setSize(size.width, size.height, new View[]{this.thumbnailView});
        } else {
            params.gravity = Gravity.TOP;
            this.imageContainer.setLayoutParams(params);
            this.setSize(size.width, size.height + 152, new View[]{this.thumbnailView});
            this.setSize(size.width, 152, new View[]{this.actionButton});
        }

    }

    @Override
    public void bindContent() {
        JSONObject extensionJson = JsonUtils.getObject(this.message.getExtension(), "action");
        if (extensionJson != null) {
            this.actionButton.setVisibility(View.VISIBLE);
            // An absent or empty label falls back to a fixed default caption.
            if (!TextUtils.isEmpty(JsonUtils.getString(extensionJson, "label"))) {
                this.actionButton.setText(JsonUtils.getString(extensionJson, "label"));
            } else {
                this.actionButton.setText("知道了");
            }

            this.actionUrl = JsonUtils.getString(extensionJson, "url");
            // With an empty URL the button stays visible, but clicking it does nothing.
            this.actionButton.setOnClickListener(TextUtils.isEmpty(this.actionUrl) ? null : this.actionClickListener);
        } else {
            // Clearing matters because the field survives across binds; a stale URL would make
            // layoutImage reserve button space and would open the previous message's link.
            this.actionUrl = null;
            this.actionButton.setOnClickListener((View.OnClickListener) null);
            this.actionButton.setVisibility(View.GONE);
        }
        // Last, so the image is laid out for this message's action URL.
        super.bindContent();
    }

    @Override
    public int getLayoutRes() {
        return LayoutRes2.imageMessageItem;
    }

    @Override
    public void findViews() {
        super.findViews();
        this.actionButton = (TextView) this.findChild(IdRes2.imageActionButton);
    }

    @Override
    public final String formatText(String text) {
        return text;
    }

    @Override
    public void onContentClick() {
        // Gathers only image messages, keeping their order, and records where this message falls
        // among them. For example, [text, image A, image B (this), text] gives [A, B] and index 1.
        // If no message matches, index stays 0.
        ArrayList<IMMessage> messages = new ArrayList();
        int index = 0;

        for (IMMessage msg : this.getListener().getMessages()) {
            if (msg.getMsgType() == MsgTypeEnum.image) {
                if (msg.isTheSame(this.message)) {
                    index = messages.size();
                }

                messages.add(msg);
            }
        }

        WatchMessagePictureActivity.M0(this.context, messages, index);
    }

    /**
     * Gives the anonymous click listener access to the holder's context field.
     */
    public static Context contextOf(ImageMsgViewHolder holder) {
        return holder.context;
    }
}
