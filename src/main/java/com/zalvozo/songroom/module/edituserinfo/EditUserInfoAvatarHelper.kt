/*
 * Drives an EditAvatarView through the avatar upload states: showing the image, reviewing,
 * loading, success and failure. A failure posts revertToSuccess to run 4000 ms later. Starting a
 * new upload removes that same Runnable instance, so a stale timer cannot overwrite the loading
 * state.
 */
package com.zalvozo.songroom.module.edituserinfo

import com.bx.core.base.BXBaseActivity
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.widget.userinfo.EditAvatarView

/**
 * 编辑用户信息 - 用户头像控件帮助类
 */
class EditUserInfoAvatarHelper(val avatarView: EditAvatarView, val activity: BXBaseActivity?) {

    /**
     * A single stored instance is needed so removeCallbacks can match the Runnable that
     * postDelayed queued.
     */
    private val revertToSuccess = Runnable { avatarView.showSuccess() }


    /**
     * 更新头像
     * @param url 头像路径
     */
    fun updateAvatar(url: String?, avatarUnderReview: Boolean) {
        // Each AppMethodBeat.i is paired with an o carrying the same id on every return path,
        // including the early return.
        AppMethodBeat.i(62829)
        // 头像为空，不需要再展示头像
        if (url.isNullOrEmpty()) {
            AppMethodBeat.o(62829)
            return
        }
        //加载头像
        avatarView.showImage(url)
        //隐藏状态布局
        avatarView.hideStatusViews()
        // The review overlay is applied after the status views are hidden, so it is not cleared by
        // hideStatusViews.
        if (avatarUnderReview) {
            avatarView.showReviewing()
        }
        AppMethodBeat.o(62829)
    }

    /**
     * 显示上传中布局
     */
    fun showUploadingAvatarStatusView() {
        AppMethodBeat.i(62831)
        avatarView.removeCallbacks(revertToSuccess)
        avatarView.showLoading()
        AppMethodBeat.o(62831)
    }

    /**
     * 显示上传成功布局
     */
    fun showUploadSuccessAvatarView() {
        AppMethodBeat.i(62833)
        avatarView.showSuccess()
        AppMethodBeat.o(62833)
    }

    /**
     * 显示上传失败布局，4秒后切回成功布局
     */
    fun showUploadFailAvatarStatusView(errorMsg: String?) {
        AppMethodBeat.i(62835)
        avatarView.showFail(errorMsg)
        // This callback is removed when a new upload starts; otherwise it switches to success
        // 4000 ms later.
        avatarView.postDelayed(revertToSuccess, 4000)
        AppMethodBeat.o(62835)
    }
}
