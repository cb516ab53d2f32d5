package app.ui

import android.view.View

/**
 * 文件描述：单击事件监听的接口
 */
interface ViewClickListener {
    /**
     * 点击的时候会回调这个方法
     * @param view 被点击的视图
     */
    fun onClick(view: View?)
}
