/*
 * Holds one tab's title, badge id and selected flag, which TabAdapter reads and flips.
 */
package tab3

class TabItem {
    constructor(title: String?, badgeId: String?, selected: Boolean = false) {
        this.title = title
        this.badgeId = badgeId
        this.selected = selected
    }

    val title: String?
    val badgeId: String?
    var selected: Boolean = false
}
