package com.bx.repository.model.order

/** Event-bus event: whether the floating order window may show (false while a dialog page is up). */
class FloatOrderVisibilityChangeEvent(val visible: Boolean)
