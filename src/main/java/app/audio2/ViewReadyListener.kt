package app.audio2

import android.view.View

/**
 * 独立音效渲染 View Ready 监听器
 *
 */
interface ViewReadyListener {

    /**
     * 独立音效渲染 View Ready 渲染成功
     */
    fun onViewReady(streamId: String?, view: View?)

}
