/*
 * Maps the names the chat screen and row code uses onto view ids from res.R. The ids are grouped
 * by where the view sits: the screen, the row frame, then the text, notification, audio, file,
 * image and voice-to-text parts. The Java names often differ from the resource names, so search by
 * the resource name when a layout changes.
 */
package app.res4;

import res.R;

/** View ids of the customer-service chat screen and its message rows. */
public final class IdRes2 {
    public static final int linkText = R.id.ysf_link_text;
    /**
     * These are views of the chat screen itself: the message background, message list, tip bar,
     * overlay and input row.
     */
    public static final int messageBackground = R.id.ysf_message_background;
    public static final int messageListView = R.id.ysf_message_list;
    public static final int tipLayout = R.id.ysf_tip_layout;
    public static final int tipText = R.id.ysf_tip_text;
    public static final int tipIcon = R.id.ysf_tip_icon;
    public static final int overlay = R.id.ysf_overlay;
    public static final int messageEditText = R.id.ysf_message_edit;
    public static final int sendButton = R.id.ysf_send_button;
    /**
     * The messageItem* ids are the row frame's ysf_item_* views: time, the avatars on either side,
     * alert, progress, name, content, extra layout and text, read status and body.
     */
    public static final int messageItemTime = R.id.ysf_item_time;
    public static final int messageItemLeftAvatar = R.id.ysf_item_left_avatar;
    public static final int messageItemRightAvatar = R.id.ysf_item_right_avatar;
    public static final int messageItemAlert = R.id.ysf_item_alert;
    public static final int messageItemProgress = R.id.ysf_item_progress;
    public static final int messageItemName = R.id.ysf_item_name;
    public static final int messageItemContent = R.id.ysf_item_content;
    public static final int messageItemExtraLayout = R.id.ysf_item_extra_layout;
    public static final int messageItemExtraText = R.id.ysf_item_extra_text;
    public static final int messageItemReadStatus = R.id.ysf_item_read_status;
    public static final int messageItemBody = R.id.ysf_item_body;
    public static final int textBody = R.id.ysf_text_body;
    public static final int notificationText = R.id.ysf_notification_text;
    /**
     * Audio ids start with id in Java but with ysf_audio_ in the resources; for example, idIcon
     * maps to ysf_audio_icon.
     */
    public static final int idBubble = R.id.ysf_audio_bubble;
    public static final int idDuration = R.id.ysf_audio_duration;
    public static final int idUnread = R.id.ysf_audio_unread;
    public static final int idIcon = R.id.ysf_audio_icon;
    public static final int idTransform = R.id.ysf_audio_transform;
    public static final int fileContainer = R.id.ysf_file_container;
    public static final int fileIcon = R.id.ysf_file_icon;
    public static final int fileName = R.id.ysf_file_name;
    public static final int fileStatus = R.id.ysf_file_status;
    public static final int imageContainer = R.id.ysf_image_container;
    public static final int imageThumbnail = R.id.ysf_image_thumbnail;
    public static final int imageActionButton = R.id.ysf_image_action;
    /**
     * These are the voice-to-text views: the back control, the result text and the progress.
     */
    public static final int voiceToTextBack = R.id.ysf_voice_text_back;
    public static final int voiceToTextResult = R.id.ysf_voice_text_result;
    public static final int voiceToTextProgress = R.id.ysf_voice_text_progress;

    private IdRes2() {
    }
}
