/*
 * Tag flow layout that only adds public access to the nested view lists it inherits.
 */
package com.bx.im.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.mt.mtui.customtaglayout.CustomTagFlowLayout

class IMSearchTagLayout : CustomTagFlowLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Returns the inherited mAllViews field itself.
     */
    fun getAllViews(): MutableList<MutableList<View>> {
        return mAllViews
    }
}
