package com.bx.im.repository.model

/**
 * A tab of the gift panel. tabType 1 is the backpack.
 */
class TabInfo(
    var tabId: String? = null,
    var tabName: String? = null,
    var tabType: Int = 0,
    var tips: String? = null
) : java.io.Serializable {
    var hasRedDot: Boolean = false
    var deadlineIcon: String? = null

    fun hasDeadlineIcon(): Boolean = !deadlineIcon.isNullOrEmpty()

    fun isBackpack(): Boolean = tabType == 1
}
