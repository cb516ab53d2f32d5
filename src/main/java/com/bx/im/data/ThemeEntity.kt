/*
 * A Room row for one chat bubble theme, keyed and uniquely indexed by theme_id, which converts
 * itself into the ThemeBubble model.
 */
package com.bx.im.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bx.im.repository.model.ThemeBubble

/**
 * A stored chat bubble theme (table im_theme_bubble).
 */
@Entity(tableName = "im_theme_bubble", indices = [Index(value = ["theme_id"], name = "index_im_theme_bubble_id", unique = true)])
class ThemeEntity(
    @PrimaryKey
    @ColumnInfo(name = "theme_id")
    var themeId: String,
    @ColumnInfo(name = "text_color")
    var textColor: String?,
    @ColumnInfo(name = "zip_url")
    var zipUrl: String?,
    @ColumnInfo(name = "theme_status")
    var status: Int
) {
    /**
     * Copies all four columns onto a new ThemeBubble, so later reassignments on this row do not
     * reach the returned object.
     */
    fun buildThemeBubble(): ThemeBubble {
        return ThemeBubble().also {
            it.themeId = themeId
            it.textColor = textColor
            it.zipUrl = zipUrl
            it.status = status
        }
    }
}
