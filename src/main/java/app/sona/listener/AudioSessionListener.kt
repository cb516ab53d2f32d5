package app.sona.listener

import app.floatwindow.model.ToggleConfig

/**
 * 设备状态变更监听器
 */
interface AudioSessionListener : ListenerAttachable {

    /**
     * 准备完毕
     */
    fun onPrepare()

    /**
     * 设备信息更新
     */
    fun onSessionUpdate(payload: ToggleConfig.Payload)
}
