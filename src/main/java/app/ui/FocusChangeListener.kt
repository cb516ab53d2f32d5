/*
 * Callback invoked when a view gains or loses focus.
 */
package app.ui

import android.view.View

/**
 * 获取焦点改变监听
 * @param view：获取或者失去焦点的视图
 */
interface FocusChangeListener {

    fun onFocusChange(view: View?, hasFocus: Boolean)
}
