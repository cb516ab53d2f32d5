/*
 * Callback that receives the loaded emoji list, which may be null.
 */
package app.im.emoji;

import androidx.annotation.Nullable;

import com.bx.im.model.ExtEmojiBean;

import java.util.ArrayList;

public interface EmojiLoadCallback {
    void onEmojisLoaded(@Nullable ArrayList<ExtEmojiBean> emojis);
}
