package app.im.emoji2

/**
 * An entry of the emoji lists (titles, blanks, text and asset emojis; IMEmojiManager.recentEmojis).
 */
interface ListItem
