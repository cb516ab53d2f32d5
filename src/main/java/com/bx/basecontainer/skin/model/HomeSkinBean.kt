/*
 * Holds skin settings as nullable strings and reports whether the status bar mode is dark. Each
 * method first offers the call to PatchDispatcher and, when that reports isSupported, returns its
 * result without running its own body. Otherwise the body runs between AppMethodBeat.i and
 * AppMethodBeat.o with one id per method. equals and hashCode both cover all eleven properties in
 * declaration order.
 */
package com.bx.basecontainer.skin.model

import android.text.TextUtils

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

import java.io.Serializable

/**
 * Every property defaults to null; bgImage and searchIcon are var, and reassigning them changes
 * hashCode, so a bean should not change while held in a hash-based collection.
 */
data class HomeSkinBean(
        val title: String? = null,
        val bgColor: String? = null,
        var bgImage: String? = null,
        val searchBgStartColor: String? = null,
        val searchBgEndColor: String? = null,
        val searchEdgeColor: String? = null,
        val searchTextColor: String? = null,
        var searchIcon: String? = null,
        val tabNowTextColor: String? = null,
        val tabNotNowTextColor: String? = null,
        private val statusBarMode: String? = null,
) : Serializable {

    fun isStatusDark(): Boolean {
        PatchDispatcher.dispatch(
                emptyArray<Any>(), this, false, 3761, 0
        ).run {
            if (isSupported) return result as Boolean
        }
        AppMethodBeat.i(97866)
        // TextUtils.equals is null-safe and case-sensitive: a null statusBarMode or "Dark" gives
        // false, and only exactly "dark" gives true.
        val isDark = TextUtils.equals(statusBarMode, "dark")
        AppMethodBeat.o(97866)
        return isDark
    }

    override fun hashCode(): Int {
        PatchDispatcher.dispatch(
                emptyArray<Any>(), this, false, 3761, 3
        ).run {
            if (isSupported) return result as Int
        }
        AppMethodBeat.i(97871)
        // Null fields hash to 0 through Kotlin's nullable hashCode, so an all-null bean returns 0,
        // and a bean with only statusBarMode set returns that string's own hash; Int overflow
        // wraps.
        var result = title.hashCode()
        result = 31 * result + bgColor.hashCode()
        result = 31 * result + bgImage.hashCode()
        result = 31 * result + searchBgStartColor.hashCode()
        result = 31 * result + searchBgEndColor.hashCode()
        result = 31 * result + searchEdgeColor.hashCode()
        result = 31 * result + searchTextColor.hashCode()
        result = 31 * result + searchIcon.hashCode()
        result = 31 * result + tabNowTextColor.hashCode()
        result = 31 * result + tabNotNowTextColor.hashCode()
        result = 31 * result + statusBarMode.hashCode()
        AppMethodBeat.o(97871)
        return result
    }

    override fun toString(): String {
        PatchDispatcher.dispatch(
                emptyArray<Any>(), this, false, 3761, 2
        ).run {
            if (isSupported) return result as String
        }
        AppMethodBeat.i(97870)
        // Same text shape as a generated data-class toString, including the private statusBarMode;
        // null fields print as null.
        val string =
                "HomeSkinBean(title=$title, bgColor=$bgColor, bgImage=$bgImage, searchBgStartColor=$searchBgStartColor, searchBgEndColor=$searchBgEndColor, searchEdgeColor=$searchEdgeColor, searchTextColor=$searchTextColor, searchIcon=$searchIcon, tabNowTextColor=$tabNowTextColor, tabNotNowTextColor=$tabNotNowTextColor, statusBarMode=$statusBarMode)"
        AppMethodBeat.o(97870)
        return string
    }

    override fun equals(other: Any?): Boolean {
        PatchDispatcher.dispatch(arrayOf(other), this, false, 3761, 4).run {
            if (isSupported) return result as Boolean
        }
        // Every return path below calls AppMethodBeat.o with the id passed to i, so any new early
        // return needs the same call to keep the marks paired.
        AppMethodBeat.i(97872)
        if (this === other) {
            AppMethodBeat.o(97872)
            return true
        }

        // Also rejects null, since null is not a HomeSkinBean.
        if (other !is HomeSkinBean) {
            AppMethodBeat.o(97872)
            return false
        }

        // Fields are compared in declaration order with null-safe !=, so two nulls match and the
        // first differing field ends the check.
        if (title != other.title) {
            AppMethodBeat.o(97872)
            return false
        }
        if (bgColor != other.bgColor) {
            AppMethodBeat.o(97872)
            return false
        }

        if (bgImage != other.bgImage) {
            AppMethodBeat.o(97872)
            return false
        }

        if (searchBgStartColor != other.searchBgStartColor) {
            AppMethodBeat.o(97872)
            return false
        }

        if (searchBgEndColor != other.searchBgEndColor) {
            AppMethodBeat.o(97872)
            return false
        }

        if (searchEdgeColor != other.searchEdgeColor) {
            AppMethodBeat.o(97872)
            return false
        }

        if (searchTextColor != other.searchTextColor) {
            AppMethodBeat.o(97872)
            return false
        }

        if (searchIcon != other.searchIcon) {
            AppMethodBeat.o(97872)
            return false
        }

        if (tabNowTextColor != other.tabNowTextColor) {
            AppMethodBeat.o(97872)
            return false
        }

        if (tabNotNowTextColor != other.tabNotNowTextColor) {
            AppMethodBeat.o(97872)
            return false
        }

        if (statusBarMode != other.statusBarMode) {
            AppMethodBeat.o(97872)
            return false
        }
        AppMethodBeat.o(97872)
        return true
    }
}
