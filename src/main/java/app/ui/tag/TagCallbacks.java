/*
 * Callbacks for the tag flow layout: onTagPrepared does nothing, and onTagClick returns true
 * whatever its arguments.
 */
package app.ui.tag;

import android.view.View;

import com.mt.mtui.customtaglayout.CustomFlowLayout;
import com.mt.mtui.customtaglayout.CustomTagFlowLayout;

public final class TagCallbacks {
    public static void onTagPrepared(CustomTagFlowLayout.c tagData) {
    }

    public static boolean onTagClick(CustomTagFlowLayout.c selectedTag, View clickedView, int position, CustomFlowLayout flowLayout, int mutualExclusionIndex) {
        return true;
    }
}
