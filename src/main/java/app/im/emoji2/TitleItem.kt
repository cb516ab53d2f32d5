/*
 * A ListItem that holds one title string and nothing else.
 */
package app.im.emoji2

class TitleItem(
    val title: String) : ListItem {

}
