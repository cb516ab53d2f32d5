package com.bx.im.repository.model

import com.bx.im.data.ThemeEntity

/**
 * A chat bubble theme: its files come in a zip (zipUrl); status 2 means the theme is withdrawn.
 * fileStatus is local: 0 the files are not there yet, 1 they are unpacked and applied, 2 not
 * usable now (withdrawn, no zip, or downloading).
 */
class ThemeBubble {
    var themeId: String? = null
    var textColor: String? = null
    var zipUrl: String? = null
    var status: Int = 0

    @Transient
    var fileStatus: Int = 0
    @Transient
    var staticBackgroundImage: String? = null
    @Transient
    var dynamicBackgroundImage: String? = null
    @Transient
    var myLeftSideAnimation: String? = null
    @Transient
    var otherRightSideAnimation: String? = null
    @Transient
    var audioAnimation: String? = null

    fun isFileOK(): Boolean = fileStatus == 1

    fun isFileUNKNOW(): Boolean = fileStatus == 0

    fun isBubbleInvalid(): Boolean = status == 2

    /**
     * Whether the files may be checked or fetched again: not for a withdrawn theme nor while a
     * download runs.
     */
    fun allowRefresh(): Boolean = !isBubbleInvalid() && fileStatus != 2

    /**
     * The row to store, or null for a theme without an id.
     */
    fun buildThemeEntity(): ThemeEntity? {
        val id = themeId
        if (id.isNullOrEmpty()) {
            return null
        }
        return ThemeEntity(id, textColor, zipUrl, status)
    }
}
