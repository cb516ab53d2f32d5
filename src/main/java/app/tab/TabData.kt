/*
 * Holds one tab's fragment and display settings, and decides whether the tab shows icons. The icon
 * ratios are parsed from strings, and -1 marks a missing or unparsable value.
 */
package app.tab

import android.text.TextUtils

import androidx.fragment.app.Fragment

data class TabData @JvmOverloads constructor(
    @JvmField val fragment: Fragment?,
    @JvmField val title: String?,
    @JvmField val showType: String?,
    @JvmField val selectedIcon: String?,
    @JvmField val unSelectedIcon: String?,
    @JvmField val selectedIconRatio: String?,
    @JvmField val unSelectedIconRatio: String?,
    @JvmField val badge: String?,
    @JvmField val fragmentId: Long? = null
) {
    /**
     * 是否是图标 Tab
     */
    fun isIconTab(): Boolean {
        // Requires showType "2", two non-empty icons and two positive ratios, so a ratio of "0" or
        // "abc" makes this false.
        return "2" == showType
                && !TextUtils.isEmpty(selectedIcon)
                && !TextUtils.isEmpty(unSelectedIcon)
                && getSelectedIconRatio() > 0f
                && getUnSelectedIconRatio() > 0f
    }

    fun getSelectedIconRatio(): Float {
        return try {
            // Null or unparsable text such as "1.5x" gives -1f, while "1.5" gives 1.5f.
            selectedIconRatio?.toFloat() ?: -1f
        } catch (t: Throwable) {
            -1f
        }
    }

    fun getUnSelectedIconRatio(): Float {
        return try {
            unSelectedIconRatio?.toFloat() ?: -1f
        } catch (t: Throwable) {
            -1f
        }
    }

    /**
     * Unselected over selected ratio, so "3" and "1.5" give 2.0. With a -1 or 0 ratio the result
     * is negative, infinite or NaN, so the value only means something when isIconTab is true.
     */
    fun getIconRatio() = getUnSelectedIconRatio() / getSelectedIconRatio()

    override fun toString(): String {
        return "BXTabData(fragment=$fragment, title=$title, showType=$showType, selectedIcon=$selectedIcon" +
                ", unSelectedIcon=$unSelectedIcon, selectedIconRatio=$selectedIconRatio" +
                ", unSelectedIconRatio=$unSelectedIconRatio, badge=$badge, fragmentId=$fragmentId)"
    }
}
