package app.emoji.listener;

import com.bx.im.emoji.container.entity.IEmojiBean;

import app.emoji.model.EmojiTab;

/**
 * Hears the emoji panel: a system emoji's text (or "/DEL" for the delete key) picked, or a picture
 * emoji of a category tab clicked (with the tab's official type).
 */
public interface EmojiSelectListener {
    void onEmojiSelected(String text);

    void onEmojiClick(int officialType, IEmojiBean emoji, EmojiTab category);
}
