/*
 * Maps the names the chat code uses onto layouts from res.R. There is one layout for the session
 * screen, one for the overlay, a general message item, one item layout for each message kind
 * (text, notification, audio, file, image), and the voice-to-text layout.
 */
package app.res4;

import res.R;

/** Layouts of the customer-service chat screen and its message rows. */
public final class LayoutRes2 {
    public static final int sessionLayout = R.layout.ysf_message_fragment;
    /**
     * overlayLayout points at a screen-lock layout, not at a resource named for an overlay.
     */
    public static final int overlayLayout = R.layout.ysf_screen_lock;
    public static final int messageItem = R.layout.ysf_message_item;
    public static final int textMessageItem = R.layout.ysf_message_item_text;
    public static final int notificationMessageItem = R.layout.ysf_message_item_notification;
    public static final int audioMessage = R.layout.ysf_message_item_audio;
    public static final int fileMessageItem = R.layout.ysf_message_item_file;
    public static final int imageMessageItem = R.layout.ysf_message_item_image;
    public static final int voiceToTextFragment = R.layout.ysf_voice_to_text;

    private LayoutRes2() {
    }
}
