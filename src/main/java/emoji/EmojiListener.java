package emoji;

/**
 * Told when the big (sticker) emoji list has been loaded again.
 */
public interface EmojiListener {
    void onEmojiUpdated();
}
