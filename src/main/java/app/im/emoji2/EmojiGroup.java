package app.im.emoji2;

/**
 * One page of the emoji panel (EmojiPagerController.items); an EmojiTab picks its page by type.
 */
public interface EmojiGroup {
}
