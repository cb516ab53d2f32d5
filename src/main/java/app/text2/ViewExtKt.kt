/*
 * Kotlin extension helpers on Android View and TextView that toggle visibility, read and write
 * margins, set size and single padding sides, and adjust TextView line spacing. Each function
 * first passes its arguments to PatchDispatcher and stops there when the dispatch reports
 * isSupported, returning its result where the function has one. Otherwise it runs its own body
 * between AppMethodBeat.i and AppMethodBeat.o. The margin helpers work only through
 * MarginLayoutParams; with other params the setters change nothing and the getters return 0.
 */
package app.text2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

fun View.setVisible(visible: Boolean) {
    if (PatchDispatcher.dispatch(arrayOf(this, java.lang.Boolean.valueOf(visible)), null, true, 7556, 1).isSupported) {
        return;
    }
    AppMethodBeat.i(141866);
    // A hidden view is GONE, so it takes no layout space.
    this.visibility = if (visible) View.VISIBLE else View.GONE;
    AppMethodBeat.o(141866);
}

 /**
  * Showing sets VISIBLE and then runs callback with the view; hiding sets GONE and skips callback.
  * Returns the same view for chaining.
  */
 fun <T : View> T.setVisibleWithCallback(visible: Boolean, callback: ((T) -> Unit)? = null): T {
    val result = PatchDispatcher.dispatch(arrayOf(this, java.lang.Boolean.valueOf(visible), callback), null, true, 7556, 6)
    if (result.isSupported) {
        return result.result as T;
    }
    AppMethodBeat.i(141874);
    if (visible) {
        this.visibility = View.VISIBLE;
        callback?.invoke(this);
    } else {
        this.visibility = View.GONE;
    }
    AppMethodBeat.o(141874);
    return this;
}

 /**
  * The reverse of setVisibleWithCallback: callback runs only when the view is made GONE, not when
  * it is shown.
  */
 fun <T : View> T.setGone(gone: Boolean, callback: ((T) -> Unit)? = null): T {
    val result = PatchDispatcher.dispatch(arrayOf(this, java.lang.Boolean.valueOf(gone), callback), null, true, 7556, 8)
    if (result.isSupported) {
        return result.result as T;
    }
    AppMethodBeat.i(141883);
    if (gone) {
        this.visibility = View.GONE;
        callback?.invoke(this);
    } else {
        this.visibility = View.VISIBLE;
    }
    AppMethodBeat.o(141883);
    return this;
}

 /**
  * Sets marginStart only if the params are MarginLayoutParams; a plain LayoutParams or none leaves
  * everything unchanged and throws nothing.
  */
 fun View.setStartMargin(startMargin: Int) {
    if (PatchDispatcher.dispatch(arrayOf(this, Integer.valueOf(startMargin)), null, true, 7556, 10).isSupported) {
        return;
    }
    AppMethodBeat.i(141889);
    (getLayoutParams() as? ViewGroup.MarginLayoutParams)?.marginStart = startMargin;
    AppMethodBeat.o(141889);
}

 fun View.getStartMargin(): Int {
    val result = PatchDispatcher.dispatch(arrayOf<Any>(this), null, true, 7556, 9)
    if (result.isSupported) {
        return result.result as Int;
    }
    AppMethodBeat.i(141887);
    // Returns 0 both for a real zero margin and for params that are not MarginLayoutParams, so
    // callers cannot tell the two apart.
    val marginStart = (this.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0;
    AppMethodBeat.o(141887);
    return marginStart;
}

 /**
  * Writes the absolute left side; unlike setStartMargin it ignores layout direction.
  */
 fun View.setLeftMargin(leftMargin: Int) {
    if (PatchDispatcher.dispatch(arrayOf(this, Integer.valueOf(leftMargin)), null, true, 7556, 12).isSupported) {
        return;
    }
    AppMethodBeat.i(141891);
    (getLayoutParams() as? ViewGroup.MarginLayoutParams)?.leftMargin = leftMargin;
    AppMethodBeat.o(141891);
}
 fun View.setTopMargin(topMargin: Int) {
    if (PatchDispatcher.dispatch(arrayOf(this, Integer.valueOf(topMargin)), null, true, 7556, 14).isSupported) {
        return;
    }
    AppMethodBeat.i(141893);
    (getLayoutParams() as? ViewGroup.MarginLayoutParams)?.topMargin = topMargin;
    AppMethodBeat.o(141893);
}

 fun View.getTopMargin(): Int {
    val result = PatchDispatcher.dispatch(arrayOf<Any>(this), null, true, 7556, 13)
    if (result.isSupported) {
        return result.result as Int;
    }
    AppMethodBeat.i(141892);
    val topMargin = (this.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0;
    AppMethodBeat.o(141892);
    return topMargin;

}

 fun View.setEndMargin(endMargin: Int) {
    if (PatchDispatcher.dispatch(arrayOf(this, Integer.valueOf(endMargin)), null, true, 7556, 16).isSupported) {
        return;
    }
    AppMethodBeat.i(141897);
    (getLayoutParams() as? ViewGroup.MarginLayoutParams)?.marginEnd = endMargin;
    AppMethodBeat.o(141897);
}
 fun View.setBottomMargin(bottomMargin: Int) {
    if (PatchDispatcher.dispatch(arrayOf(this, Integer.valueOf(bottomMargin)), null, true, 7556, 20).isSupported) {
        return;
    }
    AppMethodBeat.i(141902);
    (getLayoutParams() as? ViewGroup.MarginLayoutParams)?.bottomMargin = bottomMargin;
    AppMethodBeat.o(141902);
}

 fun View.getBottomMargin(): Int {
    val result = PatchDispatcher.dispatch(arrayOf<Any>(this), null, true, 7556, 19)
    if (result.isSupported) {
        return result.result as Int;
    }
    AppMethodBeat.i(141901);
    val bottomMargin = (this.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0;
    AppMethodBeat.o(141901);
    return bottomMargin;
}

 /**
  * size.first becomes the width and size.second the height; each write is skipped if the view has
  * no layout params yet.
  */
 fun View.setSize(size: Pair<Int, Int>) {
    if (PatchDispatcher.dispatch(arrayOf(this, size), null, true, 7556, 22).isSupported) {
        return;
    }
    AppMethodBeat.i(141904);
    (this.getLayoutParams())?.width = size.first;
    (this.getLayoutParams())?.height = size.second;
    AppMethodBeat.o(141904);

}
 fun View.setTopPadding(topPadding: Int) {
    if (PatchDispatcher.dispatch(arrayOf(this, Integer.valueOf(topPadding)), null, true, 7556, 26).isSupported) {
        return;
    }
    AppMethodBeat.i(141909);
    // Calls setPadding only when the top value changes, passing back the current left, right and
    // bottom so only one side moves.
    if (topPadding != this.getPaddingTop()) {
        this.setPadding(this.getPaddingLeft(), topPadding, this.getPaddingRight(), this.getPaddingBottom());
    }
    AppMethodBeat.o(141909);
}




fun View.setLeftPadding(leftPadding: Int) {
    if (PatchDispatcher.dispatch(arrayOf(this, Integer.valueOf(leftPadding)), null, true, 7556, 30).isSupported) {
        return;
    }
    AppMethodBeat.i(141914);
    // Same guard as setTopPadding, applied to the left side only.
    if (leftPadding != this.getPaddingLeft()) {
        this.setPadding(leftPadding, this.getPaddingTop(), this.getPaddingRight(), this.getPaddingBottom());
    }
    AppMethodBeat.o(141914);
}






 fun TextView.applyLuxLineSpacing(): TextView {
    val result = PatchDispatcher.dispatch(arrayOf<Any>(this), null, true, 7556, 35)
    if (result.isSupported) {
        return result.result as TextView;
    }
    AppMethodBeat.i(141924);
    // The added spacing is dp2px(8f) minus the current excess of line height over text size, with
    // multiplier 1.0. For example, dp2px(8f) = 24, lineHeight 50 and textSize 40 give 24 - (50 -
    // 40) = 14 px.
    this.setLineSpacing((dp2px(8.0f) - (this.getLineHeight() - this.getTextSize())), 1.0f);
    AppMethodBeat.o(141924);
    return this;
}

 fun View.setBottomPadding(bottomPadding: Int) {
    if (PatchDispatcher.dispatch(arrayOf(this, Integer.valueOf(bottomPadding)), null, true, 7556, 24).isSupported) {
        return;
    }
    AppMethodBeat.i(141907);
    // Same guard as the other padding setters: setPadding runs only when the bottom value differs.
    if (bottomPadding != this.getPaddingBottom()) {
        this.setPadding(this.getPaddingLeft(), this.getPaddingTop(), this.getPaddingRight(), bottomPadding);
    }
    AppMethodBeat.o(141907);
}
