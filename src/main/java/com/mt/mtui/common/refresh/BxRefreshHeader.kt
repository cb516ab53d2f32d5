/*
 * A pull-to-refresh header that shows only an indeterminate ProgressBar; SimpleComponent supplies
 * the header callbacks the refresh layout calls while the list is pulled and refreshed.
 */
package com.mt.mtui.common.refresh

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/** The app's pull-to-refresh header: a spinner centred above the list. */
class BxRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SimpleComponent(context, attrs, 0), RefreshHeader {

    init {
        // The spinner keeps its own size, and CENTER_IN_PARENT centres it however tall the header
        // becomes during the pull.
        addView(ProgressBar(context), RelativeLayout.LayoutParams(WRAP, WRAP).apply {
            addRule(CENTER_IN_PARENT)
        })
    }

    private companion object {
        const val WRAP = LayoutParams.WRAP_CONTENT
    }
}
