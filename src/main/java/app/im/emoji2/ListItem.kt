package app.im.emoji2

/**
 * An entry of the emoji panel lists (titles, empty cells and text emojis).
 */
interface ListItem
