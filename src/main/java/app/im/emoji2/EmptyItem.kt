/*
 * A ListItem marker with no fields or behavior of its own.
 */
package app.im.emoji2

class EmptyItem : ListItem {
}
