package tab

/**
 * TabAdapter flips isSelected on selection and reads it when styling each tab.
 */
class TabInfo(
    /** 标签文案 */
    var title: String?,
    /** 标签角标ID */
    var badgeId: String?,
    /** 是否选中 */
    var isSelected: Boolean = false
)
