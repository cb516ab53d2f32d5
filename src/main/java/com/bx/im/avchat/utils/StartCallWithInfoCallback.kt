/*
 * Serves as a permission callback for callers that already hold the callee's name, avatar and
 * session, rather than reading them from MessageViewModel. On grant it starts a call only when
 * doOperateAVChat returns false; on denial it shows the no-permission toast.
 */
package com.bx.im.avchat.utils

import android.app.Activity
import com.velvatra.imservice.constant.AVChatType
import com.velvatra.lux.utils.getString
import res.R
import app.lux2.LuxToast

/**
 * 权限请求结果回调，携带对方信息发起通话
 */
internal class StartCallWithInfoCallback(
    private val activity: Activity,
    private val avChatType: AVChatType,
    private val nameTo: String?,
    private val avatarTo: String?,
    private val sessionId: String?
) : (Boolean) -> Unit {
    override fun invoke(hasPermission: Boolean) {
        if (hasPermission) {
            //权限获取成功后开始正常逻辑
            if (!AVChatOperateHelper.doOperateAVChat(activity, avChatType)) {
                AVChatOperateHelper.startCallWithPermission(activity, avChatType.value, nameTo, avatarTo, sessionId)
            }
        } else {
            //权限获取失败后，取消通话
            LuxToast.show(getString(R.string.bx_im_avchat_no_permission))
        }
    }
}
