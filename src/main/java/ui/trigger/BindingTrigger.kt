/*
 * Exposes read-only binding flags and the resource id of the trigger view.
 */
package ui.trigger

import androidx.annotation.IdRes

interface BindingTrigger {

    /**
     * 绑定开关
     */
    val isBindingEnabled: Boolean

    /**
     * 绑定状态
     */
    val isBindingActive: Boolean

    /**
     * 绑定触发View的id
     */
    @get:IdRes
    val bindingTriggerViewId: Int
}
