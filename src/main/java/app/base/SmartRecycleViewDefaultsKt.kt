package app.base

import com.bx.core.base.SmartRecycleView
import com.mt.mtui.widget.BxNoMoreDataView

/**
 * The list's usual setup: the "no more" footer shown once the last page is in.
 */
fun SmartRecycleView.setupDefaults(): SmartRecycleView =
    addFooterView(BxNoMoreDataView(context))
