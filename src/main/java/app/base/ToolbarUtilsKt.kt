/*
 * Extensions on LuxToolbar that add a left back item and set the title from AppResources.titleRes.
 * The two enableLeftBack overloads differ only in whether a click calls an activity's or a
 * fragment's onBackPressed. Each function returns early without changes when PatchDispatcher
 * reports isSupported. @file:JvmName fixes the Java class name to ToolbarUtilsKt.
 */
@file:JvmName("ToolbarUtilsKt")

package app.base

import android.view.View
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lux.base.BaseActivity
import com.velvatra.lux.utils.getString
import com.velvatra.lux.widget.toolbar.LuxToolbar
import com.velvatra.lux.widget.toolbar.ToolbarItem
import resource.AppResources
import ui.base.fragment.BaseFragment

fun LuxToolbar.enableLeftBack(activity: BaseActivity) {
    if (PatchDispatcher.dispatch(arrayOf(this, activity), null, true, 2953, 0).isSupported) {
        return
    }
    AppMethodBeat.i(28724)
    this.setImmersionType(0)
    // The click listener captures activity, so the back action always targets this activity for as
    // long as the toolbar keeps the item.
    val toolbarItem = ToolbarItem(1, AppResources.iconRes)
        .setText(AppResources.titleRes.getString())
        .setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchDispatcher.dispatch(arrayOf(v), this, false, 2951, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(28710)
                activity.onBackPressed()
                AppMethodBeat.o(28710)
            }

        })
    this.addLeftItem(toolbarItem)
    AppMethodBeat.o(28724)
}

fun LuxToolbar.enableLeftBack(fragment: BaseFragment) {
    if (PatchDispatcher.dispatch(arrayOf(this, fragment), null, true, 2953, 1).isSupported) {
        return
    }
    AppMethodBeat.i(28728)
    this.setImmersionType(0)
    val toolbarItem = ToolbarItem(1, AppResources.iconRes)
        .setText(AppResources.titleRes.getString())
        .setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchDispatcher.dispatch(arrayOf(v), this, false, 2952, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(28715)
                fragment.onBackPressed()
                AppMethodBeat.o(28715)
            }

        })
    this.addLeftItem(toolbarItem)
    AppMethodBeat.o(28728)
}

/**
 * This body applies no font; it only sets the title text from AppResources.titleRes.
 */
fun LuxToolbar.setBxFont() {
    if (PatchDispatcher.dispatch(arrayOf(this), null, true, 2953, 2).isSupported) {
        return
    }
    AppMethodBeat.i(28730)
    this.setTitle(AppResources.titleRes.getString())
    AppMethodBeat.o(28730)
}
